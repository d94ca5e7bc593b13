// Stand-in for Minecraft's particle types: known by name.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {
}
