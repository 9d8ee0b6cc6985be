package com.pelrora.yetichaos.client.renderer.entity;

import com.pelrora.yetichaos.entity.projectile.YetiSnowballProjectile;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

/**
 * Draws the yeti's snowball as its item, the way vanilla draws thrown snowballs.
 */
public class YetiSnowballRenderer extends ThrownItemRenderer<YetiSnowballProjectile> {
    public YetiSnowballRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
