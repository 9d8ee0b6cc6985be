/*
 * Drives a yeti at night to find a wool bed nearby, walk to it, lie down and later get up. canUse
 * looks for a 2x3 or 3x2 patch of wool and stores a standing spot in bedPos, and start paths
 * there. Once the yeti stands on wool close by, tick lies it down (state 4). A wake-up (state 5)
 * started by tick or canContinueToUse then runs for 30 ticks. A null bedPos is what ends the goal,
 * and stop then resets the AI state to 0.
 */
package com.pelrora.yetichaos.entity.ai;

import com.pelrora.yetichaos.entity.YetiEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.state.BlockState;

public class YetiSleepGoal extends Goal {
    private final YetiEntity yeti;
    private BlockPos bedPos = null;
    private boolean isWakingUp = false;
    private int wakeUpTimer = 0;

    public YetiSleepGoal(YetiEntity yeti) {
        this.yeti = yeti;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (!yeti.level().isNight() || yeti.getTarget() != null || yeti.getAiState() != 0) return false;
        
        // nextInt(100) gives 0 to 99, so only rolls 0 through 30 get past this check, 31 chances
        // in 100 each time canUse runs.
        if (yeti.getRandom().nextInt(100) > 30) return false; // Only try to sleep about 30% of the time at night!

        BlockPos origin = yeti.blockPosition();
        // Scans a 17 x 3 x 17 box around the yeti. At each corner the 2-by-3 pattern is tried
        // first, so a 3x3 square of wool is taken as 2x3.
        for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-8, -1, -8), origin.offset(8, 1, 8))) {
            if (checkWoolPattern(pos, 2, 3)) {
                // The standing spot is one block above the wool, on the middle of its three rows
                // along Z. The 3x2 branch below mirrors this along X.
                bedPos = pos.offset(0, 1, 1);
                return true;
            } else if (checkWoolPattern(pos, 3, 2)) {
                bedPos = pos.offset(1, 1, 0);
                return true;
            }
        }
        return false;
    }

    /**
     * True only when every block of a sizeX by sizeZ rectangle is in the wool tag; the rectangle
     * lies at the start's height and stretches toward positive X and Z.
     */
    private boolean checkWoolPattern(BlockPos start, int sizeX, int sizeZ) {
        for (int x = 0; x < sizeX; x++) {
            for (int z = 0; z < sizeZ; z++) {
                BlockState state = yeti.level().getBlockState(start.offset(x, 0, z));
                if (!state.is(BlockTags.WOOL)) return false;
            }
        }
        return true;
    }

    @Override
    public void start() {
        this.isWakingUp = false;
        this.wakeUpTimer = 0;
        if (bedPos != null) {
            yeti.getNavigation().moveTo(bedPos.getX() + 0.5, bedPos.getY(), bedPos.getZ() + 0.5, 1.0);
        }
    }

    @Override
    public void tick() {
        if (bedPos == null) return;

        // While waking, nothing else runs. After 30 ticks bedPos is cleared, so canContinueToUse
        // returns false and stop resets the state.
        if (isWakingUp) {
            wakeUpTimer++;
            if (wakeUpTimer >= 30) {
                bedPos = null; // Remove the sleeping goal, allowing them to wander
            }
            return;
        }

        // While sleeping, wake up if the wool bed below was removed
        if (yeti.getAiState() == 4 && yeti.tickCount % 100 == 0) { // Check slowly every 5 seconds
            BlockState floorState = yeti.level().getBlockState(yeti.blockPosition().below());
            if (!floorState.is(BlockTags.WOOL)) {
                // The bed was broken! Wake up immediately!
                isWakingUp = true;
                yeti.setAiState(5); 
                return;
            }
        }

        // Calculate 2D distance! (Ignoring the Y axis)
        double horizontalDistSqr = yeti.distanceToSqr(bedPos.getX() + 0.5, yeti.getY(), bedPos.getZ() + 0.5);
        boolean isStandingOnWool = yeti.level().getBlockState(yeti.blockPosition().below()).is(BlockTags.WOOL);

        // Close enough and standing on the wool bed
        if (horizontalDistSqr <= 2.0 && isStandingOnWool) {
            // A squared limit of 2.0 allows about 1.41 blocks of horizontal offset from the bed
            // centre, since the target Y is the yeti's own Y.
            yeti.getNavigation().stop();
            yeti.getLookControl().setLookAt(bedPos.getX() + 0.5, bedPos.getY() - 0.5, bedPos.getZ() + 0.5);
            
            // Only an idle yeti lies down, so a state already set elsewhere is not overwritten.
            if (yeti.getAiState() == 0) {
                yeti.setAiState(4); // Lie down
            }
        } else if (yeti.getNavigation().isDone()) {
            bedPos = null; // Give up if they can't path there
        }
    }

    @Override
    public boolean canContinueToUse() {
        if (bedPos == null) return false;
        // Daylight, a recorded attacker or a target starts the wake-up. The method still returns
        // true while bedPos is set, so the 30-tick wake-up can play out in tick.
        boolean shouldWakeUp = !yeti.level().isNight() || yeti.getLastHurtByMob() != null || yeti.getTarget() != null;
        if (shouldWakeUp && !isWakingUp) {
            isWakingUp = true;
            yeti.setAiState(5); 
        }
        return true;
    }

    @Override
    public void stop() {
        // The return-home, steal and throw goals all require state 0 before they start.
        yeti.setAiState(0);
        bedPos = null;
        isWakingUp = false;
        wakeUpTimer = 0;
    }
}
