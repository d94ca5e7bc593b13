// Stand-in for Minecraft's EntityRenderer: draws nothing, keeps its shadow radius.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class EntityRenderer<T extends Entity> {
    public float f_114477_; // shadowRadius
    protected EntityRenderer(EntityRendererProvider.Context context) {}
}
