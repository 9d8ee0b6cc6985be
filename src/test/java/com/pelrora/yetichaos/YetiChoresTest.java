/*
 * Puts a yeti beside blocks at spot 3, 64, 0 and watches it do its chores. It draws on stone,
 * picks flowers by day, takes berries and barrel food, puts out a campfire at night, sleeps on
 * wool, heads home, and leaves tracks on snow. AI states are compared as bare numbers, with state
 * 0 as the one a finished chore returns to. Through watch, every state and held stack seen on any
 * tick is recorded, so a chore that begins and ends between assertions still shows up. The player
 * stays far off at 500.5, 500.5 unless a test moves them.
 */
package com.pelrora.yetichaos;

import static org.junit.jupiter.api.Assertions.*;

import com.pelrora.yetichaos.block.YetiDrawingBlock;
import com.pelrora.yetichaos.entity.YetiEntity;
import com.pelrora.yetichaos.init.YetiChaosBlocks;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.Container;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import org.junit.jupiter.api.Test;

class YetiChoresTest extends GameTest {
    /**
     * The block each chore works on, three blocks east of where the yetis are placed.
     */
    final BlockPos spot = new BlockPos(3, 64, 0);
    /**
     * Every AI state watch has seen, gathered across all watch calls in one test.
     */
    final Set<Integer> states = new HashSet<>();
    /**
     * Every non-empty main-hand stack watch has seen during the test.
     */
    final Set<ItemStack> held = new HashSet<>();

    /**
     * Ticks until the condition holds, noting the yeti's states and held items on the way. An idle
     * yeti that strolls off is put back near the spot, so its chores stay in reach.
     */
    boolean watch(YetiEntity yeti, int limit, java.util.function.BooleanSupplier condition) {
        return tickUntil(limit, () -> {
            // 49 is 7 squared, so a yeti in state 0 more than 7 blocks from the spot's centre goes
            // back to 0.5, 64, 0.5.
            if (yeti.getAiState() == 0 && yeti.distanceToSqr(3.5, 64, 0.5) > 49) yeti.setPos(0.5, 64, 0.5);
            states.add(yeti.getAiState());
            if (!yeti.getMainHandItem().isEmpty()) held.add(yeti.getMainHandItem());
            return condition.getAsBoolean();
        });
    }

    /**
     * Scans the 3 by 2 by 3 box around spot, x 2 to 4, y 64 to 65 and z -1 to 1, and returns the
     * first drawing found, or null if there is none.
     */
    BlockPos drawing() {
        for (BlockPos pos : BlockPos.betweenClosed(spot.offset(-1, 0, -1), spot.offset(1, 1, 1)))
            if (level.getBlockState(pos).is(YetiChaosBlocks.YETI_DRAWING.get())) return pos;
        return null;
    }

    @Test
    void yetiDrawsOnTheOpenFaceOfStoneThenRests() {
        // A stone hanging 2 above the floor: the highest a yeti draws.
        set(3, 65, 0, Blocks.STONE);
        YetiEntity yeti = yeti(0.5, 0.5);
        // A drawing must appear within 4000 ticks.
        assertTrue(watch(yeti, 4000, () -> drawing() != null));
        BlockState drawn = level.getBlockState(drawing());
        // The block behind the drawing, opposite its facing, is the stone, so the drawing sits on
        // an open face of it.
        assertTrue(level.getBlockState(drawing().relative(drawn.getValue(YetiDrawingBlock.FACING).getOpposite())).is(Blocks.STONE));
        assertTrue(drawn.getValue(YetiDrawingBlock.VARIANT) >= 1 && drawn.getValue(YetiDrawingBlock.VARIANT) <= 7);
        // Drawing passes through states 1, 2 and 3, and the yeti is back in state 0 within 40
        // ticks.
        assertTrue(states.containsAll(Set.of(1, 2, 3)));
        assertTrue(watch(yeti, 40, () -> yeti.getAiState() == 0));
        level.setBlockAndUpdate(drawing(), Blocks.AIR.defaultBlockState());
        // With the drawing removed, no new drawing appears within 3000 ticks.
        assertFalse(watch(yeti, 3000, () -> drawing() != null));
    }

