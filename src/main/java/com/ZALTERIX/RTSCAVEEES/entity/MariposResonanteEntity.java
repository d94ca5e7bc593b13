/*
 * Defines a flying GeoEntity that alternates between wandering and resting and carries a light of
 * level 9. ButterflyWanderGoal sends the flying navigator to random nearby points while not
 * resting; ButterflyRestGoal now and then sets the synced RESTING flag and restTimer and ends at
 * once, leaving m_8119_ to hold the butterfly still until the server counts restTimer down. The
 * light is registered with DynamicLights when added to a world and removed when taken out; both
 * rest fields are saved and reloaded.
 */
package com.ZALTERIX.RTSCAVEEES.entity;

import atomicstryker.dynamiclights.server.DynamicLights;
import atomicstryker.dynamiclights.server.IDynamicLightSource;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MariposResonanteEntity extends FlyingMob implements GeoEntity, IDynamicLightSource {

    /**
     * Synced so both sides freeze the butterfly in m_8119_; set by ButterflyRestGoal, the server
     * countdown and m_7378_.
     */
    private static final EntityDataAccessor<Boolean> RESTING =
            SynchedEntityData.m_135353_(MariposResonanteEntity.class, EntityDataSerializers.f_135035_);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Server-side calls left in the current rest, 200 to 299 when set by ButterflyRestGoal; only
     * read while RESTING is true.
     */
    private int restTimer = 0;
    private static final int REST_DURATION = 200;

    public MariposResonanteEntity(EntityType<? extends MariposResonanteEntity> type, Level level) {
        super(type, level);
        this.f_21342_ = new FlyingMoveControl(this, 20, true);
        this.m_20242_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return FlyingMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 6.0D)
                .m_22268_(Attributes.f_22280_, 3.0D)
                .m_22268_(Attributes.f_22279_, 3.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(RESTING, false);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        FlyingPathNavigation nav = new FlyingPathNavigation(this, level);
        nav.m_26440_(false);
        nav.m_7008_(true);
        nav.m_26443_(true);
        return nav;
    }

    @Override
    protected void m_8099_() {
        // Both goals claim Goal.Flag.MOVE, so they never run together, and resting holds the
        // earlier slot.
        this.f_21345_.m_25352_(0, new ButterflyRestGoal(this));
        this.f_21345_.m_25352_(1, new ButterflyWanderGoal(this));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 6.0F));
    }

    public boolean isResting() {
        return this.f_19804_.m_135370_(RESTING);
    }

    public void setResting(boolean resting) {
        this.f_19804_.m_135381_(RESTING, resting);
    }

    // ── Luz dinámica ─────────────────────────────────────────────

    @Override
    public Entity getAttachmentEntity() {
        return this;
    }

    @Override
    public int getLightLevel() {
        return 9;
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Paired with the removal below so DynamicLights holds the butterfly only while it is in a
        // world; both call super first.
        DynamicLights.addLightSource(this);
    }

    @Override
    public void onRemovedFromWorld() {
        super.onRemovedFromWorld();
        DynamicLights.removeLightSource(this);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (isResting()) {
            // Every call while resting zeros velocity and halts navigation, on both sides since
            // RESTING is synced.
            this.m_20256_(Vec3.f_82478_);
            this.m_21573_().m_26573_();

            if (!this.m_9236_().m_5776_()) {
                // Trace: restTimer 250 clears RESTING after 250 calls; a loaded RESTING true with
                // restTimer 0 clears on the first call.
                restTimer--;
                if (restTimer <= 0) {
                    setResting(false);
                }
            }
        }
    }

    @Override
    protected void m_6668_(DamageSource source) {
    }

    @Override
    public int m_213860_() {
        return 0;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 0, state -> {
            // One looping clip whatever the state, so a resting butterfly is animated the same as
            // a flying one.
            state.setAnimation(RawAnimation.begin().thenLoop("volar"));
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // restTimer is saved with RESTING so an interrupted rest resumes with the calls it had
        // left.
        tag.m_128379_("Resting", isResting());
        tag.m_128405_("RestTimer", restTimer);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        setResting(tag.m_128471_("Resting"));
        restTimer = tag.m_128451_("RestTimer");
    }

    static class ButterflyWanderGoal extends Goal {
        private final MariposResonanteEntity butterfly;

        ButterflyWanderGoal(MariposResonanteEntity butterfly) {
            this.butterfly = butterfly;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            // Requires that the navigator's m_26571_ holds, so a new target is chosen only after
            // the previous flight has ended.
            return !butterfly.isResting() && butterfly.m_21573_().m_26571_();
        }

        @Override
        public boolean m_8045_() {
            // The goal ends with its flight, so the next m_8036_ check starts a new one.
            return !butterfly.isResting() && !butterfly.m_21573_().m_26571_();
        }

        @Override
        public void m_8056_() {
            Vec3 target = findFlyTarget();
            if (target != null) {
                butterfly.m_21573_().m_26519_(target.f_82479_, target.f_82480_, target.f_82481_, 1.0D);
            }
        }

        private Vec3 findFlyTarget() {
            // Each axis adds (draw - 0.5) times a span: 14 for x and z, 6 for y. Example: draws
            // 0.9, 0.2 and 0.5 give offsets +5.6, -1.8 and 0.
            double x = butterfly.m_20185_() + (butterfly.m_217043_().m_188500_() - 0.5) * 14.0;
            double y = butterfly.m_20186_() + (butterfly.m_217043_().m_188500_() - 0.5) * 6.0;
            double z = butterfly.m_20189_() + (butterfly.m_217043_().m_188500_() - 0.5) * 14.0;

            // Keeps y two inside the limits from m_141937_ and m_151558_; with limits -64 and 320,
            // a raw y of 319.5 becomes 318.
            y = Math.max(butterfly.m_9236_().m_141937_() + 2,
                    Math.min(y, butterfly.m_9236_().m_151558_() - 2));

            return new Vec3(x, y, z);
        }
    }

    static class ButterflyRestGoal extends Goal {
        private final MariposResonanteEntity butterfly;
        /**
         * Starts at 0, so the first m_8036_ call falls to -1 and rolls at once; after that a roll
         * happens every 40th call.
         */
        private int checkTimer = 0;

        ButterflyRestGoal(MariposResonanteEntity butterfly) {
            this.butterfly = butterfly;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            if (butterfly.isResting()) return false;

            checkTimer--;
            if (checkTimer > 0) return false;
            checkTimer = 40;

            // The block scan runs only when m_188503_(4) returns 0, so most checks end before
            // touching the level.
            return butterfly.m_217043_().m_188503_(4) == 0 && hasSurfaceNearby();
        }

        @Override
        public boolean m_8045_() {
            // Always false, so the goal ends right after m_8056_; the rest lives on in RESTING and
            // restTimer, and m_8036_ stays blocked until RESTING clears.
            return false;
        }

        @Override
        public void m_8056_() {
            butterfly.setResting(true);
            // Adds m_188503_(100) to 200, e.g. 200 + 37 = 237 server calls of rest.
            butterfly.restTimer = REST_DURATION + butterfly.m_217043_().m_188503_(100);
            butterfly.m_21573_().m_26573_();
        }

        /**
         * True on the first of six positions whose block state passes m_280296_: m_6630_(1),
         * m_6630_(2), then m_122012_, m_122019_, m_122029_ and m_122024_.
         */
        private boolean hasSurfaceNearby() {
            BlockPos pos = butterfly.m_20183_();
            Level level = butterfly.m_9236_();

            if (level.m_8055_(pos.m_6630_(1)).m_280296_()) return true;
            if (level.m_8055_(pos.m_6630_(2)).m_280296_()) return true;
            if (level.m_8055_(pos.m_122012_()).m_280296_()) return true;
            if (level.m_8055_(pos.m_122019_()).m_280296_()) return true;
            if (level.m_8055_(pos.m_122029_()).m_280296_()) return true;
            if (level.m_8055_(pos.m_122024_()).m_280296_()) return true;

            return false;
        }
    }
}
