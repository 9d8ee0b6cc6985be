// Stand-in for the game's vanilla blocks that the mod and the host use.
package net.minecraft.world.level.block;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.*;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.*;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().noCollission()) {
        @Override protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return net.minecraft.world.phys.shapes.Shapes.empty(); }
    });
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block ANDESITE = register("andesite", new Block(Properties.of()));
    public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.of()));
    /**
     * Snow has no layers property here; the game's snow block stacks up to eight layers.
     */
    public static final Block SNOW = register("snow", low(2));
    public static final Block TORCH = register("torch", low(10));
    public static final Block SWEET_BERRY_BUSH = register("sweet_berry_bush", new SweetBerryBushBlock(Properties.of().noCollission()));
    public static final Block CAMPFIRE = register("campfire", new CampfireBlock(Properties.of()));
    public static final Block SOUL_CAMPFIRE = register("soul_campfire", new CampfireBlock(Properties.of()));
    public static final Block BARREL = register("barrel", new BarrelBlock(Properties.of()));
    public static final Block WHITE_WOOL = register("white_wool", new Block(Properties.of()), BlockTags.WOOL);
    public static final Block DANDELION = register("dandelion", low(10), BlockTags.SMALL_FLOWERS);
    public static final Block POPPY = register("poppy", low(10), BlockTags.SMALL_FLOWERS);
    public static final Block CORNFLOWER = register("cornflower", low(10), BlockTags.SMALL_FLOWERS);
    public static final Block ALLIUM = register("allium", low(10), BlockTags.SMALL_FLOWERS);
    public static final Block TORCHFLOWER = register("torchflower", low(10), BlockTags.SMALL_FLOWERS);
    public static final Block WITHER_ROSE = register("wither_rose", low(10), BlockTags.SMALL_FLOWERS);
    public static final Block PINK_PETALS = register("pink_petals", low(3));
    /**
     * One block, 16 pixels tall here; the game's pitcher plant spans two blocks.
     */
    public static final Block PITCHER_PLANT = register("pitcher_plant", low(16));

    /**
     * Every low block is as wide as a full block here; in the game a torch or small flower has a
     * narrower outline.
     */
    private static Block low(int height) {
        VoxelShape shape = Block.box(0, 0, 0, 16, height, 16);
        return new Block(Properties.of().noCollission()) {
            @Override protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return shape; }
        };
    }
    @SafeVarargs
    private static Block register(String name, Block block, TagKey<Block>... tags) {
        block.tags = Set.of(tags);
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
    }
}
