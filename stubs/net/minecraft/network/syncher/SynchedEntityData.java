// Stand-in for Minecraft's SynchedEntityData: typed values per accessor.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private static int nextId;
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();
    /**
     * Ignores owner: ids count globally, not per entity class as in Minecraft.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) { return new EntityDataAccessor<>(nextId++); } // defineId
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { values.put(key, value); } // define
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) values.get(key); } // get
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { values.put(key, value); } // set
}
