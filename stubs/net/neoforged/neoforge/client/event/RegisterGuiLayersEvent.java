// Stand-in for NeoForge's mod-bus event: adds HUD layers, ordered against the ones already there.
package net.neoforged.neoforge.client.event;

import java.util.*;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterGuiLayersEvent extends Event implements IModBusEvent {
    private final LinkedHashMap<ResourceLocation, LayeredDraw.Layer> layers;

    public RegisterGuiLayersEvent(LinkedHashMap<ResourceLocation, LayeredDraw.Layer> layers) { this.layers = layers; }

    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        if (!layers.containsKey(other)) throw new IllegalArgumentException("No GUI layer named " + other);
        if (layers.containsKey(id)) throw new IllegalStateException("GUI layer " + id + " is already registered");
        Map<ResourceLocation, LayeredDraw.Layer> ordered = new LinkedHashMap<>();
        layers.forEach((name, existing) -> {
            ordered.put(name, existing);
            if (name.equals(other)) ordered.put(id, layer);
        });
        layers.clear();
        layers.putAll(ordered);
    }
}
