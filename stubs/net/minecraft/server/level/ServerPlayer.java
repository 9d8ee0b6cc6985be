// Stand-in for the game's server player; in the stand-in it is also the client's player.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
}
