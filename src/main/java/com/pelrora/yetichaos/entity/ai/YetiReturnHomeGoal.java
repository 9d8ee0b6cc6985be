package com.pelrora.yetichaos.entity.ai;

import com.pelrora.yetichaos.entity.YetiEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Walks the yeti home when it is idle (AI state 0) and has no target. At night it heads back from
 * anywhere past 6 blocks; by day only from past 50 blocks, and then only on a 1 in 100 roll.
 */
public class YetiReturnHomeGoal extends Goal {
    private final YetiEntity yeti;

    public YetiReturnHomeGoal(YetiEntity yeti) {
        this.yeti = yeti;
        // This goal handles movement, so we set the required flag here
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (yeti.getHomePos() == null || yeti.getAiState() != 0 || yeti.getTarget() != null) return false;

        // Squared distance to the home block's corner, so the limits are squares: 36 is 6 blocks,
        // 2500 is 50 blocks.
        double distToHome = yeti.distanceToSqr(yeti.getHomePos().getX(), yeti.getHomePos().getY(), yeti.getHomePos().getZ());
        
        // Force them home if it is night time!
        if (!yeti.level().isDay()) {
            return distToHome > 36.0; // Head home if further than 6 blocks away
        }
        
        // If it is day, only stay out on breaks to wander a bit
        if (distToHome < 2500.0) return false;
        // tiny chance to return home when they are freely moving around in the day
        return yeti.getRandom().nextInt(100) == 0;
    }

    @Override
    public void start() {
        if (yeti.getHomePos() != null) {
            double speed = yeti.level().isDay() ? 1.0 : 1.15; // Faster if it's night!
            yeti.getNavigation().moveTo(yeti.getHomePos().getX() + 0.5, yeti.getHomePos().getY(), yeti.getHomePos().getZ() + 0.5, speed);
        }
    }

    @Override
    public boolean canContinueToUse() {
        // Gaining a target or leaving the idle state ends the walk, so combat and other states can
        // take over.
        if (yeti.getHomePos() == null || yeti.getTarget() != null || yeti.getAiState() != 0) return false;
        
        double distToHome = yeti.distanceToSqr(yeti.getHomePos().getX(), yeti.getHomePos().getY(), yeti.getHomePos().getZ());
        // Keep walking until we are within 6 blocks of home or the path has ended
        return distToHome > 36.0 && !yeti.getNavigation().isDone();
    }
}
