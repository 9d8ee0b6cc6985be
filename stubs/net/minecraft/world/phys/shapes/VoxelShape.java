// Stand-in for the game's block shape: one box, or none.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public final class VoxelShape {
    private final AABB box;

    VoxelShape(AABB box) { this.box = box; }
    public boolean isEmpty() { return box == null; }
    public AABB bounds() { return box; }
}
