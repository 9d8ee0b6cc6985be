/*
 * Gives the yeti type its attribute set on the mod bus, on both sides, by building the builder
 * from YetiEntity.createAttributes; a living entity type with no attributes registered here cannot
 * be spawned.
 */
package com.pelrora.yetichaos.event;

import com.pelrora.yetichaos.entity.YetiEntity;
import com.pelrora.yetichaos.init.YetiChaosEntities;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class YetiChaosEvents {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(YetiChaosEntities.YETI.get(), YetiEntity.createAttributes().build());
    }
}
