// Stand-in for the game's particle types that the mod spawns.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions CLOUD = () -> "cloud";
    public static final ParticleOptions SNOWFLAKE = () -> "snowflake";
    public static final ParticleOptions LARGE_SMOKE = () -> "large_smoke";
}
