package com.pelrora.yetichaos.init;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class YetiChaosItemProps {

    /**
     * Shared default properties for rare crafting materials like Yeti Fur.
     * Uses UNCOMMON rarity and is fire resistant.
     */
    public static Item.Properties rareMaterial() {
        // Each call builds a new Properties object, so a caller can change it without affecting
        // other items.
        return new Item.Properties()
                .rarity(Rarity.UNCOMMON)
                .stacksTo(64)
                .fireResistant();
    }
}
