/*
 * Leaves yeti track blocks in snow as a moving yeti enters new block positions on the server.
 * canUse holds while the yeti is alive, moving horizontally and running on the server. tick gives
 * each newly entered snow block a 7% chance of being replaced by the track block, turned toward
 * the way the yeti faces.
 */
package com.pelrora.yetichaos.entity.ai;

import com.pelrora.yetichaos.entity.YetiEntity;
import com.pelrora.yetichaos.init.YetiChaosBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * The goal sets no flags, so it does not compete with movement or look goals and can run alongside
 * them.
 */
public class YetiTrackGoal extends Goal {
    private final YetiEntity yeti;
    /**
     * lastPos starts at the origin, so the yeti's first position anywhere else counts as a new
     * block.
     */
    private BlockPos lastPos = BlockPos.ZERO; 

    public YetiTrackGoal(YetiEntity yeti) {
        this.yeti = yeti;
    }

    @Override
    public boolean canUse() {
        // A squared horizontal speed of 1.0E-6 or less counts as standing still. With no continue
        // check of its own, the goal keeps running only while this condition holds.
        return this.yeti.isAlive() && this.yeti.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6D && !this.yeti.level().isClientSide();
    }

    @Override
    public void tick() {
        BlockPos currentPos = this.yeti.blockPosition();
        
        if (!currentPos.equals(this.lastPos)) {
            // The position is recorded before the roll, so each block gets one roll per visit
            // rather than one per tick.
            this.lastPos = currentPos.immutable(); 
            BlockState currentState = this.yeti.level().getBlockState(currentPos);
            
            // 7% chance to leave a track on snow
            if (currentState.is(Blocks.SNOW) && this.yeti.getRandom().nextFloat() < 0.07F) {
                BlockState trackState = YetiChaosBlocks.YETI_TRACK.get().defaultBlockState();
                // The facing is applied only if the track block has that property; otherwise its
                // default state is placed.
                if (trackState.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
                    Direction walkingDirection = this.yeti.getDirection();
                    trackState = trackState.setValue(BlockStateProperties.HORIZONTAL_FACING, walkingDirection);
                }
                this.yeti.level().setBlockAndUpdate(currentPos, trackState);
            }
        }
    }
}
