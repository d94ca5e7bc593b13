// Stand-in for Minecraft's BlockState: its block plus its property values.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) { // getValue
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property + " on " + block);
        return (T) values.get(property);
    }
    /**
     * Any value is accepted and a new state is built each call, unlike Minecraft, which rejects
     * values the property lacks and returns shared instances.
     */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) { // setValue
        m_61143_(property);
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }
    public Block m_60734_() { return block; } // getBlock
    public boolean m_60713_(Block other) { return block == other; } // is
    public boolean m_60795_() { return block == Blocks.AIR; } // isAir
    public boolean m_280296_() { return !m_60795_() && block.f_60443_.occludes; } // isSolid
    /**
     * Only follows isSolid here, unlike the game, which checks the face's shape.
     */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { return m_280296_(); } // isFaceSturdy
    public FluidState m_60819_() { return FluidState.EMPTY; } // getFluidState
    public boolean m_60710_(LevelReader level, BlockPos pos) { return block.m_7898_(this, level, pos); } // canSurvive
    @Override public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return Objects.hash(System.identityHashCode(block), values); }
    @Override public String toString() { return block + "" + values; }
}
