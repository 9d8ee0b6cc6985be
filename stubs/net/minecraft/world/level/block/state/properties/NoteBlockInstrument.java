// Stand-in for the game's note block instruments.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument { XYLOPHONE }
