// Stand-in for the game's player: abilities, inventory, action-bar messages (recorded) and attacks.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    public final List<Component> actionBarMessages = new ArrayList<>();

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public static AttributeSupplier.Builder createAttributes() { return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0); }
    public Abilities getAbilities() { return abilities; }
    public Inventory getInventory() { return inventory; }
    public boolean isCreative() { return abilities.instabuild; }
    public void displayClientMessage(Component message, boolean actionBar) { actionBarMessages.add(message); }
    /**
     * Deals only the flat attack damage, while the game's attack also weighs the attack cooldown,
     * critical hits, sweeping and knockback.
     */
    public void attack(Entity target) { target.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)); }

    @Override public ItemStack getItemBySlot(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : super.getItemBySlot(slot); }
    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.items.set(inventory.selected, stack);
        else super.setItemSlot(slot, stack);
    }
}
