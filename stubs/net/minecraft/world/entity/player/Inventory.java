// Stand-in for the game's player inventory: 36 slots, the selected one being the main hand.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public int selected;

    /**
     * Counts only the 36 main slots, unlike the game, whose inventory also holds four armor slots
     * and the offhand, 41 in all.
     */
    @Override public int getContainerSize() { return items.size(); }
    @Override public ItemStack getItem(int slot) { return items.get(slot); }
    @Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    public ItemStack getSelected() { return items.get(selected); }

    public boolean add(ItemStack stack) {
        for (ItemStack existing : items) {
            if (!existing.isEmpty() && ItemStack.isSameItemSameComponents(existing, stack) && existing.getCount() < existing.getMaxStackSize()) {
                int moved = Math.min(stack.getCount(), existing.getMaxStackSize() - existing.getCount());
                existing.grow(moved);
                stack.shrink(moved);
                if (stack.isEmpty()) return true;
            }
        }
        int free = items.indexOf(ItemStack.EMPTY);
        if (free < 0) return false;
        items.set(free, stack.copy());
        stack.setCount(0);
        return true;
    }
}
