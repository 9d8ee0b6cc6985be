/*
 * Lets an idle yeti raid a nearby barrel for food. canUse is gated by a cooldown and a 1-in-100
 * roll; it finds the first barrel holding a food stack and remembers its position and slot. start
 * paths there. tick then plays a fixed 40-tick sequence: state 7 at tick 1, barrel opened at 5,
 * food moved into the main hand at 15, barrel closed at 32 and hand emptied at 40. Clearing
 * barrelPos ends the goal, and stop closes a barrel still open, empties the hand and resets the
 * fields.
 */
package com.pelrora.yetichaos.entity.ai;

import com.pelrora.yetichaos.entity.YetiEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class YetiStealBarrelGoal extends Goal {
    private final YetiEntity yeti;
    private BlockPos barrelPos = null;
    /**
     * -1 marks that no slot is chosen; tick does nothing while it holds -1.
     */
    private int foodSlot = -1;
    private int timer = 0;
    private boolean itemTaken = false;
    /**
     * Game time before which canUse refuses to start. It is set only when a raid reaches tick 40
     * on the server.
     */
    private long nextStealTime = 0;

    public YetiStealBarrelGoal(YetiEntity yeti) {
        this.yeti = yeti;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (yeti.level().getGameTime() < nextStealTime) return false;
        // nextInt(100) != 0 lets the search run on about one check in 100, so the block scan below
        // runs rarely.
        if (yeti.getAiState() != 0 || yeti.getTarget() != null || yeti.getRandom().nextInt(100) != 0) return false;

        BlockPos origin = yeti.blockPosition();
        // Scans a 25 x 4 x 25 box. The positions it yields are reused between iterations, so the
        // match is stored as an immutable copy.
        for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-12, -1, -12), origin.offset(12, 2, 12))) {
            if (yeti.level().getBlockState(pos).is(Blocks.BARREL)) {
                BlockEntity blockEntity = yeti.level().getBlockEntity(pos);
                if (blockEntity instanceof Container container) {
                    // The first food slot found is kept. The same slot is checked again at tick
                    // 15, because its contents can change while the yeti walks over.
                    for (int i = 0; i < container.getContainerSize(); i++) {
                        ItemStack stack = container.getItem(i);
                        if (!stack.isEmpty() && stack.has(DataComponents.FOOD)) {
                            barrelPos = pos.immutable();
                            foodSlot = i;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void start() {
        this.timer = 0;
        this.itemTaken = false;

        if (barrelPos != null) {
            yeti.getNavigation().moveTo(barrelPos.getX() + 0.5, barrelPos.getY(), barrelPos.getZ() + 0.5, 1.0);
        }
    }

    @Override
    public void tick() {
        if (barrelPos == null || foodSlot == -1) return;

        yeti.getLookControl().setLookAt(barrelPos.getX() + 0.5, barrelPos.getY() + 0.5, barrelPos.getZ() + 0.5);
        double distanceSqr = yeti.distanceToSqr(barrelPos.getX() + 0.5, barrelPos.getY(), barrelPos.getZ() + 0.5);

        // The sequence begins on arrival within about 1.87 blocks (the square root of 3.5) or
        // whenever the path ends, even short of the barrel. Once timer is above 0 it keeps
        // counting whatever the distance.
        if (distanceSqr <= 3.5 || yeti.getNavigation().isDone() || timer > 0) {
            BlockEntity blockEntity = yeti.level().getBlockEntity(barrelPos);

            if (timer == 0) {
                // Navigation is stopped only on the first tick of the sequence, so the yeti stays
                // at the barrel for the rest.
                yeti.getNavigation().stop();
            }
            timer++;

            if (timer == 1) {
                yeti.setAiState(7);
            } else if (timer == 5) {
                BlockState state = yeti.level().getBlockState(barrelPos);
                // A block without the OPEN property keeps its state and only the sound plays.
                if (state.hasProperty(BlockStateProperties.OPEN)) {
                    yeti.level().setBlock(barrelPos, state.setValue(BlockStateProperties.OPEN, true), Block.UPDATE_ALL);
                }
                yeti.level().playSound(null, barrelPos, SoundEvents.BARREL_OPEN, SoundSource.BLOCKS, 1.0f, 1.0f);
            } else if (timer == 15) {
                if (!itemTaken && !yeti.level().isClientSide && blockEntity instanceof Container container) {
                    ItemStack containerStack = container.getItem(foodSlot);
                    if (!containerStack.isEmpty() && containerStack.has(DataComponents.FOOD)) {
                        // Steal at most 5 items
                        int availableCount = containerStack.getCount();
                        // nextInt(5) yields 0 to 4, so the grab is 1 to 5 items, capped by the
                        // stack. A stack of 3 with a roll of 4 gives min(3, 5) = 3, which leaves
                        // the slot empty.
                        int countToSteal = Math.min(availableCount, 1 + yeti.getRandom().nextInt(5));

                        // The copy takes the chosen count and shrink removes the same count from
                        // the barrel, so the items move rather than being duplicated.
                        ItemStack stolenStack = containerStack.copy();
                        stolenStack.setCount(countToSteal);
                        containerStack.shrink(countToSteal);

                        // Hold the stolen food in the main hand
                        yeti.setItemSlot(EquipmentSlot.MAINHAND, stolenStack);
                        itemTaken = true;
                    }
                }
                yeti.level().playSound(null, barrelPos, SoundEvents.BUNDLE_DROP_CONTENTS, SoundSource.BLOCKS, 1.0f, 0.8f);
            } else if (timer == 32) {
                BlockState state = yeti.level().getBlockState(barrelPos);
                if (state.hasProperty(BlockStateProperties.OPEN)) {
                    yeti.level().setBlock(barrelPos, state.setValue(BlockStateProperties.OPEN, false), Block.UPDATE_ALL);
                }
                yeti.level().playSound(null, barrelPos, SoundEvents.BARREL_CLOSE, SoundSource.BLOCKS, 1.0f, 1.0f);
            }

            if (timer >= 40) {
                if (!yeti.level().isClientSide) {
                    // Clear the food from their hand when finished!
                    yeti.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                    // 2400 ticks of cooldown, counted from now. A raid cut short before tick 40
                    // never reaches this line, so canUse can start another as soon as its roll
                    // passes.
                    nextStealTime = yeti.level().getGameTime() + 2400;
                }
                barrelPos = null;
            }
        }
    }

    @Override
    public boolean canContinueToUse() {
        // A target acquired mid-raid ends the goal on whatever tick it appears.
        return barrelPos != null && yeti.getTarget() == null;
    }

    @Override
    public void stop() {
        yeti.setAiState(0);
        if (barrelPos != null) {
            BlockState state = yeti.level().getBlockState(barrelPos);
            // Only a barrel left open is closed, for example when a raid ends between ticks 5 and
            // 32. After a finished raid barrelPos is already null, so this block is skipped.
            if (state.hasProperty(BlockStateProperties.OPEN) && state.getValue(BlockStateProperties.OPEN)) {
                yeti.level().setBlock(barrelPos, state.setValue(BlockStateProperties.OPEN, false), Block.UPDATE_ALL);
                yeti.level().playSound(null, barrelPos, SoundEvents.BARREL_CLOSE, SoundSource.BLOCKS, 1.0f, 1.0f);
            }
        }

        if (!yeti.level().isClientSide) {
            // The main hand is set to empty whatever it holds at this point.
            yeti.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        }

        barrelPos = null;
        foodSlot = -1;
        timer = 0;
    }
}
