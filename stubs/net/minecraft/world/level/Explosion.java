// Stand-in for Minecraft's Explosion: its centre, radius and the positions it hit.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public record Explosion(Vec3 centre, float radius, List<BlockPos> m_46081_) { // getToBlow
}
