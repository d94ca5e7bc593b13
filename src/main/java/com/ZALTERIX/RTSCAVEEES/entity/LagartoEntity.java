/*
 * Defines a walking GeckoLib mob driven by a synced integer state: 0 wanders with WALK or IDLE, 1
 * plays COOL, 2 plays AAAAAAAAAAAAA, 3 loops AAAAAAAAAAAAA2. A successful m_6469_ in state 0
 * starts state 1, m_8119_ counts animTimer down on the server to move 1 to 2 and 2 to 3, and
 * states 2 and 3 pin the mob and repeat the GRITO sound. The controller reads the same synced
 * value, so clients animate what the server set.
 */
package com.ZALTERIX.RTSCAVEEES.entity;

import com.ZALTERIX.RTSCAVEEES.ModSounds;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class LagartoEntity extends PathfinderMob implements GeoEntity {

    private static final EntityDataAccessor<Integer> ANIM_STATE =
            SynchedEntityData.m_135353_(LagartoEntity.class, EntityDataSerializers.f_135028_);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // ── Animation durations ─────────────────────────────────────
    private static final int COOL_TICKS       = 9;
    /**
     * With COOL_TICKS, the lead-in before the endless state 3 lasts 9 + 17 = 26 calls of m_8119_.
     */
    private static final int AAAAAA_TICKS     = 17;
    // Grito fires every X ticks while AAAAA loops
    private static final int GRITO_INTERVAL   = 40;

    /**
     * Server-side countdown used only in states 1 and 2; it is not saved, and m_7378_ turns those
     * states into 3.
     */
    private int animTimer     = 0;
    /**
     * Held at 0 outside states 2 and 3 so the first call in either plays the sound; not saved, so
     * a reloaded state-3 lizard screams at once.
     */
    private int gritoTimer    = 0;

    public LagartoEntity(EntityType<? extends LagartoEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ANIM_STATE, 0);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Read once per call, so a change made by the timer block below reaches the blocking
        // branch only on the next call.
        int state = this.f_19804_.m_135370_(ANIM_STATE);

        // ── Estados bloqueantes ─────────────────────────────────
        if (state == 2 || state == 3) {
            // Every call halts the navigator and sets the first and third velocity components to 0
            // while keeping the current middle one, so the mob stays put but can still fall.
            this.m_21573_().m_26573_();
            this.m_20334_(0, this.m_20184_().f_82480_, 0);

            // Grito periódico mientras AAAAA está activo
            gritoTimer--;
            // Trace in state 2: gritoTimer enters at 0, drops to -1, the sound plays and it resets
            // to 40, giving one scream every 40 calls.
            if (gritoTimer <= 0) {
                // The countdown runs on both sides because the state is synced, but only the
                // server side plays the sound.
                if (!this.m_9236_().m_5776_()) {
                    this.m_9236_().m_5594_(null, this.m_20183_(),
                            ModSounds.GRITO.get(), SoundSource.HOSTILE, 8.0F, 1.0F);
                }
                gritoTimer = GRITO_INTERVAL;
            }

        } else {
            // Sin grito cuando no está en AAAAA
            gritoTimer = 0;
        }

        // ── Timer de animación (solo servidor) ──────────────────
        if (!this.m_9236_().m_5776_() && (state == 1 || state == 2)) {
            // Trace: a hit sets state 1 with animTimer 9; nine calls later state 2 starts with 17,
            // and seventeen calls after that state 3 begins, where this block no longer runs.
            animTimer--;
            if (animTimer <= 0) {
                if (state == 1) {
                    // COOL terminó → pasa a AAAAA
                    this.f_19804_.m_135381_(ANIM_STATE, 2);
                    animTimer  = AAAAAA_TICKS;
                    gritoTimer = 0; // primer grito en el siguiente tick
                } else {
                    // AAAAA terminó → loop infinito (state 3)
                    this.f_19804_.m_135381_(ANIM_STATE, 3);
                    // State 3 is final: nothing in this class sets ANIM_STATE back to 0, 1 or 2
                    // except reload, which maps those to 3 anyway.
                    animTimer  = 0;
                    gritoTimer = 0;
                }
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        int state = this.f_19804_.m_135370_(ANIM_STATE);
        // While COOL or AAAAAAAAAAAAA plays, every source is refused without calling super, so the
        // lead-in cannot be cut short.
        if (state == 1 || state == 2) return false;

        boolean result = super.m_6469_(source, amount);

        // Only a successful hit in state 0 starts the sequence; hits in state 3 pass through
        // normally and never restart it.
        if (result && state == 0 && !this.m_9236_().m_5776_()) {
            this.f_19804_.m_135381_(ANIM_STATE, 1);
            animTimer = COOL_TICKS;
        }

        return result;
    }

    public int getAnimState() {
        return this.f_19804_.m_135370_(ANIM_STATE);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        registrar.add(new AnimationController<>(this, "main_controller", 0, animState -> {
            int state = getAnimState();
            var ctrl  = animState.getController();

            return switch (state) {
                case 1 -> {
                    // COOL and AAAAAAAAAAAAA play once; the server's timer, not the clip's end,
                    // decides when the next clip starts.
                    ctrl.setAnimation(RawAnimation.begin().thenPlay("COOL"));
                    yield PlayState.CONTINUE;
                }
                case 2 -> {
                    ctrl.setAnimation(RawAnimation.begin().thenPlay("AAAAAAAAAAAAA"));
                    yield PlayState.CONTINUE;
                }
                case 3 -> {
                    ctrl.setAnimation(RawAnimation.begin().thenLoop("AAAAAAAAAAAAA2"));
                    yield PlayState.CONTINUE;
                }
                default -> {
                    if (animState.isMoving()) {
                        ctrl.setAnimation(RawAnimation.begin().thenLoop("WALK"));
                    } else {
                        ctrl.setAnimation(RawAnimation.begin().thenLoop("IDLE"));
                    }
                    yield PlayState.CONTINUE;
                }
            };
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("LagartoAnimState", this.f_19804_.m_135370_(ANIM_STATE));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        int savedState = tag.m_128451_("LagartoAnimState");
        // Estados transitorios (COOL/AAAAA de una sesión anterior) → resetear a AAAAAA2 en loop
        if (savedState == 1 || savedState == 2) savedState = 3;
        this.f_19804_.m_135381_(ANIM_STATE, savedState);
    }
}
