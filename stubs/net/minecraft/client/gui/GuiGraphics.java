// Stand-in for the game's class: records blits, sprites and strings at their screen positions.
package net.minecraft.client.gui;

import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Vector3f;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    public final List<Blit> blits = new ArrayList<>();
    public final List<Blit> sprites = new ArrayList<>();
    public final List<Text> strings = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() { return pose; }

    /**
     * Ignored here; the game's method tints what is drawn next.
     */
    public void setColor(float red, float green, float blue, float alpha) {}

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blit(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    /**
     * Records only the placed rectangle; UV, region and texture-size arguments are ignored and
     * nothing is drawn.
     */
    public void blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        blits.add(rectangle(texture, x, y, width, height));
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        sprites.add(rectangle(sprite, x, y, width, height));
    }

    /**
     * Records the text at its pose-transformed position, ignoring the shadow flag; nothing is
     * drawn.
     */
    public int drawString(Font font, String text, int x, int y, int colour, boolean dropShadow) {
        Vector3f at = screen(x, y);
        strings.add(new Text(text, Math.round(at.x), Math.round(at.y), colour));
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int colour, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, colour, dropShadow);
    }

    public int drawString(Font font, FormattedCharSequence text, int x, int y, int colour, boolean dropShadow) {
        return drawString(font, text.text(), x, y, colour, dropShadow);
    }

    private Blit rectangle(ResourceLocation texture, int x, int y, int width, int height) {
        Vector3f from = screen(x, y);
        Vector3f to = screen(x + width, y + height);
        return new Blit(texture, Math.round(from.x), Math.round(from.y), Math.round(to.x - from.x), Math.round(to.y - from.y));
    }

    private Vector3f screen(int x, int y) { return pose.last().pose().transformPosition(x, y, 0, new Vector3f()); }

    public record Blit(ResourceLocation texture, int x, int y, int width, int height) {}

    public record Text(String text, int x, int y, int colour) {}
}
