// Stand-in for the game's enum: the left or right arm.
package net.minecraft.world.entity;

public enum HumanoidArm { LEFT, RIGHT }
