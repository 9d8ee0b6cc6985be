/*
 * Builds the yeti's bone tree and keyframe animations, and poses it each frame. createBodyLayer
 * defines the mesh under a single "yeti" bone. The constructor looks those bones up again by name,
 * so the names in both places must match. Each frame, setupAnim resets every part, aims the head
 * and then lets every started animation state add its keyframes, so states that overlap stack on
 * top of each other. translateToHand walks the same chain of bones to place a held item at a paw.
 */
package com.pelrora.yetichaos.client.model.entity;

import com.pelrora.yetichaos.YetiChaos;
import com.pelrora.yetichaos.entity.YetiEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;

/**
 * The yeti: a 2.8-block body on two legs, with long arms and a head, all hung from one "yeti" bone
 * at its feet so the sleep animations can lay the whole body down. Texture: 128x64.
 */
public class Yeti<T extends YetiEntity> extends HierarchicalModel<T> implements ArmedModel {
    /**
     * Layer "yeti" with part "main". The mesh from createBodyLayer is registered and baked under
     * this key.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath(YetiChaos.MODID, "yeti"), "main");

    // Each animation below belongs to one of YetiEntity's animation states. Rotations are in
    // degrees, times in seconds. Non-looping ones hold their last keyframe while the state lasts.
    private static final AnimationDefinition WALK = AnimationDefinition.Builder.withLength(1.0F).looping()
            .addAnimation("right_leg", rotation(rot(0.0F, 0, 0, 0), rot(0.25F, 25, 0, 0), rot(0.5F, 0, 0, 0), rot(0.75F, -25, 0, 0), rot(1.0F, 0, 0, 0)))
            .addAnimation("left_leg", rotation(rot(0.0F, 0, 0, 0), rot(0.25F, -25, 0, 0), rot(0.5F, 0, 0, 0), rot(0.75F, 25, 0, 0), rot(1.0F, 0, 0, 0)))
            .addAnimation("right_arm", rotation(rot(0.0F, 0, 0, 0), rot(0.25F, -20, 0, 0), rot(0.5F, 0, 0, 0), rot(0.75F, 20, 0, 0), rot(1.0F, 0, 0, 0)))
            .addAnimation("left_arm", rotation(rot(0.0F, 0, 0, 0), rot(0.25F, 20, 0, 0), rot(0.5F, 0, 0, 0), rot(0.75F, -20, 0, 0), rot(1.0F, 0, 0, 0)))
            .build();

    /**
     * Lasts half a second and does not loop. Both arms swing up to -110 degrees by 0.2 seconds and
     * drop back to rest at 0.5 seconds.
     */
    private static final AnimationDefinition ATTACK = AnimationDefinition.Builder.withLength(0.5F)
            .addAnimation("right_arm", rotation(rot(0.0F, 0, 0, 0), rot(0.2F, -110, 0, 0), rot(0.5F, 0, 0, 0)))
            .addAnimation("left_arm", rotation(rot(0.0F, 0, 0, 0), rot(0.2F, -110, 0, 0), rot(0.5F, 0, 0, 0)))
            .build();

    // States 1-3: lean in to the wall, scratch at it, straighten up.
    private static final AnimationDefinition START_DRAW = AnimationDefinition.Builder.withLength(1.0F)
            .addAnimation("body", rotation(rot(0.0F, 0, 0, 0), rot(1.0F, 20, 0, 0)))
            .addAnimation("right_arm", rotation(rot(0.0F, 0, 0, 0), rot(1.0F, -70, 0, 0)))
            .build();

    /**
     * Loops every second. The body keeps the 20-degree lean that START_DRAW ends on, while the
     * right arm sways between -70 and -60 degrees and tilts 15 degrees to each side on z in turn.
     */
    private static final AnimationDefinition DRAWING = AnimationDefinition.Builder.withLength(1.0F).looping()
            .addAnimation("body", rotation(rot(0.0F, 20, 0, 0)))
            .addAnimation("right_arm", rotation(rot(0.0F, -70, 0, 0), rot(0.25F, -60, 0, -15), rot(0.5F, -70, 0, 0), rot(0.75F, -60, 0, 15), rot(1.0F, -70, 0, 0)))
            .build();

