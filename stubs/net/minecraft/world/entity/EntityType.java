// Stand-in for Minecraft's EntityType: a factory, a category and a size.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
    private final EntityFactory<T> factory;
    public final MobCategory category;
    public final float width, height;
    public final int trackingRange;
    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, int trackingRange) {
        this.factory = factory; this.category = category; this.width = width; this.height = height; this.trackingRange = trackingRange;
    }
    public T m_20615_(Level level) { return factory.create(this, level); } // create

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6f, height = 1.8f;
        private int trackingRange = 5;
        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); } // of
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; } // sized
        public Builder<T> m_20702_(int range) { trackingRange = range; return this; } // clientTrackingRange
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, width, height, trackingRange); } // build
    }
}
