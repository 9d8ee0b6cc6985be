// Stand-in for the game's goal of glancing at a near player now and then.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final float lookDistance;
    private Player lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookDistance = lookDistance;
        setFlags(EnumSet.of(Flag.LOOK));
    }
    @Override public boolean canUse() {
        if (mob.getRandom().nextFloat() >= 0.02F) return false;
        // The type argument is ignored, so only players are looked at; the game looks at the given
        // type.
        lookAt = mob.level().getNearestPlayer(mob.getX(), mob.getY(), mob.getZ(), lookDistance, false);
        return lookAt != null;
    }
    @Override public boolean canContinueToUse() { return lookAt.isAlive() && lookTime > 0; }
    @Override public void start() { lookTime = 40 + mob.getRandom().nextInt(40); }
    @Override public void tick() { lookTime--; mob.getLookControl().setLookAt(lookAt.getX(), lookAt.getEyeY(), lookAt.getZ()); }
}
