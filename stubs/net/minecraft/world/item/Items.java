// Stand-in for the game's vanilla items that the mod and the host use.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.*;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item BRUSH = register("brush", new BrushItem(new Item.Properties().durability(64)));
    public static final Item GOLD_INGOT = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item GOLD_NUGGET = register("gold_nugget", new Item(new Item.Properties()));
    public static final Item COAL = register("coal", new Item(new Item.Properties()));
    public static final Item SNOWBALL = register("snowball", new Item(new Item.Properties().stacksTo(16)));
    public static final Item SWEET_BERRIES = register("sweet_berries", new Item(new Item.Properties().food(new FoodProperties(2, 0.1F))));
    public static final Item BREAD = register("bread", new Item(new Item.Properties().food(new FoodProperties(5, 0.6F))));
    /**
     * The torch is a plain block item here. In the game, the torch item can also place a wall
     * torch.
     */
    public static final Item TORCH = block(Blocks.TORCH);
    public static final Item DANDELION = block(Blocks.DANDELION);
    public static final Item POPPY = block(Blocks.POPPY);
    public static final Item CORNFLOWER = block(Blocks.CORNFLOWER);
    public static final Item ALLIUM = block(Blocks.ALLIUM);
    public static final Item TORCHFLOWER = block(Blocks.TORCHFLOWER);
    public static final Item WITHER_ROSE = block(Blocks.WITHER_ROSE);
    public static final Item PINK_PETALS = block(Blocks.PINK_PETALS);
    /**
     * This item places one block here; the game places the pitcher plant as a two-block-tall
     * plant.
     */
    public static final Item PITCHER_PLANT = block(Blocks.PITCHER_PLANT);

    private static Item block(Block block) { return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties())); }
    private static Item register(String name, Item item) { return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item); }
}
