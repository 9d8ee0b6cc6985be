/*
 * Defines a mob whose behaviour runs through one synced integer AI state: goals set it on the
 * server and clients read it. On the client, tick maps state 0 to walking while moving and states
 * 1 to 10 each to one animation. States 4 and 5 also shrink the hitbox through
 * getDefaultDimensions, refreshed on the server when the state is set and on clients when the
 * update arrives. The home position is taken from the first server tick unless loaded from NBT. A
 * living attacker without invulnerable abilities resets the state to 0 and becomes the target. A
 * landed melee hit broadcasts an event that plays the swing animation.
 */
package com.pelrora.yetichaos.entity;

import com.pelrora.yetichaos.entity.ai.YetiDrawGoal;
import com.pelrora.yetichaos.entity.ai.YetiExtinguishCampfireGoal;
import com.pelrora.yetichaos.entity.ai.YetiFlowerGoal;
import com.pelrora.yetichaos.entity.ai.YetiGrabGoal;
import com.pelrora.yetichaos.entity.ai.YetiPlayerTargetGoal;
import com.pelrora.yetichaos.entity.ai.YetiReturnHomeGoal;
import com.pelrora.yetichaos.entity.ai.YetiSleepGoal;
import com.pelrora.yetichaos.entity.ai.YetiStealBarrelGoal;
import com.pelrora.yetichaos.entity.ai.YetiStealBerriesGoal;
import com.pelrora.yetichaos.entity.ai.YetiThrowSnowballGoal;
import com.pelrora.yetichaos.entity.ai.YetiTrackGoal;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class YetiEntity extends PathfinderMob {
    /**
     * Values read in this class: 0 allows walking, 1 to 10 each select one animation in tick, 4
     * and 5 count as sleeping, and 9 also holds a rider in front.
     */
    private static final EntityDataAccessor<Integer> AI_STATE = SynchedEntityData.defineId(YetiEntity.class, EntityDataSerializers.INT);

    /**
     * Not synced, so on clients it stays null and getHomePos returns null there.
     */
    private BlockPos homePos = null;
    /**
     * Neither saved nor synced, so it resets to null after a reload.
     */
    private BlockPos drawingTargetPos = null;

    public BlockPos getDrawingTargetPos() { return this.drawingTargetPos; }
    public void setDrawingTargetPos(BlockPos pos) { this.drawingTargetPos = pos; }

    /**
     * Started and stopped only on the client, from the synced AI state.
     */
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState startDrawAnimationState = new AnimationState();
    public final AnimationState drawingAnimationState = new AnimationState();
    public final AnimationState stopDrawAnimationState = new AnimationState();
    public final AnimationState startSleepAnimationState = new AnimationState();
    public final AnimationState stopSleepAnimationState = new AnimationState();
    public final AnimationState pickFlowerAnimationState = new AnimationState();
    public final AnimationState stealBarrelAnimationState = new AnimationState();
    public final AnimationState extinguishCampfireAnimationState = new AnimationState();
    public final AnimationState grabAnimationState = new AnimationState();
    public final AnimationState throwSnowballAnimationState = new AnimationState();

    public YetiEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * A step height above one block lets the yeti walk up full blocks without jumping.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 100.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.4D)
                .add(Attributes.ATTACK_DAMAGE, 8.0D)
                .add(Attributes.FOLLOW_RANGE, 32.0D)
                .add(Attributes.STEP_HEIGHT, 1.06D);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers take precedence: a goal can replace a running goal with a higher number
        // when their control flags overlap.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new YetiGrabGoal(this));
        this.goalSelector.addGoal(1, new YetiThrowSnowballGoal(this));
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2D, false));
        this.goalSelector.addGoal(3, new YetiSleepGoal(this));
        this.goalSelector.addGoal(4, new YetiDrawGoal(this));
        this.goalSelector.addGoal(4, new YetiFlowerGoal(this));
        this.goalSelector.addGoal(4, new YetiStealBerriesGoal(this));
        this.goalSelector.addGoal(4, new YetiExtinguishCampfireGoal(this));
        this.goalSelector.addGoal(5, new YetiStealBarrelGoal(this));
        this.goalSelector.addGoal(5, new YetiReturnHomeGoal(this));
        this.goalSelector.addGoal(7, new YetiTrackGoal(this));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));

        // Retaliation outranks the player-targeting goal.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new YetiPlayerTargetGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(AI_STATE, 0);
    }

    public int getAiState() { return this.entityData.get(AI_STATE); }
    public void setAiState(int state) {
        this.entityData.set(AI_STATE, state);
        // Updates the server's hitbox immediately; clients refresh theirs in onSyncedDataUpdated.
        this.refreshDimensions();
    }

    public boolean isCustomSleeping() {
        return this.getAiState() == 4 || this.getAiState() == 5;
    }

    @Override
    public EntityDimensions getDefaultDimensions(Pose pose) {
        // While in state 4 or 5 the box is 2.2 wide and 0.8 tall, so the yeti fits lying down.
        return this.isCustomSleeping() ? EntityDimensions.scalable(2.2F, 0.8F) : super.getDefaultDimensions(pose);
    }

    public BlockPos getHomePos() { return this.homePos; }

    @Override
    public void tick() {
        super.tick();

        // Load reads saved data before ticking, so a saved home is kept; without one the position
        // at the first server tick becomes home.
        if (this.homePos == null && !this.level().isClientSide) {
            this.homePos = this.blockPosition();
        }

        if (this.level().isClientSide()) {
            int state = this.getAiState();

            // Walking needs a horizontal speed squared above 1e-6, about 0.001 blocks per tick,
            // and state 0.
            if (this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6D && state == 0) {
                this.walkAnimationState.startIfStopped(this.tickCount);
            } else {
                this.walkAnimationState.stop();
            }

            // State holds one integer, so at most one of these runs at a time; the rest are
            // stopped.
            toggleAnimation(this.startDrawAnimationState, state == 1);
            toggleAnimation(this.drawingAnimationState, state == 2);
            toggleAnimation(this.stopDrawAnimationState, state == 3);
            toggleAnimation(this.startSleepAnimationState, state == 4);
            toggleAnimation(this.stopSleepAnimationState, state == 5);
            toggleAnimation(this.pickFlowerAnimationState, state == 6);
            toggleAnimation(this.stealBarrelAnimationState, state == 7);
            toggleAnimation(this.extinguishCampfireAnimationState, state == 8);
            toggleAnimation(this.grabAnimationState, state == 9);
            toggleAnimation(this.throwSnowballAnimationState, state == 10);

            if (state == 4) { // sleeping: occasional breath clouds
                // Roughly one chance in 75 per tick.
                if (this.random.nextInt(75) == 0) {
                    float angle = this.yBodyRot * Mth.DEG_TO_RAD;
                    double forwardX = -Math.sin(angle);
                    double forwardZ = Math.cos(angle);
                    double sideX = Math.cos(angle);
                    double sideZ = Math.sin(angle);
                    // Forward is (-sin, cos) of body yaw and side is perpendicular; at yaw 0
                    // forward is (0, 1) and side (1, 0), giving an offset of 1.6 sideways and 1.0
                    // forward, plus up to 0.05 jitter each way.
                    double offsetX = forwardX * 1.0D + sideX * 1.6D;
                    double offsetZ = forwardZ * 1.0D + sideZ * 1.6D;
                    double pX = this.getX() + offsetX + (this.random.nextDouble() - 0.5D) * 0.1D;
                    double pY = this.getY() + 0.3D;
                    double pZ = this.getZ() + offsetZ + (this.random.nextDouble() - 0.5D) * 0.1D;

                    this.level().addParticle(ParticleTypes.CLOUD, pX, pY, pZ, 0.0D, 0.005D, 0.0D);
                }
            }
        }
    }

    @Override
    public void handleEntityEvent(byte id) {
        // START_ATTACKING is sent by doHurtTarget. Clients play the swing only after a hit has
        // landed.
        if (id == EntityEvent.START_ATTACKING) this.attackAnimationState.start(this.tickCount);
        else super.handleEntityEvent(id);
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
        super.onSyncedDataUpdated(key);
        // Runs wherever the update is received, so the client hitbox follows the server's state.
        if (AI_STATE.equals(key)) this.refreshDimensions();
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        boolean hasHit = super.doHurtTarget(target);

        // Sent only from the server after a hit lands; handleEntityEvent turns it into the swing
        // animation.
        if (hasHit && !this.level().isClientSide) {
            this.level().broadcastEntityEvent(this, EntityEvent.START_ATTACKING);
        }
        return hasHit;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        boolean hasHurt = super.hurt(source, amount);

        if (hasHurt && !this.level().isClientSide) {
            if (source.getEntity() instanceof LivingEntity attacker) {

                // Attackers with invulnerable abilities still deal damage but do not change state
                // or target.
                if (attacker instanceof Player player && player.getAbilities().invulnerable) {
                    return hasHurt;
                }

                // Resetting to 0 ends any sleep or drawing state, and stopping navigation drops
                // the current path before the attacker becomes the target.
                this.setAiState(0);
                this.setTarget(attacker);
                this.getNavigation().stop();
            }
        }
        return hasHurt;
    }

    @Override
    protected void positionRider(Entity passenger, Entity.MoveFunction moveFunction) {
        // Holds the rider 1.2 blocks ahead and 1.2 above the feet; at yaw 90 forward is (-1, 0),
        // so the rider sits at x - 1.2.
        if (this.getAiState() == 9) {
            float angle = this.yBodyRot * Mth.DEG_TO_RAD;
            double forwardX = -Math.sin(angle);
            double forwardZ = Math.cos(angle);

            double x = this.getX() + forwardX * 1.2D;
            double y = this.getY() + 1.2D;
            double z = this.getZ() + forwardZ * 1.2D;

            moveFunction.accept(passenger, x, y, z);
        } else {
            super.positionRider(passenger, moveFunction);
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Stored as a packed long only once set; with the key absent, home stays null until the
        // next server tick assigns one.
        if (this.homePos != null) {
            tag.putLong("YetiHomePos", this.homePos.asLong());
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("YetiHomePos")) {
            this.homePos = BlockPos.of(tag.getLong("YetiHomePos"));
        }
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) { return false; }

    @Override
    protected SoundEvent getAmbientSound() { return SoundEvents.POLAR_BEAR_WARNING; }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) { return SoundEvents.POLAR_BEAR_HURT; }

    @Override
    protected SoundEvent getDeathSound() { return SoundEvents.POLAR_BEAR_DEATH; }

    @Override
    protected void playStepSound(BlockPos pos, BlockState blockState) {
        this.playSound(SoundEvents.WARDEN_STEP, 1.0F, 0.6F);
    }

    /**
     * Quieter while in state 4 or 5.
     */
    @Override
    protected float getSoundVolume() { return this.isCustomSleeping() ? 0.2F : 0.8F; }

    /**
     * Difference of two values in [0, 1) times 0.2 plus 0.55 gives a pitch between about 0.35 and
     * 0.75, most often near 0.55.
     */
    @Override
    public float getVoicePitch() { return (random.nextFloat() - random.nextFloat()) * 0.2F + 0.55F; }

    /**
     * startIfStopped keeps an already running animation at its original start tick instead of
     * restarting it every tick.
     */
    private void toggleAnimation(AnimationState animation, boolean active) {
        if (active) { animation.startIfStopped(this.tickCount); }
        else { animation.stop(); }
    }
}
