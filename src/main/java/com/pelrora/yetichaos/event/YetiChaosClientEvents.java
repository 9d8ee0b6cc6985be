/*
 * Registers the client-side rendering hooks on the mod event bus: entity and block-entity
 * renderers, the model layers those models are built from, and a custom item renderer for the
 * photographer skeleton item. Each handler runs during its own loading event and reads registry
 * holders with get(), so the entity, block entity and item registers must already be attached to
 * the mod bus and filled when these events fire. Only the yeti and photographer skeleton get layer
 * definitions here; the snowball renderer is registered without one.
 */
package com.pelrora.yetichaos.event;

import com.pelrora.yetichaos.client.model.block.PhotographerSkeleton;
import com.pelrora.yetichaos.client.model.entity.Yeti;
import com.pelrora.yetichaos.client.renderer.block.PhotographerSkeletonRenderer;
import com.pelrora.yetichaos.client.renderer.entity.YetiRenderer;
import com.pelrora.yetichaos.client.renderer.entity.YetiSnowballRenderer;
import com.pelrora.yetichaos.client.renderer.item.PhotographerSkeletonItemRenderer;
import com.pelrora.yetichaos.init.YetiChaosBlockEntities;
import com.pelrora.yetichaos.init.YetiChaosEntities;
import com.pelrora.yetichaos.init.YetiChaosItems;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

/**
 * Dist.CLIENT limits subscription to the physical client, so a dedicated server never runs these
 * handlers or touches the renderer classes they reference.
 */
@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class YetiChaosClientEvents {

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The holders are resolved inside the event rather than in static fields, because get() on
        // a holder that is not yet bound throws.
        event.registerEntityRenderer(YetiChaosEntities.YETI.get(), YetiRenderer::new);
        event.registerBlockEntityRenderer(YetiChaosBlockEntities.PHOTOGRAPHER_SKELETON.get(), PhotographerSkeletonRenderer::new);
        event.registerEntityRenderer(YetiChaosEntities.YETI_SNOWBALL.get(), YetiSnowballRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each layer location is paired with the factory that builds its mesh, so the game can
        // bake that model when it reloads resources.
        event.registerLayerDefinition(Yeti.LAYER_LOCATION, Yeti::createBodyLayer);
        event.registerLayerDefinition(PhotographerSkeleton.LAYER_LOCATION, PhotographerSkeleton::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        // The anonymous extension overrides only getCustomRenderer, handing back the renderer from
        // PhotographerSkeletonItemRenderer.getInstance() whenever the game asks how to draw this
        // item's stack.
        event.registerItem(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return PhotographerSkeletonItemRenderer.getInstance();
            }
        }, YetiChaosItems.PHOTOGRAPHER_SKELETON_ITEM.get());
    }
}
