/*
 * Client-only entry point for the same mod id. It registers NeoForge's ConfigurationScreen as the
 * factory, so the mod's configs get an in-game editing screen.
 */
package com.pelrora.yetichaos.client;

import com.pelrora.yetichaos.YetiChaos;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = YetiChaos.MODID, dist = Dist.CLIENT)
public class YetiChaosClient {

    public YetiChaosClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
