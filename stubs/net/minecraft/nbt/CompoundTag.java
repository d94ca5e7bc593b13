// Stand-in for Minecraft's CompoundTag: a map.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();
    public void m_128405_(String key, int value) { values.put(key, value); } // putInt
    /**
     * Boolean keys give 0; Minecraft's give 0 or 1.
     */
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; } // getInt
    public void m_128379_(String key, boolean value) { values.put(key, value); } // putBoolean
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; } // getBoolean
}
