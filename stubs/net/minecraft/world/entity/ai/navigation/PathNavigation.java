// Stand-in for the game's navigation: a straight walk toward the goal, no path finding.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 goal;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }
    /**
     * Always reports success here, unlike the game, which returns false when no path can be found.
     */
    public boolean moveTo(double x, double y, double z, double speed) { goal = new Vec3(x, y, z); this.speed = speed; return true; }
    public boolean moveTo(Entity entity, double speed) { return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed); }
    public void stop() { if (goal != null) mob.setDeltaMovement(Vec3.ZERO); goal = null; }
    public boolean isDone() { return goal == null; }
    public boolean isMoving() { return goal != null; }

    public void tick() {
        if (goal == null) return;
        Vec3 toGoal = goal.subtract(mob.position());
        if (toGoal.horizontalDistanceSqr() < 0.25 && Math.abs(toGoal.y) < 1.0) { stop(); return; }
        double step = Math.min(toGoal.length(), speed * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
        mob.setDeltaMovement(toGoal.normalize().scale(step));
        mob.setYRot((float) Math.toDegrees(Math.atan2(toGoal.z, toGoal.x)) - 90.0F);
        mob.yBodyRot = mob.getYRot();
    }
}
