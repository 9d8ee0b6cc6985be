/*
 * Client-only entry point for the yetichaos mod that wires NeoForge's generic configuration screen
 * to the mod's in-game config button.
 */
package com.pelrora.yetichaos;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "yetichaos", dist = Dist.CLIENT)
public class YetiChaosClient {
    public YetiChaosClient(ModContainer container) {
        // The constructor reference fits the factory's (container, parent screen) shape, so each
        // request builds a fresh screen.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
