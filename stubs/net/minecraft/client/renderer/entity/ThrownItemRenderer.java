// Stand-in for the game's class: draws a thrown projectile as its item.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.ItemDisplayContext;

public class ThrownItemRenderer<T extends ThrowableItemProjectile> extends EntityRenderer<T> {
    private static final ResourceLocation BLOCK_ATLAS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
    private final ItemRenderer itemRenderer;

    public ThrownItemRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Draws at the pose as given; the game's renderer also scales the item and turns it toward
        // the camera.
        itemRenderer.renderStatic(entity.getItem(), ItemDisplayContext.GROUND, packedLight, 0, poseStack, bufferSource, entity.level(), entity.getId());
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) { return BLOCK_ATLAS; }
}
