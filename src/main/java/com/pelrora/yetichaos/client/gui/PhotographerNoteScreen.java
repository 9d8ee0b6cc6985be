/*
 * Draws a note screen that does not pause the game. It shows a parchment texture centred on
 * screen, a centred title and up to three translated paragraphs, all looked up by keys built from
 * the note id. Each frame pushes two poses. The outer pose maps the 150x180 base layout onto a
 * 225x270 screen area, and the inner pose shrinks the wrapped text again. Any text line that would
 * cross the bottom padding is not drawn.
 */
package com.pelrora.yetichaos.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class PhotographerNoteScreen extends Screen {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("yetichaos",
            "textures/gui/photographers_note.png");

    private static final int BASE_WIDTH = 150;
    private static final int BASE_HEIGHT = 180;
    private static final float SCALE = 1.5f;
    /**
     * Evaluates to 225 by 270 screen pixels, used only for centring; everything drawn inside the
     * scaled pose is measured in base units instead.
     */
    private static final int SCALED_WIDTH = (int) (BASE_WIDTH * SCALE);
    private static final int SCALED_HEIGHT = (int) (BASE_HEIGHT * SCALE);

    private static final int PADDING_X = 14;
    private static final int PADDING_Y = 14;
    private static final float TEXT_SCALE = 0.8f;
    /**
     * Measured in unscaled font units: at TEXT_SCALE 0.8 a full line spans 121.6 base units, so
     * with the 14-unit left padding it ends at 135.6, inside the 150-unit texture.
     */
    private static final int MAX_TEXT_WIDTH = 152;

    private final int noteId;

    public PhotographerNoteScreen(int noteId) {
        super(Component.translatable("gui.yetichaos.note." + noteId + ".title"));
        this.noteId = noteId;
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        // Centres the scaled page, e.g. a 480-pixel-wide window gives (480 - 225) / 2 = 127.
        int guiLeft = (this.width - SCALED_WIDTH) / 2;
        int guiTop = (this.height - SCALED_HEIGHT) / 2;

        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(guiLeft, guiTop, 0);
        // From here on coordinates are in base texture units, which is why padding and title
        // centring use BASE_WIDTH rather than SCALED_WIDTH.
        guiGraphics.pose().scale(SCALE, SCALE, 1.0f);
        // Region size equals texture size, so the whole 150x180 image is drawn once with no tiling
        // or cropping.
        guiGraphics.blit(TEXTURE, 0, 0, 0, 0, BASE_WIDTH, BASE_HEIGHT, BASE_WIDTH, BASE_HEIGHT);

        int currentY = PADDING_Y;

        Component titleComponent = Component.translatable("gui.yetichaos.note." + noteId + ".title");
        int titleWidth = this.font.width(titleComponent);
        // A title wider than 150 units gives a negative x and overhangs both edges equally.
        int titleX = (BASE_WIDTH - titleWidth) / 2;

        int titleColor = 0x2C1D11;

        guiGraphics.drawString(this.font, titleComponent, titleX, currentY, titleColor, false);

        currentY += 14;

        List<FormattedCharSequence> formattedLines = new ArrayList<>();
        for (int p = 1; p <= 3; p++) {
            String key = "gui.yetichaos.note." + noteId + ".p" + p;
            Component paragraphComponent = Component.translatable(key);
            // Skip paragraphs that are empty or have no translation
            if ("".equals(paragraphComponent.getString()) || paragraphComponent.getString().equals(key)) continue;

            List<FormattedCharSequence> lines =
                    this.font.split(paragraphComponent, MAX_TEXT_WIDTH);
            formattedLines.addAll(lines);
            // The empty sequence adds a blank line between paragraphs; the last paragraph also
            // gets one, which uses height but draws nothing.
            formattedLines.add(FormattedCharSequence.EMPTY);
        }

        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(PADDING_X, currentY, 0);
        guiGraphics.pose().scale(TEXT_SCALE, TEXT_SCALE, 1.0f);

        int textRelativeY = 0;
        // Remaining height converted into text-scaled units: (180 - 28 - 14) / 0.8 = 172.5,
        // truncated to 172; with a 9-unit line height and a step of 10, lines start at 0..160, so
        // 17 lines fit.
        int maxAllowedY = (int)((BASE_HEIGHT - currentY - PADDING_Y) / TEXT_SCALE);
        int textColor = 0x1A1A1A;

        for (FormattedCharSequence line : formattedLines) {
            // The first line that would overflow ends drawing, so any later text is simply not
            // shown.
            if (textRelativeY + this.font.lineHeight > maxAllowedY) {
                break;
            }

            guiGraphics.drawString(this.font, line, 0, textRelativeY, textColor, false);
            textRelativeY += this.font.lineHeight + 1;
        }
        // Pops must pair with the pushes in reverse order: text scale first, then the page
        // transform.
        guiGraphics.pose().popPose();

        guiGraphics.pose().popPose();
    }
}
