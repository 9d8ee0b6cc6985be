// Stand-in for the game's custom model data component.
package net.minecraft.world.item.component;

public record CustomModelData(int value) { }
