package com.pelrora.yetichaos.entity.ai;

import com.pelrora.yetichaos.entity.YetiEntity;
import com.pelrora.yetichaos.entity.projectile.YetiSnowballProjectile;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Throws a snowball at a target 6 to 20 blocks away. The yeti stands in state 10 for a 20-tick
 * throw and releases on tick 18. Every stop starts a 100-tick cooldown.
 */
public class YetiThrowSnowballGoal extends Goal {
    private final YetiEntity yeti;
    private LivingEntity target;
    private int timer; 
    private long nextThrowTime = 0; // Cooldown timestamp

    public YetiThrowSnowballGoal(YetiEntity yeti) {
        this.yeti = yeti;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK)); 
    }

    @Override
    public boolean canUse() {
        if (yeti.level().getGameTime() < nextThrowTime) return false;

        LivingEntity currentTarget = yeti.getTarget();
        if (yeti.getAiState() != 0 || currentTarget == null) return false;
        
        this.target = currentTarget;

        if (this.target instanceof Player player && player.getAbilities().invulnerable) return false;

        double distSqr = yeti.distanceToSqr(this.target);
        // The sweet spot: at least 6 blocks, but no more than 20 blocks away!
        return distSqr >= 36.0 && distSqr <= 400.0; 
    }

    @Override
    public void start() {
        this.timer = 0;
        yeti.getNavigation().stop(); // He stops moving while throwing
        yeti.setAiState(10); // Throwing state
        
        // Throwing Wind-up Sound
        yeti.level().playSound(null, yeti.blockPosition(), SoundEvents.SNOW_BREAK, SoundSource.HOSTILE, 1.3f, 0.5f);
    }

    @Override
    public void tick() {
        if (target == null) return;
        this.timer++;
        // Navigation is stopped on every tick, so no path keeps the yeti moving during the
        // wind-up.
        yeti.getNavigation().stop(); 
        yeti.getLookControl().setLookAt(target, 30.0F, 30.0F); 

        // Launch the snowball at tick 18 of the 20-tick throw
        if (this.timer == 18) {
            // Invulnerability is checked again at release, because it can change during the
            // wind-up.
            if (!yeti.level().isClientSide && (!(this.target instanceof Player p) || !p.getAbilities().invulnerable)) {
                
                Vec3 eyePos = yeti.getEyePosition();
                
                // Spawn just below his eyes
                YetiSnowballProjectile snowball = new YetiSnowballProjectile(yeti.level(), yeti);
                snowball.setPos(eyePos.x, eyePos.y - 0.5, eyePos.z);
                
                // Aim a little below the target's eyes
                double aimY = target.getEyeY() - 1.1;
                double dx = target.getX() - yeti.getX();
                double dy = aimY - snowball.getY();
                double dz = target.getZ() - yeti.getZ();
                
                // Push the throw up by 20% of the horizontal distance for an arc
                double arc = Math.sqrt(dx * dx + dz * dz) * 0.2; 
                
                // Speed 1.4, inaccuracy 1.0. Only the direction of the vector matters, not its
                // length.
                snowball.shoot(dx, dy + arc, dz, 1.4F, 1.0F);
                
                yeti.level().addFreshEntity(snowball);
                yeti.level().playSound(null, yeti.blockPosition(), SoundEvents.SNOWBALL_THROW, SoundSource.HOSTILE, 1.0f, 0.6f);
            }
        }
    }

    @Override
    public boolean canContinueToUse() {
        if (target instanceof Player player && player.getAbilities().invulnerable) return false;
        // Keep going until the full 20-tick throw finishes
        return target != null && target.isAlive() && this.timer < 20 && yeti.getTarget() != null;
    }

    @Override
    public void stop() {
        yeti.setAiState(0); // Back to the idle state
        // The cooldown applies however the goal ended, including when the target dies or is lost.
        this.nextThrowTime = yeti.level().getGameTime() + 100; // 5 seconds cooldown before throwing again!
        this.target = null;
    }
}
