// Stand-in for the game's block sound groups.
package net.minecraft.world.level.block;

public enum SoundType { GLASS, WOOL, SNOW, STONE, BONE_BLOCK }
