// Stand-in for Minecraft's Goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    /**
     * Only MOVE here; Minecraft's Goal.Flag also has LOOK, JUMP and TARGET.
     */
    public enum Flag { MOVE }
    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);
    public abstract boolean m_8036_(); // canUse
    public boolean m_8045_() { return m_8036_(); } // canContinueToUse
    public void m_8056_() {} // start
    public void m_7021_(EnumSet<Flag> flags) { this.flags = flags; } // setFlags
    public EnumSet<Flag> getFlags() { return flags; }
}
