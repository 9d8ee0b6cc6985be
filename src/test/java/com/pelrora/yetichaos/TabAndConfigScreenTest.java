/*
 * Checks the creative tab's item order, title and fur icon, and that the mod container provides a
 * config screen factory that builds a ConfigurationScreen.
 */
package com.pelrora.yetichaos;

import static java.util.stream.Collectors.joining;
import static org.junit.jupiter.api.Assertions.*;

import com.pelrora.yetichaos.init.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.client.gui.*;
import org.junit.jupiter.api.Test;

class TabAndConfigScreenTest extends GameTest {
    @Test
    void tabShowsItsItemsInOrder() {
        CreativeModeTab tab = YetiChaosTabs.YETI_TAB.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        // Item registry paths in tab order, joined with spaces, so reordering the tab's items
        // breaks this check.
        assertEquals("yeti_album camera photo_film yeti_photo photographer_note blizzard_walker_helmet blizzard_walker_chestplate"
                + " blizzard_walker_leggings blizzard_walker_boots frozen_berry_bush fallen_yeti_fur yeti_track yeti_drawing"
                + " photographer_skeleton yeti_fur yeti_spawn_egg",
                tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).collect(joining(" ")));
        assertEquals("Yeti Chaos", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().is(YetiChaosItems.YETI_FUR.get()));
    }

    @Test
    void modsListOpensConfigScreen() {
        IConfigScreenFactory factory = host.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        // Passes a null parent screen, since no mods list is open here.
        assertInstanceOf(ConfigurationScreen.class, factory.createScreen(host.container, null));
    }
}
