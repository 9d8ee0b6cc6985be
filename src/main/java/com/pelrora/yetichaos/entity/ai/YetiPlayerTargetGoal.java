package com.pelrora.yetichaos.entity.ai;

import com.pelrora.yetichaos.entity.YetiEntity;
import com.pelrora.yetichaos.init.YetiChaosItems;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;

/**
 * Narrows the vanilla nearest-player search by the yeti's AI state, sneaking and a full armour
 * set; invulnerable players are never chosen.
 */
public class YetiPlayerTargetGoal extends NearestAttackableTargetGoal<Player> {
    private final YetiEntity yeti;

    public YetiPlayerTargetGoal(YetiEntity yeti) {
        super(yeti, Player.class, true);
        this.yeti = yeti;
    }

    @Override
    public boolean canUse() {
        if (!super.canUse()) {
            return false;
        } else if (this.target instanceof Player player && !player.getAbilities().invulnerable) {
            // super.canUse() has just filled this.target; unlike the other goals, distance here is
            // in blocks, not squared.
            double distance = this.yeti.distanceTo(player);

            int state = yeti.getAiState();

            // The full Blizzard Walker set cuts the detection range by 8 blocks
            double visionReduction = this.hasFullBlizzardSet(player) ? 8.0D : 0.0D;

            // --- BEAR BEHAVIOR: CURIOSITY VS AGGRESSION ---

            // In states 4 and 5 he only notices players right next to him
            if (state == 4 || state == 5) {
                // The floor keeps a minimum of 1 block: with the set, 3 − 8 gives 1.
                return distance <= Math.max(1.0D, 3.0D - visionReduction);
            }

            // INVESTIGATION MODE: states 2, 6 and 7 use a shorter noticing range
            if (state == 2 || state == 6 || state == 7) {
                // States 2 and 6 are the drawing and smelling phases set by YetiDrawGoal and
                // YetiFlowerGoal.
                double maxInvestigativeDistance = player.isShiftKeyDown() ? 6.0D : 12.0D;

                // With the set: sneaking 6 − 8 floors to 1, standing 12 − 8 gives 4.
                return distance <= Math.max(1.0D, maxInvestigativeDistance - visionReduction);
            }

            // 1. SNEAKING: crouching players are only noticed within 16 blocks
            if (player.isShiftKeyDown()) {
                return distance <= Math.max(1.0D, 16.0D - visionReduction);
            }

            // 2. BLIZZARD SET: wearing the full set limits detection to 24 blocks
            if (visionReduction > 0.0D) {
                return distance <= 32.0D - visionReduction;
            }

            // Otherwise, follow the standard hostile mob detection range
            return true;
        } else {
            return false;
        }
    }

    // Checks if the player is wearing all 4 Blizzard Walker Armor pieces
    private boolean hasFullBlizzardSet(Player player) {
        return player.getItemBySlot(EquipmentSlot.HEAD).is(YetiChaosItems.BLIZZARD_WALKER_HELMET.get()) &&
                player.getItemBySlot(EquipmentSlot.CHEST).is(YetiChaosItems.BLIZZARD_WALKER_CHESTPLATE.get()) &&
                player.getItemBySlot(EquipmentSlot.LEGS).is(YetiChaosItems.BLIZZARD_WALKER_LEGGINGS.get()) &&
                player.getItemBySlot(EquipmentSlot.FEET).is(YetiChaosItems.BLIZZARD_WALKER_BOOTS.get());
    }
}
