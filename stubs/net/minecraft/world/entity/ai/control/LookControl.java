// Stand-in for the game's look control: turns the head straight to the wanted point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public class LookControl {
    private final Mob mob;
    private double wantedX, wantedZ;
    private boolean looking;

    public LookControl(Mob mob) { this.mob = mob; }
    public void setLookAt(double x, double y, double z) { wantedX = x; wantedZ = z; looking = true; }
    public void setLookAt(Entity entity, float yMax, float xMax) { setLookAt(entity.getX(), entity.getEyeY(), entity.getZ()); }
    public void tick() {
        if (looking) mob.setYHeadRot((float) Math.toDegrees(Math.atan2(wantedZ - mob.getZ(), wantedX - mob.getX())) - 90.0F);
        looking = false;
    }
}
