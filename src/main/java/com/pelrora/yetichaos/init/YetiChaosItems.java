/*
 * Declares every item of the mod in one deferred item register, including the item form of each of
 * the five blocks, the spawn egg and the four armor pieces. Four block items come from
 * registerSimpleBlockItem using the block's own name, while the photographer skeleton uses its own
 * PhotographerSkeletonItem subclass, which the client events give a custom renderer. Block holders
 * are read inside suppliers, so they only have to resolve when items register, after blocks.
 * YetiChaosTabs lists these same holders, so a new item appears in the creative tab only if it is
 * added there too.
 */
package com.pelrora.yetichaos.init;

import com.pelrora.yetichaos.item.CameraItem;
import com.pelrora.yetichaos.item.PhotographerNoteItem;
import com.pelrora.yetichaos.item.PhotographerSkeletonItem;
import com.pelrora.yetichaos.item.YetiAlbumItem;
import com.pelrora.yetichaos.item.YetiPhotoItem;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class YetiChaosItems {

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("yetichaos");

    /**
     * Uses the shared rareMaterial properties; this holder is also the armor repair ingredient and
     * the creative tab icon.
     */
    public static final DeferredItem<Item> YETI_FUR =
            ITEMS.register("yeti_fur",
                    () -> new Item(YetiChaosItemProps.rareMaterial()));

    /**
     * registerSimpleBlockItem builds a plain BlockItem under the same name as the block, so block
     * and item share one id.
     */
    public static final DeferredItem<BlockItem> FROZEN_BERRY_BUSH_ITEM =
            ITEMS.registerSimpleBlockItem("frozen_berry_bush", YetiChaosBlocks.FROZEN_BERRY_BUSH);

    public static final DeferredItem<BlockItem> FALLEN_YETI_FUR_ITEM =
            ITEMS.registerSimpleBlockItem("fallen_yeti_fur", YetiChaosBlocks.FALLEN_YETI_FUR);

    /**
     * Single-stack items here (camera, photo, album and each armor piece) cannot be stacked in a
     * slot.
     */
    public static final DeferredItem<CameraItem> CAMERA =
            ITEMS.register("camera",
                    () -> new CameraItem(new Item.Properties().stacksTo(1)));

    /**
     * Film stacks to 64 and has no custom class, so it is only a plain item here.
     */
    public static final DeferredItem<Item> PHOTO_FILM =
            ITEMS.register("photo_film",
                    () -> new Item(new Item.Properties().stacksTo(64)));

    public static final DeferredItem<Item> YETI_PHOTO =
            ITEMS.register("yeti_photo",
                    () -> new YetiPhotoItem(new Item.Properties().stacksTo(1)));

    /**
     * Same pattern as the other simple block items: the name must match the block's registry name.
     */
    public static final DeferredItem<BlockItem> YETI_TRACK_ITEM =
            ITEMS.registerSimpleBlockItem("yeti_track", YetiChaosBlocks.YETI_TRACK);

    // ── Spawn Eggs ──
    public static final DeferredItem<Item> YETI_SPAWN_EGG =
            ITEMS.register("yeti_spawn_egg",
                    () -> new DeferredSpawnEggItem(
                            YetiChaosEntities.YETI, 0xECECEC, 0xA0D6E8,
                            new Item.Properties()));

    // ── Yeti Drawing ──
    public static final DeferredItem<BlockItem> YETI_DRAWING_ITEM =
            ITEMS.registerSimpleBlockItem("yeti_drawing", YetiChaosBlocks.YETI_DRAWING);

    /**
     * Registered with ITEMS.register rather than registerSimpleBlockItem so the item can be the
     * PhotographerSkeletonItem subclass; the block's get() runs only when this supplier is called.
     */
    public static final DeferredItem<BlockItem> PHOTOGRAPHER_SKELETON_ITEM =
            ITEMS.register("photographer_skeleton",
                    () -> new PhotographerSkeletonItem(
                            YetiChaosBlocks.PHOTOGRAPHER_SKELETON.get(), new Item.Properties()));

    /**
     * Notes stack to 64, unlike photos, which stack to 1.
     */
    public static final DeferredItem<PhotographerNoteItem> PHOTOGRAPHER_NOTE =
            ITEMS.register("photographer_note",
                    () -> new PhotographerNoteItem(new Item.Properties().stacksTo(64)));

    // ── Blizzard Walker Armor ──
    public static final DeferredItem<ArmorItem> BLIZZARD_WALKER_HELMET =
            ITEMS.register("blizzard_walker_helmet", () -> new ArmorItem(ModArmorMaterials.BLIZZARD_WALKER, ArmorItem.Type.HELMET, new Item.Properties().stacksTo(1)));

    /**
     * All four pieces share the BLIZZARD_WALKER holder; the slot type picks the defense value from
     * its map, so this chestplate gives 7.
     */
    public static final DeferredItem<ArmorItem> BLIZZARD_WALKER_CHESTPLATE =
            ITEMS.register("blizzard_walker_chestplate", () -> new ArmorItem(ModArmorMaterials.BLIZZARD_WALKER, ArmorItem.Type.CHESTPLATE, new Item.Properties().stacksTo(1)));

    /**
     * Leggings take 5 defense from the material map.
     */
    public static final DeferredItem<ArmorItem> BLIZZARD_WALKER_LEGGINGS =
            ITEMS.register("blizzard_walker_leggings", () -> new ArmorItem(ModArmorMaterials.BLIZZARD_WALKER, ArmorItem.Type.LEGGINGS, new Item.Properties().stacksTo(1)));

    /**
     * Boots take 3 defense from the material map.
     */
    public static final DeferredItem<ArmorItem> BLIZZARD_WALKER_BOOTS =
            ITEMS.register("blizzard_walker_boots", () -> new ArmorItem(ModArmorMaterials.BLIZZARD_WALKER, ArmorItem.Type.BOOTS, new Item.Properties().stacksTo(1)));

    // ── Yeti Album ──
    public static final DeferredHolder<Item, Item> YETI_ALBUM =
            ITEMS.register("yeti_album",
                    () -> new YetiAlbumItem(new Item.Properties().stacksTo(1)));

    /**
     * Must receive the mod event bus; until then none of these DeferredItems are bound.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
