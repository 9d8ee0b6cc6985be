/*
 * Uses blocks and items through the host as a player would. It thaws the frozen berry bush with a
 * torch or a bare hand, brushes yeti drawings for their drops, places a yeti with the spawn egg,
 * and checks the Blizzard Walker armor's stats, its repair item and equipping it by right-click.
 * The work happens at x 500, z 502 to 503, just south of where GameTest puts the player.
 */
package com.pelrora.yetichaos;

import static org.junit.jupiter.api.Assertions.*;

import com.pelrora.yetichaos.block.YetiDrawingBlock;
import com.pelrora.yetichaos.entity.YetiEntity;
import com.pelrora.yetichaos.init.YetiChaosBlocks;
import com.pelrora.yetichaos.init.YetiChaosItems;

import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class BlockAndItemUseTest extends GameTest {
    /**
     * The block two south of the player, who starts at 500.5, 64, 500.5.
     */
    final BlockPos front = new BlockPos(500, 64, 502);

    @Test
    void torchOrBareHandThawsTheFrozenBush() {
        set(500, 64, 502, YetiChaosBlocks.FROZEN_BERRY_BUSH.get());
        // Coal is not a thawing tool: the use passes and the bush stays frozen.
        hold(InteractionHand.MAIN_HAND, Items.COAL);
        assertEquals(InteractionResult.PASS, host.useBlock(front));
        assertTrue(level.getBlockState(front).is(YetiChaosBlocks.FROZEN_BERRY_BUSH.get()));

        hold(InteractionHand.MAIN_HAND, Items.TORCH);
        host.useBlock(front);
        // A torch thaws it into a bush of age 1 or more, and the player takes no freezing.
        assertTrue(level.getBlockState(front).getValue(SweetBerryBushBlock.AGE) >= 1);
        assertEquals(0, player.getTicksFrozen());

        set(500, 64, 502, YetiChaosBlocks.FROZEN_BERRY_BUSH.get());
        // A bare hand also thaws it, but the player takes 110 ticks of freezing.
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        host.useBlock(front);
        assertTrue(level.getBlockState(front).is(Blocks.SWEET_BERRY_BUSH));
        assertEquals(110, player.getTicksFrozen());
    }

    /**
     * Places a north-facing drawing of the given variant against stone at z 503, aims at its face
     * and brushes it. The drawing must still stand through 60 ticks and be gone after one more
     * tick. It returns the items lying within 5 blocks of the player.
     */
    private List<ItemEntity> brush(int variant) {
        set(500, 64, 503, Blocks.STONE);
        level.setBlockAndUpdate(front, YetiChaosBlocks.YETI_DRAWING.get().defaultBlockState()
                .setValue(YetiDrawingBlock.FACING, Direction.NORTH).setValue(YetiDrawingBlock.VARIANT, variant));
        // The aim point is just inside the drawing's north side at z 502.99, so the look ray meets
        // the drawing rather than the stone behind it.
        player.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(500.5, 64.5, 502.99));
        hold(InteractionHand.MAIN_HAND, Items.BRUSH);
        host.useItem(InteractionHand.MAIN_HAND);
        // Using the brush in the air starts no use; the brushing comes only from useItemOn against
        // the north face.
        assertFalse(player.isUsingItem());
        host.useItemOn(front, Direction.NORTH);
        assertFalse(tickUntil(60, () -> level.getBlockState(front).isAir()));
        host.tick();
        assertTrue(level.getBlockState(front).isAir());
        return level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(5));
    }

    @Test
    void brushingAGoldenDrawingForSixtyTicks() {
        List<ItemEntity> drops = brush(2);
        ItemStack drop = drops.get(0).getItem();
        assertEquals(1, drops.size());
        // Golden variant 2 drops exactly one stack: a gold ingot, or 1 to 5 gold nuggets, since &&
        // binds tighter than ||.
        assertTrue(drop.is(Items.GOLD_INGOT) || drop.is(Items.GOLD_NUGGET) && drop.getCount() >= 1 && drop.getCount() <= 5, drop.toString());
        // The whole brushing costs one point of durability.
        assertEquals(1, player.getMainHandItem().getDamageValue());
        assertFalse(player.isUsingItem());
        // Six brushing sounds are logged over the brushing.
        assertEquals(6, logged("item.brush.brushing.generic"));
    }

    @Test
    void plainDrawingsScrapeCoal() {
        // Variant 1 is a plain drawing, and its first drop is coal.
        assertTrue(brush(1).get(0).getItem().is(Items.COAL));
    }

    @Test
    void spawnEggPlacesAYetiOnTheGround() {
        hold(InteractionHand.MAIN_HAND, YetiChaosItems.YETI_SPAWN_EGG.get());
        // Used on the top face of the ground block at y 63, the egg puts exactly one yeti in block
        // 500, 64, 503, the space above.
        host.useItemOn(new BlockPos(500, 63, 503), Direction.UP);
        List<YetiEntity> yetis = level.getEntitiesOfClass(YetiEntity.class, player.getBoundingBox().inflate(8));
        assertEquals(1, yetis.size());
        assertEquals(new BlockPos(500, 64, 503), yetis.get(0).blockPosition());
    }

    @Test
    void blizzardWalkerArmorValuesRepairAndWearing() {
        List<ArmorItem> set = List.of(YetiChaosItems.BLIZZARD_WALKER_HELMET.get(), YetiChaosItems.BLIZZARD_WALKER_CHESTPLATE.get(),
                YetiChaosItems.BLIZZARD_WALKER_LEGGINGS.get(), YetiChaosItems.BLIZZARD_WALKER_BOOTS.get());
        // Defense per piece in helmet, chestplate, leggings, boots order; toughness and
        // enchantability are read from the helmet only.
        assertEquals(List.of(3, 7, 5, 3), set.stream().map(ArmorItem::getDefense).toList());
        assertEquals(1.0F, set.get(0).getToughness());
        assertEquals(15, set.get(0).getEnchantmentValue());
        ItemStack helmet = new ItemStack(set.get(0));
        // Yeti fur is a valid repair item and coal is not.
        assertTrue(set.get(0).isValidRepairItem(helmet, new ItemStack(YetiChaosItems.YETI_FUR.get())));
        assertFalse(set.get(0).isValidRepairItem(helmet, new ItemStack(Items.COAL)));
        hold(InteractionHand.MAIN_HAND, set.get(0));
        // Using the helmet from the main hand moves it into the head slot.
        host.useItem(InteractionHand.MAIN_HAND);
        assertTrue(player.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.HEAD).is(set.get(0)));
    }
}
