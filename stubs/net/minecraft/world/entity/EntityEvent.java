// Stand-in for the game's entity event ids that the mod sends.
package net.minecraft.world.entity;

public final class EntityEvent {
    public static final byte START_ATTACKING = 4;
}
