/*
 * Draws the photographer skeleton model for item stacks. There are separate transforms for
 * inventory slots, item frames and every other display context, and the default texture is used in
 * every case. getInstance creates one shared instance on first use. The model is baked from the
 * client's entity model set on the first render call, not in the constructor.
 */
package com.pelrora.yetichaos.client.renderer.item;

import com.pelrora.yetichaos.client.model.block.PhotographerSkeleton;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class PhotographerSkeletonItemRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Created on the first getInstance call and returned unchanged afterwards.
     */
    private static PhotographerSkeletonItemRenderer instance;
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("yetichaos",
            "textures/block/photographer_skeleton.png");
    private PhotographerSkeleton<Entity> model;

    public PhotographerSkeletonItemRenderer() {
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
    }

    public static PhotographerSkeletonItemRenderer getInstance() {
        if (instance == null) {
            instance = new PhotographerSkeletonItemRenderer();
        }
        return instance;
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
        // Baking waits until the first render, when the entity model set is expected to hold this
        // layer; once set, the model is kept for the life of the instance.
        if (this.model == null) {
            this.model = new PhotographerSkeleton<>(Minecraft.getInstance().getEntityModels()
                    .bakeLayer(PhotographerSkeleton.LAYER_LOCATION));
        }

        poseStack.pushPose();
        // Centre of the unit item cube, then the same Z roll as the block renderer so the model
        // stands upright.
        poseStack.translate(0.5D, 0.5D, 0.5D);
        poseStack.mulPose(Axis.ZP.rotationDegrees(180));
        // Inventory view: lowered 0.62, tilted 20 degrees about X, turned 225 degrees about Y and
        // scaled to 0.42; translation comes before scaling, so the offset is in unscaled units.
        if (context == ItemDisplayContext.GUI) {
            poseStack.translate(0, -0.62, 0);
            poseStack.mulPose(Axis.XP.rotationDegrees(20f));
            poseStack.mulPose(Axis.YP.rotationDegrees(225f));
            poseStack.scale(.42f, .42f, .42f);
        } else if (context == ItemDisplayContext.FIXED) {
            poseStack.translate(0, 0, -0.7);
            poseStack.mulPose(Axis.XP.rotationDegrees(90));
            poseStack.scale(0.48F, 0.48F, 0.48F);
        } else {
            poseStack.translate(0, -0.65, 0);
            poseStack.scale(0.45F, 0.45F, 0.45F);
        }
        VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutout(TEXTURE));
        this.model.renderToBuffer(poseStack, vertexConsumer, combinedLight, combinedOverlay, 0xFFFFFFFF);
        poseStack.popPose();
    }
}