    @Test
    void aWallClaimedByAnotherYetiIsLeftAlone() {
        set(3, 64, 0, Blocks.STONE);
        YetiEntity sleeper = yeti(6.5, 6.5);
        sleeper.setAiState(4);
        // The sleeping yeti holds spot as its drawing target, so spot's wall is claimed.
        sleeper.setDrawingTargetPos(spot);
        YetiEntity yeti = yeti(0.5, 0.5);
        // Both are held in place; the free yeti claims the wall as soon as its goal starts.
        java.util.function.BooleanSupplier claims = () -> {
            sleeper.setPos(6.5, 64, 6.5);
            yeti.setPos(0.5, 64, 0.5);
            return yeti.getDrawingTargetPos() != null;
        };
        // While the sleeper's claim stands, 1500 ticks pass with no target for the free yeti.
        assertFalse(tickUntil(1500, claims));
        sleeper.setDrawingTargetPos(null);
        // Once the sleeper's claim is cleared, the free yeti takes the wall within 1500 ticks.
        assertTrue(tickUntil(1500, claims));
    }

    @Test
    void yetiPicksAFlowerByDayAndFeelsItsEffect() {
        set(3, 64, 0, Blocks.TORCHFLOWER);
        YetiEntity yeti = yeti(0.5, 0.5);
        // The torchflower must be gone within 4000 ticks.
        assertTrue(watch(yeti, 4000, () -> !level.getBlockState(spot).is(Blocks.TORCHFLOWER)));
        // The spot ends up as air or as fallen yeti fur.
        assertTrue(level.getBlockState(spot).isAir() || level.getBlockState(spot).is(YetiChaosBlocks.FALLEN_YETI_FUR.get()));
        assertTrue(watch(yeti, 40, () -> yeti.getAiState() == 0));
        // State 6 and a held torchflower show the pick happened, and the yeti then carries glowing
        // and has an empty hand.
        assertTrue(states.contains(6) && held.stream().anyMatch(s -> s.is(Items.TORCHFLOWER)));
        assertTrue(yeti.hasEffect(MobEffects.GLOWING));
        assertTrue(yeti.getMainHandItem().isEmpty());
        // A barrel placed where the flower stood is left, and no effect comes of it.
        set(3, 64, 0, Blocks.WITHER_ROSE);
        // Waits for the wither rose pick to begin in state 6.
        assertTrue(watch(yeti, 4000, () -> yeti.getAiState() == 6));
        set(3, 64, 0, Blocks.BARREL);
        assertTrue(watch(yeti, 40, () -> yeti.getAiState() == 0));
        // The barrel stays, and the yeti gains no wither effect from the swapped block.
        assertTrue(level.getBlockState(spot).is(Blocks.BARREL) && !yeti.hasEffect(MobEffects.WITHER));
    }

    @Test
    void noFlowersPickedAtNight() {
        // Day time 14000 is night; a poppy at the spot then stays for 2000 ticks.
        level.world().dayTime = 14000;
        set(3, 64, 0, Blocks.POPPY);
        assertFalse(watch(yeti(0.5, 0.5), 2000, () -> !level.getBlockState(spot).is(Blocks.POPPY)));
    }

    @Test
    void yetiStealsAndEatsBerriesFromARipeBush() {
        level.setBlockAndUpdate(spot, Blocks.SWEET_BERRY_BUSH.defaultBlockState().setValue(SweetBerryBushBlock.AGE, 3));
        // An unripe bush of age 1 sits on the far side at -3, 64, 0.
        level.setBlockAndUpdate(new BlockPos(-3, 64, 0), Blocks.SWEET_BERRY_BUSH.defaultBlockState().setValue(SweetBerryBushBlock.AGE, 1));
        YetiEntity yeti = yeti(0.5, 0.5);
        // The ripe bush drops from age 3 to 1 once its berries are taken.
        assertTrue(watch(yeti, 4000, () -> level.getBlockState(spot).getValue(SweetBerryBushBlock.AGE) == 1));
        assertTrue(watch(yeti, 40, () -> yeti.getAiState() == 0));
        assertTrue(states.contains(6) && held.stream().anyMatch(s -> s.is(Items.SWEET_BERRIES)));
        // One eat sound for the single berry pick.
        assertEquals(1, logged("entity.generic.eat"));
        // The only logged block change at -3, 64, 0 is the test's own placement, so the unripe
        // bush is not touched.
        assertEquals(1, logged("block -3,64,0"));
        // A bush broken before the picking ends the goal without a berry.
        level.setBlockAndUpdate(spot, Blocks.SWEET_BERRY_BUSH.defaultBlockState().setValue(SweetBerryBushBlock.AGE, 3));
        // Waits for a second pick to start on the restored ripe bush.
        assertTrue(watch(yeti, 4000, () -> yeti.getAiState() == 6));
        set(3, 64, 0, Blocks.AIR);
        assertTrue(watch(yeti, 40, () -> yeti.getAiState() == 0));
        // Still one eat sound: the broken bush gave no berry.
        assertEquals(1, logged("entity.generic.eat"));
    }

