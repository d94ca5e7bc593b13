// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource m_269571_() { return new DamageSource("stalagmite"); } // stalagmite
}
