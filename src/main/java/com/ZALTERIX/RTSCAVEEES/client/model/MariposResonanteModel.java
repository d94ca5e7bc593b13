/*
 * Points GeckoLib at the geometry, texture and animation assets for MariposResonanteEntity in the
 * examplemod namespace. No getter reads its animatable argument, so every butterfly shares one set
 * of assets, and the animation file is where the entity's volar loop is looked up.
 */
package com.ZALTERIX.RTSCAVEEES.client.model;

import com.ZALTERIX.RTSCAVEEES.entity.MariposResonanteEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MariposResonanteModel extends GeoModel<MariposResonanteEntity> {

    @Override
    public ResourceLocation getModelResource(MariposResonanteEntity animatable) {
        return new ResourceLocation("examplemod", "geo/mariposaresonante_geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MariposResonanteEntity animatable) {
        return new ResourceLocation("examplemod", "textures/entity/mariposaresonante.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MariposResonanteEntity animatable) {
        return new ResourceLocation("examplemod", "animations/mariposa_animation.json");
    }
}
