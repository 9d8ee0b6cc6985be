package com.pelrora.yetichaos.event;

import com.pelrora.yetichaos.block.YetiDrawingBlock;
import com.pelrora.yetichaos.init.YetiChaosBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

/**
 * Handles brushing Yeti Drawings off with a brush.
 */
@EventBusSubscriber(modid = "yetichaos")
public class YetiChaosGameEvents {

    /**
     * Runs every tick while a brush is being used. It acts only when the player is aiming at a
     * yeti drawing.
     */
    @SubscribeEvent
    public static void onBrushTick(LivingEntityUseItemEvent.Tick event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!event.getItem().is(Items.BRUSH)) return;

        Level level = player.level();
        // Ticks used so far equal the full use duration minus the ticks remaining. For example,
        // 200 total with 140 remaining gives 60.
        int ticksUsed = event.getItem().getUseDuration(player) - event.getDuration();

        // Ray-cast to see what block is being brushed
        HitResult hitResult = player.pick(4.5D, 0.0F, false);
        // Reach is 4.5 blocks. A miss or an entity hit ends this tick without doing anything.
        if (hitResult.getType() != HitResult.Type.BLOCK) return;

        BlockPos pos = ((BlockHitResult) hitResult).getBlockPos();
        BlockState state = level.getBlockState(pos);

        if (!state.is(YetiChaosBlocks.YETI_DRAWING.get())) return;

        // Play continuous brushing sounds
        if (ticksUsed > 0 && ticksUsed % 10 == 0) {
            // Plays on ticks 10, 20, 30 and so on, never on tick 0. Passing the player means the
            // server skips that player, who hears the client-side call instead.
            level.playSound(player, pos, SoundEvents.BRUSH_GENERIC, SoundSource.BLOCKS, 1.0F, 1.0F);
        }

        // After 3 seconds (60 ticks), scratch it off!
        if (ticksUsed >= 60) {
            // Drops, brush wear and block removal happen only on the server, but both sides stop
            // the brush below.
            if (!level.isClientSide) {
                int variant = state.getValue(YetiDrawingBlock.VARIANT);

                // 2 and 4 are "golden" variants
                if (variant == 2 || variant == 4) {
                    // Golden marks have a 15% chance to drop a Gold Ingot, otherwise Gold Nuggets
                    if (level.random.nextFloat() < 0.15f) {
                        // Only variants 2 and 4 reach this branch. About 15 in 100 scrapes give an
                        // ingot; the rest give nuggets.
                        Block.popResource(level, pos, new ItemStack(Items.GOLD_INGOT, 1));
                    } else {
                        int nuggetCount = 1 + level.random.nextInt(5); // 1 to 5 nuggets
                        Block.popResource(level, pos, new ItemStack(Items.GOLD_NUGGET, nuggetCount));
                    }
                } else {
                    // Other variants only scrape coal
                    Block.popResource(level, pos, new ItemStack(Items.COAL, 1));
                }

                // Wear down the brush
                event.getItem().hurtAndBreak(1, player, LivingEntity.getSlotForHand(player.getUsedItemHand()));

                // Destroy the drawing block without dropping itself
                level.playSound(null, pos, SoundEvents.BRUSH_SAND_COMPLETED, SoundSource.BLOCKS, 1.0F, 1.0F);
                // Once the drawing is air, later brush ticks fail the state check above, so the
                // drops happen only once.
                level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
            }
            // Prevent 'using' the brush further
            player.stopUsingItem();
        }
    }
}
