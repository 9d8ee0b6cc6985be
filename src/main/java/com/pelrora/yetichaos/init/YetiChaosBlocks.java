/*
 * Declares the mod's five blocks in a deferred block register; each supplier builds its block with
 * its own properties only when the block registry fires after register(eventBus). Four of them use
 * noCollission so entities walk through them, while the photographer skeleton keeps collision and
 * uses noOcclusion instead. Item forms are registered separately in YetiChaosItems, and the block
 * entity type in YetiChaosBlockEntities points at the skeleton block.
 */
package com.pelrora.yetichaos.init;

import com.pelrora.yetichaos.block.FallenYetiFurBlock;
import com.pelrora.yetichaos.block.FrozenBushBlock;
import com.pelrora.yetichaos.block.PhotographerSkeletonBlock;
import com.pelrora.yetichaos.block.YetiDrawingBlock;
import com.pelrora.yetichaos.block.YetiTrackBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class YetiChaosBlocks {

    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("yetichaos");

    /**
     * This is the only block here that calls randomTicks, so only FrozenBushBlock receives random
     * tick calls; the other four blocks never get them.
     */
    public static final DeferredBlock<Block> FROZEN_BERRY_BUSH =
            BLOCKS.register("frozen_berry_bush",
                    () -> new FrozenBushBlock(
                            BlockBehaviour.Properties.of()
                                    .mapColor(MapColor.ICE)
                                    .strength(0.3f)
                                    .sound(SoundType.GLASS)
                                    .noCollission()
                                    .randomTicks()
                    ));

    /**
     * A single strength value sets both hardness and blast resistance; 0.1 is the lowest here, so
     * fallen fur breaks fastest of the five.
     */
    public static final DeferredBlock<Block> FALLEN_YETI_FUR =
            BLOCKS.register("fallen_yeti_fur",
                    () -> new FallenYetiFurBlock(
                            BlockBehaviour.Properties.of()
                                    .mapColor(MapColor.WOOL)
                                    .strength(0.1f)
                                    .sound(SoundType.WOOL)
                                    .noCollission()
                    ));

    /**
     * Same hardness as the berry bush (0.3) but with snow sounds and no collision, so entities
     * pass over the tracks.
     */
    public static final DeferredBlock<Block> YETI_TRACK =
            BLOCKS.register("yeti_track",
                    () -> new YetiTrackBlock(
                            BlockBehaviour.Properties.of()
                                    .mapColor(MapColor.SNOW)
                                    .strength(0.3f)
                                    .sound(SoundType.SNOW)
                                    .noCollission()
                    ));

    /**
     * YetiChaosGameEvents matches this holder while a brush is in use on the block and, after 60
     * ticks of brushing, drops coal or gold by the VARIANT property and replaces the block with
     * air.
     */
    public static final DeferredBlock<Block> YETI_DRAWING =
            BLOCKS.register("yeti_drawing",
                    () -> new YetiDrawingBlock(
                            BlockBehaviour.Properties.of()
                                    .mapColor(MapColor.STONE)
                                    .strength(0.5f)
                                    .sound(SoundType.STONE)
                                    .noCollission()
                    ));

    /**
     * noOcclusion keeps this block from hiding the faces of its neighbours; the xylophone
     * instrument is what a note block placed on it plays.
     */
    public static final DeferredBlock<Block> PHOTOGRAPHER_SKELETON =
            BLOCKS.register("photographer_skeleton",
                    () -> new PhotographerSkeletonBlock(
                            BlockBehaviour.Properties.of()
                                    .mapColor(MapColor.SAND)
                                    .instrument(NoteBlockInstrument.XYLOPHONE)
                                    .strength(1.0F)
                                    .sound(SoundType.BONE_BLOCK)
                                    .noOcclusion()
                    ));

    /**
     * Must receive the mod event bus; block items and the block entity type resolve these holders
     * later, so blocks must be registered for them to bind.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
