// Stand-in for Minecraft's Explosion: its centre, radius and the positions it hit.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.BlockPos;

public record Explosion(double x, double y, double z, float radius, List<BlockPos> m_46081_) { // getToBlow
}
