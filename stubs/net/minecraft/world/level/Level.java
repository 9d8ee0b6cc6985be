// Stand-in for the game's level. The server level and the client level share one world (blocks,
// block entities, time, weather, biomes); sounds, particles, level events and block changes are
// recorded in that world's log.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(ResourceLocation.withDefaultNamespace("dimension"), ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = new ResourceKey<>(ResourceLocation.withDefaultNamespace("dimension"), ResourceLocation.withDefaultNamespace("the_nether"));
    public static final int GROUND_Y = 64;
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    protected final World world;
    private final ResourceKey<Level> dimension;

    protected Level(ResourceKey<Level> dimension, boolean clientSide, World world) { this.dimension = dimension; this.isClientSide = clientSide; this.world = world; }

    public ResourceKey<Level> dimension() { return dimension; }
    public boolean isClientSide() { return isClientSide; }
    public RandomSource getRandom() { return random; }
    /**
     * Fixed for every dimension; the game's Nether starts at 0.
     */
    public int getMinBuildHeight() { return -64; }
    public long getGameTime() { return world.gameTime; }
    /**
     * Uses the clock alone; the game uses sky darkening, and the Nether is never day.
     */
    public boolean isDay() { return world.dayTime % 24000L < 13000L; }
    public boolean isNight() { return !isDay(); }
    public boolean isRaining() { return world.raining; }
    public Holder<Biome> getBiome(BlockPos pos) { return Holder.direct(world.biomes.apply(pos)); }
    public abstract List<? extends Entity> entities();
    public List<Player> players() { return world.players; }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = world.blocks.get(pos);
        // Unset positions are stone below y 64 and air above; the game reads loaded chunks.
        return state != null ? state : pos.getY() < GROUND_Y ? Blocks.STONE.defaultBlockState() : Blocks.AIR.defaultBlockState();
    }
    public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
    public BlockEntity getBlockEntity(BlockPos pos) { return world.blockEntities.get(pos); }
    /**
     * Ignores the flags and always returns true. The game returns false when nothing changes and
     * uses the flags for neighbour updates.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        world.blocks.put(pos, state);
        BlockEntity existing = world.blockEntities.get(pos);
        if (!(state.getBlock() instanceof EntityBlock entityBlock)) world.blockEntities.remove(pos);
        else if (existing != null && existing.getBlockState().getBlock() == state.getBlock()) existing.setBlockState(state);
        else world.blockEntities.put(pos, entityBlock.newBlockEntity(pos, state));
        log("block " + pos + " = " + state);
        return true;
    }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }
    /**
     * The type is ignored; in the game each type has its own rule, such as WORLD_SURFACE counting
     * any non-air block.
     */
    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        int y = 319;
        while (y > getMinBuildHeight() && getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).getCollisionShape(this, pos).isEmpty()) y--;
        return new BlockPos(pos.getX(), y + 1, pos.getZ());
    }

    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), to = context.getTo(), step = to.subtract(from);
        int steps = (int) Math.ceil(step.length() / 0.05);
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            BlockPos pos = BlockPos.containing(from.x + step.x * i / steps, from.y + step.y * i / steps, from.z + step.z * i / steps);
            if (pos.equals(last)) continue;
            last = pos;
            BlockState state = getBlockState(pos);
            VoxelShape shape = context.block() == ClipContext.Block.OUTLINE ? state.getShape(this, pos) : state.getCollisionShape(this, pos);
            if (shape.isEmpty()) continue;
            AABB box = shape.bounds().move(pos.getX(), pos.getY(), pos.getZ());
            var hit = box.clip(from, to);
            if (hit.isPresent()) return new BlockHitResult(hit.get(), face(box, hit.get()), pos, false);
        }
        // A miss always faces UP here; the game uses the direction nearest the reversed ray.
        return BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to.x, to.y, to.z));
    }
    private static Direction face(AABB box, Vec3 p) {
        double[] gaps = {p.y - box.minY, box.maxY - p.y, p.z - box.minZ, box.maxZ - p.z, p.x - box.minX, box.maxX - p.x};
        int best = 0;
        for (int i = 1; i < 6; i++) if (Math.abs(gaps[i]) < Math.abs(gaps[best])) best = i;
        return Direction.values()[best];
    }

    /**
     * Spectators are kept, unlike the game's two-argument form.
     */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : allEntities()) if (type.isInstance(e) && e.isAlive() && e.getBoundingBox().intersects(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return getEntitiesOfClass(Entity.class, box, e -> e != except && filter.test(e));
    }
    private List<Entity> allEntities() {
        List<Entity> all = new ArrayList<>(entities());
        all.addAll(players());
        return all;
    }
    public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativePlayers) {
        Player nearest = null;
        for (Player p : players()) {
            double d = p.distanceToSqr(x, y, z);
            if (p.isAlive() && !(creativePlayers && p.isCreative()) && (distance < 0 || d < distance * distance) && (nearest == null || d < nearest.distanceToSqr(x, y, z))) nearest = p;
        }
        return nearest;
    }
    public abstract boolean addFreshEntity(Entity entity);
    /**
     * Sends nothing here; the game's server notifies tracking clients.
     */
    public void broadcastEntityEvent(Entity entity, byte event) { }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        log(String.format("sound %s at %.1f %.1f %.1f", sound.getLocation(), x, y, z));
    }
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { }
    public void levelEvent(int event, BlockPos pos, int data) { log("level event " + event + " at " + pos); }
    protected void log(String line) { world.log.add((isClientSide ? "[client] " : "[server] ") + line); }

    public static final class World {
        final Map<BlockPos, BlockState> blocks = new HashMap<>();
        final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
        final List<Player> players = new ArrayList<>();
        public final List<String> log = new ArrayList<>();
        public long gameTime, dayTime;
        public boolean raining;
        public Function<BlockPos, Biome> biomes = pos -> Biome.SNOWY_PLAINS;

        public java.util.Collection<BlockEntity> blockEntities() { return blockEntities.values(); }
    }
}
