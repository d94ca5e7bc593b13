// Stand-in for Minecraft's SoundEvents: the three the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Built directly rather than registered, unlike Minecraft.
 */
public class SoundEvents {
    public static final SoundEvent f_144126_ = new SoundEvent(new ResourceLocation("block.pointed_dripstone.land"));
    public static final SoundEvent f_144242_ = new SoundEvent(new ResourceLocation("block.amethyst_block.break"));
    public static final SoundEvent f_144243_ = new SoundEvent(new ResourceLocation("block.amethyst_block.chime"));
}
