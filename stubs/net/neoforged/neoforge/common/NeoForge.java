// Stand-in for the loader's game bus: it refuses mod-bus events, as the real one does.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.*;
import net.neoforged.fml.event.IModBusEvent;

public final class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(type -> {
        if (IModBusEvent.class.isAssignableFrom(type)) throw new IllegalArgumentException(type.getSimpleName() + " is a mod-bus event and can't be posted on the game bus");
    }).build();
}
