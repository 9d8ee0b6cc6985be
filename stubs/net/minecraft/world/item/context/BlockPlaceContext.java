// Stand-in for the game's block placing context: the block goes beside the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos placePos;

    public BlockPlaceContext(UseOnContext context) {
        super(context.level, context.player, context.hand, context.hit);
        this.placePos = context.getClickedPos().relative(context.getClickedFace());
    }
    @Override public BlockPos getClickedPos() { return placePos; }
}
