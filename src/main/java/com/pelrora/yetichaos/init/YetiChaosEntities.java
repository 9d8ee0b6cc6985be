/*
 * Registers the yeti mob type and the yeti snowball projectile type, each built lazily from its
 * constructor, category and hitbox size when the entity type registry fires. The holders are read
 * by the attribute event, the client renderer registration and the spawn egg item.
 */
package com.pelrora.yetichaos.init;

import com.pelrora.yetichaos.entity.YetiEntity;
import com.pelrora.yetichaos.entity.projectile.YetiSnowballProjectile;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class YetiChaosEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "yetichaos");

    public static final DeferredHolder<EntityType<?>, EntityType<YetiEntity>> YETI =
            ENTITIES.register("yeti",
                    () -> EntityType.Builder
                            .of(YetiEntity::new, MobCategory.MONSTER)
                            .sized(1.0f, 2.8f)
                            .build("yeti"));

    /**
     * The snowball is a 0.6 block cube in MISC; a tracking range of 4 chunks and updates every 10
     * ticks limit how far and how often its position is sent to clients.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<YetiSnowballProjectile>> YETI_SNOWBALL =
            ENTITIES.register("yeti_snowball",
                    () -> EntityType.Builder
                            .<YetiSnowballProjectile>of(YetiSnowballProjectile::new, MobCategory.MISC)
                            .sized(0.6f, 0.6f)
                            .clientTrackingRange(4)
                            .updateInterval(10)
                            .build("yeti_snowball"));

    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
