// Stand-in for the game's thrown item: flies with gravity and drag, hits entities and blocks.
package net.minecraft.world.entity.projectile;

import java.util.Comparator;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class ThrowableItemProjectile extends Entity {
    private Entity owner;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level) {
        this(type, level);
        this.owner = owner;
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
    }

    protected abstract Item getDefaultItem();
    /**
     * Builds a new stack of the default item on each call, whereas the game keeps a synced stack
     * that can be set.
     */
    public ItemStack getItem() { return new ItemStack(getDefaultItem()); }
    public Entity getOwner() { return owner; }
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    @Override protected void addAdditionalSaveData(CompoundTag tag) { }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        // Spread here only ever pushes each axis upward, from nextDouble, while the game's spread
        // is centred on zero in each axis.
        Vec3 direction = new Vec3(x, y, z).normalize().add(random.nextDouble() * 0.0075 * inaccuracy, random.nextDouble() * 0.0075 * inaccuracy, random.nextDouble() * 0.0075 * inaccuracy);
        setDeltaMovement(direction.scale(velocity));
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide) return;
        Vec3 from = position(), to = from.add(getDeltaMovement());
        HitResult hit = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        Vec3 end = hit.getType() == HitResult.Type.MISS ? to : hit.getLocation();
        Entity struck = level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(getDeltaMovement().length() + 1.0)).stream()
                .filter(e -> e != owner && e.getBoundingBox().inflate(0.3).clip(from, end).isPresent())
                .min(Comparator.comparingDouble(e -> e.distanceToSqr(from.x, from.y, from.z))).orElse(null);
        if (struck != null) hit = new EntityHitResult(struck);
        if (hit.getType() != HitResult.Type.MISS) {
            onHit(hit);
            return;
        }
        setPos(to.x, to.y, to.z);
        setDeltaMovement(getDeltaMovement().scale(0.99).add(0.0, -0.03, 0.0));
        if (getY() < level().getMinBuildHeight()) discard();
    }

    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult entityHit) onHitEntity(entityHit);
        else if (result instanceof BlockHitResult blockHit) onHitBlock(blockHit);
    }
    protected void onHitEntity(EntityHitResult result) { }
    protected void onHitBlock(BlockHitResult result) { }
}
