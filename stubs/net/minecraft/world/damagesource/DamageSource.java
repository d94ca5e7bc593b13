// Stand-in for Minecraft's DamageSource: known by its type name.
package net.minecraft.world.damagesource;

public record DamageSource(String type) {
}
