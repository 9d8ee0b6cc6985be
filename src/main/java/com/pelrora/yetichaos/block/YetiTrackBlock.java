/*
 * Gives the footprint block a thin hitbox and a horizontal facing property. The shape stays the
 * same for every facing, so the facing only carries the direction that is set on the state.
 */
package com.pelrora.yetichaos.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A flat footprint pressed into the snow. YetiTrackGoal turns it toward the yeti's walking
 * direction through the vanilla horizontal facing.
 */
public class YetiTrackBlock extends Block {
    /**
     * The footprint is one pixel tall and covers the whole 16x16 cell.
     */
    private static final VoxelShape SHAPE = Block.box(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D);

    public YetiTrackBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // If this property were left out of the definition, setting HORIZONTAL_FACING on this
        // block's state would throw.
        builder.add(BlockStateProperties.HORIZONTAL_FACING);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // A full square looks the same when turned, so no per-facing shape table is needed.
        return SHAPE;
    }
}
