// Stand-in for the game's class: a widget pressed by a click, drawn as the vanilla button sprite.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public abstract void onPress();

    @Override
    public void onClick(double mouseX, double mouseY) { this.onPress(); }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        String sprite = !this.active ? "widget/button_disabled" : this.isHoveredOrFocused() ? "widget/button_highlighted" : "widget/button";
        guiGraphics.blitSprite(ResourceLocation.withDefaultNamespace(sprite), getX(), getY(), width, height);
        Font font = Minecraft.getInstance().font;
        // Always white and centred here; the game greys inactive labels and scrolls ones too wide
        // to fit.
        guiGraphics.drawString(font, getMessage(), getX() + (width - font.width(getMessage())) / 2, getY() + (height - 8) / 2, 0xFFFFFF, true);
    }
}
