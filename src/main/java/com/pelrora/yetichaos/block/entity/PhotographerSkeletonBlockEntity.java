/*
 * Block entity with no data or behaviour of its own. Its constructor binds it to the
 * PHOTOGRAPHER_SKELETON type, which must be registered before any instance is created.
 */
package com.pelrora.yetichaos.block.entity;

import com.pelrora.yetichaos.init.YetiChaosBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PhotographerSkeletonBlockEntity extends BlockEntity {

    public PhotographerSkeletonBlockEntity(BlockPos pos, BlockState state) {
        super(YetiChaosBlockEntities.PHOTOGRAPHER_SKELETON.get(), pos, state);
    }
}
