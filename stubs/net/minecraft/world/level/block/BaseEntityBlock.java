// Stand-in for the game's base of blocks with a block entity; such a block draws no block model.
package net.minecraft.world.level.block;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
    protected BaseEntityBlock(Properties properties) { super(properties); }
}
