package com.pelrora.yetichaos.entity.projectile;

import com.pelrora.yetichaos.init.YetiChaosEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * The snowball a yeti throws. Unlike a vanilla snowball it hurts what it hits.
 */
public class YetiSnowballProjectile extends ThrowableItemProjectile {

    public YetiSnowballProjectile(EntityType<? extends YetiSnowballProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public YetiSnowballProjectile(Level level, LivingEntity owner) {
        super(YetiChaosEntities.YETI_SNOWBALL.get(), owner, level);
    }

    @Override
    protected Item getDefaultItem() {
        return Items.SNOWBALL;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        // The damage counts as thrown by the yeti, so the victim knows who to blame.
        result.getEntity().hurt(this.damageSources().thrown(this, this.getOwner()), 4.0F);
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        // Any hit, block or entity, ends the snowball; only the server removes it.
        if (!this.level().isClientSide) {
            this.discard();
        }
    }
}
