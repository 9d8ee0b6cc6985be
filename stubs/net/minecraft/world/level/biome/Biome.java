// Stand-in for the game's biome: only its temperature.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

public class Biome {
    public static final Biome SNOWY_PLAINS = new Biome(0.0F);
    public static final Biome PLAINS = new Biome(0.8F);
    private final float temperature;

    public Biome(float temperature) { this.temperature = temperature; }
    /**
     * Ignores the position; the game adjusts temperature by height.
     */
    public boolean coldEnoughToSnow(BlockPos pos) { return temperature < 0.15F; }
}
