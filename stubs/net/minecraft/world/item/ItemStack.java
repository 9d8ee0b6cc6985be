// Stand-in for the game's item stack: an item, a count and data components.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

/**
 * The game's stack also applies Unbreaking and breaks only on the server; this stub does neither.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    public int getMaxStackSize() { return getItem().getMaxStackSize(); }
    public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) (components.containsKey(type) ? components.get(type) : getItem().components.get(type)); }
    public <T> T getOrDefault(DataComponentType<T> type, T fallback) { T value = get(type); return value != null ? value : fallback; }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
    public boolean has(DataComponentType<?> type) { return get(type) != null; }

    public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
    /**
     * The slot argument is ignored here. The game uses it to name the equipment that breaks.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        Integer max = get(DataComponents.MAX_DAMAGE);
        if (max == null || entity instanceof Player player && player.getAbilities().instabuild) return;
        set(DataComponents.DAMAGE, getDamageValue() + amount);
        if (getDamageValue() >= max) {
            shrink(1);
            entity.playSound(SoundEvents.ITEM_BREAK, 0.8F, 1.0F);
        }
    }
    /**
     * Copying an empty stack gives a new object here; the game returns EMPTY itself.
     */
    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem() && Objects.equals(a.components, b.components); }
    @Override public String toString() { return getCount() + " " + getItem() + (components.isEmpty() ? "" : " " + components); }
}
