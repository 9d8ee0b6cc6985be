// Stand-in for the game and its loader: loads the mod as FML does and runs one world with one
// player, the player's actions routed as the game routes them.
package host;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.*;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.tick.*;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Host {
    private static Host instance;
    public final Dist dist;
    public final String modId;
    public final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public final ModContainer container;
    public ServerLevel level;
    public ClientLevel clientLevel;
    public ServerPlayer player;
    private final Map<Entity, Entity> clientCopies = new IdentityHashMap<>();

    public static Host get() { return instance; }

    /** Loads the mod once per process, as the game does when it starts. */
    public static synchronized Host boot(Dist dist) {
        if (instance == null) instance = new Host(dist);
        return instance;
    }

    private Host(Dist dist) {
        this.dist = dist;
        Path root = classRoot();
        Config modsToml = new TomlParser().parse(read(root.resolve("META-INF/neoforge.mods.toml")));
        this.modId = modsToml.<List<Config>>get("mods").get(0).get("modId");
        this.container = new ModContainer();
        Language.getInstance().load(modId);
        List<Class<?>> classes = modClasses(root);
        // Common @Mod classes are built before the client-only ones.
        classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId) && List.of(c.getAnnotation(Mod.class).dist()).contains(dist))
                .sorted(Comparator.comparingInt(c -> -c.getAnnotation(Mod.class).dist().length)).forEach(this::construct);
        for (Class<?> c : classes) {
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId)) || !List.of(sub.value()).contains(dist)) continue;
            (sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
        }
        BuiltInRegistries.REGISTRIES.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        if (dist == Dist.CLIENT) ClientHost.load(modBus);
    }

    private void construct(Class<?> modClass) {
        try {
            Constructor<?> constructor = modClass.getConstructors()[0];
            Object[] args = Stream.of(constructor.getParameterTypes())
                    .map(t -> t == IEventBus.class ? modBus : t == ModContainer.class ? container : t == Dist.class ? dist : null).toArray();
            constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to build " + modClass.getName(), e);
        }
    }

    private static Path classRoot() {
        try {
            return Path.of(Host.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Class<?>> modClasses(Path root) {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                if (name.startsWith("net.minecraft.") || name.startsWith("net.neoforged.") || name.startsWith("com.mojang.") || name.startsWith("host.")) continue;
                classes.add(Class.forName(name, false, Host.class.getClassLoader()));
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return classes;
    }

    private static Reader read(Path file) {
        try {
            return new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Loads the SERVER config from a TOML file, or its defaults when there is no file. */
    public void loadConfig(Path file) {
        container.getConfig(ModConfig.Type.SERVER).load(Files.exists(file) ? new TomlParser().parse(read(file)) : null);
    }

    /** A new overworld with one player at its spawn; the server config is loaded with it. */
    public void openWorld(Path serverConfig) {
        level = new ServerLevel(Level.OVERWORLD, new Level.World());
        level.world().dayTime = 1000L;
        player = new ServerPlayer(level);
        player.setPos(0.5, Level.GROUND_Y, 0.5);
        level.players().add(player);
        clientCopies.clear();
        // Entity events reach the client copy at once, while the game sends them as packets to
        // clients tracking the entity.
        level.eventSink = (entity, event) -> { Entity copy = clientCopies.get(entity); if (copy != null) copy.handleEntityEvent(event); };
        if (dist == Dist.CLIENT) {
            clientLevel = new ClientLevel(level);
            Minecraft.getInstance().level = clientLevel;
            Minecraft.getInstance().player = player;
            Minecraft.getInstance().setScreen(null);
        }
        loadConfig(serverConfig);
    }

    public void tick() {
        level.world().gameTime++;
        level.world().dayTime++;
        for (Entity entity : List.copyOf(level.entities())) {
            if (entity.isRemoved()) continue;
            entity.tick();
            for (Entity passenger : List.copyOf(entity.getPassengers())) entity.positionRider(passenger);
        }
        level.entities().removeIf(Entity::isRemoved);
        player.tick();
        Vec3 motion = player.getDeltaMovement(), from = player.position();
        // The player's motion is applied directly and then halved each tick, followed by
        // standOnGround, while the game moves players by its own physics with gravity, friction
        // and block collision.
        player.setPos(player.getX() + motion.x, player.getY() + motion.y, player.getZ() + motion.z);
        player.setDeltaMovement(motion.scale(0.5));
        player.standOnGround(from);
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level));
        if (clientLevel == null) return;
        syncClient();
        List.copyOf(clientLevel.entities()).forEach(Entity::tick);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public void run(int ticks) { for (int i = 0; i < ticks; i++) tick(); }

    /** Copies each server entity's position and synced data to its client copy, made by its type. */
    private void syncClient() {
        // Every entity's state is copied in full each tick by direct calls, while the game sends
        // movement and only changed synced data over the network.
        for (Entity entity : level.entities()) {
            Entity copy = clientCopies.computeIfAbsent(entity, e -> { Entity c = e.getType().create(clientLevel); clientLevel.addFreshEntity(c); return c; });
            copy.setPos(entity.getX(), entity.getY(), entity.getZ());
            copy.setYRot(entity.getYRot());
            copy.setXRot(entity.getXRot());
            copy.setDeltaMovement(entity.getDeltaMovement());
            copy.getEntityData().assignValues(entity.getEntityData());
            if (entity instanceof LivingEntity living && copy instanceof LivingEntity livingCopy) {
                livingCopy.yBodyRot = living.yBodyRot;
                livingCopy.yHeadRot = living.yHeadRot;
                for (EquipmentSlot slot : EquipmentSlot.values()) livingCopy.setItemSlot(slot, living.getItemBySlot(slot));
            }
        }
        clientCopies.entrySet().removeIf(e -> {
            boolean gone = e.getKey().isRemoved() || !level.entities().contains(e.getKey());
            if (gone) clientLevel.entities().remove(e.getValue());
            return gone;
        });
    }

    /** Uses the held item: Item.use on the client side, then on the server side. */
    public InteractionResult useItem(InteractionHand hand) {
        if (clientLevel != null) player.getItemInHand(hand).getItem().use(clientLevel, player, hand);
        ItemStack stack = player.getItemInHand(hand);
        InteractionResultHolder<ItemStack> result = stack.getItem().use(level, player, hand);
        if (result.getObject() != stack) player.setItemInHand(hand, result.getObject());
        return result.getResult();
    }

    /** Uses the main-hand item on a block face (placing a block item, a spawn egg). */
    public InteractionResult useItemOn(BlockPos pos, Direction face) {
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), face, pos, false);
        if (clientLevel != null) player.getMainHandItem().getItem().useOn(new UseOnContext(clientLevel, player, InteractionHand.MAIN_HAND, hit));
        return player.getMainHandItem().getItem().useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, hit));
    }

    /** Uses a block with the hand (useWithoutItem), client side then server side. */
    public InteractionResult useBlock(BlockPos pos) {
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), Direction.UP, pos, false);
        if (clientLevel != null) clientLevel.getBlockState(pos).useWithoutItem(clientLevel, player, hit);
        return level.getBlockState(pos).useWithoutItem(level, player, hit);
    }
}
