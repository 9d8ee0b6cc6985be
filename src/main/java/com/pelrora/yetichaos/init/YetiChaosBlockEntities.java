/*
 * Registers the photographer skeleton block entity type, which ties the
 * PhotographerSkeletonBlockEntity constructor to the PHOTOGRAPHER_SKELETON block. The block is
 * resolved inside the supplier, so it only has to exist once block entity types register, after
 * blocks.
 */
package com.pelrora.yetichaos.init;

import com.pelrora.yetichaos.block.entity.PhotographerSkeletonBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class YetiChaosBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "yetichaos");

    /**
     * build(null) attaches no data-fixer type to this block entity type.
     */
    public static final Supplier<BlockEntityType<PhotographerSkeletonBlockEntity>> PHOTOGRAPHER_SKELETON =
            BLOCK_ENTITIES.register("photographer_skeleton",
                    () -> BlockEntityType.Builder.of(PhotographerSkeletonBlockEntity::new,
                            YetiChaosBlocks.PHOTOGRAPHER_SKELETON.get()).build(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }

}
