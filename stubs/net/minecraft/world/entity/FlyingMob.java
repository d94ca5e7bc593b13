// Stand-in for Minecraft's FlyingMob.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Adds nothing, while Minecraft's FlyingMob overrides travel.
 */
public class FlyingMob extends Mob {
    protected FlyingMob(EntityType<? extends FlyingMob> type, Level level) { super(type, level); }
}
