/*
 * Renders MariposResonanteEntity with GeckoLib's entity renderer and a MariposResonanteModel built
 * here, then sets the inherited f_114477_ to 0.2f, a third of the crystal creeper's value.
 */
package com.ZALTERIX.RTSCAVEEES.client.renderer;

import com.ZALTERIX.RTSCAVEEES.client.model.MariposResonanteModel;
import com.ZALTERIX.RTSCAVEEES.entity.MariposResonanteEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MariposResonanteRenderer extends GeoEntityRenderer<MariposResonanteEntity> {

    public MariposResonanteRenderer(EntityRendererProvider.Context context) {
        super(context, new MariposResonanteModel());

        this.f_114477_ = 0.2f;
    }
}
