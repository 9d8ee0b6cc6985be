// Stand-in for the game's block tags; members are named where the blocks are made (Blocks).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> WOOL = new TagKey<>(ResourceLocation.withDefaultNamespace("wool"));
    public static final TagKey<Block> SMALL_FLOWERS = new TagKey<>(ResourceLocation.withDefaultNamespace("small_flowers"));
}
