/*
 * Sends an idle, untargeted yeti at night to a lit campfire or soul campfire that has no awake
 * player within 8 blocks, and puts the fire out. canUse scans the area and stores the first
 * matching campfire, start paths to it, and tick plays a short timed sequence once the yeti
 * arrives. At the end tick clears campfirePos, which makes canContinueToUse fail, so stop resets
 * the AI state.
 */
package com.pelrora.yetichaos.entity.ai;

import com.pelrora.yetichaos.entity.YetiEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;

public class YetiExtinguishCampfireGoal extends Goal {
    private final YetiEntity yeti;
    private BlockPos campfirePos = null;
    private int timer = 0;
    /**
     * Game time before which canUse refuses; it is set 4800 ticks ahead after a finished run.
     */
    private long nextExtinguishTime = 0;

    public YetiExtinguishCampfireGoal(YetiEntity yeti) {
        this.yeti = yeti;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (yeti.level().getGameTime() < nextExtinguishTime) return false;

        // There is no random roll here, so the box is scanned on every check while these
        // conditions hold.
        if (yeti.getAiState() == 0 && yeti.getTarget() == null && !yeti.level().isDay()) {
            BlockPos origin = yeti.blockPosition();

            // The box spans 25 by 6 by 25 blocks, from 2 below to 3 above the yeti; the first
            // match in iteration order is taken, not the closest.
            for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-12, -2, -12), origin.offset(12, 3, 12))) {
                BlockState state = yeti.level().getBlockState(pos);
                if ((state.is(Blocks.CAMPFIRE) || state.is(Blocks.SOUL_CAMPFIRE)) && state.getValue(CampfireBlock.LIT)) {
                    Player nearPlayer = yeti.level().getNearestPlayer(pos.getX(), pos.getY(), pos.getZ(), 8.0D, false);

                    // A sleeping player nearby does not protect the fire.
                    if (nearPlayer == null || nearPlayer.isSleeping()) {
                        this.campfirePos = pos.immutable();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void start() {
        this.timer = 0;
        if (campfirePos != null) {
            yeti.getNavigation().moveTo(campfirePos.getX() + 0.5D, campfirePos.getY(), campfirePos.getZ() + 0.5D, 1.0D);
        }
    }

    @Override
    public void tick() {
        if (campfirePos == null) return;

        yeti.getLookControl().setLookAt(campfirePos.getX() + 0.5D, campfirePos.getY() + 0.5D, campfirePos.getZ() + 0.5D);

        double distanceSqr = yeti.distanceToSqr(campfirePos.getX() + 0.5D, campfirePos.getY(), campfirePos.getZ() + 0.5D);
        // Arrival uses full 3D squared distance, with 3.5 being about 1.87 blocks, or a finished
        // path; the timer check keeps the sequence going afterwards.
        if (distanceSqr <= 3.5D || yeti.getNavigation().isDone() || this.timer > 0) {

            if (this.timer == 0) yeti.getNavigation().stop();
            this.timer++;

            if (this.timer == 1) {
                yeti.setAiState(8); // Extinguish Animation
            } else if (this.timer == 15) { // Puff the campfire at 0.75 seconds
                if (!yeti.level().isClientSide) {
                    BlockState state = yeti.level().getBlockState(campfirePos);
                    // The block is read again because it may have been put out or replaced during
                    // the walk; in that case nothing changes, but the sequence still runs to its
                    // end.
                    if (state.hasProperty(CampfireBlock.LIT) && state.getValue(CampfireBlock.LIT)) {
                        yeti.level().setBlock(campfirePos, state.setValue(CampfireBlock.LIT, false), Block.UPDATE_ALL);
                        yeti.level().playSound(null, campfirePos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 1.0F, 1.0F);

                        if (yeti.level() instanceof ServerLevel serverLevel) {
                            serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, campfirePos.getX() + 0.5D, campfirePos.getY() + 0.5D, campfirePos.getZ() + 0.5D, 10, 0.2D, 0.1D, 0.2D, 0.0D);
                        }
                    }
                }
            } else if (this.timer >= 33) { // Finish after 33 ticks
                // Only the server sets the cooldown; clearing campfirePos then ends the goal
                // through canContinueToUse.
                if (!yeti.level().isClientSide) this.nextExtinguishTime = yeti.level().getGameTime() + 4800L;
                this.campfirePos = null;
            }
        }
    }

    @Override
    public boolean canContinueToUse() {
        // The campfire is not checked again here, so the yeti still goes through the motions if it
        // was put out in the meantime.
        return campfirePos != null && yeti.getTarget() == null;
    }

    @Override
    public void stop() {
        // Runs interrupted before tick 33 end here without setting a cooldown.
        yeti.setAiState(0);
        this.campfirePos = null;
        this.timer = 0;
    }
}
