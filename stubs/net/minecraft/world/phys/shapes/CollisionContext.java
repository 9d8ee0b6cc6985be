// Stand-in for the game's collision context; the stand-in world has no per-entity shapes.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() { return new CollisionContext() { }; }
}
