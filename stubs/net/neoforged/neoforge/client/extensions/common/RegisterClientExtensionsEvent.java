// Stand-in for NeoForge's mod-bus event: attaches client extensions to items.
package net.neoforged.neoforge.client.extensions.common;

import java.util.Map;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
    private final Map<Item, IClientItemExtensions> itemExtensions;

    public RegisterClientExtensionsEvent(Map<Item, IClientItemExtensions> itemExtensions) { this.itemExtensions = itemExtensions; }

    public void registerItem(IClientItemExtensions extensions, Item... items) {
        for (Item item : items) {
            if (itemExtensions.putIfAbsent(item, extensions) != null) throw new IllegalStateException("Duplicate client extensions for item " + item);
        }
    }
}
