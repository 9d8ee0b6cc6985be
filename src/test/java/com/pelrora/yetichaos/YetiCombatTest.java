/*
 * Runs a yeti through its combat behaviour in the test host and checks the outcomes tick by tick.
 * It covers when the yeti targets a nearby player, and how the target goal's noticing range
 * changes with AI state, sneaking, blizzard walker armour and invulnerability. It also covers how
 * the grab, hurt and throw sequence and the snowball throw deal their damage and then pause before
 * repeating, and how the yeti turns on an attacker. The tests share GameTest's host, level and
 * player and rely on tickUntil, which, as the assertions use it, reports whether a condition came
 * true within a budget of ticks.
 */
package com.pelrora.yetichaos;

import static org.junit.jupiter.api.Assertions.*;

import com.pelrora.yetichaos.entity.YetiEntity;
import com.pelrora.yetichaos.entity.ai.YetiPlayerTargetGoal;
import com.pelrora.yetichaos.entity.projectile.YetiSnowballProjectile;
import com.pelrora.yetichaos.init.YetiChaosEntities;
import com.pelrora.yetichaos.init.YetiChaosItems;

import java.util.function.DoublePredicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class YetiCombatTest extends GameTest {

    @Test
    void yetiNoticesANearPlayer() {
        YetiEntity yeti = yeti(0.5, 0.5);
        player.setPos(10.5, 64, 0.5);
        // A player 10 blocks east on the same row must become the target within 100 ticks of
        // ordinary host ticking.
        assertTrue(tickUntil(100, () -> yeti.getTarget() == player));
    }

    @Test
    void noticingDependsOnStateSneakingArmorAndInvulnerability() {
        // This yeti is made with create, and its target goal is built and polled directly, so the
        // test reads canUse alone instead of ticking the host.
        YetiEntity yeti = YetiChaosEntities.YETI.get().create(level);
        yeti.setPos(0.5, 64, 0.5);
        YetiPlayerTargetGoal goal = new YetiPlayerTargetGoal(yeti);
        // Moves the player the given distance east on the yeti's row and polls canUse up to 300
        // times, returning on the first success, so a check that only sometimes passes is still
        // caught before the distance is judged out of range.
        DoublePredicate noticesAt = distance -> {
            player.setPos(0.5 + distance, 64, 0.5);
            for (int i = 0; i < 300; i++) if (goal.canUse()) return true;
            return false;
        };
        assertTrue(noticesAt.test(30));
        // Each pair below brackets a range: in state 4 the player is noticed at 2.5 blocks but not
        // at 4, and in state 2 at 11 but not at 13.
        yeti.setAiState(4);
        assertTrue(noticesAt.test(2.5));
        assertFalse(noticesAt.test(4));
        yeti.setAiState(2);
        assertTrue(noticesAt.test(11));
        assertFalse(noticesAt.test(13));
        // Sneaking cuts state 2's range to between 5 and 7 blocks; back in state 0 while still
        // sneaking, the range lies between 15 and 17.
        player.setShiftKeyDown(true);
        assertTrue(noticesAt.test(5));
        assertFalse(noticesAt.test(7));
        yeti.setAiState(0);
        assertTrue(noticesAt.test(15));
        assertFalse(noticesAt.test(17));
        player.setShiftKeyDown(false);
        // Helmet, chestplate and leggings still allow noticing at 26 blocks; adding the boots
        // brings the limit to between 23 and 25.
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(YetiChaosItems.BLIZZARD_WALKER_HELMET.get()));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(YetiChaosItems.BLIZZARD_WALKER_CHESTPLATE.get()));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(YetiChaosItems.BLIZZARD_WALKER_LEGGINGS.get()));
        assertTrue(noticesAt.test(26));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(YetiChaosItems.BLIZZARD_WALKER_BOOTS.get()));
        assertTrue(noticesAt.test(23));
        assertFalse(noticesAt.test(25));
        // With invulnerable abilities the player is not noticed even at 2 blocks.
        player.getAbilities().invulnerable = true;
        assertFalse(noticesAt.test(2));
    }

    @Test
    void yetiGrabsHurtsAndThrowsItsTargetThenWaits() {
        // A second yeti two blocks east serves as the target, set directly rather than found by
        // the target goal.
        YetiEntity yeti = yeti(0.5, 0.5);
        YetiEntity victim = YetiChaosEntities.YETI.get().create(level);
        victim.setPos(2.5, 64, 0.5);
        yeti.setTarget(victim);
        // Once state 9 is reached the victim is already riding the grabbing yeti.
        assertTrue(tickUntil(200, () -> yeti.getAiState() == 9));
        float health = victim.getHealth();
        assertSame(yeti, victim.getVehicle());
        // After one host tick, positionRider has placed the victim 1.2 blocks out horizontally and
        // 1.2 above the yeti's y.
        host.tick();
        assertEquals(1.2, Math.hypot(victim.getX() - yeti.getX(), victim.getZ() - yeti.getZ()), 1.0E-6);
        assertEquals(yeti.getY() + 1.2, victim.getY(), 1.0E-6);
        // While held the victim takes a single 4-point hit and stays mounted.
        assertTrue(tickUntil(25, () -> victim.getHealth() < health));
        assertEquals(health - 4.0F, victim.getHealth());
        assertSame(yeti, victim.getVehicle());
        // Release comes within 3 ticks of that held hit.
        assertTrue(tickUntil(3, () -> victim.getVehicle() == null));
        // The release hurts by 8; the melee goal may land its own hit in the same tick.
        assertTrue(victim.getHealth() <= health - 12.0F);
        // The throw leaves a horizontal speed above the square root of 0.5, about 0.71 blocks per
        // tick.
        assertTrue(victim.getDeltaMovement().horizontalDistanceSqr() > 0.5);
        // Health is held at 100 every tick so the victim survives, and for 290 ticks no new grab
        // may start.
        assertFalse(tickUntil(290, () -> { victim.setHealth(100); return yeti.getAiState() == 9; }));
        // With the victim also pinned 2 blocks from the yeti, a fresh grab must follow within the
        // next 400 ticks.
        assertTrue(tickUntil(400, () -> { victim.setHealth(100); victim.setPos(yeti.getX() + 2, 64, yeti.getZ()); return yeti.getAiState() == 9; }));
    }

    @Test
    void aReleasedPlayerStandsOnTheFloor() {
        YetiEntity yeti = yeti(0.5, 0.5);
        // The player must be vulnerable, since the noticing test shows an invulnerable player is
        // not targeted.
        player.getAbilities().invulnerable = false;
        player.setPos(2.5, 64, 0.5);
        assertTrue(tickUntil(200, () -> player.getVehicle() != null));
        assertTrue(tickUntil(30, () -> player.getVehicle() == null));
        // After release the player must be back at y 64, where it started, not left at the riding
        // height above the yeti.
        assertEquals(64.0, player.getY());
    }

    @Test
    void yetiThrowsASnowballThatHurtsThenWaits() {
        YetiEntity yeti = yeti(0.5, 0.5);
        player.setPos(10.5, 64, 0.5);
        // State 10 starts the snowball attack; the projectile must not spawn within the next 16
        // ticks but must spawn exactly once on the 17th.
        assertTrue(tickUntil(200, () -> yeti.getAiState() == 10));
        assertFalse(tickUntil(16, () -> logged("spawn yetichaos:yeti_snowball") > 0));
        host.tick();
        assertEquals(1, logged("spawn yetichaos:yeti_snowball"));
        // The hit costs the player exactly 4 health, from 20 to 16, and no snowball is left within
        // 30 blocks afterwards.
        assertTrue(tickUntil(40, () -> player.getHealth() < 20.0F));
        assertEquals(16.0F, player.getHealth());
        assertTrue(level.getEntitiesOfClass(YetiSnowballProjectile.class, yeti.getBoundingBox().inflate(30)).isEmpty());
        // With the player pinned 10 blocks away, no new throw starts in the next 80 ticks but one
        // does within 100 more, so the wait runs between 80 and 180 ticks after the hit.
        assertFalse(tickUntil(80, () -> { player.setPos(yeti.getX() + 10, 64, yeti.getZ()); return yeti.getAiState() == 10; }));
        assertTrue(tickUntil(100, () -> { player.setPos(yeti.getX() + 10, 64, yeti.getZ()); return yeti.getAiState() == 10; }));
    }

    @Test
    void yetiTurnsOnWhoeverHitsItAndHitsBack() {
        YetiEntity yeti = yeti(0.5, 0.5);
        // One tick lets syncClient build client copies, and the test takes the first client entity
        // as the yeti's copy.
        host.tick();
        YetiEntity copy = (YetiEntity) host.clientLevel.entities().get(0);
        player.setPos(yeti.getX() + 2, 64, yeti.getZ());
        // While invulnerable the player's hit leaves state 2 and the empty target unchanged.
        player.getAbilities().invulnerable = true;
        yeti.setAiState(2);
        player.attack(yeti);
        assertEquals(2, yeti.getAiState());
        assertNull(yeti.getTarget());
        // A vulnerable player's hit resets the state to 0, makes the player the target and stops
        // the walk started just before it.
        player.getAbilities().invulnerable = false;
        yeti.getNavigation().moveTo(10, 64, 10, 1.0);
        player.attack(yeti);
        assertEquals(0, yeti.getAiState());
        assertSame(player, yeti.getTarget());
        assertTrue(yeti.getNavigation().isDone());
        // The attack animation is read on the client copy: not started straight after the hit, but
        // started within 200 ticks as the yeti hits back.
        assertFalse(copy.attackAnimationState.isStarted());
        assertTrue(tickUntil(200, () -> copy.attackAnimationState.isStarted()));
    }
}