    @Test
    void yetiPutsOutACampfireAtNightUnlessSomeoneIsAwakeNearby() {
        level.world().dayTime = 14000;
        set(3, 64, 0, Blocks.CAMPFIRE);
        player.getAbilities().invulnerable = true;
        // The awake player stands near the campfire, and for 200 ticks the fire stays lit.
        player.setPos(5.5, 64, 4.5);
        YetiEntity yeti = yeti(0.5, 0.5);
        assertFalse(watch(yeti, 200, () -> !level.getBlockState(spot).getValue(CampfireBlock.LIT)));
        player.startSleeping(spot);
        // After the player lies down, the yeti puts the fire out within 200 ticks.
        assertTrue(watch(yeti, 200, () -> !level.getBlockState(spot).getValue(CampfireBlock.LIT)));
        assertTrue(states.contains(8));
        assertEquals(1, logged("block.fire.extinguish"));
        // Putting it out logs one extinguish sound and one burst of 10 large smoke particles.
        assertEquals(1, logged("particles " + ParticleTypes.LARGE_SMOKE.name() + " x10"));
        set(3, 64, 0, Blocks.CAMPFIRE);
        // A new lit campfire at the spot is not put out within 2000 ticks.
        assertFalse(watch(yeti, 2000, () -> !level.getBlockState(spot).getValue(CampfireBlock.LIT)));
    }

    @Test
    void yetiStealsFoodFromABarrelThenWaits() {
        set(3, 64, 0, Blocks.BARREL);
        // The barrel's block entity is its container; slot 4 gets 16 bread.
        Container barrel = (Container) level.getBlockEntity(spot);
        barrel.setItem(4, new ItemStack(Items.BREAD, 16));
        YetiEntity yeti = yeti(0.5, 0.5);
        Set<Boolean> open = new HashSet<>();
        // Records each OPEN value seen while waiting for bread to leave, to show the barrel was
        // opened during the theft.
        assertTrue(watch(yeti, 4000, () -> { open.add(level.getBlockState(spot).getValue(BlockStateProperties.OPEN)); return barrel.getItem(4).getCount() < 16; }));
        int left = barrel.getItem(4).getCount();
        assertTrue(watch(yeti, 40, () -> yeti.getAiState() == 0));
        // State 7 was seen, the barrel was open at some point, and it is closed again at the end.
        assertTrue(states.contains(7) && open.contains(true) && !level.getBlockState(spot).getValue(BlockStateProperties.OPEN));
        // The bread stack the yeti held is as large as the amount that left the barrel.
        assertEquals(16 - left, held.stream().filter(s -> s.is(Items.BREAD)).findFirst().orElseThrow().getCount());
        assertTrue(yeti.getMainHandItem().isEmpty());
        // With bread still left, none is taken for 2000 ticks.
        assertFalse(watch(yeti, 2000, () -> barrel.getItem(4).getCount() < left));
        // Food swapped for coal before the take: nothing is taken.
        assertTrue(watch(yeti, 4000, () -> yeti.getAiState() == 7));
        barrel.setItem(4, new ItemStack(Items.COAL, 16));
        assertTrue(watch(yeti, 40, () -> yeti.getAiState() == 0));
        // All 16 coal remain in the barrel.
        assertEquals(16, barrel.getItem(4).getCount());
    }

    @Test
    void yetiSleepsOnAWoolBedAndWakes() {
        level.world().dayTime = 14000;
        // A 2 by 3 wool patch, x 3 to 4 and z 0 to 2, serves as a bed.
        for (int x = 3; x <= 4; x++) for (int z = 0; z <= 2; z++) set(x, 64, z, Blocks.WHITE_WOOL);
        YetiEntity yeti = yeti(0.5, 0.5);
        assertTrue(watch(yeti, 2000, () -> yeti.getAiState() == 4));
        // While sleeping, the yeti's box is 2.2 wide and 0.8 high, and it lies at y 65 on top of
        // the wool.
        assertEquals(2.2F, yeti.getBbWidth());
        assertEquals(0.8F, yeti.getBbHeight());
        assertEquals(65.0, yeti.getY());
        // Cloud particles appear on the client while the yeti sleeps.
        assertTrue(tickUntil(3000, () -> logged("[client] particle " + ParticleTypes.CLOUD.name()) > 0));
        // Day time 25000 is 1000 into the next day: the yeti reaches state 5 within 5 ticks, state
        // 0 within 40, and its height returns to 2.8.
        level.world().dayTime = 25000;
        assertTrue(watch(yeti, 5, () -> yeti.getAiState() == 5));
        assertTrue(watch(yeti, 40, () -> yeti.getAiState() == 0));
        assertEquals(2.8F, yeti.getBbHeight());
    }

