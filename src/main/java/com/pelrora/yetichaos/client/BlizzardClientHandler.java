/*
 * Drives the client-side look of a blizzard. setBlizzardActive stores a target flag, and each
 * client tick moves blizzardProgress toward 1 or 0 by 0.015. The direction depends on that flag,
 * the config switch and whether the player's block is cold enough to snow. That one progress value
 * then sets how many snowflakes spawn, how far the fog reaches and how far the fog colour shifts
 * toward icy white.
 */
package com.pelrora.yetichaos.client;

import com.pelrora.yetichaos.Config;
import com.pelrora.yetichaos.init.YetiChaosItems;
import com.mojang.blaze3d.shaders.FogShape;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

@EventBusSubscriber(value = Dist.CLIENT)
public class BlizzardClientHandler {

    /**
     * Only the target state; the visuals follow blizzardProgress, so clearing this flag fades the
     * effects out instead of cutting them off.
     */
    private static boolean blizzardActive = false;
    private static float blizzardProgress = 0.0F; // 0.0 = clear, 1.0 = full blizzard
    /**
     * Used only for particle positions, separate from the level's own random source.
     */
    private static final Random RANDOM = new Random();

    public static void setBlizzardActive(boolean active) {
        blizzardActive = active;
    }

    /**
     * True only when all four armour slots hold the matching Blizzard Walker piece; an empty or
     * different slot makes it false.
     */
    private static boolean hasFullBlizzardWalkerSet(Player player) {
        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
        ItemStack chest = player.getItemBySlot(EquipmentSlot.CHEST);
        ItemStack leggings = player.getItemBySlot(EquipmentSlot.LEGS);
        ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);

        return helmet.is(YetiChaosItems.BLIZZARD_WALKER_HELMET.get()) &&
               chest.is(YetiChaosItems.BLIZZARD_WALKER_CHESTPLATE.get()) &&
               leggings.is(YetiChaosItems.BLIZZARD_WALKER_LEGGINGS.get()) &&
               boots.is(YetiChaosItems.BLIZZARD_WALKER_BOOTS.get());
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;

        Holder<Biome> biomeHolder = mc.level.getBiome(mc.player.blockPosition());
        // Checks the temperature at the player's exact block, so walking to a warmer spot or a
        // different height can start the fade-out.
        boolean inSnowyBiome = biomeHolder.value().coldEnoughToSnow(mc.player.blockPosition());

        // Each tick adds or subtracts 0.015, so a full fade from 0 to 1 takes 67 ticks, about 3.3
        // seconds at 20 ticks per second; min and max keep the value within 0..1.
        if (Config.ENABLE_BLIZZARD.get() && blizzardActive && inSnowyBiome) {
            // Fade in
            blizzardProgress = Math.min(1.0F, blizzardProgress + 0.015F);
        } else {
            // Fade out
            blizzardProgress = Math.max(0.0F, blizzardProgress - 0.015F);
        }

        // Client-side snow particles near the player
        if (blizzardProgress > 0.05F) {
            // Truncating cast, so progress 1.0 gives 5 flakes per tick and 0.5 gives 2, while
            // anything below 0.2 gives 0 even though it passed the 0.05 check.
            int flakes = (int)(blizzardProgress * 5.0F);
            for (int i = 0; i < flakes; i++) {
                // Spawns within a 14 by 14 block square centred on the player, between 2 and 8
                // blocks above their feet.
                double x = mc.player.getX() + (RANDOM.nextDouble() - 0.5) * 14.0;
                double y = mc.player.getY() + 2.0 + RANDOM.nextDouble() * 6.0;
                double z = mc.player.getZ() + (RANDOM.nextDouble() - 0.5) * 14.0;
                // Wind blowing in a fixed direction
                double xSpeed = -0.6;
                double ySpeed = -0.2;
                double zSpeed = -0.3;
                mc.level.addParticle(ParticleTypes.SNOWFLAKE, x, y, z, xSpeed, ySpeed, zSpeed);
            }
        }
    }

    /**
     * The far fog distance blends from the game's value toward 6 blocks, or 8 with the full armour
     * set, by blizzardProgress. For example, at progress 0.5 with a far plane of 192 and no
     * armour, the result is 99.
     */
    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;
        // At zero progress the event is left untouched, so normal fog applies.
        if (blizzardProgress <= 0.0F) return;

        // Force spherical fog to create a dense blizzard fog wall
        event.setFogShape(FogShape.SPHERE);

        // Adjust the visibility distance
        // When blizzard hits, reduce visibility to ~6.0 blocks
        // or ~8.0 blocks if wearing the full Blizzard Walker armor set
        float defaultFar = event.getFarPlaneDistance();
        float targetFar = hasFullBlizzardWalkerSet(mc.player) ? 8.0F : 6.0F;
        float currentFar = Mth.lerp(blizzardProgress, defaultFar, targetFar);

        // A near plane of 0 makes the fog start right at the camera.
        event.setNearPlaneDistance(0.0F);
        event.setFarPlaneDistance(currentFar);
        event.setCanceled(true); // Override Minecraft default distances
    }

    /**
     * Blends each colour channel toward (0.85, 0.88, 0.92) by the same progress; for example, a
     * red of 0.45 at progress 0.5 becomes 0.65.
     */
    @SubscribeEvent
    public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;
        if (blizzardProgress <= 0.0F) return;

        // Tint fog to a pale icy/wintry white-blue color
        float r = event.getRed();
        float g = event.getGreen();
        float b = event.getBlue();

        // Target icy blue white color: (0.85, 0.88, 0.92)
        event.setRed(Mth.lerp(blizzardProgress, r, 0.85F));
        event.setGreen(Mth.lerp(blizzardProgress, g, 0.88F));
        event.setBlue(Mth.lerp(blizzardProgress, b, 0.92F));
    }
}
