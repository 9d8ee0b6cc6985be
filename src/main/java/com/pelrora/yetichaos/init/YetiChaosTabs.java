/*
 * Registers one creative tab with a translated title, a yeti fur icon and a fixed list of items.
 * Both the icon and the item list are lambdas, so item holders are read only when the tab is built
 * for display, after items are registered. The list holds each of the 16 items in YetiChaosItems
 * exactly once.
 */
package com.pelrora.yetichaos.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class YetiChaosTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "yetichaos");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> YETI_TAB =
            CREATIVE_MODE_TABS.register("yeti_chaos_tab",
                    () -> CreativeModeTab.builder()
                            .title(Component.translatable("itemGroup.yetichaos.tab"))
                            .icon(() -> YetiChaosItems.YETI_FUR.get().getDefaultInstance())
                            .displayItems((parameters, output) -> {
                                // Items appear in the tab in the order accept is called: album and
                                // photo gear first, then armor, blocks, and finally materials and
                                // the spawn egg.
                                output.accept(YetiChaosItems.YETI_ALBUM.get());
                                output.accept(YetiChaosItems.CAMERA.get());
                                output.accept(YetiChaosItems.PHOTO_FILM.get());
                                output.accept(YetiChaosItems.YETI_PHOTO.get());
                                output.accept(YetiChaosItems.PHOTOGRAPHER_NOTE.get());

                                // Blizzard Walker Armor
                                output.accept(YetiChaosItems.BLIZZARD_WALKER_HELMET.get());
                                // Armor is listed helmet to boots, top of the body down.
                                output.accept(YetiChaosItems.BLIZZARD_WALKER_CHESTPLATE.get());
                                output.accept(YetiChaosItems.BLIZZARD_WALKER_LEGGINGS.get());
                                output.accept(YetiChaosItems.BLIZZARD_WALKER_BOOTS.get());

                                // Blocks
                                output.accept(YetiChaosItems.FROZEN_BERRY_BUSH_ITEM.get());
                                // Blocks are added through their item holders from YetiChaosItems,
                                // since the tab lists items, not blocks.
                                output.accept(YetiChaosItems.FALLEN_YETI_FUR_ITEM.get());
                                output.accept(YetiChaosItems.YETI_TRACK_ITEM.get());
                                output.accept(YetiChaosItems.YETI_DRAWING_ITEM.get());
                                output.accept(YetiChaosItems.PHOTOGRAPHER_SKELETON_ITEM.get());

                                // Materials & Eggs
                                output.accept(YetiChaosItems.YETI_FUR.get());
                                // The spawn egg comes last; reordering these calls reorders the
                                // tab.
                                output.accept(YetiChaosItems.YETI_SPAWN_EGG.get());
                            })
                            .build());

    /**
     * Must receive the mod event bus; otherwise the tab is never added to the creative menu.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
