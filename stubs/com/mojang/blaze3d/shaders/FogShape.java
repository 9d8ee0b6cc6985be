// Stand-in for the game's enum: the shape of the fog.
package com.mojang.blaze3d.shaders;

public enum FogShape { SPHERE, CYLINDER }
