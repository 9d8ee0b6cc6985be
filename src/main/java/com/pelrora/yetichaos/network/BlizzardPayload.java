/*
 * Server-to-client packet carrying whether a blizzard is active. The codec writes and reads that
 * single boolean, and the client handler passes it to the client-side blizzard state.
 */
package com.pelrora.yetichaos.network;

import com.pelrora.yetichaos.client.BlizzardClientHandler;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record BlizzardPayload(boolean active) implements CustomPacketPayload {

    public static final Type<BlizzardPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("yetichaos", "blizzard_packet"));

    public static final StreamCodec<FriendlyByteBuf, BlizzardPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL,
            BlizzardPayload::active,
            BlizzardPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Work is queued instead of run directly so that the client flag is set on the main game
     * thread rather than on the network thread.
     */
    public static void handleClient(BlizzardPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            BlizzardClientHandler.setBlizzardActive(payload.active());
        });
    }
}
