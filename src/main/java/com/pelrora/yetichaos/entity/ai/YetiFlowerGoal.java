/*
 * Lets an idle, untargeted yeti in daytime pick a nearby flower, hold it briefly and gain an
 * effect that depends on the flower. canUse rolls 1 in 120, scans nearby blocks and stores the
 * first flower's position together with an item stack made from its block; start paths there and
 * tick runs a timed sequence once the yeti arrives. The stored item serves both as the identity
 * check before picking and as the key for the effect. Clearing flowerPos ends the goal, so stop
 * empties the hand and resets the state.
 */
package com.pelrora.yetichaos.entity.ai;

import com.pelrora.yetichaos.entity.YetiEntity;
import com.pelrora.yetichaos.init.YetiChaosBlocks;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.state.BlockState;

public class YetiFlowerGoal extends Goal {

    private final YetiEntity yeti;
    private BlockPos flowerPos = null;
    /**
     * Item form of the found block; it is EMPTY whenever no flower is stored.
     */
    private ItemStack flowerItem = ItemStack.EMPTY;
    private int timer = 0;

    public YetiFlowerGoal(YetiEntity yeti) {
        this.yeti = yeti;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // Rare: a 1 in 120 chance per check during the day
        if (yeti.getAiState() == 0 && yeti.getTarget() == null && yeti.level().isDay() && yeti.getRandom().nextInt(120) == 0) {
            BlockPos origin = yeti.blockPosition();

            // Scan a 10-block radius around him
            for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-10, -1, -10), origin.offset(10, 2, 10))) {
                BlockState state = yeti.level().getBlockState(pos);

                if (state.is(BlockTags.SMALL_FLOWERS) || state.is(Blocks.TORCHFLOWER) || state.is(Blocks.WITHER_ROSE) || state.is(Blocks.PINK_PETALS) || state.is(Blocks.PITCHER_PLANT)) {
                    this.flowerPos = pos.immutable();
                    // Kept so that tick can tell whether the same kind of block is still there and
                    // which effect to grant.
                    this.flowerItem = new ItemStack(state.getBlock().asItem());
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void start() {
        this.timer = 0;
        if (flowerPos != null) {
            yeti.getNavigation().moveTo(flowerPos.getX() + 0.5D, flowerPos.getY(), flowerPos.getZ() + 0.5D, 1.0D);
        }
    }

    @Override
    public void tick() {
        if (flowerPos == null) return;

        yeti.getLookControl().setLookAt(flowerPos.getX() + 0.5D, flowerPos.getY(), flowerPos.getZ() + 0.5D);

        double distance = yeti.distanceToSqr(flowerPos.getX() + 0.5D, flowerPos.getY(), flowerPos.getZ() + 0.5D);
        // A squared 3D distance of 3.5, about 1.87 blocks, or a finished path counts as arrival;
        // the timer check keeps the sequence going afterwards.
        if (distance <= 3.5D || yeti.getNavigation().isDone() || this.timer > 0) {

            if (this.timer == 0) yeti.getNavigation().stop();
            this.timer++;

            if (this.timer == 1) {
                yeti.setAiState(6); // Smell
            } else if (this.timer == 10) { // Pick the flower at 0.5 seconds
                // Block changes, particles and the held item are handled only on the server.
                if (!yeti.level().isClientSide) {
                    BlockState blockState = yeti.level().getBlockState(flowerPos);
                    // Another block standing there now ends the goal and is left alone.
                    if (!flowerItem.is(blockState.getBlock().asItem())) {
                        this.flowerPos = null;
                        return;
                    }
                    // The state id tells clients which block's break particles and sound to show;
                    // nothing is dropped.
                    yeti.level().levelEvent(LevelEvent.PARTICLES_DESTROY_BLOCK, flowerPos, Block.getId(blockState)); // Break particles

                    if (yeti.getRandom().nextFloat() < 0.25F) {
                        // 25% chance to leave fallen yeti fur behind
                        yeti.level().setBlockAndUpdate(flowerPos, YetiChaosBlocks.FALLEN_YETI_FUR.get().defaultBlockState());
                    } else {
                        // Otherwise just remove the flower
                        yeti.level().setBlockAndUpdate(flowerPos, Blocks.AIR.defaultBlockState());
                    }

                    // flowerItem stays set after this, so the check at tick 40 still knows which
                    // flower was picked.
                    yeti.setItemSlot(EquipmentSlot.MAINHAND, flowerItem);
                }
            } else if (this.timer >= 40) { // Finish after 2 seconds and grant effects

                // Effects and clearing the hand run only on the server.
                if (!yeti.level().isClientSide) {
                    // Grant unique effects based on the flower type
                    if (flowerItem.is(Items.WITHER_ROSE)) {
                        yeti.addEffect(new MobEffectInstance(MobEffects.WITHER, 80, 0));
                    } else if (flowerItem.is(Items.TORCHFLOWER)) {
                        yeti.addEffect(new MobEffectInstance(MobEffects.GLOWING, 80, 0));
                    } else if (flowerItem.is(Items.PINK_PETALS)) {
                        yeti.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 0));
                    } else if (flowerItem.is(Items.CORNFLOWER)) {
                        yeti.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 100, 0));
                    } else if (flowerItem.is(Items.ALLIUM)) {
                        yeti.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 100, 0));
                    } else if (flowerItem.is(Items.PITCHER_PLANT)) {
                        yeti.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 100, 0));
                    }

                    // Remove the flower from his hand
                    yeti.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                }

                // Clearing flowerPos makes canContinueToUse fail, so stop runs.
                this.flowerPos = null;
            }
        }
    }

    @Override
    public boolean canContinueToUse() {
        return flowerPos != null && yeti.getTarget() == null;
    }

    @Override
    public void stop() {
        yeti.setAiState(0);
        // Clearing the hand here also covers runs that a new target stopped before tick 40.
        if (!yeti.level().isClientSide) {
            yeti.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY); // Always clear the held flower
        }
        this.flowerPos = null;
        this.flowerItem = ItemStack.EMPTY;
        this.timer = 0;
    }
}
