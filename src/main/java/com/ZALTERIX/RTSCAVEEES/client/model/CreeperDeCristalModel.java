/*
 * Supplies GeckoLib with the geometry, texture and animation files for CreeperDeCristalEntity, all
 * under the examplemod namespace. Each getter ignores its animatable argument and builds a fresh
 * ResourceLocation, so every instance draws from the same three assets.
 */
package com.ZALTERIX.RTSCAVEEES.client.model;

import com.ZALTERIX.RTSCAVEEES.entity.CreeperDeCristalEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CreeperDeCristalModel extends GeoModel<CreeperDeCristalEntity> {

    @Override
    public ResourceLocation getModelResource(CreeperDeCristalEntity animatable) {
        return new ResourceLocation("examplemod", "geo/creeper_de_cristal.json");
    }

    @Override
    public ResourceLocation getTextureResource(CreeperDeCristalEntity animatable) {
        return new ResourceLocation("examplemod", "textures/entity/creeper_de_cristal.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CreeperDeCristalEntity animatable) {
        return new ResourceLocation("examplemod", "animations/creeper_animation.json");
    }
}
