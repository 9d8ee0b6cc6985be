// Stand-in for the game's enum of the same name.
package net.minecraft.world.entity;

public enum MobSpawnType { SPAWNER, SPAWN_EGG }
