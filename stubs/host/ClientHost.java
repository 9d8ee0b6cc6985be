// Stand-in for the game's client side: takes the mod's client registrations, presses keys, clicks screens and draws frames.
package host;

import java.util.*;
import java.util.function.Supplier;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;

public final class ClientHost {
    private static final int FULL_BRIGHT = 0xF000F0;
    public static final Map<EntityType<?>, EntityRenderer<?>> ENTITY_RENDERERS = new HashMap<>();
    public static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> BLOCK_ENTITY_RENDERERS = new HashMap<>();
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    public static final LinkedHashMap<ResourceLocation, LayeredDraw.Layer> GUI_LAYERS = new LinkedHashMap<>();

    private ClientHost() {}

    public static void load(IEventBus modBus) {
        Minecraft mc = Minecraft.getInstance();
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        Map<ModelLayerLocation, LayerDefinition> definitions = new HashMap<>();
        layers.forEach((location, supplier) -> definitions.put(location, supplier.get()));
        mc.getEntityModels().setRoots(definitions);

        Map<EntityType<?>, EntityRendererProvider<?>> entityProviders = new HashMap<>();
        Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityProviders = new HashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterRenderers(entityProviders, blockEntityProviders));
        EntityRendererProvider.Context entityContext = new EntityRendererProvider.Context(mc.getEntityModels(), mc.getItemRenderer());
        BlockEntityRendererProvider.Context blockEntityContext = new BlockEntityRendererProvider.Context(mc.getEntityModels());
        ENTITY_RENDERERS.clear();
        entityProviders.forEach((type, provider) -> ENTITY_RENDERERS.put(type, provider.create(entityContext)));
        BLOCK_ENTITY_RENDERERS.clear();
        blockEntityProviders.forEach((type, provider) -> BLOCK_ENTITY_RENDERERS.put(type, provider.create(blockEntityContext)));

        mc.getItemRenderer().extensions.clear();
        modBus.post(new RegisterClientExtensionsEvent(mc.getItemRenderer().extensions));
        KEY_MAPPINGS.clear();
        modBus.post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
        GUI_LAYERS.clear();
        GUI_LAYERS.put(VanillaGuiLayers.HOTBAR, ClientHost::drawHotbar);
        modBus.post(new RegisterGuiLayersEvent(GUI_LAYERS));
    }

    public static void pressKey(int glfwKey) {
        // As in the game, key mappings only take presses while no screen is open.
        if (Minecraft.getInstance().screen == null) {
            for (KeyMapping mapping : KEY_MAPPINGS) if (mapping.matches(glfwKey, 0)) mapping.click();
        }
        NeoForge.EVENT_BUS.post(new InputEvent.Key(glfwKey));
    }

    public static void click(int x, int y) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.screen != null) mc.screen.mouseClicked(x, y, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Frame renderFrame() {
        Minecraft mc = Minecraft.getInstance();
        // Fog starts from fixed values here, 0 to 192 with a cylinder shape, while the game's
        // renderer takes them from the render distance and the camera's surroundings.
        ViewportEvent.RenderFog fog = NeoForge.EVENT_BUS.post(new ViewportEvent.RenderFog(0.0F, 192.0F, FogShape.CYLINDER));
        // An uncancelled fog event leaves vanilla's values in place.
        boolean fogSet = fog.isCanceled();
        ViewportEvent.ComputeFogColor colour = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFogColor(0.5F, 0.6F, 0.9F));

        List<ResourceLocation> textures = new ArrayList<>();
        // Vertices go to a consumer that drops them, and only each render type's texture is kept,
        // so nothing is actually drawn, unlike in the game.
        MultiBufferSource buffers = renderType -> {
            textures.add(loaded(renderType.texture()));
            return VertexConsumer.DISCARD;
        };
        mc.getItemRenderer().drawn.clear();
        if (mc.level != null) {
            for (Entity entity : mc.level.entities()) {
                EntityRenderer renderer = ENTITY_RENDERERS.get(entity.getType());
                // Every entity is drawn at full brightness with partial tick 0 and without view
                // culling, while the game uses the light at the entity, the frame's partial tick
                // and frustum checks.
                if (renderer != null) renderer.render(entity, entity.getYRot(), 0.0F, new PoseStack(), buffers, FULL_BRIGHT);
            }
            for (BlockEntity blockEntity : mc.level.blockEntities()) {
                BlockEntityRenderer renderer = BLOCK_ENTITY_RENDERERS.get(blockEntity.getType());
                if (renderer != null) renderer.render(blockEntity, 0.0F, new PoseStack(), buffers, FULL_BRIGHT, 0);
            }
        }
        if (mc.player != null) {
            renderHeld(mc, mc.player.getMainHandItem(), ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, buffers);
            renderHeld(mc, mc.player.getOffhandItem(), ItemDisplayContext.FIRST_PERSON_LEFT_HAND, buffers);
        }

        GuiGraphics graphics = new GuiGraphics();
        GUI_LAYERS.values().forEach(layer -> layer.render(graphics, DeltaTracker.ZERO));
        if (mc.screen != null) mc.screen.render(graphics, -1, -1, 0.0F);
        graphics.blits.forEach(blit -> loaded(blit.texture()));

        return new Frame(fogSet ? fog.getNearPlaneDistance() : 0.0F, fogSet ? fog.getFarPlaneDistance() : 192.0F, fogSet ? fog.getFogShape() : FogShape.CYLINDER,
                colour.getRed(), colour.getGreen(), colour.getBlue(), graphics.blits, graphics.sprites, graphics.strings, textures, List.copyOf(mc.getItemRenderer().drawn));
    }

    // Textures load from the resources on the classpath; the game's own are not shipped with the stand-in.
    private static ResourceLocation loaded(ResourceLocation texture) {
        if (!texture.getNamespace().equals("minecraft") && ClientHost.class.getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        return texture;
    }

    private static void renderHeld(Minecraft mc, ItemStack stack, ItemDisplayContext context, MultiBufferSource buffers) {
        mc.getItemRenderer().renderStatic(stack, context, FULL_BRIGHT, 0, new PoseStack(), buffers, mc.level, mc.player.getId());
    }

    private static void drawHotbar(GuiGraphics graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        int width = mc.getWindow().getGuiScaledWidth();
        int height = mc.getWindow().getGuiScaledHeight();
        graphics.blitSprite(ResourceLocation.withDefaultNamespace("hud/hotbar"), width / 2 - 91, height - 22, 182, 22);
    }

    public record Frame(float fogNear, float fogFar, FogShape fogShape, float fogRed, float fogGreen, float fogBlue,
                        List<GuiGraphics.Blit> blits, List<GuiGraphics.Blit> sprites, List<GuiGraphics.Text> strings,
                        List<ResourceLocation> textures, List<ItemStack> items) {}
}
