/*
 * Makes an idle, untargeted yeti walk to a stone, andesite or cobblestone wall face and, after a
 * long animation, place a yeti drawing block on it. canUse scans nearby blocks for wall faces that
 * have open air beside them, a sturdy floor one or two blocks below the wall block and a clear
 * view from the yeti's eyes. It then picks at random among the nearest of these and stores the
 * wall, the standing spot and the face direction. start claims the wall on the yeti and sets off,
 * and tick runs a timer-driven series of AI states once the yeti arrives. At the end tick clears
 * stonePos, which makes canContinueToUse fail, so stop releases the claim and resets everything.
 */
package com.pelrora.yetichaos.entity.ai;

import com.pelrora.yetichaos.block.YetiDrawingBlock;
import com.pelrora.yetichaos.entity.YetiEntity;
import com.pelrora.yetichaos.init.YetiChaosBlocks;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class YetiDrawGoal extends Goal {

    private final YetiEntity yeti;

    /**
     * Wall block, standing spot and the side of the wall facing that spot; canUse sets all three
     * together, stop clears them, and tick does nothing while any of them is null.
     */
    private BlockPos stonePos = null;
    private BlockPos standPos = null;
    private Direction wallDirection = null;

    /**
     * Ticks since the yeti reached its spot; zero means it is still walking, and once above zero
     * it keeps counting even if the yeti drifts away.
     */
    private int timer = 0;
    /**
     * Game time before which canUse refuses; it is set 4800 ticks ahead when a drawing finishes
     * and is held on this goal instance.
     */
    private long nextDrawTime = 0;

    public YetiDrawGoal(YetiEntity yeti) {
        this.yeti = yeti;
        // MOVE and LOOK stop other goals that claim movement or looking from running at the same
        // time.
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (yeti.level().getGameTime() < nextDrawTime) return false;

        if (yeti.getAiState() == 0 && yeti.getTarget() == null) {

            // Once the cooldown has passed, a 1-in-40 roll per check keeps the large block scan
            // rare.
            if (yeti.getRandom().nextInt(40) != 0) return false;

            BlockPos origin = yeti.blockPosition();

            List<ValidDrawTarget> allTargets = new ArrayList<>();
            // Yetis within 20 blocks are gathered once, so the walls they have claimed can be
            // skipped below.
            List<YetiEntity> nearbyYetis = yeti.level().getEntitiesOfClass(YetiEntity.class, yeti.getBoundingBox().inflate(20.0D));

            // --- 1. SCAN THE SURROUNDING BOX FOR WALLS ---
            for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-10, 0, -10), origin.offset(10, 3, 10))) {
                BlockState wallState = yeti.level().getBlockState(pos);

                if (wallState.is(Blocks.STONE) || wallState.is(Blocks.ANDESITE) || wallState.is(Blocks.COBBLESTONE)) {

                    boolean isAlreadyClaimed = false;
                    for (YetiEntity otherYeti : nearbyYetis) {
                        // A block that another yeti has stored through setDrawingTargetPos is left
                        // to that yeti, so two yetis do not draw on the same block.
                        if (otherYeti != yeti && pos.equals(otherYeti.getDrawingTargetPos())) {
                            isAlreadyClaimed = true;
                            break;
                        }
                    }
                    if (isAlreadyClaimed) continue;

                    // Check all 4 horizontal directions
                    for (Direction dir : Direction.Plane.HORIZONTAL) {
                        BlockPos airPos = pos.relative(dir);

                        // A face counts only if the block beside it is empty; this is also the
                        // block where the drawing is placed later.
                        if (yeti.level().isEmptyBlock(airPos)) {

                            // --- 2. FIND THE LEDGE ---
                            // Drop down from the air block until a non-empty block is reached
                            BlockPos floorPos = airPos;
                            // Descends until it reaches a non-empty block or the minimum build
                            // height; because airPos is empty, floorPos always ends at least one
                            // block lower.
                            while (yeti.level().isEmptyBlock(floorPos) && floorPos.getY() > yeti.level().getMinBuildHeight()) {
                                floorPos = floorPos.below();
                            }

                            // Check if we successfully struck solid ground (the ledge)
                            if (yeti.level().getBlockState(floorPos).isFaceSturdy(yeti.level(), floorPos, Direction.UP)) {
                                // The yeti stands in the empty block just above the floor.
                                BlockPos realStandPos = floorPos.above().immutable();

                                // --- Vertical distance ---
                                int heightDiff = pos.getY() - floorPos.getY();
                                // Example: a wall at y=65 with the floor found at y=64 gives 1,
                                // and the yeti stands at y=65; a floor at 63 gives 2; a floor at
                                // 62 or lower is skipped.
                                if (heightDiff != 1 && heightDiff != 2) continue; // Must be exactly 1 or 2 blocks high

                                // --- Line of sight ---
                                Vec3 eyePos = yeti.getEyePosition();
                                Vec3 targetClipPos = new Vec3(airPos.getX() + 0.5D, airPos.getY() + 0.5D, airPos.getZ() + 0.5D);
                                // Casts a ray from the yeti's eyes to the centre of the empty
                                // block, stopping at block collision shapes and ignoring fluids.
                                BlockHitResult hitResult = yeti.level().clip(new ClipContext(eyePos, targetClipPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, yeti));

                                // A hit on the wall block itself or on the air block still counts
                                // as seen; any other block in the way rejects this face.
                                if (hitResult.getType() == HitResult.Type.BLOCK && !hitResult.getBlockPos().equals(pos) && !hitResult.getBlockPos().equals(airPos)) {
                                    continue; // Reject! There is a block blocking his view.
                                }

                                // --- All checks passed: add to pool ---
                                allTargets.add(new ValidDrawTarget(pos.immutable(), realStandPos, dir));
                            }
                        }
                    }
                }
            }

            if (!allTargets.isEmpty()) {

                // --- 3. PROXIMITY CHECK ---
                // Find the squared distance to the closest standing spot
                double minCheckDist = Double.MAX_VALUE;
                for (ValidDrawTarget target : allTargets) {
                    // Distance is measured to the bottom centre of the stand block.
                    double distSqr = yeti.distanceToSqr(target.standPos.getX() + 0.5D, target.standPos.getY(), target.standPos.getZ() + 0.5D);
                    if (distSqr < minCheckDist) minCheckDist = distSqr;
                }

                // Keep only the targets whose squared distance is within 3 of the closest one
                List<ValidDrawTarget> finalPool = new ArrayList<>();
                for (ValidDrawTarget target : allTargets) {
                    double distSqr = yeti.distanceToSqr(target.standPos.getX() + 0.5D, target.standPos.getY(), target.standPos.getZ() + 0.5D);
                    // Example: if the closest stand spot is 16 squared blocks away, spots up to 19
                    // are kept, so the random choice is only among near-equal candidates.
                    if (distSqr <= minCheckDist + 3.0D) {
                        finalPool.add(target);
                    }
                }

                if (!finalPool.isEmpty()) {
                    // Select a target randomly from the pool
                    ValidDrawTarget selected = finalPool.get(yeti.getRandom().nextInt(finalPool.size()));

                    stonePos = selected.stonePos;
                    standPos = selected.standPos;
                    wallDirection = selected.wallDirection;

                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void start() {
        // Resets the sequence; storing the claim on the yeti makes the canUse of other yetis skip
        // this wall.
        this.timer = 0;
        if (standPos != null) {
            yeti.setDrawingTargetPos(stonePos);
            yeti.getNavigation().moveTo(standPos.getX() + 0.5D, standPos.getY(), standPos.getZ() + 0.5D, 1.0D);
        }
    }

    @Override
    public void tick() {
        if (stonePos == null || standPos == null || wallDirection == null) return;

        yeti.getLookControl().setLookAt(stonePos.getX() + 0.5D, stonePos.getY() + 0.5D, stonePos.getZ() + 0.5D);

        // Arrival uses only horizontal distance, so height differences at the ledge do not matter;
        // 1.5 squared is about 1.22 blocks.
        double dx = yeti.getX() - (standPos.getX() + 0.5D);
        double dz = yeti.getZ() - (standPos.getZ() + 0.5D);
        double horizontalDistSqr = dx * dx + dz * dz;

        // The timer check keeps the sequence running once it has started, even if the yeti is
        // pushed out of range.
        if (horizontalDistSqr <= 1.5D || yeti.getNavigation().isDone() || this.timer > 0) {

            if (this.timer == 0) {
                // Pathing is halted only on the first tick of the sequence.
                yeti.getNavigation().stop();
            }

            this.timer++;

            // --- THE DRAWING ANIMATION TIMELINE ---

            // Tick 1: Start the animation
            if (this.timer == 1) {
                yeti.setAiState(1);
            }

            // Tick 20: Switch to the drawing state
            else if (this.timer == 20) {
                yeti.setAiState(2);
            }

            // Tick 620: Place the yeti drawing with a random variant
            else if (this.timer == 620) {
                // The drawing goes into the empty block in front of the wall face, the same block
                // checked in canUse; if something now fills it, nothing is placed but the sequence
                // still finishes.
                BlockPos drawingPos = stonePos.relative(wallDirection);
                if (yeti.level().isEmptyBlock(drawingPos)) {
                    // The variant is 1 to 7 inclusive.
                    int randomVariant = yeti.getRandom().nextInt(7) + 1;

                    BlockState drawingState = YetiChaosBlocks.YETI_DRAWING.get().defaultBlockState()
                            .setValue(YetiDrawingBlock.FACING, wallDirection)
                            .setValue(YetiDrawingBlock.VARIANT, randomVariant);

                    yeti.level().setBlock(drawingPos, drawingState, Block.UPDATE_ALL);
                }

                // Switch to the finished state
                yeti.setAiState(3);
            }

            // Tick 645: Set the 4-minute cooldown and cleanup.
            else if (this.timer >= 645) {
                // Only the server side sets the cooldown.
                if (!yeti.level().isClientSide) {
                    this.nextDrawTime = yeti.level().getGameTime() + 4800L; // 4800 ticks = 4 minutes
                }

                // Clearing stonePos makes tick return early and canContinueToUse fail, which leads
                // to stop.
                this.stonePos = null;
            }
        }
    }

    @Override
    public boolean canContinueToUse() {
        // Ends the goal when the sequence has finished or the yeti has picked up a target.
        if (this.stonePos == null || yeti.getTarget() != null) return false;

        BlockState wallState = yeti.level().getBlockState(this.stonePos);
        // Also ends it if the wall block was mined or replaced by anything other than the three
        // wall blocks.
        return wallState.is(Blocks.STONE) || wallState.is(Blocks.ANDESITE) || wallState.is(Blocks.COBBLESTONE);
    }

    @Override
    public void stop() {
        // Resets to state 0, which canUse here and in the other goals requires; runs interrupted
        // before tick 645 reach this point without setting nextDrawTime.
        yeti.setAiState(0);
        yeti.setDrawingTargetPos(null);
        this.stonePos = null;
        this.standPos = null;
        this.wallDirection = null;
        this.timer = 0;
    }

    // A candidate wall block with its standing spot and facing direction
    private static class ValidDrawTarget {
        /**
         * These are immutable copies taken in canUse, because betweenClosed reuses one mutable
         * position.
         */
        final BlockPos stonePos;
        final BlockPos standPos;
        final Direction wallDirection;

        ValidDrawTarget(BlockPos stonePos, BlockPos standPos, Direction wallDirection) {
            this.stonePos = stonePos;
            this.standPos = standPos;
            this.wallDirection = wallDirection;
        }
    }
}
