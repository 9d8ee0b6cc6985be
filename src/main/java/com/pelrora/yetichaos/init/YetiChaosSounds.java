/*
 * Registers the yeti twig snap sound event, using the same yetichaos:entity.yeti.twig_snap path
 * for both its registry name and its sound location. A variable-range event has no fixed audible
 * distance; how far it carries follows the volume it is played at.
 */
package com.pelrora.yetichaos.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class YetiChaosSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, "yetichaos");

    public static final DeferredHolder<SoundEvent, SoundEvent> TWIG_SNAP =
            SOUND_EVENTS.register("entity.yeti.twig_snap", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("yetichaos", "entity.yeti.twig_snap")));

    /**
     * Must be called with the mod event bus so TWIG_SNAP gets bound before anything plays it.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
