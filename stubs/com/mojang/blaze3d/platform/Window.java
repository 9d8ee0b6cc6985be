// Stand-in for the game's class: the window's GUI-scaled size.
package com.mojang.blaze3d.platform;

public class Window {
    private int guiScaledWidth;
    private int guiScaledHeight;

    public Window(int guiScaledWidth, int guiScaledHeight) { setGuiScaledSize(guiScaledWidth, guiScaledHeight); }

    public int getGuiScaledWidth() { return guiScaledWidth; }

    public int getGuiScaledHeight() { return guiScaledHeight; }

    /**
     * The size is set directly here, whereas the game's Window derives its GUI-scaled size from
     * the framebuffer size and GUI scale.
     */
    public void setGuiScaledSize(int width, int height) {
        this.guiScaledWidth = width;
        this.guiScaledHeight = height;
    }
}
