// Stand-in for the game's synced entity data; the host copies it to the client entity each tick.
package net.minecraft.network.syncher;

import java.util.*;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> values;

    private SynchedEntityData(Entity entity, Map<EntityDataAccessor<?>, Object> values) { this.entity = entity; this.values = values; }

    public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializers.Serializer<T> serializer) {
        // One global counter that ignores the owner; the game numbers ids per entity class
        // hierarchy.
        return new EntityDataAccessor<>(nextId++);
    }
    /**
     * An undefined key gives null here; the game throws.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) { return (T) values.get(key); }
    public <T> void set(EntityDataAccessor<T> key, T value) {
        if (!Objects.equals(values.put(key, value), value)) entity.onSyncedDataUpdated(key);
    }
    @SuppressWarnings("unchecked")
    public void assignValues(SynchedEntityData from) { from.values.forEach((k, v) -> set((EntityDataAccessor<Object>) k, v)); }

    public static class Builder {
        private final Entity entity;
        private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

        public Builder(Entity entity) { this.entity = entity; }
        public <T> Builder define(EntityDataAccessor<T> key, T value) { values.put(key, value); return this; }
        public SynchedEntityData build() { return new SynchedEntityData(entity, values); }
    }
}
