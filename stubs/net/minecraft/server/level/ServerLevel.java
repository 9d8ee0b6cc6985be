// Stand-in for the game's server level: holds the entities; their client copies live in the
// client level.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final List<Entity> entities = new ArrayList<>();
    public BiConsumer<Entity, Byte> eventSink = (e, id) -> { };

    public ServerLevel(ResourceKey<Level> dimension, World world) { super(dimension, false, world); }
    public World world() { return world; }
    @Override public List<Entity> entities() { return entities; }
    @Override public boolean addFreshEntity(Entity entity) { entities.add(entity); log("spawn " + entity.getType() + " at " + entity.blockPosition()); return true; }
    @Override public void broadcastEntityEvent(Entity entity, byte event) { eventSink.accept(entity, event); }
    /**
     * Only logs and returns count; the game's method sends to nearby players and returns how many
     * got it.
     */
    public int sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        log(String.format("particles %s x%d at %.1f %.1f %.1f", particle.name(), count, x, y, z));
        return count;
    }
}
