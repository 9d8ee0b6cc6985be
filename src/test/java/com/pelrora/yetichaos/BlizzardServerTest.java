/*
 * Checks the server side of the blizzard. Rain, together with the configured chance, starts it and
 * ends it and logs one payload to clients for each change. The config switch, a non-overworld
 * level and a zero chance each keep it off. An active blizzard brings a yeti and twig snaps near a
 * player in a cold biome, but not in a warm biome or while a yeti is already present. Config text
 * goes in through config() before the tick it should affect.
 */
package com.pelrora.yetichaos;

import static org.junit.jupiter.api.Assertions.*;

import com.pelrora.yetichaos.entity.YetiEntity;
import com.pelrora.yetichaos.server.BlizzardServerHandler;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import org.junit.jupiter.api.Test;

class BlizzardServerTest extends GameTest {

    @Test
    void rainStartsAndEndsTheBlizzard() {
        // With a chance of 1.0, the test expects the blizzard after a single rainy tick.
        config("blizzardChance = 1.0\n");
        level.world().raining = true;
        host.tick();
        assertTrue(BlizzardServerHandler.isBlizzardActive());
        // One payload per change: starting the blizzard logs exactly one active=true message, and
        // stopping it logs exactly one active=false message.
        assertEquals(1, logged("BlizzardPayload[active=true] to client"));
        level.world().raining = false;
        host.tick();
        assertFalse(BlizzardServerHandler.isBlizzardActive());
        assertEquals(1, logged("BlizzardPayload[active=false] to client"));
    }

    @Test
    void noBlizzardWhenSwitchedOffUnluckyOrElsewhere() {
        config("enableBlizzard = false\nblizzardChance = 1.0\n");
        level.world().raining = true;
        host.tick();
        assertFalse(BlizzardServerHandler.isBlizzardActive());
        config("blizzardChance = 1.0\n");
        // Posts a tick for a Nether level straight to the event bus, so a rainy non-overworld
        // level is seen not to start a blizzard even at chance 1.0.
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(new ServerLevel(Level.NETHER, level.world())));
        assertFalse(BlizzardServerHandler.isBlizzardActive());
        // Zero chance with rain still falling keeps it off, and none of the three cases logs any
        // payload.
        config("blizzardChance = 0.0\n");
        host.tick();
        assertFalse(BlizzardServerHandler.isBlizzardActive());
        assertEquals(0, logged("BlizzardPayload"));
    }

    @Test
    void blizzardBringsTwigSnapsAndAYetiNearAColdPlayer() {
        // Invulnerable so the player survives the long waits below.
        player.getAbilities().invulnerable = true;
        BlizzardServerHandler.setBlizzardActive(true);
        // Allows up to 8000 ticks for a yeti to appear within 40 blocks of the player.
        assertTrue(tickUntil(8000, () -> !level.getEntitiesOfClass(YetiEntity.class, player.getBoundingBox().inflate(40)).isEmpty()));
        YetiEntity yeti = level.getEntitiesOfClass(YetiEntity.class, player.getBoundingBox().inflate(40)).get(0);
        double distance = Math.hypot(yeti.getX() - player.getX(), yeti.getZ() - player.getZ());
        // Only horizontal distance counts: the yeti is expected between 15 and 23 blocks out,
        // standing at y 64.
        assertTrue(distance > 15 && distance < 23, "spawned at " + distance);
        assertEquals(64, yeti.getY());
        assertTrue(tickUntil(30000, () -> logged("yetichaos:entity.yeti.twig_snap") > 0));
        // Splits the first twig snap log line on spaces and reads fields 4 and 6 as the sound's x
        // and z.
        String[] at = log().stream().filter(l -> l.contains("twig_snap")).findFirst().orElseThrow().split(" ");
        double snap = Math.hypot(Double.parseDouble(at[4]) - player.getX(), Double.parseDouble(at[6]) - player.getZ());
        // The snap should fall 4 to 10 blocks from the player, with 0.1 of slack on each end.
        assertTrue(snap >= 3.9 && snap <= 10.1, "snap at " + snap);
    }

    @Test
    void noYetiInWarmBiomesOrWhenOneIsNear() {
        BlizzardServerHandler.setBlizzardActive(true);
        // With plains everywhere, 2400 ticks of blizzard log neither a yeti spawn nor a twig snap.
        level.world().biomes = pos -> Biome.PLAINS;
        host.run(2400);
        assertEquals(0, logged("spawn yetichaos:yeti") + logged("twig_snap"));
        level.world().biomes = pos -> Biome.SNOWY_PLAINS;
        player.getAbilities().invulnerable = true;
        // The yeti placed here is pinned 100 blocks east on every check, and its own spawn is the
        // single allowed log line; a second spawn within 4000 ticks fails the test.
        YetiEntity near = yeti(player.getX() + 100, player.getZ());
        assertFalse(tickUntil(4000, () -> {
            near.setPos(player.getX() + 100, 64, player.getZ());
            return logged("spawn yetichaos:yeti ") > 1;
        }));
    }
}
