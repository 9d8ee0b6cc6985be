/*
 * Client-to-server packet with no fields that toggles aiming on the camera the sender holds. The
 * server looks for the camera in the main hand, then the offhand, flips an "aiming" boolean in
 * that stack's custom data and plays the matching spyglass sound at the player. If neither hand
 * holds a camera, the packet does nothing.
 */
package com.pelrora.yetichaos.network;

import com.pelrora.yetichaos.init.YetiChaosItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record CameraAimPayload() implements CustomPacketPayload {
    public static final Type<CameraAimPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("yetichaos", "camera_aim"));
    /**
     * The codec writes no bytes and builds a fresh empty record on read, because the packet's
     * arrival is the whole message.
     */
    public static final StreamCodec<FriendlyByteBuf, CameraAimPayload> STREAM_CODEC = StreamCodec.of((buf, val) -> {}, buf -> new CameraAimPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handleServer(CameraAimPayload payload, IPayloadContext context) {
        // Queued onto the server thread because the handler changes inventory stacks and plays
        // sounds.
        context.enqueueWork(() -> {
            // If the context's player is not a server player, nothing happens.
            if (context.player() instanceof ServerPlayer player) {
                // Find which hand has the camera
                ItemStack mainHand = player.getMainHandItem();
                ItemStack offHand = player.getOffhandItem();
                InteractionHand hand = null;

                // The main hand is checked first, so with cameras in both hands only the main-hand
                // one is toggled.
                if (mainHand.is(YetiChaosItems.CAMERA.get())) {
                    hand = InteractionHand.MAIN_HAND;
                } else if (offHand.is(YetiChaosItems.CAMERA.get())) {
                    hand = InteractionHand.OFF_HAND;
                }

                if (hand != null) {
                    ItemStack stack = player.getItemInHand(hand);
                    CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
                    CompoundTag tag = customData.copyTag();
                    // A missing key reads as false, so the first toggle on a fresh camera sets
                    // aiming to true and plays the use sound.
                    boolean isAiming = !tag.getBoolean("aiming");
                    tag.putBoolean("aiming", isAiming);
                    stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));

                    // Played on the server so nearby players hear it
                    player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                            isAiming ? SoundEvents.SPYGLASS_USE : SoundEvents.SPYGLASS_STOP_USING,
                            SoundSource.PLAYERS, 1.0F, 1.0F);
                }
            }
        });
    }
}
