/*
 * A vanilla Creeper subclass that GeckoLib animates. A single controller loops WALK while the
 * entity moves and IDLE otherwise. A per-instance cache, made when the entity is constructed,
 * holds the animation state that GeckoLib reads back through getAnimatableInstanceCache. The
 * static spawn check hands the decision to Monster.m_219013_ unchanged.
 */
package com.ZALTERIX.RTSCAVEEES.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A creeper animated by GeckoLib. Its attributes come from ExampleMod.onAttributeCreation.
 */
public class CreeperDeCristalEntity extends Creeper implements GeoEntity {

    /**
     * Created once per entity with this entity as its owner; getAnimatableInstanceCache must keep
     * returning this same instance so controller state carries over between frames.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public CreeperDeCristalEntity(EntityType<? extends CreeperDeCristalEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Spawn placement rule registered in ExampleMod.commonSetup: the vanilla monster rule.
     */
    public static boolean checkSpawnRules(EntityType<CreeperDeCristalEntity> type, ServerLevelAccessor level,
                                          MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return Monster.m_219013_(type, level, spawnType, pos, random);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition length of 0 means a change between WALK and IDLE takes effect with no
        // blending.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> {
            // The predicate reads isMoving each time it runs; both choices loop, and CreaturesTest
            // checks this through the first stage of the current animation.
            state.setAnimation(RawAnimation.begin().thenLoop(state.isMoving() ? "WALK" : "IDLE"));
            // Returning CONTINUE keeps the controller playing; returning STOP would halt it.
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
