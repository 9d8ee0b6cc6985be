/*
 * A bush block that turns into a sweet berry bush when used with a torch or an empty hand, at a
 * random age of 1 to 3. The empty-hand path also adds 110 freeze ticks to the player, and any
 * other held item passes the interaction on unchanged.
 */
package com.pelrora.yetichaos.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class FrozenBushBlock extends BushBlock {
    /**
     * Returned by codec(); simpleCodec rebuilds the block from its properties alone.
     */
    public static final MapCodec<FrozenBushBlock> CODEC = simpleCodec(FrozenBushBlock::new);

    public FrozenBushBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BushBlock> codec() {
        return CODEC;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The item checks below use the stack in the hand returned by getUsedItemHand.
        ItemStack itemInHand = player.getItemInHand(player.getUsedItemHand());
        if (itemInHand.is(Items.TORCH)) {
            // Only the server replaces the block, while both sides return SUCCESS so the client
            // also treats the use as handled.
            if (!level.isClientSide) {
                // nextInt(3) + 1 yields 1, 2 or 3 and never age 0; for example, a roll of 2 gives
                // a bush of age 3.
                int randomAge = level.random.nextInt(3) + 1;
                BlockState berryBushState = Blocks.SWEET_BERRY_BUSH.defaultBlockState().setValue(SweetBerryBushBlock.AGE, randomAge);
                // UPDATE_ALL updates neighbours and sends the change to clients.
                level.setBlock(pos, berryBushState, Block.UPDATE_ALL);
            }
            return InteractionResult.SUCCESS;
        } else if (itemInHand.isEmpty()) {
            if (!level.isClientSide) {
                int randomAge = level.random.nextInt(3) + 1;
                BlockState berryBushState = Blocks.SWEET_BERRY_BUSH.defaultBlockState().setValue(SweetBerryBushBlock.AGE, randomAge);
                level.setBlock(pos, berryBushState, Block.UPDATE_ALL);
                // Adds to the current frozen count, so repeated uses stack; for example, 40 frozen
                // ticks become 150.
                player.setTicksFrozen(player.getTicksFrozen() + 110);
            }
            return InteractionResult.SUCCESS;
        }
        // Any other item leaves the bush in place and lets other handlers try the interaction.
        return InteractionResult.PASS;
    }
}
