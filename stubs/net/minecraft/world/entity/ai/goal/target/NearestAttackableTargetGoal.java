// Stand-in for the game's goal of targeting the nearest player in follow range (seen, if asked).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final boolean mustSee;
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        super(mob);
        this.mustSee = mustSee;
    }
    @Override public boolean canUse() {
        if (mob.getRandom().nextInt(10) != 0) return false;
        // Only players are found, whatever the target type; the game searches for the given class.
        target = mob.level().getNearestPlayer(mob.getX(), mob.getY(), mob.getZ(), mob.getAttributeValue(Attributes.FOLLOW_RANGE), false);
        if (target != null && mustSee && !mob.hasLineOfSight(target)) target = null;
        return target != null;
    }
    @Override public void start() { mob.setTarget(target); }
}