    /**
     * Starts from the exact pose that DRAWING holds (body 20, arm -70), so changing state does not
     * make the yeti snap upright.
     */
    private static final AnimationDefinition STOP_DRAW = AnimationDefinition.Builder.withLength(1.0F)
            .addAnimation("body", rotation(rot(0.0F, 20, 0, 0), rot(1.0F, 0, 0, 0)))
            .addAnimation("right_arm", rotation(rot(0.0F, -70, 0, 0), rot(1.0F, 0, 0, 0)))
            .build();

    // States 4-5: the whole body tips back onto the ground (and is raised by half its depth so it
    // lies on top of it), then gets back up.
    private static final AnimationDefinition START_SLEEP = AnimationDefinition.Builder.withLength(1.5F)
            .addAnimation("yeti", rotation(rot(0.0F, 0, 0, 0), rot(1.5F, -90, 0, 0)))
            .addAnimation("yeti", position(pos(0.0F, 0, 0, 0), pos(1.5F, 0, 5, -22)))
            .build();

    /**
     * Plays START_SLEEP in reverse over 1.5 seconds (30 ticks). It starts at -90 degrees and
     * offset (0, 5, -22), so the yeti rises from the lying pose without a jump.
     */
    private static final AnimationDefinition STOP_SLEEP = AnimationDefinition.Builder.withLength(1.5F)
            .addAnimation("yeti", rotation(rot(0.0F, -90, 0, 0), rot(1.5F, 0, 0, 0)))
            .addAnimation("yeti", position(pos(0.0F, 0, 5, -22), pos(1.5F, 0, 0, 0)))
            .build();

    // State 6 lasts 40 ticks: bend down, pick, bring the hand up to the face.
    private static final AnimationDefinition PICK_FLOWER = AnimationDefinition.Builder.withLength(2.0F)
            .addAnimation("body", rotation(rot(0.0F, 0, 0, 0), rot(0.5F, 35, 0, 0), rot(1.0F, 35, 0, 0), rot(1.5F, 0, 0, 0)))
            .addAnimation("right_arm", rotation(rot(0.0F, 0, 0, 0), rot(0.5F, -60, 0, 0), rot(1.0F, -60, 0, 0), rot(1.5F, -110, 0, 0)))
            .build();

    /**
     * Loops every second with the body bent 25 degrees. The two arms swap between -80 and -50
     * degrees in opposite phase: at 0.5 seconds the right arm is at -50 and the left at -80.
     */
    private static final AnimationDefinition STEAL_BARREL = AnimationDefinition.Builder.withLength(1.0F).looping()
            .addAnimation("body", rotation(rot(0.0F, 25, 0, 0)))
            .addAnimation("right_arm", rotation(rot(0.0F, -80, 0, 0), rot(0.5F, -50, 0, 0), rot(1.0F, -80, 0, 0)))
            .addAnimation("left_arm", rotation(rot(0.0F, -50, 0, 0), rot(0.5F, -80, 0, 0), rot(1.0F, -50, 0, 0)))
            .build();

    // State 8 puts the fire out at tick 15: both fists come down at 0.75 seconds.
    private static final AnimationDefinition EXTINGUISH_CAMPFIRE = AnimationDefinition.Builder.withLength(1.0F)
            .addAnimation("body", rotation(rot(0.0F, 0, 0, 0), rot(0.4F, -10, 0, 0), rot(0.75F, 40, 0, 0)))
            .addAnimation("right_arm", rotation(rot(0.0F, 0, 0, 0), rot(0.4F, -170, 0, 0), rot(0.75F, -60, 0, 0)))
            .addAnimation("left_arm", rotation(rot(0.0F, 0, 0, 0), rot(0.4F, -170, 0, 0), rot(0.75F, -60, 0, 0)))
            .build();

