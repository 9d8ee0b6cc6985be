/*
 * Makes an idle yeti pick from a ripe sweet berry bush nearby and eat one berry. canUse passes a
 * 1-in-100 roll and then stores the first bush of age 2 or more in bushPos, and start paths there.
 * tick runs a 40-tick sequence: state 6 at tick 1; at tick 10 the bush is cut back to age 1 with
 * break particles and one berry goes into the main hand; at tick 40 the eat sound plays and the
 * hand empties. Clearing bushPos ends the goal, and stop resets the state to 0 and empties the
 * hand.
 */
package com.pelrora.yetichaos.entity.ai;

import com.pelrora.yetichaos.entity.YetiEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;

public class YetiStealBerriesGoal extends Goal {
    private final YetiEntity yeti;
    private BlockPos bushPos = null;
    private int timer = 0;

    public YetiStealBerriesGoal(YetiEntity yeti) {
        this.yeti = yeti;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (yeti.getAiState() != 0 || yeti.getTarget() != null || yeti.getRandom().nextInt(100) != 0) return false;

        BlockPos origin = yeti.blockPosition();
        // Scans a 21 x 4 x 21 box. The yielded positions are reused between iterations, so the
        // match is stored as an immutable copy.
        for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-10, -1, -10), origin.offset(10, 2, 10))) {
            BlockState state = yeti.level().getBlockState(pos);
            // Sweet berry bushes grow through ages 0 to 3, and ages 2 and 3 carry berries.
            if (state.is(Blocks.SWEET_BERRY_BUSH) && state.getValue(SweetBerryBushBlock.AGE) >= 2) {
                bushPos = pos.immutable();
                return true;
            }
        }
        return false;
    }

    @Override
    public void start() {
        this.timer = 0;
        if (bushPos != null) {
            yeti.getNavigation().moveTo(bushPos.getX() + 0.5, bushPos.getY(), bushPos.getZ() + 0.5, 1.0);
        }
    }

    @Override
    public void tick() {
        if (bushPos == null) return;

        yeti.getLookControl().setLookAt(bushPos.getX() + 0.5, bushPos.getY(), bushPos.getZ() + 0.5);
        double distance = yeti.distanceToSqr(bushPos.getX() + 0.5, bushPos.getY(), bushPos.getZ() + 0.5);

        // The trigger matches the barrel goal: within about 1.87 blocks, the path ended, or the
        // sequence already counting.
        if (distance <= 3.5 || yeti.getNavigation().isDone() || timer > 0) {
            if (timer == 0) {
                yeti.getNavigation().stop();
            }
            timer++;

            if (timer == 1) {
                yeti.setAiState(6);
            } else if (timer == 10) { 
                if (!yeti.level().isClientSide) {
                    BlockState state = yeti.level().getBlockState(bushPos);
                    // A bush broken or replaced since the scan ends the goal with nothing picked.
                    if (!state.is(Blocks.SWEET_BERRY_BUSH)) {
                        bushPos = null;
                        return;
                    }
                    // Plays the break effect for the bush's state. The event takes the state's
                    // numeric id as its data.
                    yeti.level().levelEvent(LevelEvent.PARTICLES_DESTROY_BLOCK, bushPos, Block.getId(state)); 
                    // Age 1 removes the berries but leaves the bush in place.
                    yeti.level().setBlockAndUpdate(bushPos, state.setValue(SweetBerryBushBlock.AGE, 1));
                    
                    // Hold a single berry to eat
                    yeti.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.SWEET_BERRIES, 1));
                }
            } else if (timer >= 40) {
                if (!yeti.level().isClientSide) {
                    yeti.level().playSound(null, yeti.blockPosition(), SoundEvents.GENERIC_EAT, SoundSource.NEUTRAL, 1.0f, 1.0f);
                    
                    // Empty his hand after eating
                    yeti.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                }
                // Clearing bushPos here, 30 ticks after the pick, makes canContinueToUse return
                // false so stop runs.
                bushPos = null;
            }
        }
    }

    @Override
    public boolean canContinueToUse() {
        return bushPos != null && yeti.getTarget() == null;
    }

    @Override
    public void stop() {
        // State 0 lets the other goals that require an idle yeti start again.
        yeti.setAiState(0);
        // Empty the paw when the goal ends
        if (!yeti.level().isClientSide) yeti.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        bushPos = null;
        timer = 0;
    }
}
