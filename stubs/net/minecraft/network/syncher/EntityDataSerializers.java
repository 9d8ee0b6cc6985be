// Stand-in for the game's synced data serializers; values are copied, not encoded.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final Serializer<Integer> INT = new Serializer<>();

    public static final class Serializer<T> { }
}