    @Test
    void sleepingYetiWakesWhenItsBedGoesOrItIsHurt() {
        level.world().dayTime = 14000;
        // A 3 by 2 wool patch this time.
        for (int x = 3; x <= 5; x++) for (int z = 0; z <= 1; z++) set(x, 64, z, Blocks.WHITE_WOOL);
        YetiEntity yeti = yeti(0.5, 0.5);
        assertTrue(watch(yeti, 2000, () -> yeti.getAiState() == 4));
        for (int x = 3; x <= 5; x++) for (int z = 0; z <= 1; z++) set(x, 64, z, Blocks.STONE);
        // Turning the wool to stone wakes the yeti within 101 ticks.
        assertTrue(watch(yeti, 101, () -> yeti.getAiState() != 4));
        for (int x = 3; x <= 5; x++) for (int z = 0; z <= 1; z++) set(x, 64, z, Blocks.WHITE_WOOL);
        // Restored wool puts it back to sleep.
        assertTrue(watch(yeti, 2000, () -> yeti.getAiState() == 4));
        player.getAbilities().invulnerable = false;
        player.setPos(yeti.getX(), 64, yeti.getZ() + 2);
        // The player, 2 blocks south of the yeti, hits it, and after one tick it is no longer
        // asleep.
        player.attack(yeti);
        host.tick();
        assertNotEquals(4, yeti.getAiState());
    }

    @Test
    void yetiHeadsHomeAtNightAndRemembersHomeAcrossSaves() {
        YetiEntity yeti = yeti(0.5, 0.5);
        host.tick();
        // The home is read after one tick.
        BlockPos home = yeti.getHomePos();
        YetiEntity loaded = (YetiEntity) yeti.getType().create(level);
        // Saving to NBT and loading into a new yeti keeps the same home position.
        loaded.load(yeti.saveWithoutId(new net.minecraft.nbt.CompoundTag()));
        assertEquals(home, loaded.getHomePos());
        level.world().dayTime = 14000;
        yeti.setPos(30.5, 64, 0.5);
        // 36 is 6 squared: at night, a yeti moved 30 blocks east gets within 6 blocks of home in
        // 300 ticks.
        assertTrue(tickUntil(300, () -> yeti.distanceToSqr(home.getX(), home.getY(), home.getZ()) <= 36));
        level.world().dayTime = 1000;
        yeti.setPos(70.5, 64, 0.5);
        // By day, a yeti moved 70 blocks off also comes within 6 blocks of home, given 3000 ticks.
        assertTrue(tickUntil(3000, () -> yeti.distanceToSqr(home.getX(), home.getY(), home.getZ()) <= 36));
    }

    @Test
    void yetiLeavesTracksFacingItsWayOnSnow() {
        // Snow covers an 81 by 81 square, with x and z from -40 to 40.
        for (int x = -40; x <= 40; x++) for (int z = -40; z <= 40; z++) set(x, 64, z, Blocks.SNOW);
        YetiEntity yeti = yeti(0.5, 0.5);
        // One-element arrays let the lambda keep the count of checked tracks and the last
        // direction seen.
        long[] tracks = {0};
        String[] walking = {yeti.getDirection().name()};
        assertTrue(tickUntil(6000, () -> {
            // The count is compared and then increased; if the log holds more tracks than were
            // checked, the newest track must face the direction the yeti had on the previous tick,
            // and otherwise the increase is undone.
            if (logged("yetichaos:yeti_track") > tracks[0]++) {
                assertTrue(log().stream().filter(l -> l.contains("yeti_track")).reduce((a, b) -> b).orElseThrow().endsWith("{facing=" + walking[0] + "}"));
            } else {
                tracks[0]--;
            }
            walking[0] = yeti.getDirection().name();
            // Three checked tracks end the wait; at most one new track is counted per tick.
            return tracks[0] >= 3;
        }));
    }
}
