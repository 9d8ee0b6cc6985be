// Stand-in for the game's block item: places its block where the player clicks.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }
    public Block getBlock() { return block; }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        BlockState state = block.getStateForPlacement(place);
        // Only an empty block is accepted here, unlike the game, which also places into
        // replaceable blocks such as tall grass.
        if (state == null || !context.getLevel().isEmptyBlock(place.getClickedPos())) return InteractionResult.FAIL;
        if (!context.getLevel().isClientSide) {
            context.getLevel().setBlock(place.getClickedPos(), state, 11);
            if (!context.getPlayer().isCreative()) context.getItemInHand().shrink(1);
        }
        return InteractionResult.sidedSuccess(context.getLevel().isClientSide);
    }
}
