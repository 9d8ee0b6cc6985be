// Stand-in for the game's client level: the client copies of the server's entities.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientLevel extends Level {
    private final List<Entity> entities = new ArrayList<>();

    public ClientLevel(ServerLevel server) { super(server.dimension(), true, server.world()); }
    @Override public List<Entity> entities() { return entities; }
    public Collection<BlockEntity> blockEntities() { return world.blockEntities(); }
    @Override public boolean addFreshEntity(Entity entity) { entities.add(entity); return true; }
    /**
     * Only logs the name and position, ignoring the speeds; the game's client level spawns a
     * visible particle.
     */
    @Override public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        log(String.format("particle %s at %.1f %.1f %.1f", particle.name(), x, y, z));
    }
}
