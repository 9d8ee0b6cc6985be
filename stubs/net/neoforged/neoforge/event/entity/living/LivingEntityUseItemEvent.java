// Stand-in for the loader's item-use events.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.*;

/**
 * The duration is fixed here; in the game, listeners can change it with setDuration.
 */
public abstract class LivingEntityUseItemEvent extends Event {
    private final LivingEntity entity;
    private final ItemStack item;
    private final int duration;

    protected LivingEntityUseItemEvent(LivingEntity entity, ItemStack item, int duration) { this.entity = entity; this.item = item; this.duration = duration; }
    public LivingEntity getEntity() { return entity; }
    public ItemStack getItem() { return item; }
    public int getDuration() { return duration; }

    public static class Tick extends LivingEntityUseItemEvent implements ICancellableEvent {
        public Tick(LivingEntity entity, ItemStack item, int duration) { super(entity, item, duration); }
    }
}
