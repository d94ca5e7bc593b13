// Stand-in for Minecraft's EntityType: a factory and a category; size and tracking range are not modelled.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
    private final EntityFactory<T> factory;
    public final MobCategory category;
    private EntityType(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
    public T m_20615_(Level level) { return factory.create(this, level); } // create

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); } // of
        public Builder<T> m_20699_(float width, float height) { return this; } // sized
        public Builder<T> m_20702_(int range) { return this; } // clientTrackingRange
        /**
         * The id is ignored here, while Minecraft uses it to look up a data-fixer type.
         */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category); } // build
    }
}
