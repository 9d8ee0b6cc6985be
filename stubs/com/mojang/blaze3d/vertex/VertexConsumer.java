// Stand-in for the game's interface: vertex output is dropped.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer DISCARD = new VertexConsumer() {};
}
