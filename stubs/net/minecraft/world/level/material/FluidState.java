// Stand-in for Minecraft's FluidState: there are no fluids, so no state is a source.
package net.minecraft.world.level.material;

public class FluidState {
    public static final FluidState EMPTY = new FluidState();
    public boolean m_76170_() { return false; } // isSource
}
