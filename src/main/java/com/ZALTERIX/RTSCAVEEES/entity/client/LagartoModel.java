/*
 * Supplies GeckoLib with fixed geometry, texture and animation files in the examplemod namespace;
 * each method ignores its argument, so every lagarto instance shares the same three resources.
 */
package com.ZALTERIX.RTSCAVEEES.entity.client;

import com.ZALTERIX.RTSCAVEEES.entity.LagartoEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LagartoModel extends GeoModel<LagartoEntity> {

    @Override
    public ResourceLocation getModelResource(LagartoEntity animatable) {
        return new ResourceLocation("examplemod", "geo/lagarto_geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(LagartoEntity animatable) {
        // The path resolves under the examplemod asset folder, like the other two files.
        return new ResourceLocation("examplemod", "textures/entity/texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(LagartoEntity animatable) {
        return new ResourceLocation("examplemod", "animations/lagarto_animation.json");
    }
}
