// Stand-in for the game's armor item: worn in its slot, its values read from the material.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    private final Holder<ArmorMaterial> material;
    private final Type type;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }
    public int getDefense() { return material.value().defense().get(type); }
    public float getToughness() { return material.value().toughness(); }
    public int getEnchantmentValue() { return material.value().enchantmentValue(); }
    public boolean isValidRepairItem(ItemStack stack, ItemStack repair) { return material.value().repairIngredient().get().test(repair); }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // An occupied slot makes this stub pass, unlike the game, which swaps the worn piece into
        // the hand.
        if (!player.getItemBySlot(type.getSlot()).isEmpty()) return InteractionResultHolder.pass(stack);
        if (!level.isClientSide) {
            player.setItemSlot(type.getSlot(), stack.copy());
            player.setItemInHand(hand, ItemStack.EMPTY);
            player.playSound(material.value().equipSound().value(), 1.0F, 1.0F);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }
        public EquipmentSlot getSlot() { return slot; }
    }
}
