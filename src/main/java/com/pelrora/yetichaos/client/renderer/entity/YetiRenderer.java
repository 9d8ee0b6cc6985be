/*
 * Renders the yeti with its baked model, a 0.8 shadow radius and a held-item layer, switching to a
 * sleep texture while the synced AI state is 4.
 */
package com.pelrora.yetichaos.client.renderer.entity;

import com.pelrora.yetichaos.client.model.entity.Yeti;
import com.pelrora.yetichaos.entity.YetiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class YetiRenderer extends MobRenderer<YetiEntity, Yeti<YetiEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/entity/yeti.png");
    private static final ResourceLocation SLEEP_TEXTURE = ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/entity/yeti_sleep.png");

    public YetiRenderer(EntityRendererProvider.Context context) {
        super(context, new Yeti<>(context.bakeLayer(Yeti.LAYER_LOCATION)), 0.8f);

        // Draws any held item at the model's arm.
        this.addLayer(new ItemInHandLayer(this, context.getItemInHandRenderer()));
    }

    @Override
    public ResourceLocation getTextureLocation(YetiEntity entity) {
        // Only state 4 swaps the texture; state 5, which the entity also treats as sleeping, keeps
        // the normal one.
        return entity.getAiState() == 4 ? SLEEP_TEXTURE : TEXTURE;
    }
}
