// Stand-in for the game's look anchor.
package net.minecraft.commands.arguments;

public final class EntityAnchorArgument {
    public enum Anchor { FEET, EYES }
}
