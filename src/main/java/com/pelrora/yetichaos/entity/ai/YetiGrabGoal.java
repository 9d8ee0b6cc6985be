package com.pelrora.yetichaos.entity.ai;

import com.pelrora.yetichaos.entity.YetiEntity;

import java.util.EnumSet;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * Grabs a close target by forcing it to ride the yeti, hurts it at tick 20, then in stop() drops,
 * hurts and knocks it back and starts a 300-tick cooldown.
 */
public class YetiGrabGoal extends Goal {
    private final YetiEntity yeti;
    private LivingEntity target;
    private int timer;

    // 15 seconds (300 ticks) cooldown between grabs
    private long nextGrabTime = 0;

    public YetiGrabGoal(YetiEntity yeti) {
        this.yeti = yeti;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (yeti.level().getGameTime() < nextGrabTime) return false;

        if (yeti.getAiState() == 0 && yeti.getTarget() != null) {
            // The target is cached so start(), tick() and stop() keep acting on it even if the
            // yeti's target changes.
            this.target = yeti.getTarget();

            // Never grab invulnerable players (e.g. Creative Mode)
            if (target instanceof Player player && player.getAbilities().invulnerable) return false;

            double distSqr = yeti.distanceToSqr(this.target);
            // Only grab within a squared distance of 10, with a 20% chance per check so it feels random
            return distSqr <= 10.0D && yeti.getRandom().nextInt(5) == 0;
        }
        return false;
    }

    @Override
    public void start() {
        this.timer = 0;
        yeti.getNavigation().stop();
        yeti.setAiState(9); // Trigger Grab Animation & Growl
        yeti.level().playSound(null, yeti.blockPosition(), SoundEvents.POLAR_BEAR_WARNING, SoundSource.HOSTILE, 1.5F, 0.6F);

        // Force the target to ride the yeti
        if (this.target != null) {
            // Passing true forces the mount; if it still fails, canContinueToUse ends the goal and
            // stop() still hits and throws the target.
            this.target.startRiding(yeti, true);
        }
    }

    @Override
    public void tick() {
        this.timer++;
        yeti.getNavigation().stop();

        if (this.target != null && target.isAlive()) {
            // Force both to look at each other
            yeti.getLookControl().setLookAt(this.target, 30.0F, 30.0F);
            if (target.getVehicle() == yeti) {
                target.lookAt(EntityAnchorArgument.Anchor.EYES, yeti.getEyePosition());
                target.hurtMarked = true; // Syncs player rotation to client
            }

            // Deals damage at 1 second
            if (this.timer == 20) {
                target.hurt(yeti.damageSources().mobAttack(yeti), 4.0F);
                yeti.level().playSound(null, yeti.blockPosition(), SoundEvents.ENDER_DRAGON_GROWL, SoundSource.HOSTILE, 1.2F, 0.5F);
            }
        }
    }

    @Override
    public boolean canContinueToUse() {
        // Release immediately if the player becomes invulnerable
        if (target instanceof Player player && player.getAbilities().invulnerable) return false;

        // Once the timer passes 20, right after the damage tick, the hold ends.
        return target != null && target.isAlive() && timer <= 20 && target.getVehicle() == yeti;
    }

    @Override
    public void stop() {
        yeti.setAiState(0);
        if (target != null) {
            if (target.getVehicle() == yeti) target.stopRiding(); // Throws them down

            // Shoves them off if they aren't invulnerable
            if (target.isAlive() && !(target instanceof Player p && p.getAbilities().invulnerable)) {
                target.hurt(yeti.damageSources().mobAttack(yeti), 8.0F);

                // Strong knockback away from Yeti
                target.knockback(1.5D, yeti.getX() - target.getX(), yeti.getZ() - target.getZ());
                // knockback pushes opposite to the given vector, so yeti minus target sends it
                // away; for players, hurtMarked makes the server send that velocity to the client.
                if (target instanceof ServerPlayer serverPlayer) {
                    serverPlayer.hurtMarked = true;
                }

                yeti.getNavigation().moveTo(target, 1.2D); // Chase the target
            }
        }
        // Every stop starts the cooldown, whether or not the grab landed.
        this.nextGrabTime = yeti.level().getGameTime() + 300L; // 15 second cooldown
        this.target = null;
    }
}
