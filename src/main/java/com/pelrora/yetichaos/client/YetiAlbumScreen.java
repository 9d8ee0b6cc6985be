/*
 * A book-style screen showing twelve yeti photo slots from an album item, four per page across
 * three pages. Unlock state is read from the stack's custom data on every frame, using keys
 * "PhotoUnlocked_1" to "PhotoUnlocked_12". A locked slot shows the empty photo and an unlocked one
 * shows its own texture; every slot shows its hint from HINTS. init adds two page buttons that
 * change currentPage, and render hides each button once paging can go no further that way.
 */
package com.pelrora.yetichaos.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class YetiAlbumScreen extends Screen {
    private static final ResourceLocation ALBUM_TEXTURE = ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/gui/yeti_album_gui.png");
    /**
     * Kept as given, and render reads its custom data every frame, so changes to this same stack
     * show up while the screen is open.
     */
    private final ItemStack albumStack;
    /**
     * Zero-based page index that the button handlers keep within 0..2.
     */
    private int currentPage = 0;
    private final int maxPages = 3; // 0-slots 1-4, 1-slots 5-8, 2-slots 9-12

    private VanillaPageButton backwardButton;
    private VanillaPageButton forwardButton;

    // Photo textures
    private static final ResourceLocation EMPTY_PHOTO = ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/gui/book_yeti_photos/yeti_photo_empty.png");
    /**
     * Indexed by photoId - 1, so entry 0 belongs to photo 1; the order must match HINTS and the
     * unlock key numbers.
     */
    private static final ResourceLocation[] PHOTO_TEXTURES = {
        ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/gui/book_yeti_photos/yeti_photo_blurry.png"),
        ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/gui/book_yeti_photos/yeti_photo_drawing.png"),
        ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/gui/book_yeti_photos/yeti_photo_sleeping.png"),
        ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/gui/book_yeti_photos/yeti_photo_stealing.png"),
        ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/gui/book_yeti_photos/yeti_photo_track.png"),
        ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/gui/book_yeti_photos/yeti_photo_fur.png"),
        ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/gui/book_yeti_photos/yeti_photo_tree.png"),
        ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/gui/book_yeti_photos/yeti_photo_stalking.png"),
        ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/gui/book_yeti_photos/yeti_photo_help.png"),
        ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/gui/book_yeti_photos/yeti_photo_tent.png"),
        ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/gui/book_yeti_photos/yeti_photo_flower.png"),
        ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/gui/book_yeti_photos/yeti_photo_campfire.png")
    };

    /**
     * Indexed like PHOTO_TEXTURES and shown whether or not the photo is unlocked.
     */
    private static final String[] HINTS = {
        "blurry", "drawing", "sleep", "steal barrels", "track", "fur", "???", "???", "???", "???", "pick flowers", "campfire"
    };

    public YetiAlbumScreen(ItemStack albumStack) {
        super(Component.literal("Yeti Research Album"));
        this.albumStack = albumStack;
    }

    @Override
    protected void init() {
        // Book size in GUI pixels; render repeats these values and the centring maths, and both
        // must stay equal or the buttons drift off the drawn book.
        int imageWidth = 292;
        int imageHeight = 180;
        // Centres the book; for example, a 480-wide screen gives (480 - 292) / 2 = 94.
        int leftPos = (this.width - imageWidth) / 2;
        int topPos = (this.height - imageHeight) / 2;

        // Backward button located at bottom left
        this.backwardButton = this.addRenderableWidget(new VanillaPageButton(leftPos + 20, topPos + 148, false, b -> {
            if (currentPage > 0) {
                currentPage--;
            }
        }));

        // Forward button located at bottom right
        this.forwardButton = this.addRenderableWidget(new VanillaPageButton(leftPos + 254, topPos + 148, true, b -> {
            // Page 2 is the last of the three pages.
            if (currentPage < 2) {
                currentPage++;
            }
        }));
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTick);

        int imageWidth = 292;
        int imageHeight = 180;
        int leftPos = (this.width - imageWidth) / 2;
        int topPos = (this.height - imageHeight) / 2;

        // Draw the main album background image
        guiGraphics.blit(ALBUM_TEXTURE, leftPos, topPos, 0.0F, 0.0F, imageWidth, imageHeight, imageWidth, imageHeight);

        // Update button visibility based on the current page
        if (this.backwardButton != null) {
            // A hidden button also ignores clicks, so the handlers' bounds checks act as a second
            // guard.
            this.backwardButton.visible = currentPage > 0;
        }
        if (this.forwardButton != null) {
            this.forwardButton.visible = currentPage < 2;
        }

        // Check photos inside the ItemStack custom data
        CustomData customData = albumStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();

        // Render photos (4 per page)
        int startId = currentPage * 4 + 1;
        for (int i = 0; i < 4; i++) {
            int photoId = startId + i;
            // Keeps photoId within the 12 entries of PHOTO_TEXTURES and HINTS.
            if (photoId > 12) break;

            // Mapping index to position in 2x2 grid on left/right pages
            // Indices 0, 1 -> left page (x=49); indices 2, 3 -> right page (x=195)
            boolean isLeftPage = (i < 2);
            // Slots 0 and 1 sit on the left page at x+49, and slots 2 and 3 on the right page at
            // x+195.
            int slotX = leftPos + (isLeftPage ? 49 : 195);
            // i % 2 alternates rows, placing slots 0 and 2 at y+14 and slots 1 and 3 at y+80.
            int slotY = topPos + 14 + (i % 2) * 66; // 14, 80 (y top coords)

            // A missing key reads as false, so an album with no custom data shows every slot
            // empty.
            boolean isUnlocked = tag.getBoolean("PhotoUnlocked_" + photoId);
            ResourceLocation photoTex = isUnlocked ? PHOTO_TEXTURES[photoId - 1] : EMPTY_PHOTO;

            // Render 32x32 photo texture scaled to 48x48
            guiGraphics.blit(photoTex, slotX, slotY, 48, 48, 0.0F, 0.0F, 32, 32, 32, 32);

            // Render hints under the photo
            String hintText = HINTS[photoId - 1];
            // slotX + 24 is the centre of the 48-wide photo, so subtracting half the text width
            // centres the hint under it.
            int textX = slotX + 24 - font.width(hintText) / 2;
            // Drawn 52 below the slot top, which is 4 pixels under the 48-pixel photo, in grey and
            // without shadow.
            guiGraphics.drawString(font, hintText, textX, slotY + 52, 0x7A7A7A, false);
        }

        // Render widgets
        for (Renderable renderable : this.renderables) {
            // Drawn after the book and photos, so the page buttons appear on top of them.
            renderable.render(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    @Override
    public boolean isPauseScreen() {
        // The game keeps running while the album is open, even in single player.
        return false;
    }

    /**
     * Page-turn button drawn with the game's page_forward and page_backward sprites instead of a
     * normal button face.
     */
    private class VanillaPageButton extends Button {
        private final boolean isForward;

        public VanillaPageButton(int x, int y, boolean isForward, OnPress onPress) {
            // Fixed 18 by 10 size with no label; the sprite supplies all the visuals.
            super(x, y, 18, 10, Component.empty(), onPress, DEFAULT_NARRATION);
            this.isForward = isForward;
        }

        @Override
        protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            ResourceLocation sprite;
            if (this.isForward) {
                // Uses the highlighted sprite when the button is hovered or keyboard-focused.
                sprite = this.isHoveredOrFocused() ? 
                    ResourceLocation.withDefaultNamespace("widget/page_forward_highlighted") : 
                    ResourceLocation.withDefaultNamespace("widget/page_forward");
            } else {
                sprite = this.isHoveredOrFocused() ? 
                    ResourceLocation.withDefaultNamespace("widget/page_backward_highlighted") : 
                    ResourceLocation.withDefaultNamespace("widget/page_backward");
            }

            // Stretches the sprite to fill the button's bounds.
            guiGraphics.blitSprite(sprite, this.getX(), this.getY(), this.width, this.height);
        }
    }
}
