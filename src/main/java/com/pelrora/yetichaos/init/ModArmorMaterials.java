/*
 * Defines the blizzard walker armor material in a deferred register under the yetichaos namespace.
 * The material object is built only when the armor-material registry fires after
 * register(eventBus) has been called, and the four armor items in YetiChaosItems take the returned
 * Holder.
 */
package com.pelrora.yetichaos.init;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModArmorMaterials {

    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, "yetichaos");

    /**
     * The repair ingredient is a supplier, so YETI_FUR is looked up only when a repair is checked,
     * after items exist; the single layer names the texture by yetichaos:blizzard_walker.
     */
    public static final Holder<ArmorMaterial> BLIZZARD_WALKER = ARMOR_MATERIALS.register("blizzard_walker", () ->
            new ArmorMaterial(
                    Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
                        // Defense per slot: boots 3, leggings 5, chestplate 7 and helmet 3, which
                        // adds up to 18 points for a full set.
                        map.put(ArmorItem.Type.BOOTS, 3);
                        map.put(ArmorItem.Type.LEGGINGS, 5);
                        map.put(ArmorItem.Type.CHESTPLATE, 7);
                        map.put(ArmorItem.Type.HELMET, 3);
                    }),
                    15, // Enchantability
                    SoundEvents.ARMOR_EQUIP_LEATHER, // Lightweight fur sound
                    () -> Ingredient.of(YetiChaosItems.YETI_FUR.get()), // Repaired with fur
                    List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("yetichaos", "blizzard_walker"))),
                    1.0F, // Toughness
                    0.0F // Knockback Resistance
            )
    );

    /**
     * Must be called with the mod event bus during mod construction; otherwise BLIZZARD_WALKER is
     * never bound and the armor items fail when built.
     */
    public static void register(IEventBus eventBus) {
        ARMOR_MATERIALS.register(eventBus);
    }
}
