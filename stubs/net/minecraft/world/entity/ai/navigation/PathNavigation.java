// Stand-in for Minecraft's PathNavigation: moves the mob straight toward its target at the given speed per tick.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private double speed;
    public PathNavigation(Mob mob, Level level) { this.mob = mob; }
    public boolean m_26519_(double x, double y, double z, double speed) { target = new Vec3(x, y, z); this.speed = speed; return true; } // moveTo
    public void m_26573_() { target = null; } // stop
    public boolean m_26571_() { return target == null; } // isDone
    public void m_26440_(boolean canOpenDoors) {} // setCanOpenDoors
    public void m_7008_(boolean canFloat) {} // setCanFloat
    public void m_26443_(boolean canPassDoors) {} // setCanPassDoors

    public void tick() {
        if (target == null) return;
        double dx = target.f_82479_ - mob.m_20185_(), dy = target.f_82480_ - mob.m_20186_(), dz = target.f_82481_ - mob.m_20189_();
        // Unlike Minecraft, which finds a path and steers through the move control, this teleports
        // along the straight line, even through blocks, covering up to speed blocks per tick.
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz), step = Math.min(1, speed / Math.max(dist, 1e-9));
        mob.m_7678_(mob.m_20185_() + dx * step, mob.m_20186_() + dy * step, mob.m_20189_() + dz * step, 0, 0);
        if (step >= 1) target = null;
    }
}
