// Stand-in for the game's target goal: keeps a live, reachable target and drops it on stop.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;

    protected TargetGoal(Mob mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.TARGET));
    }
    /**
     * Unlike the game's goal, this skips team, can-attack and line-of-sight checks.
     */
    @Override public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        if (target == null || !target.isAlive() || target instanceof Player p && p.getAbilities().invulnerable) return false;
        return mob.distanceTo(target) <= mob.getAttributeValue(Attributes.FOLLOW_RANGE);
    }
    @Override public void stop() { mob.setTarget(null); }
}
