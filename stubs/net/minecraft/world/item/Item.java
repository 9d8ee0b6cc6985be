// Stand-in for the game's item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    final Map<DataComponentType<?>, Object> components;
    private final int maxStackSize;

    public Item(Properties properties) { this.components = properties.components; this.maxStackSize = properties.maxStackSize; }
    @Override public Item asItem() { return this; }
    public int getMaxStackSize() { return maxStackSize; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();
        private int maxStackSize = 64;

        public Properties stacksTo(int size) { maxStackSize = size; return this; }
        public Properties durability(int damage) { components.put(DataComponents.MAX_DAMAGE, damage); maxStackSize = 1; return this; }
        public Properties food(FoodProperties food) { components.put(DataComponents.FOOD, food); return this; }
        /**
         * The rarity is ignored here, unlike the game, which stores it as an item component.
         */
        public Properties rarity(Rarity rarity) { return this; }
        /**
         * Does nothing in this stub; in the game it makes the dropped item resist fire and lava.
         */
        public Properties fireResistant() { return this; }
    }
}
