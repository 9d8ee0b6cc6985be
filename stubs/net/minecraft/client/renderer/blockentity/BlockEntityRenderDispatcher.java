// Stand-in for the game's class: only handed to item renderers; the host keeps the renderers.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {}
