// Stand-in for the game's goal of targeting whoever last hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class HurtByTargetGoal extends TargetGoal {
    private LivingEntity handled;

    public HurtByTargetGoal(PathfinderMob mob) { super(mob); }
    @Override public boolean canUse() {
        LivingEntity attacker = mob.getLastHurtByMob();
        // Repeat hits by one attacker are skipped; the game reacts to each new hit.
        return attacker != null && attacker != handled && !(attacker instanceof Player p && p.getAbilities().invulnerable);
    }
    @Override public void start() {
        handled = mob.getLastHurtByMob();
        mob.setTarget(handled);
    }
}
