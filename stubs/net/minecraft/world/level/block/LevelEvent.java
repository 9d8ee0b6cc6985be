// Stand-in for the game's level event ids that the mod sends.
package net.minecraft.world.level.block;

public final class LevelEvent {
    public static final int PARTICLES_DESTROY_BLOCK = 2001;
}
