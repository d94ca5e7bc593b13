// Stand-in for Minecraft's EnumProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.util.StringRepresentable;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    /**
     * Duplicate serialized names pass here; Minecraft's EnumProperty throws.
     */
    private EnumProperty(String name, Class<T> type) { super(name, List.of(type.getEnumConstants())); }
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> type) { return new EnumProperty<>(name, type); } // create
}
