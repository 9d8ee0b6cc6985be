package com.pelrora.yetichaos;

import com.pelrora.yetichaos.entity.YetiEntity;
import com.pelrora.yetichaos.init.YetiChaosEntities;
import com.pelrora.yetichaos.server.BlizzardServerHandler;

import host.Host;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeEach;

/**
 * Boots the mod once through the stand-in host and opens a fresh world for each test, the player
 * standing far from the action until a test calls it in.
 */
abstract class GameTest {
    static final Host host = Host.boot(Dist.CLIENT);
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void openWorld() {
        host.openWorld(Path.of("no-config.toml"));
        level = host.level;
        player = host.player;
        player.setPos(500.5, 64, 500.5);
        // The blizzard handler keeps its state in statics: one dry tick clears the rain edge.
        host.tick();
        BlizzardServerHandler.setBlizzardActive(false);
        level.world().log.clear();
    }

    void config(String toml) {
        try {
            Path file = Files.createTempFile("yetichaos-server", ".toml");
            Files.writeString(file, toml);
            host.loadConfig(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    YetiEntity yeti(double x, double z) {
        YetiEntity yeti = YetiChaosEntities.YETI.get().create(level);
        yeti.setPos(x, 64, z);
        level.addFreshEntity(yeti);
        return yeti;
    }

    void set(int x, int y, int z, Block block) {
        level.setBlockAndUpdate(new BlockPos(x, y, z), block.defaultBlockState());
    }

    void hold(InteractionHand hand, ItemLike item) {
        player.setItemInHand(hand, new ItemStack(item));
    }

    /** Ticks until the condition holds; false if it never does within the limit. */
    boolean tickUntil(int limit, BooleanSupplier condition) {
        for (int i = 0; i < limit; i++) {
            if (condition.getAsBoolean()) return true;
            host.tick();
        }
        return condition.getAsBoolean();
    }

    List<String> log() {
        return level.world().log;
    }

    long logged(String part) {
        return log().stream().filter(line -> line.contains(part)).count();
    }
}
