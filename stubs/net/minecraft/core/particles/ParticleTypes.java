// Stand-in for Minecraft's ParticleTypes: the two the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123810_ = new ParticleOptions("end_rod");
    public static final ParticleOptions f_175830_ = new ParticleOptions("electric_spark");
}
