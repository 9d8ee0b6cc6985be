/*
 * Mod entry point. The constructor passes the mod event bus to each registry holder and registers
 * the config spec as a SERVER config. It also adds a listener that declares the two network
 * payloads, one sent from server to client and one from client to server.
 */
package com.pelrora.yetichaos;

import com.pelrora.yetichaos.init.ModArmorMaterials;
import com.pelrora.yetichaos.init.YetiChaosBlockEntities;
import com.pelrora.yetichaos.init.YetiChaosBlocks;
import com.pelrora.yetichaos.init.YetiChaosEntities;
import com.pelrora.yetichaos.init.YetiChaosItems;
import com.pelrora.yetichaos.init.YetiChaosSounds;
import com.pelrora.yetichaos.init.YetiChaosTabs;
import com.pelrora.yetichaos.network.BlizzardPayload;
import com.pelrora.yetichaos.network.CameraAimPayload;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.slf4j.Logger;

@Mod("yetichaos")
public class YetiChaos {

    public static final String MODID = "yetichaos";
    public static final Logger LOGGER = LogUtils.getLogger();

    public YetiChaos(IEventBus modEventBus, ModContainer modContainer) {
        YetiChaosBlocks.register(modEventBus);
        YetiChaosItems.register(modEventBus);
        YetiChaosTabs.register(modEventBus);
        YetiChaosEntities.register(modEventBus);
        YetiChaosBlockEntities.register(modEventBus);
        ModArmorMaterials.register(modEventBus);
        YetiChaosSounds.register(modEventBus);

        // Registered as a SERVER config, while BlizzardClientHandler also reads ENABLE_BLIZZARD on
        // the client side.
        modContainer.registerConfig(ModConfig.Type.SERVER, Config.SPEC);
        
        modEventBus.addListener(YetiChaos::onRegisterPayloads);
    }

    private static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        // Both payloads are registered under the version string "1.0.0", which client and server
        // must share for the channel to connect.
        final PayloadRegistrar registrar = event.registrar(MODID).versioned("1.0.0");
        // BlizzardPayload travels server to client and is handled only there; CameraAimPayload
        // travels client to server and is what CameraInputHandler sends.
        registrar.playToClient(BlizzardPayload.TYPE, BlizzardPayload.STREAM_CODEC, BlizzardPayload::handleClient);
        registrar.playToServer(CameraAimPayload.TYPE, CameraAimPayload.STREAM_CODEC, CameraAimPayload::handleServer);
    }
}
