// Stand-in for the loader's packet sender: an in-process network. Each payload is encoded with its
// registered codec into a buffer, decoded from it, and handed to the other side's handler.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import java.util.concurrent.CompletableFuture;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Delivers synchronously: within the call each payload is encoded, decoded and handled, and
 * enqueueWork runs its task at once. The game instead sends over the connection and runs queued
 * work later on the main thread.
 */
public final class PacketDistributor {
    public static void sendToAllPlayers(CustomPacketPayload payload) {
        for (Player player : host.Host.get().level.players()) deliver(payload, true, player);
    }
    public static void sendToServer(CustomPacketPayload payload) { deliver(payload, false, host.Host.get().player); }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(CustomPacketPayload payload, boolean toClient, Player player) {
        PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.REGISTERED.get(payload.type().id());
        if (registration == null || registration.toClient() != toClient) throw new IllegalStateException("Payload " + payload.type().id() + " is not registered for this direction");
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buffer, (T) payload);
        T received = registration.codec().decode(buffer);
        host.Host.get().level.world().log.add("payload " + payload.type().id() + " " + received + (toClient ? " to client" : " to server"));
        registration.handler().handle(received, new IPayloadContext() {
            public Player player() { return player; }
            public CompletableFuture<Void> enqueueWork(Runnable task) { task.run(); return CompletableFuture.completedFuture(null); }
        });
    }
}