    // State 9: both arms reach out and hold the rider in front.
    private static final AnimationDefinition GRAB = AnimationDefinition.Builder.withLength(1.0F)
            .addAnimation("right_arm", rotation(rot(0.0F, 0, 0, 0), rot(0.25F, -90, 0, 0)))
            .addAnimation("left_arm", rotation(rot(0.0F, 0, 0, 0), rot(0.25F, -90, 0, 0)))
            .build();

    // State 10 launches at tick 18: the arm winds up overhead and swings through at 0.9 seconds.
    private static final AnimationDefinition THROW_SNOWBALL = AnimationDefinition.Builder.withLength(1.25F)
            .addAnimation("right_arm", rotation(rot(0.0F, 0, 0, 0), rot(0.7F, -160, 0, 0), rot(0.95F, -40, 0, 0), rot(1.25F, 0, 0, 0)))
            .build();

    /**
     * The mesh root. The hand transform starts from it, and animate searches below it for bones by
     * name.
     */
    private final ModelPart root;
    /**
     * The bone at the feet that everything else hangs from. Both sleep animations turn and move
     * only this bone.
     */
    private final ModelPart yeti;
    /**
     * Set each frame from the look angles. No animation here targets it.
     */
    public final ModelPart head;
    public final ModelPart body;
    /**
     * The arms are children of body, so any lean of the body also carries the arms.
     */
    public final ModelPart right_arm;
    public final ModelPart left_arm;
    /**
     * The legs hang from the yeti bone, not from body, so body leans leave the legs standing.
     */
    public final ModelPart right_leg;
    public final ModelPart left_leg;

    /**
     * Takes head and arms from body and legs from yeti, matching the tree that createBodyLayer
     * builds. A name that differs there makes the lookup fail.
     */
    public Yeti(ModelPart root) {
        this.root = root;
        this.yeti = root.getChild("yeti");
        this.body = this.yeti.getChild("body");
        this.head = this.body.getChild("head");
        this.right_arm = this.body.getChild("right_arm");
        this.left_arm = this.body.getChild("left_arm");
        this.right_leg = this.yeti.getChild("right_leg");
        this.left_leg = this.yeti.getChild("left_leg");
    }

