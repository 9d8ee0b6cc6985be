// Stand-in for the game's class: the input types a key mapping is bound by.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_R = 82;

    private InputConstants() {}

    public enum Type { KEYSYM }
}
