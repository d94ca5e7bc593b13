// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: does nothing here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {}
    public boolean m_8036_() { return false; }
}