    /**
     * Model y grows downward. Negative offsets therefore move a part up from the feet bone at y
     * 24.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The "yeti" pivot is at the feet (y 24). Legs are 22 high, the body 16 and the head 9,
        // about 47 pixels, close to the 2.8-block hitbox.
        PartDefinition yeti = partdefinition.addOrReplaceChild("yeti", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        // Offset -22 places the body's pivot at the top of the legs. The box runs from -16 to 0,
        // so the body rises 16 pixels above that point.
        PartDefinition body = yeti.addOrReplaceChild("body", CubeListBuilder.create().texOffs(40, 0).addBox(-8.0F, -16.0F, -5.0F, 16.0F, 16.0F, 10.0F), PartPose.offset(0.0F, -22.0F, 0.0F));
        // Offset -16 puts the head's pivot on top of the body, and the box runs 9 pixels up from
        // there.
        body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -9.0F, -5.0F, 10.0F, 9.0F, 10.0F), PartPose.offset(0.0F, -16.0F, 0.0F));
        // The shoulder pivot sits 14 pixels above the body's base at its outer edge, x -8. The box
        // spans x -4 to 0, so the right arm hangs outside the body, 24 pixels long from 2 above
        // the pivot. The left arm mirrors it with x 0 to 4 at x 8.
        body.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(92, 0).addBox(-4.0F, -2.0F, -3.0F, 4.0F, 24.0F, 6.0F), PartPose.offset(-8.0F, -14.0F, 0.0F));
        body.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(92, 30).addBox(0.0F, -2.0F, -3.0F, 4.0F, 24.0F, 6.0F), PartPose.offset(8.0F, -14.0F, 0.0F));

        // Leg pivots sit at the hip, 22 above the feet. The boxes run from 0 to 22 downward, so
        // they end exactly at the yeti bone.
        yeti.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 26).addBox(-3.0F, 0.0F, -3.0F, 6.0F, 22.0F, 6.0F), PartPose.offset(-4.0F, -22.0F, 0.0F));
        yeti.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(24, 26).addBox(-3.0F, 0.0F, -3.0F, 6.0F, 22.0F, 6.0F), PartPose.offset(4.0F, -22.0F, 0.0F));

        // Texture offsets up to 92 across and 30 down need this 128x64 sheet.
        return LayerDefinition.create(meshdefinition, 128, 64);
    }

    /**
     * Called before each render. ageInTicks drives the time of every started animation state.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Animations add to the pose, so it starts from rest every frame.
        this.root().getAllParts().forEach(ModelPart::resetPose);
        // Look angles arrive in degrees, while model parts take radians.
        this.head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        this.head.xRot = headPitch * Mth.DEG_TO_RAD;

        // animate only applies a definition while its state is started, and it measures time from
        // when that state began. A non-looping definition whose time has run out holds its last
        // keyframe.
        this.animate(entity.walkAnimationState, WALK, ageInTicks);
        this.animate(entity.attackAnimationState, ATTACK, ageInTicks);
        this.animate(entity.startDrawAnimationState, START_DRAW, ageInTicks);
        this.animate(entity.drawingAnimationState, DRAWING, ageInTicks);
        this.animate(entity.stopDrawAnimationState, STOP_DRAW, ageInTicks);
        this.animate(entity.startSleepAnimationState, START_SLEEP, ageInTicks);
        this.animate(entity.stopSleepAnimationState, STOP_SLEEP, ageInTicks);
        this.animate(entity.pickFlowerAnimationState, PICK_FLOWER, ageInTicks);
        this.animate(entity.stealBarrelAnimationState, STEAL_BARREL, ageInTicks);
        this.animate(entity.extinguishCampfireAnimationState, EXTINGUISH_CAMPFIRE, ageInTicks);
        this.animate(entity.grabAnimationState, GRAB, ageInTicks);
        this.animate(entity.throwSnowballAnimationState, THROW_SNOWBALL, ageInTicks);
    }

    /**
     * HierarchicalModel renders from this part and looks up bones by name below it.
     */
    @Override
    public ModelPart root() {
        return this.root;
    }

    @Override
    public void translateToHand(HumanoidArm side, PoseStack poseStack) {
        // Follows the bones down to the arm, then to its paw 20 pixels below the shoulder.
        this.root.translateAndRotate(poseStack);
        this.yeti.translateAndRotate(poseStack);
        this.body.translateAndRotate(poseStack);
        (side == HumanoidArm.LEFT ? this.left_arm : this.right_arm).translateAndRotate(poseStack);
        // 1.25 blocks is 20 pixels, because one block is 16 pixels. Model y points down, so a
        // positive y moves toward the paw.
        poseStack.translate(0.0D, 1.25D, 0.0D);
    }

    /**
     * Wraps keyframes as a rotation channel on the bone named in addAnimation.
     */
    private static AnimationChannel rotation(Keyframe... keyframes) {
        return new AnimationChannel(AnimationChannel.Targets.ROTATION, keyframes);
    }

    /**
     * Wraps keyframes as a position offset on the named bone, added to its pose.
     */
    private static AnimationChannel position(Keyframe... keyframes) {
        return new AnimationChannel(AnimationChannel.Targets.POSITION, keyframes);
    }

    /**
     * degreeVec turns the degree values into radians. LINEAR interpolation blends straight between
     * neighbouring keyframes.
     */
    private static Keyframe rot(float seconds, float x, float y, float z) {
        return new Keyframe(seconds, KeyframeAnimations.degreeVec(x, y, z), AnimationChannel.Interpolations.LINEAR);
    }

    /**
     * posVec flips y, so a positive y here moves the bone up. That is how pos(1.5, 0, 5, -22)
     * raises the sleeping body by 5 pixels.
     */
    private static Keyframe pos(float seconds, float x, float y, float z) {
        return new Keyframe(seconds, KeyframeAnimations.posVec(x, y, z), AnimationChannel.Interpolations.LINEAR);
    }
}
