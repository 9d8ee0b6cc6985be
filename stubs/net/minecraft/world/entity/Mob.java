// Stand-in for the game's mob: goals, targets, navigation and look control, run on the server.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector targetSelector = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl(this);
    private LivingEntity target;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.isClientSide) registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0); }
    protected void registerGoals() { }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide || !isAlive()) return;
        targetSelector.tick();
        goalSelector.tick();
        BlockPos before = blockPosition();
        navigation.tick();
        lookControl.tick();
        Vec3 motion = getDeltaMovement(), from = position();
        setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
        standOnGround(from);
        if (!navigation.isMoving()) setDeltaMovement(motion.horizontalDistanceSqr() < 1.0E-4 ? Vec3.ZERO : new Vec3(motion.x * 0.5, 0.0, motion.z * 0.5));
        if (!blockPosition().equals(before)) playStepSound(blockPosition().below(), level().getBlockState(blockPosition().below()));
        if (random.nextInt(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            playSound(getAmbientSound(), getSoundVolume(), getVoicePitch());
        }
        Player nearest = level().getNearestPlayer(getX(), getY(), getZ(), -1.0, false);
        // Despawns only past 128 blocks; the game also despawns by chance from 32 blocks and never
        // when persistence is required.
        if (nearest != null && distanceTo(nearest) > 128.0 && removeWhenFarAway(distanceToSqr(nearest))) discard();
    }

    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public PathNavigation getNavigation() { return navigation; }
    public LookControl getLookControl() { return lookControl; }
    /**
     * Deals only the attack-damage attribute; the game also adds enchantment bonuses, knockback
     * and fire aspect.
     */
    public boolean doHurtTarget(Entity target) { return target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)); }
    public boolean removeWhenFarAway(double distanceToClosestPlayer) { return true; }
    protected SoundEvent getAmbientSound() { return null; }
    protected void playStepSound(BlockPos pos, BlockState state) { }
}
