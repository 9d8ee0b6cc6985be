/*
 * Block item for the photographer skeleton block, adding nothing to the standard BlockItem
 * placement behaviour.
 */
package com.pelrora.yetichaos.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class PhotographerSkeletonItem extends BlockItem {
    public PhotographerSkeletonItem(Block block, Item.Properties props) {
        super(block, props);
    }
}
