// Stand-in for the game's dropped item.
package net.minecraft.world.entity.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public static final EntityType<ItemEntity> TYPE = BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace("item"),
            EntityType.Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F).build("item"));
    private ItemStack item = ItemStack.EMPTY;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, ItemStack item) { this(TYPE, level); this.item = item; }
    public ItemStack getItem() { return item; }
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    /**
     * Writes nothing in this stub, while the game saves the stack, age and pickup delay with the
     * entity.
     */
    @Override protected void addAdditionalSaveData(CompoundTag tag) { }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { }
}
