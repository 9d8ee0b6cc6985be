package com.pelrora.yetichaos.item;

import net.minecraft.world.item.Item;

/**
 * A photo taken with the camera. Its album id is the stack's custom model data; the album absorbs
 * it.
 */
public class YetiPhotoItem extends Item {
    public YetiPhotoItem(Properties properties) {
        super(properties);
    }
}
