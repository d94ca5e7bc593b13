// Stand-in for Minecraft's StateDefinition: the properties a block's states carry.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final Block owner;
    private final List<Property<?>> properties;
    StateDefinition(Block owner, List<Property<?>> properties) { this.owner = owner; this.properties = properties; }

    @SuppressWarnings("unchecked")
    public S m_61090_() { // any
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties) values.put(p, p.values.get(0));
        return (S) new BlockState(owner, values);
    }

    public static class Builder<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();
        /**
         * Duplicate or badly named properties are not rejected here, unlike Minecraft, which
         * throws.
         */
        public Builder<O, S> m_61104_(Property<?>... added) { properties.addAll(Arrays.asList(added)); return this; } // add
        public StateDefinition<O, S> create(Block owner) { return new StateDefinition<>(owner, properties); }
    }
}
