// Stand-in for the game's block entity type.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<BarrelBlockEntity> BARREL = BuiltInRegistries.BLOCK_ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace("barrel"),
            Builder.of(BarrelBlockEntity::new, Blocks.BARREL).build(null));
    private final BlockEntitySupplier<T> factory;
    private BlockEntityType(BlockEntitySupplier<T> factory) { this.factory = factory; }
    public T create(BlockPos pos, BlockState state) { return factory.create(pos, state); }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<T> factory;
        private Builder(BlockEntitySupplier<T> factory) { this.factory = factory; }
        /**
         * The valid blocks are dropped here; the game keeps them to check which blocks may hold
         * this type.
         */
        public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<T> factory, Block... validBlocks) { return new Builder<>(factory); }
        public BlockEntityType<T> build(Object dataType) { return new BlockEntityType<>(factory); }
    }
}
