/*
 * Photographs things with the camera and checks which photo comes out. The aim key toggles an
 * aiming flag on the held camera, together with spyglass sounds and a full-window overlay. Each
 * shot uses one film from slot 5, and the photo's custom model data id names what was in view: a
 * yeti by its AI state, a track, fallen fur, or nothing. Without film or without aiming, no photo
 * is given.
 */
package com.pelrora.yetichaos;

import static com.pelrora.yetichaos.init.YetiChaosItems.*;
import static net.minecraft.core.component.DataComponents.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.pelrora.yetichaos.init.YetiChaosBlocks;
import host.ClientHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics.Blit;
import net.minecraft.commands.arguments.EntityAnchorArgument.Anchor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class CameraTest extends GameTest {
    /** Empties the inventory, holds a camera, adds films, presses R if asked and uses it; returns the photo given. */
    ItemStack shoot(boolean aim, int films) {
        // Clearing the inventory first makes the photo found afterwards the one this shot
        // produced.
        player.getInventory().items.replaceAll(s -> ItemStack.EMPTY);
        hold(MAIN_HAND, CAMERA.get());
        player.getInventory().setItem(5, new ItemStack(PHOTO_FILM.get(), films));
        if (aim) ClientHost.pressKey(82);
        host.useItem(MAIN_HAND);
        // Returns an empty stack when no photo was given, so callers can test isEmpty.
        return player.getInventory().items.stream().filter(s -> s.is(YETI_PHOTO.get())).findFirst().orElse(ItemStack.EMPTY);
    }

    /**
     * Returns null when the photo has no custom model data, the case for a shot of nothing.
     */
    static Integer id(ItemStack photo) {
        CustomModelData data = photo.get(CUSTOM_MODEL_DATA);
        return data == null ? null : data.value();
    }

    /**
     * True only if this frame drew the camera overlay texture from 0, 0 across the whole
     * GUI-scaled window.
     */
    boolean overlay() {
        var window = Minecraft.getInstance().getWindow();
        return ClientHost.renderFrame().blits().contains(new Blit(ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/gui/camera_overlay.png"),
                0, 0, window.getGuiScaledWidth(), window.getGuiScaledHeight()));
    }

    /**
     * Places a yeti 5 blocks south at 500.5, 505.5 in the given AI state and turns the player's
     * eyes to it.
     */
    void yetiInView(int state) {
        yeti(500.5, 505.5).setAiState(state);
        player.lookAt(Anchor.EYES, new Vec3(500.5, 64.4, 505.5));
    }

    @Test
    void aimAndPhotographSleepingYeti() {
        yetiInView(4);
        ItemStack photo = shoot(true, 2);
        // The aiming flag is kept in the held camera's custom data, so it belongs to that stack.
        assertTrue(player.getMainHandItem().get(CUSTOM_DATA).copyTag().getBoolean("aiming"));
        assertEquals(1, logged("sound minecraft:item.spyglass.use"));
        assertTrue(overlay());
        // A yeti in state 4 gives id 3, and one of the two films is used up.
        assertEquals(3, id(photo));
        assertEquals(1, player.getInventory().getItem(5).getCount());
        // A second R press ends aiming, logs the stop sound and removes the overlay.
        ClientHost.pressKey(82);
        assertFalse(player.getMainHandItem().get(CUSTOM_DATA).copyTag().getBoolean("aiming"));
        assertEquals(1, logged("sound minecraft:item.spyglass.stop_using"));
        assertFalse(overlay());
    }

    @ParameterizedTest
    @CsvSource({"1,2", "2,2", "3,2", "4,3", "5,3", "7,4", "6,11", "8,12", "0,1"})
    void yetiStateNamesThePhoto(int state, int id) {
        yetiInView(state);
        assertEquals(id, id(shoot(true, 1)));
    }

    @Test
    void trackFurOrNothingNamesThePhoto() {
        // Aims just above floor level, at y 64.03, at block 500, 64, 505, where the track and then
        // the fur are placed.
        player.lookAt(Anchor.EYES, new Vec3(500.5, 64.03, 505.5));
        set(500, 64, 505, YetiChaosBlocks.YETI_TRACK.get());
        assertEquals(5, id(shoot(true, 1)));
        set(500, 64, 505, YetiChaosBlocks.FALLEN_YETI_FUR.get());
        assertEquals(6, id(shoot(true, 1)));
        // Looking 30 degrees upward sees nothing, yet a photo still comes out, with no id.
        player.setXRot(-30);
        ItemStack photo = shoot(true, 1);
        assertFalse(photo.isEmpty());
        assertNull(id(photo));
    }

    @Test
    void noFilmOrNoAimGivesNothing() {
        yetiInView(4);
        assertTrue(shoot(true, 0).isEmpty());
        assertTrue(shoot(false, 1).isEmpty());
        // The unaimed shot leaves its single film unused.
        assertEquals(1, player.getInventory().getItem(5).getCount());
    }
}
