package com.pelrora.yetichaos.block;

import com.mojang.serialization.MapCodec;
import com.pelrora.yetichaos.block.entity.PhotographerSkeletonBlockEntity;
import com.pelrora.yetichaos.init.YetiChaosItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The remains of the lost photographer. It has no block model: its block entity renderer draws it,
 * turned by FACING and with the searched texture once SEARCHED is set.
 */
public class PhotographerSkeletonBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty SEARCHED = BooleanProperty.create("searched");
    public static final MapCodec<PhotographerSkeletonBlock> CODEC = simpleCodec(PhotographerSkeletonBlock::new);

    public PhotographerSkeletonBlock(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(SEARCHED, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, SEARCHED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The opposite of the player's facing turns the skeleton toward the player.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PhotographerSkeletonBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // A searched skeleton has nothing left to give.
        if (state.getValue(SEARCHED)) return InteractionResult.PASS;

        if (!level.isClientSide) {
            level.setBlock(pos, state.setValue(SEARCHED, true), Block.UPDATE_ALL);
            // One of the three notes, picked at random; the note screen reads its id from the
            // custom model data, as photos carry theirs.
            ItemStack note = new ItemStack(YetiChaosItems.PHOTOGRAPHER_NOTE.get());
            note.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(level.random.nextInt(3) + 1));
            player.getInventory().add(note);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
