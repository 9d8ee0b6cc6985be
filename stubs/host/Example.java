// The start: loads the mod through the stand-in host, opens a world with one player, runs it for the
// given number of ticks (default 1200, it rains from the first) and prints what the host would show.
package host;

import java.nio.file.Path;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class Example {
    public static void main(String[] args) {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 1200;
        Host host = Host.boot(Dist.CLIENT);
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            System.out.println(registry.key().location().getPath() + ": " + registry.keySet().stream().filter(id -> id.getNamespace().equals(host.modId)).toList());
        }
        PayloadRegistrar.REGISTERED.forEach((id, r) -> System.out.println("payload " + id + (r.toClient() ? " (to client)" : " (to server)") + " version " + r.version()));
        System.out.println("client: " + ClientHost.ENTITY_RENDERERS.size() + " entity renderers, " + ClientHost.BLOCK_ENTITY_RENDERERS.size() + " block entity renderers, "
                + ClientHost.KEY_MAPPINGS.size() + " key mappings, gui layers " + ClientHost.GUI_LAYERS.keySet());

        host.openWorld(Path.of(args.length > 1 ? args[1] : "serverconfig/" + host.modId + "-server.toml"));
        host.container.getConfig(ModConfig.Type.SERVER).getValues().forEach(v -> System.out.println("config " + v.getPath() + " = " + v.get()));
        Level.World world = host.level.world();
        world.raining = true;
        host.run(ticks);

        Map<String, Integer> particles = new LinkedHashMap<>();
        for (String line : world.log) {
            if (line.startsWith("[client] particle ")) particles.merge(line.split(" ")[2], 1, Integer::sum);
            else System.out.println(line);
        }
        particles.forEach((name, count) -> System.out.println("[client] particles " + name + ": " + count));
        host.player.actionBarMessages.forEach(m -> System.out.println("action bar: " + m.getString()));
        ClientHost.Frame frame = ClientHost.renderFrame();
        System.out.printf("frame: fog %.1f..%.1f %s, colour %.2f %.2f %.2f, %d blits, textures %s%n", frame.fogNear(), frame.fogFar(), frame.fogShape(),
                frame.fogRed(), frame.fogGreen(), frame.fogBlue(), frame.blits().size(), frame.textures());
    }
}
