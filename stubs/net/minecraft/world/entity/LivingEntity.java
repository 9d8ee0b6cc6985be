// Stand-in for the game's living entity: health, equipment, effects, item use and knockback.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

public abstract class LivingEntity extends Entity {
    public float yBodyRot, yHeadRot;
    private final AttributeSupplier attributes;
    private float health;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    private BlockPos sleepingPos;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH, 20.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.STEP_HEIGHT, 0.6);
    }
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putDouble("Health", health); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("Health")) health = (float) tag.getDouble("Health"); }

    @Override
    public void tick() {
        super.tick();
        if (isUsingItem()) updateUsingItem();
        // Effects only count down here and never act, so regeneration heals nothing; the game
        // applies each effect every tick.
        effects.values().removeIf(MobEffectInstance::tickDown);
        if (lastHurtByMob != null && tickCount - lastHurtByMobTimestamp > 100) lastHurtByMob = null;
    }

    public void standOnGround(Vec3 from) {
        double reach = getY() + getAttributeValue(Attributes.STEP_HEIGHT);
        for (int y = (int) Math.floor(reach); getVehicle() == null && y >= level().getMinBuildHeight(); y--) {
            BlockPos pos = BlockPos.containing(getX(), y, getZ());
            VoxelShape shape = level().getBlockState(pos).getCollisionShape(level(), pos);
            if (shape.isEmpty()) continue;
            double top = y + shape.bounds().maxY;
            if (top > reach) setPos(from.x, from.y, from.z); else setPos(getX(), top, getZ());
            return;
        }
    }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
    @Override public boolean isAlive() { return super.isAlive() && health > 0.0F; }

    /**
     * Armor, resistance, knockback and the game's brief immunity after a hit are skipped; a fatal
     * hit discards at once instead of the game's death sequence.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide || !isAlive()) return false;
        if (this instanceof Player player && player.getAbilities().invulnerable) return false;
        setHealth(health - amount);
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = tickCount;
        }
        if (health <= 0.0F) {
            playSound(getDeathSound(), getSoundVolume(), getVoicePitch());
            discard();
        } else {
            playSound(getHurtSound(source), getSoundVolume(), getVoicePitch());
        }
        return true;
    }
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    protected SoundEvent getDeathSound() { return null; }
    protected float getSoundVolume() { return 1.0F; }
    public float getVoicePitch() { return 1.0F; }
    @Override public void playSound(SoundEvent sound, float volume, float pitch) { if (sound != null) super.playSound(sound, volume, pitch); }

    /**
     * Ignores knockback resistance and always lifts by 0.4; the game scales by resistance, skips
     * non-positive strength and keeps vertical motion when airborne.
     */
    public void knockback(double strength, double x, double z) {
        Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
        Vec3 motion = getDeltaMovement();
        setDeltaMovement(new Vec3(motion.x / 2.0 - push.x, 0.4, motion.z / 2.0 - push.z));
    }
    public boolean hasLineOfSight(Entity other) {
        return level().clip(new ClipContext(getEyePosition(), other.getEyePosition(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public static EquipmentSlot getSlotForHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(getSlotForHand(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(getSlotForHand(hand), stack); }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }

    /**
     * Replaces any existing instance; the game merges with an existing effect and posts events.
     */
    public boolean addEffect(MobEffectInstance effect) { effects.put(effect.getEffect(), effect); return true; }
    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.getUseDuration(this);
    }
    private void updateUsingItem() {
        LivingEntityUseItemEvent.Tick event = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Tick(this, useItem, useItemRemaining));
        if (!isUsingItem()) return;
        useItemRemaining = event.getDuration();
        // Running out only stops use; the game finishes the item, such as eating it, when the
        // count reaches zero.
        if (event.isCanceled() || --useItemRemaining <= 0) stopUsingItem();
    }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public InteractionHand getUsedItemHand() { return usedHand; }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }

    public void startSleeping(BlockPos pos) { sleepingPos = pos; }
    public boolean isSleeping() { return sleepingPos != null; }

    @Override public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }
}
