/*
 * Registers the camera key binding on the mod bus, along with a HUD layer drawn above the hotbar.
 * The layer looks for a camera in the main hand first, then the off hand. It draws a full-screen
 * overlay only while that stack's custom data has the boolean "aiming" set. CameraInputHandler
 * polls the key mapping declared here.
 */
package com.pelrora.yetichaos.client;

import com.pelrora.yetichaos.init.YetiChaosItems;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class CameraHudOverlay {
    /**
     * A 128 by 64 texture that is stretched over the whole scaled screen while aiming.
     */
    private static final ResourceLocation CAMERA_OVERLAY = ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/gui/camera_overlay.png");

    /**
     * Bound to R by default; players can rebind it.
     */
    public static final KeyMapping TOGGLE_REC = new KeyMapping("key.yetichaos.toggle_rec", InputConstants.Type.KEYSYM, InputConstants.KEY_R, "key.categories.yetichaos");

    @SubscribeEvent
    public static void registerKeyBindings(RegisterKeyMappingsEvent event) {
        // Without this registration the mapping does not appear in the controls menu and never
        // reports clicks.
        event.register(TOGGLE_REC);
    }

    @SubscribeEvent
    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        // Placed above the hotbar layer, so it is drawn after the hotbar and covers it.
        event.registerAbove(VanillaGuiLayers.HOTBAR, ResourceLocation.fromNamespaceAndPath("yetichaos", "camera_overlay"), (graphics, deltaTracker) -> {
            Minecraft mc = Minecraft.getInstance();
            if (mc.player == null || mc.level == null) return;

            ItemStack mainHand = mc.player.getMainHandItem();
            ItemStack offHand = mc.player.getOffhandItem();

            ItemStack cameraStack = ItemStack.EMPTY;
            // When both hands hold a camera, the main-hand stack is the one checked.
            if (mainHand.is(YetiChaosItems.CAMERA.get())) {
                cameraStack = mainHand;
            } else if (offHand.is(YetiChaosItems.CAMERA.get())) {
                cameraStack = offHand;
            }

            if (cameraStack.isEmpty()) return;

            CustomData customData = cameraStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
            // getBoolean gives false for a missing key, so a camera with no custom data never
            // shows the overlay.
            boolean isAiming = customData.copyTag().getBoolean("aiming");

            if (isAiming) {
                int screenWidth = mc.getWindow().getGuiScaledWidth();
                int screenHeight = mc.getWindow().getGuiScaledHeight();

                // Blending lets transparent parts of the texture show the world through; it is
                // switched off afterwards so later layers are unaffected.
                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();
                // Resets the shader colour to opaque white so an earlier tint does not colour the
                // overlay.
                graphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                
                // The overlay is 128x64, stretched across the screen
                graphics.blit(
                    CAMERA_OVERLAY, 
                    0, 0, screenWidth, screenHeight, 
                    0.0F, 0.0F, 
                    128, 64, 
                    128, 64
                );

                RenderSystem.disableBlend();
            }
        });
    }
}
