/*
 * Server-side blizzard logic driven by tick events. Overworld level ticks watch rain starting and
 * stopping: when rain begins they roll the configured chance to start a blizzard, when it stops
 * they end the blizzard, and each change is broadcast to all players as a BlizzardPayload. Player
 * ticks, while a blizzard is active and the player stands where it is cold enough to snow, play
 * occasional twig snaps nearby and periodically try to spawn a yeti 16 to 22 blocks away if none
 * is near. Both handlers share the static blizzard flag and return early until the config is
 * loaded or when the blizzard is disabled.
 */
package com.pelrora.yetichaos.server;

import com.pelrora.yetichaos.Config;
import com.pelrora.yetichaos.entity.YetiEntity;
import com.pelrora.yetichaos.init.YetiChaosEntities;
import com.pelrora.yetichaos.init.YetiChaosSounds;
import com.pelrora.yetichaos.network.BlizzardPayload;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber
public class BlizzardServerHandler {
    /**
     * A single static flag for the whole server rather than one per level. Level ticks and the
     * public setter write it, and player ticks read it.
     */
    private static boolean serverBlizzardActive = false;
    /**
     * Rain state from the previous overworld tick, compared with the current one to detect edges.
     * Because it starts false, rain already falling on the first tick counts as a rain start.
     */
    private static boolean wasRaining = false;

    public static void setBlizzardActive(boolean active) {
        serverBlizzardActive = active;
    }

    public static boolean isBlizzardActive() {
        return serverBlizzardActive;
    }

    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        // Only the overworld's rain drives the blizzard, so other dimensions never touch
        // wasRaining.
        if (level.dimension() != ServerLevel.OVERWORLD) return;
        // Reading config values before the spec is loaded fails, so ticks before that are skipped.
        if (!Config.SPEC.isLoaded()) return;
        if (!Config.ENABLE_BLIZZARD.get()) return;

        boolean isRainingNow = level.isRaining();

        // Detect rain start
        if (isRainingNow && !wasRaining) {
            // Rain just started - roll for blizzard
            if (level.getRandom().nextFloat() < Config.BLIZZARD_CHANCE.get().floatValue()) {
                setBlizzardActive(true);
                PacketDistributor.sendToAllPlayers(new BlizzardPayload(true));
            }
        }

        // Detect rain stop
        if (!isRainingNow && wasRaining && serverBlizzardActive) {
            setBlizzardActive(false);
            PacketDistributor.sendToAllPlayers(new BlizzardPayload(false));
        }

        // Updated on every overworld tick that passes the checks; without this, every rainy tick
        // would count as a new rain start.
        wasRaining = isRainingNow;
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!Config.SPEC.isLoaded()) return;
        if (!Config.ENABLE_BLIZZARD.get()) return;

        if (!serverBlizzardActive) return;

        ServerLevel level = player.serverLevel();
        Holder<Biome> biomeHolder = level.getBiome(player.blockPosition());

        // Check if in a snowy/cold biome
        if (!biomeHolder.value().coldEnoughToSnow(player.blockPosition())) return;

        // Occasional distant twig snaps during blizzard
        // Random chance per tick
        if (player.getRandom().nextInt(1200) == 0) {
            double distance = 4.0 + player.getRandom().nextDouble() * 6.0; // 4-10 blocks away
            double angle = player.getRandom().nextDouble() * Math.PI * 2;
            // With a roll of 0.5 the distance is 7, and an angle of 0 puts the sound 7 blocks
            // toward +X.
            double soundX = player.getX() + Math.cos(angle) * distance;
            double soundZ = player.getZ() + Math.sin(angle) * distance;
            // The sound stays at the player's own height rather than following the terrain.
            double soundY = player.getY();

            level.playSound(null, soundX, soundY, soundZ,
                    YetiChaosSounds.TWIG_SNAP.get(),
                    SoundSource.AMBIENT, 0.4F, 0.9F + player.getRandom().nextFloat() * 0.2F);
        }

        // Check for Yetis every ~20 seconds (400 ticks)
        if (player.tickCount % 400 != 0) return;

        // Check if any Yeti already within 128 blocks
        List<Entity> nearbyYetis = level.getEntities((Entity) null,
                player.getBoundingBox().inflate(128.0),
                entity -> entity.getType() == YetiChaosEntities.YETI.get());

        if (!nearbyYetis.isEmpty()) return;

        // 50% chance to spawn a Yeti
        if (player.getRandom().nextFloat() > 0.5F) return;

        // Spawn 16-22 blocks away
        double distance = 16.0 + player.getRandom().nextDouble() * 6.0;
        double angle = player.getRandom().nextDouble() * Math.PI * 2;

        // For example, a distance of 19 and an angle of π/2 give a column 19 blocks toward +Z.
        int spawnX = Mth.floor(player.getX() + Math.cos(angle) * distance);
        int spawnZ = Mth.floor(player.getZ() + Math.sin(angle) * distance);

        // The Y of 0 is replaced by the heightmap's top block with leaves ignored, so the yeti is
        // placed on the surface and not on tree canopies.
        BlockPos spawnPos = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                new BlockPos(spawnX, 0, spawnZ));

        YetiEntity yeti = YetiChaosEntities.YETI.get().spawn(level, spawnPos, MobSpawnType.SPAWNER);
        // spawn can return null, so the rotation is applied only when an entity was actually
        // created.
        if (yeti != null) {
            // Random facing
            float randomYaw = player.getRandom().nextFloat() * 360.0F;
            // Body and head are given the same yaw so they face the same way from the start.
            yeti.setYRot(randomYaw);
            yeti.setYHeadRot(randomYaw);
        }
    }
}
