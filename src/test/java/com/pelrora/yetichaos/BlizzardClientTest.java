/*
 * Drives the client's blizzard response by sending BlizzardPayload packets and rendering frames.
 * It checks fog distance and colour as the fade runs, snowflake particles, the effect of the full
 * Blizzard Walker armor set, and that fog clears outside a snowy biome.
 */
package com.pelrora.yetichaos;

import static com.pelrora.yetichaos.init.YetiChaosItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.pelrora.yetichaos.network.BlizzardPayload;
import host.ClientHost;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.*;

class BlizzardClientTest extends GameTest {
    // The client handler keeps its fade in statics: start and leave it cleared.
    @BeforeEach
    @AfterEach
    void fadeOut() {
        PacketDistributor.sendToAllPlayers(new BlizzardPayload(false));
        host.run(70);
    }

    /**
     * Reads one rendered frame and packs the fog's far distance, then its red, green and blue
     * parts, in the order the assertions below compare.
     */
    float[] fog() {
        ClientHost.Frame f = ClientHost.renderFrame();
        return new float[] {f.fogFar(), f.fogRed(), f.fogGreen(), f.fogBlue()};
    }

    @Test
    void blizzardThickensFogAndSnows() {
        PacketDistributor.sendToAllPlayers(new BlizzardPayload(true));
        host.run(10);
        // After 10 ticks the test expects the far distance 15 percent of the way from the clear
        // 192 down to the full-blizzard 6: 192 - 0.15 * 186 = 164.1.
        assertEquals(192 - 0.15f * 186, fog()[0], 0.01f);
        host.run(60);
        assertArrayEquals(new float[] {6, 0.85f, 0.88f, 0.92f}, fog(), 1e-4f);
        assertTrue(logged("[client] particle snowflake") > 0);
        // All four Blizzard Walker pieces together are expected to widen the full-blizzard fog
        // from 6 to 8 at once, with no ticks between.
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(BLIZZARD_WALKER_HELMET.get()));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(BLIZZARD_WALKER_CHESTPLATE.get()));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(BLIZZARD_WALKER_LEGGINGS.get()));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(BLIZZARD_WALKER_BOOTS.get()));
        assertEquals(8, fog()[0], 1e-4f);
        // Outside a snowy biome, 70 ticks bring back the clear fog values even though the blizzard
        // is still on.
        level.world().biomes = p -> Biome.PLAINS;
        host.run(70);
        assertArrayEquals(new float[] {192, 0.5f, 0.6f, 0.9f}, fog());
        level.world().biomes = p -> Biome.SNOWY_PLAINS;
        PacketDistributor.sendToAllPlayers(new BlizzardPayload(false));
        host.run(10);
        // With the snowy biome restored and the blizzard switched off, 10 ticks are enough to read
        // the full 192 again.
        assertEquals(192, fog()[0]);
    }
}
