/*
 * Builds the mod's config spec with two values: a switch for blizzards and yeti spawning, and a
 * blizzard start chance limited to 0.0–1.0. Both are defined through BUILDER before SPEC is built.
 */
package com.pelrora.yetichaos;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue ENABLE_BLIZZARD = BUILDER
            .comment("Whether to enable the blizzard mechanic and Yeti spawning during it.")
            .translation("yetichaos.config.enable_blizzard")
            .define("enableBlizzard", true);

    public static final ModConfigSpec.DoubleValue BLIZZARD_CHANCE = BUILDER
            .comment("The chance of a blizzard starting when it begins to rain in a snowy biome (0.0 = never, 1.0 = always).")
            .translation("yetichaos.config.blizzard_chance")
            .defineInRange("blizzardChance", 0.35, 0.0, 1.0);

    /**
     * Built last so it includes every value defined above, because static field initialisers run
     * in source order.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
