// Stand-in for the game's class: the input types a key mapping is bound by.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    private InputConstants() {}

    public enum Type { KEYSYM }
}
