/*
 * Client-side hooks for the entity renderer registration and layer definition registration events,
 * found through the subscriber annotation and invoked during client setup.
 */
package com.pelrora.yetichaos.client.event;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Both renderer events fire on the mod event bus, not the game bus, so the MOD bus setting is
 * needed.
 */
@EventBusSubscriber(modid = "yetichaos", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class YetiChaosClientEvents {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
    }

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
    }
}
