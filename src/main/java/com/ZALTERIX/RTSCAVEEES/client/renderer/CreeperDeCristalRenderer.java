/*
 * Draws CreeperDeCristalEntity through GeckoLib with a new CreeperDeCristalModel per renderer, and
 * sets the inherited f_114477_ field to 0.6f, three times the butterfly renderer's value.
 */
package com.ZALTERIX.RTSCAVEEES.client.renderer;

import com.ZALTERIX.RTSCAVEEES.client.model.CreeperDeCristalModel;
import com.ZALTERIX.RTSCAVEEES.entity.CreeperDeCristalEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CreeperDeCristalRenderer extends GeoEntityRenderer<CreeperDeCristalEntity> {

    public CreeperDeCristalRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CreeperDeCristalModel());
        this.f_114477_ = 0.6f;
    }
}
