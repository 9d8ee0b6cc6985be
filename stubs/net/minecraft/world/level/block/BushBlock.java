// Stand-in for the game's bush: a plant without collision.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

public abstract class BushBlock extends Block {
    protected BushBlock(Properties properties) { super(properties); }
    protected abstract MapCodec<? extends BushBlock> codec();
}
