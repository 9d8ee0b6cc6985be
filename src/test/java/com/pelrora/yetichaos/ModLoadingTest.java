/*
 * Boots the mod and checks that loading registered everything expected. This covers the count of
 * yetichaos entries in each registry, the loaded config and its blizzard chance, the two network
 * payloads and the yeti's max health. On the client side it covers entity and block entity
 * renderers, both model layers, the skeleton item's renderer extension, the aim key and the camera
 * overlay layer.
 */
package com.pelrora.yetichaos;

import static org.junit.jupiter.api.Assertions.*;

import com.pelrora.yetichaos.client.CameraHudOverlay;
import com.pelrora.yetichaos.client.model.block.PhotographerSkeleton;
import com.pelrora.yetichaos.client.model.entity.Yeti;
import com.pelrora.yetichaos.init.YetiChaosBlockEntities;
import com.pelrora.yetichaos.init.YetiChaosEntities;
import com.pelrora.yetichaos.init.YetiChaosItems;

import host.ClientHost;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;

class ModLoadingTest extends GameTest {

    @Test
    void loadingRegistersEveryPartOfTheMod() {
        // The expected number of yetichaos entries in each registry; adding or removing a block,
        // item, sound or similar entry changes these counts.
        Map<Registry<?>, Integer> expected = Map.of(BuiltInRegistries.BLOCK, 5, BuiltInRegistries.ITEM, 16, BuiltInRegistries.CREATIVE_MODE_TAB, 1,
                BuiltInRegistries.ENTITY_TYPE, 2, BuiltInRegistries.BLOCK_ENTITY_TYPE, 1, BuiltInRegistries.ARMOR_MATERIAL, 1, BuiltInRegistries.SOUND_EVENT, 1);
        // Filters keys by namespace, so vanilla entries in the same registries don't affect the
        // count.
        expected.forEach((registry, count) -> assertEquals((long) count, registry.keySet().stream().filter(id -> id.getNamespace().equals("yetichaos")).count()));
        assertTrue(Config.SPEC.isLoaded());
        // With each world opened on no-config.toml, the blizzard chance reads 0.35.
        assertEquals(0.35, Config.BLIZZARD_CHANCE.get());
        // Compares the payload ids as a list, so the registrar's order matters as well as the ids.
        assertEquals(List.of("yetichaos:blizzard_packet", "yetichaos:camera_aim"), PayloadRegistrar.REGISTERED.keySet().stream().map(ResourceLocation::toString).toList());
        // A freshly created yeti has 100 max health.
        assertEquals(100.0F, yeti(0.5, 0.5).getMaxHealth());

        assertTrue(ClientHost.ENTITY_RENDERERS.containsKey(YetiChaosEntities.YETI.get()));
        assertTrue(ClientHost.ENTITY_RENDERERS.containsKey(YetiChaosEntities.YETI_SNOWBALL.get()));
        assertTrue(ClientHost.BLOCK_ENTITY_RENDERERS.containsKey(YetiChaosBlockEntities.PHOTOGRAPHER_SKELETON.get()));
        // Non-null bakes show that both layer definitions are known to the client's entity models.
        assertNotNull(Minecraft.getInstance().getEntityModels().bakeLayer(Yeti.LAYER_LOCATION));
        assertNotNull(Minecraft.getInstance().getEntityModels().bakeLayer(PhotographerSkeleton.LAYER_LOCATION));
        assertTrue(Minecraft.getInstance().getItemRenderer().extensions.containsKey(YetiChaosItems.PHOTOGRAPHER_SKELETON_ITEM.get()));
        assertTrue(ClientHost.KEY_MAPPINGS.contains(CameraHudOverlay.TOGGLE_REC));
        assertTrue(ClientHost.GUI_LAYERS.containsKey(ResourceLocation.fromNamespaceAndPath("yetichaos", "camera_overlay")));
    }
}
