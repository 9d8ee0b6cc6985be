// Stand-in for the game's interface: builds an entity renderer from a context that bakes model layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final EntityModelSet modelSet;
        private final ItemRenderer itemRenderer;
        private final ItemInHandRenderer itemInHandRenderer;

        public Context(EntityModelSet modelSet, ItemRenderer itemRenderer) {
            this.modelSet = modelSet;
            this.itemRenderer = itemRenderer;
            // Built here from the item renderer; the game's context is handed one instead.
            this.itemInHandRenderer = new ItemInHandRenderer(itemRenderer);
        }

        public ModelPart bakeLayer(ModelLayerLocation layerLocation) { return modelSet.bakeLayer(layerLocation); }

        public ItemRenderer getItemRenderer() { return itemRenderer; }

        public ItemInHandRenderer getItemInHandRenderer() { return itemInHandRenderer; }
    }
}
