/*
 * Draws lagarto entities through GeckoLib, giving each renderer built from the context its own
 * LagartoModel to resolve the asset files.
 */
package com.ZALTERIX.RTSCAVEEES.entity.client;

import com.ZALTERIX.RTSCAVEEES.entity.LagartoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LagartoRenderer extends GeoEntityRenderer<LagartoEntity> {
    public LagartoRenderer(EntityRendererProvider.Context context) {
        super(context, new LagartoModel());
    }
}
