/*
 * Places the photographer skeleton and reads photographer notes. The placed block faces the
 * player, and using it gives one note with an id from 1 to 3 and marks the block searched.
 * Rendered frames show the searched and unsearched textures and the held item. A note opens
 * PhotographerNoteScreen, whose drawn strings show the page for the note's custom model data id,
 * or the first page when it has none.
 */
package com.pelrora.yetichaos;

import static com.pelrora.yetichaos.block.PhotographerSkeletonBlock.*;
import static com.pelrora.yetichaos.init.YetiChaosItems.*;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import com.pelrora.yetichaos.client.gui.PhotographerNoteScreen;
import host.ClientHost;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import org.junit.jupiter.api.Test;

class SkeletonAndNoteTest extends GameTest {
    /**
     * Builds the path of a block texture in the yetichaos namespace.
     */
    static ResourceLocation tex(String name) { return ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/block/" + name + ".png"); }

    @Test
    void placedSkeletonFacesPlayerAndGivesOneNote() {
        hold(MAIN_HAND, PHOTOGRAPHER_SKELETON_ITEM.get());
        // Yaw 180 faces the player north, so the block placed at z 497, north of the player, faces
        // SOUTH back toward them.
        player.setYRot(180);
        BlockPos pos = new BlockPos(500, 64, 497);
        host.useItemOn(pos.below(), Direction.UP);
        assertEquals(Direction.SOUTH, level.getBlockState(pos).getValue(FACING));
        assertEquals(List.of(tex("photographer_skeleton")), ClientHost.renderFrame().textures());
        // Two uses still give only one note, because the first use marks the skeleton searched.
        host.useBlock(pos);
        host.useBlock(pos);
        List<ItemStack> notes = player.getInventory().items.stream().filter(s -> s.is(PHOTOGRAPHER_NOTE.get())).toList();
        assertEquals(1, notes.size());
        assertEquals(1, notes.get(0).getCount());
        int id = notes.get(0).get(DataComponents.CUSTOM_MODEL_DATA).value();
        // The note's id must be 1, 2 or 3, the range of pages.
        assertTrue(id >= 1 && id <= 3, "note " + id);
        assertTrue(level.getBlockState(pos).getValue(SEARCHED));
        hold(MAIN_HAND, PHOTOGRAPHER_SKELETON_ITEM.get());
        ClientHost.Frame frame = ClientHost.renderFrame();
        // Holding the item adds the unsearched texture after the placed block's searched texture,
        // and the held stack is the only item drawn.
        assertEquals(List.of(tex("photographer_skeleton_searched"), tex("photographer_skeleton")), frame.textures());
        assertEquals(List.of(player.getMainHandItem()), frame.items());
        player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        hold(OFF_HAND, PHOTOGRAPHER_SKELETON_ITEM.get());
        // Held in the off hand, the item renders the same textures as in the main hand.
        assertEquals(frame.textures(), ClientHost.renderFrame().textures());
    }

    String readNote(ItemStack note) {
        player.setItemInHand(MAIN_HAND, note);
        host.useItem(MAIN_HAND);
        assertInstanceOf(PhotographerNoteScreen.class, Minecraft.getInstance().screen);
        // Joins every non-empty string the screen drew, in draw order, with single spaces.
        return ClientHost.renderFrame().strings().stream().map(t -> t.text()).filter(t -> !t.isEmpty()).collect(Collectors.joining(" "));
    }

    @Test
    void noteShowsItsPage() {
        ItemStack note = new ItemStack(PHOTOGRAPHER_NOTE.get());
        note.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(2));
        String text = readNote(note);
        assertTrue(text.startsWith("Day 7: Drawings "), text);
        // Each of page 2's three translated paragraphs appears in the drawn text.
        for (int p = 1; p <= 3; p++) assertTrue(text.contains(Component.translatable("gui.yetichaos.note.2.p" + p).getString()), text);
    }

    @Test
    void noteWithoutIdShowsFirstPage() {
        // A note without custom model data shows page 1.
        assertTrue(readNote(new ItemStack(PHOTOGRAPHER_NOTE.get())).startsWith("Day 3: Tracks "));
    }
}
