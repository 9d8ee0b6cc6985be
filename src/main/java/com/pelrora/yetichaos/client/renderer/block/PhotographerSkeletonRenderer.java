/*
 * Draws the photographer skeleton block entity with one baked model, turned by the block's FACING
 * value and textured by its SEARCHED flag. Each frame it reads the current block state, moves and
 * rotates the pose stack, chooses one of two textures and draws the model untinted.
 */
package com.pelrora.yetichaos.client.renderer.block;

import com.pelrora.yetichaos.block.PhotographerSkeletonBlock;
import com.pelrora.yetichaos.block.entity.PhotographerSkeletonBlockEntity;
import com.pelrora.yetichaos.client.model.block.PhotographerSkeleton;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class PhotographerSkeletonRenderer implements BlockEntityRenderer<PhotographerSkeletonBlockEntity> {

    private static final ResourceLocation TEXTURE_DEFAULT =
            ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/block/photographer_skeleton.png");

    private static final ResourceLocation TEXTURE_SEARCHED =
            ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/block/photographer_skeleton_searched.png");

    /**
     * Baked once in the constructor and shared by every block entity this renderer draws.
     */
    private final PhotographerSkeleton<Entity> model;

    public PhotographerSkeletonRenderer(BlockEntityRendererProvider.Context context) {
        this.model = new PhotographerSkeleton<>(context.bakeLayer(PhotographerSkeleton.LAYER_LOCATION));
    }

    @Override
    public void render(PhotographerSkeletonBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        BlockState state = blockEntity.getBlockState();
        // The block entity can briefly outlive its block; returning here avoids getValue on
        // properties the new block lacks, which would throw.
        if (!(state.getBlock() instanceof PhotographerSkeletonBlock)) return;

        poseStack.pushPose();
        // Moves to the block's horizontal centre, 1.5 blocks up; the 180-degree roll about Z then
        // turns the model's downward Y axis upright so it stands on the block floor.
        poseStack.translate(0.5D, 1.5D, 0.5D);
        poseStack.mulPose(Axis.ZP.rotationDegrees(180));
        Direction facing = state.getValue(PhotographerSkeletonBlock.FACING);
        // For horizontal facings toYRot gives SOUTH 0, WEST 90, NORTH 180 and EAST 270 degrees.
        float rotation = facing.toYRot();
        poseStack.mulPose(Axis.YP.rotationDegrees(rotation));
        boolean searched = state.getValue(PhotographerSkeletonBlock.SEARCHED);
        ResourceLocation currentTexture = searched ? TEXTURE_SEARCHED : TEXTURE_DEFAULT;
        VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutout(currentTexture));

        // Opaque white ARGB tint, so texture colours pass through unchanged.
        model.renderToBuffer(poseStack, vertexConsumer, packedLight, packedOverlay, 0xFFFFFFFF);
        poseStack.popPose();
    }
}
