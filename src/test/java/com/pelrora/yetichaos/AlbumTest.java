/*
 * Tests the album item in a running client. A photo held in the off hand while the album is used
 * goes into the album's custom data. A later use opens the album screen, whose textures and hint
 * strings are read back from a rendered frame. A second test checks that a repeated photo, or one
 * without an id, stays in the hand.
 */
package com.pelrora.yetichaos;

import static com.pelrora.yetichaos.init.YetiChaosItems.*;
import static net.minecraft.core.component.DataComponents.*;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import com.pelrora.yetichaos.client.YetiAlbumScreen;
import host.ClientHost;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import org.junit.jupiter.api.Test;

class AlbumTest extends GameTest {
    /** Uses the held album with this photo in the off hand. */
    void useWith(Integer id) {
        ItemStack photo = new ItemStack(YETI_PHOTO.get());
        // A null id leaves the photo without custom model data, like a photo of nothing from the
        // camera.
        if (id != null) photo.set(CUSTOM_MODEL_DATA, new CustomModelData(id));
        player.setItemInHand(OFF_HAND, photo);
        host.useItem(MAIN_HAND);
    }

    void message(int index, String text, ChatFormatting colour) {
        // Action bar messages are indexed in the order they were sent.
        MutableComponent message = (MutableComponent) player.actionBarMessages.get(index);
        assertEquals(text, message.getString());
        assertEquals(colour, message.getStyle());
    }

    /**
     * Returns the text drawn in one rendered frame, in draw order.
     */
    static List<String> hints() { return ClientHost.renderFrame().strings().stream().map(GuiGraphics.Text::text).toList(); }

    @Test
    void photoGoesIntoAlbumThenShows() {
        hold(MAIN_HAND, YETI_ALBUM.get());
        useWith(3);
        // Each stored photo sets its own "PhotoUnlocked_<id>" flag on the album.
        assertTrue(player.getMainHandItem().get(CUSTOM_DATA).copyTag().getBoolean("PhotoUnlocked_3"));
        assertTrue(player.getOffhandItem().isEmpty());
        message(0, "New photo added to the Yeti Album!", ChatFormatting.GREEN);
        assertNull(Minecraft.getInstance().screen);
        host.useItem(MAIN_HAND);
        Minecraft mc = Minecraft.getInstance();
        assertInstanceOf(YetiAlbumScreen.class, mc.screen);
        // The first page shows four slots. Only slot 3, the one just added, gets its photo
        // texture.
        assertEquals(List.of("yeti_album_gui", "yeti_photo_empty", "yeti_photo_empty", "yeti_photo_sleeping", "yeti_photo_empty"),
                ClientHost.renderFrame().blits().stream().map(b -> b.texture().getPath().replaceAll(".*/|\\.png", "")).toList());
        assertEquals(List.of("blurry", "drawing", "sleep", "steal barrels"), hints());
        // The album is centred at 292x180, and the click lands 255,149 into it. After the click,
        // the hints for ids 5 to 8 are shown.
        ClientHost.click((mc.getWindow().getGuiScaledWidth() - 292) / 2 + 255, (mc.getWindow().getGuiScaledHeight() - 180) / 2 + 149);
        assertEquals(List.of("track", "fur", "???", "???"), hints());
    }

    @Test
    void knownOrUnnamedPhotoStays() {
        hold(MAIN_HAND, YETI_ALBUM.get());
        useWith(3);
        // The second use of id 3 must leave the photo in the hand and send the yellow message.
        useWith(3);
        assertEquals(1, player.getOffhandItem().getCount());
        message(1, "The album already has this photo.", ChatFormatting.YELLOW);
        useWith(null);
        assertEquals(1, player.getOffhandItem().getCount());
        // Still two messages after the null case, so a photo without an id adds nothing and says
        // nothing.
        assertEquals(2, player.actionBarMessages.size());
        assertNull(Minecraft.getInstance().screen);
    }
}
