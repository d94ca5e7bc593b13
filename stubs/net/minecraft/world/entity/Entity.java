// Stand-in for Minecraft's Entity: position, motion with gravity and a plain floor, synced data, tick count.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final RandomSource random = new RandomSource();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(); // entityData
    public int f_19797_; // tickCount
    private double x, y, z;
    private Vec3 motion = Vec3.f_82478_;
    private boolean noGravity;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected void m_8097_() {} // defineSynchedData
    public void m_7380_(CompoundTag tag) {} // addAdditionalSaveData
    public void m_7378_(CompoundTag tag) {} // readAdditionalSaveData
    public void onAddedToWorld() {}
    public void onRemovedFromWorld() {}

    /**
     * Unlike Minecraft's Entity, whose tick does no movement, this moves every entity: 0.04
     * gravity per tick, then it lands on top of any non-air block below, with its motion zeroed.
     */
    public void m_8119_() { // tick
        f_19797_++;
        if (!noGravity) motion = new Vec3(motion.f_82479_, motion.f_82480_ - 0.04, motion.f_82481_);
        double ny = y + motion.f_82480_;
        if (motion.f_82480_ < 0 && !level.m_8055_(BlockPos.containing(x, ny, z)).m_60795_()) {
            ny = Math.floor(ny) + 1;
            motion = Vec3.f_82478_;
        }
        m_7678_(x + motion.f_82479_, ny, z + motion.f_82481_, 0, 0);
    }

    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; } // level
    public UUID m_20148_() { return uuid; } // getUUID
    public RandomSource m_217043_() { return random; } // getRandom
    /**
     * Both rotations are ignored.
     */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { this.x = x; this.y = y; this.z = z; } // moveTo
    public double m_20185_() { return x; } // getX
    public double m_20186_() { return y; } // getY
    public double m_20189_() { return z; } // getZ
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); } // blockPosition
    public Vec3 m_20184_() { return motion; } // getDeltaMovement
    public void m_20256_(Vec3 motion) { this.motion = motion; } // setDeltaMovement
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); } // setDeltaMovement
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; } // setNoGravity
    /**
     * True for every entity here, while Minecraft's Entity returns false.
     */
    public boolean m_6094_() { return true; } // isPushable
    public void m_146870_() { level.removeEntity(this); } // discard
}
