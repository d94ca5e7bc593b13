/*
 * A crystal that, once armed, explodes after a delay and sets off nearby crystals of the same
 * kind. Neighbour changes, m_141947_, m_7892_, using it and m_6256_ all call triggerPower on the
 * server, which sets POWERED, plays a sound, spawns 25 particles and schedules a tick 20 later.
 * That tick removes the block, creates a power 2.8 explosion at its centre and schedules a tick
 * after 1 for each affected position still holding this block type.
 */
package com.ZALTERIX.RTSCAVEEES.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class ResonantCrystalExplosiveBlock extends Block {
    public static final BooleanProperty POWERED = BooleanProperty.m_61465_("powered");

    public ResonantCrystalExplosiveBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(POWERED, false));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(POWERED);
    }

    public int getLightEmission(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return pState.m_61143_(POWERED) ? 15 : 0;
    }

    /**
     * entity is null for neighbour changes, so only a player for whom m_6144_ is true is refused;
     * other entities and null always arm it. An already POWERED crystal is left alone, so one
     * arming gives one explosion.
     */
    private void triggerPower(Level pLevel, BlockPos pPos, Entity entity) {
        BlockState state = pLevel.m_8055_(pPos);
        if (!state.m_61143_(POWERED)) {
            if (entity instanceof Player player) {
                if (player.m_6144_()) {
                    return;
                }
            }

            pLevel.m_7731_(pPos, state.m_61124_(POWERED, true), 3);
            // Pitch spans 0.6 to 1.6.
            pLevel.m_5594_(null, pPos, SoundEvents.f_144243_, SoundSource.BLOCKS, 1.0F,
                    0.6F + pLevel.f_46441_.m_188501_());
            if (pLevel instanceof ServerLevel serverLevel) {

                for (int i = 0; i < 25; ++i) {
                    // Particles spread ±0.5 around the centre on x and z and 0.5 to 1.5 above the
                    // base.
                    double px = pPos.m_123341_() + 0.5 + (pLevel.f_46441_.m_188500_() - 0.5);
                    double py = pPos.m_123342_() + 0.5 + pLevel.f_46441_.m_188500_();
                    double pz = pPos.m_123343_() + 0.5 + (pLevel.f_46441_.m_188500_() - 0.5);
                    serverLevel.m_8767_(ParticleTypes.f_175830_, px, py, pz, 1, 0.0, 0.0, 0.0, 0.05);
                }
            }

            pLevel.m_186460_(pPos, this, 20);
        }

    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pPos, RandomSource pRandom) {
        if (state.m_61143_(POWERED)) {
            // The crystal's own position is cleared via m_7471_ before the explosion is created.
            level.m_7471_(pPos, false);
            Explosion explosion = level.m_254849_(null, pPos.m_123341_() + 0.5,
                    pPos.m_123342_() + 0.5, pPos.m_123343_() + 0.5, 2.8F,
                    Level.ExplosionInteraction.BLOCK);

            // Chained crystals get their tick after only 1, but m_213897_ explodes them only if
            // their state at that point is POWERED; an unarmed crystal in the blast area is
            // scheduled yet does nothing.
            for (BlockPos affectedPos : explosion.m_46081_()) {
                BlockState affectedState = level.m_8055_(affectedPos);
                if (affectedState.m_60734_() instanceof ResonantCrystalExplosiveBlock) {
                    level.m_186460_(affectedPos, this, 1);
                }
            }
        }

    }

    /**
     * Any neighbour change arms it, with no entity to check.
     */
    public void m_6861_(BlockState state, Level level, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        if (!level.f_46443_) {
            this.triggerPower(level, pPos, null);
        }

    }

    public void m_141947_(Level level, BlockPos pPos, BlockState pState, Entity entity) {
        if (!level.f_46443_) {
            this.triggerPower(level, pPos, entity);
        }

        super.m_141947_(level, pPos, pState, entity);
    }

    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer,
                                         InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.f_46443_) {
            this.triggerPower(pLevel, pPos, pPlayer);
        }

        return InteractionResult.SUCCESS;
    }

    public void m_6256_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        if (!pLevel.f_46443_) {
            this.triggerPower(pLevel, pPos, pPlayer);
        }

    }

    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        if (!pLevel.f_46443_) {
            this.triggerPower(pLevel, pPos, pEntity);
        }

    }

    public boolean m_7899_(BlockState pState) {
        return true;
    }

    /**
     * Strength is 15 while armed and 0 otherwise, for every direction.
     */
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pPos, Direction direction) {
        return state.m_61143_(POWERED) ? 15 : 0;
    }

}
