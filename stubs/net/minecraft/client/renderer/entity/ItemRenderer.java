// Stand-in for the game's class: records each item drawn and runs its custom renderer when it has one and its model's parent is builtin/entity.
package net.minecraft.client.renderer.entity;

import java.io.*;
import java.util.*;

import com.google.gson.Gson;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

public class ItemRenderer {
    public final Map<Item, IClientItemExtensions> extensions = new HashMap<>();
    public final List<ItemStack> drawn = new ArrayList<>();

    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
        if (stack.isEmpty()) return;
        drawn.add(stack);
        IClientItemExtensions extension = extensions.get(stack.getItem());
        BlockEntityWithoutLevelRenderer custom = extension == null ? null : extension.getCustomRenderer();
        if (custom != null && builtinModel(stack.getItem())) custom.renderByItem(stack, displayContext, poseStack, buffer, packedLight, packedOverlay);
    }

    private static boolean builtinModel(Item item) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        try (InputStream in = ItemRenderer.class.getResourceAsStream("/assets/" + id.getNamespace() + "/models/item/" + id.getPath() + ".json")) {
            // Only the item model file's direct parent is checked here; the game follows the whole
            // parent chain of the baked model, so items that inherit builtin/entity through
            // another model get no custom renderer here.
            return in != null && "builtin/entity".equals(new Gson().fromJson(new InputStreamReader(in), Map.class).get("parent"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
