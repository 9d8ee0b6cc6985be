/*
 * Turns presses of the camera key into an empty CameraAimPayload sent to the server. It sends only
 * while no screen is open and the player holds a camera in either hand, and the server decides
 * what the press does.
 */
package com.pelrora.yetichaos.client;

import com.pelrora.yetichaos.init.YetiChaosItems;
import com.pelrora.yetichaos.network.CameraAimPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(value = Dist.CLIENT)
public class CameraInputHandler {
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.screen != null) return;

        // Each call takes one queued press, so every press sends at most one payload.
        if (CameraHudOverlay.TOGGLE_REC.consumeClick()) {
            ItemStack mainHand = mc.player.getMainHandItem();
            ItemStack offHand = mc.player.getOffhandItem();
            boolean hasCamera = mainHand.is(YetiChaosItems.CAMERA.get()) || offHand.is(YetiChaosItems.CAMERA.get());
            if (hasCamera) {
                PacketDistributor.sendToServer(new CameraAimPayload());
            }
        }
    }
}
