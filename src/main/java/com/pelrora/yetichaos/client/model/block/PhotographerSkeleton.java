package com.pelrora.yetichaos.client.model.block;

import com.pelrora.yetichaos.YetiChaos;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * A skeleton lying on its back inside one block, head towards -Z, with its camera by the left
 * hand. It never moves, so setupAnim does nothing. Texture: 64x32.
 */
public class PhotographerSkeleton<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath(YetiChaos.MODID, "photographer_skeleton"), "main");

    private final ModelPart skeleton;

    public PhotographerSkeleton(ModelPart root) {
        this.skeleton = root.getChild("skeleton");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // y 24 is the floor of the block once the renderers flip the model upright, so every bone
        // sits on or just above it.
        PartDefinition skeleton = partdefinition.addOrReplaceChild("skeleton", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        skeleton.addOrReplaceChild("skull", CubeListBuilder.create().texOffs(0, 0).addBox(-2.5F, -5.0F, -5.0F, 5.0F, 5.0F, 5.0F), PartPose.offset(0.0F, 0.0F, -3.0F));
        skeleton.addOrReplaceChild("ribcage", CubeListBuilder.create().texOffs(20, 0).addBox(-4.0F, -3.0F, 0.0F, 8.0F, 3.0F, 6.0F), PartPose.offset(0.0F, 0.0F, -3.0F));
        // The arms lie along the ribs; the left one is turned out towards the camera.
        skeleton.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(0, 10).addBox(-1.0F, -2.0F, 0.0F, 2.0F, 2.0F, 7.0F), PartPose.offset(-5.0F, 0.0F, -3.0F));
        skeleton.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(18, 10).addBox(-1.0F, -2.0F, 0.0F, 2.0F, 2.0F, 7.0F), PartPose.offsetAndRotation(5.0F, 0.0F, -3.0F, 0.0F, -0.35F, 0.0F));
        skeleton.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(36, 10).addBox(-1.0F, -2.0F, 0.0F, 2.0F, 2.0F, 5.0F), PartPose.offset(-2.0F, 0.0F, 3.0F));
        skeleton.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 19).addBox(-1.0F, -2.0F, 0.0F, 2.0F, 2.0F, 5.0F), PartPose.offset(2.0F, 0.0F, 3.0F));
        skeleton.addOrReplaceChild("camera", CubeListBuilder.create().texOffs(14, 19).addBox(-2.0F, -3.0F, -1.5F, 4.0F, 3.0F, 3.0F), PartPose.offset(6.0F, 0.0F, 4.0F));

        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int colour) {
        skeleton.render(poseStack, vertexConsumer, packedLight, packedOverlay, colour);
    }
}
