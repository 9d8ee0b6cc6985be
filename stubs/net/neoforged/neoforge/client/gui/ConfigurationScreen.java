// Stand-in for NeoForge's screen: a plain config screen that shows its title.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

/**
 * Ignores mod and parent and draws only a title, unlike the game's screen, which lists the mod's
 * configs.
 */
public class ConfigurationScreen extends Screen {
    public ConfigurationScreen(ModContainer mod, Screen parent) { super(Component.literal("Configuration")); }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawString(this.font, this.title, (this.width - this.font.width(this.title)) / 2, 15, 0xFFFFFF, false);
    }
}
