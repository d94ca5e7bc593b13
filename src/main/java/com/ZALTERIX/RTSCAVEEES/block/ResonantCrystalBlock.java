/*
 * A crystal block that lights up and outputs signal strength 15 for a short time after a player
 * interacts with it. Falling on it, m_6256_ and using it each call triggerPower on the server.
 * triggerPower sets POWERED, schedules this block to tick 10 later, plays a sound and spawns 25
 * particles, and m_213897_ then clears POWERED. Mining speed scales with the pickaxe's tier value
 * and an enchantment level, and the drops depend on the tool that broke it.
 */
package com.ZALTERIX.RTSCAVEEES.block;

import com.ZALTERIX.RTSCAVEEES.ExampleMod;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;

public class ResonantCrystalBlock extends Block {
    /**
     * Static, so every crystal shares it; it only picks dust counts in m_49635_, while sound pitch
     * and particles use the level's own random source.
     */
    private static final Random SHARED_RANDOM = new Random();
    public static final BooleanProperty POWERED = BooleanProperty.m_61465_("powered");

    public ResonantCrystalBlock(BlockBehaviour.Properties props) {
        super(props);
        // Crystals start unpowered, so they are dark and give no signal until triggerPower runs.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(POWERED, false));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(POWERED);
    }

    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_61143_(POWERED) ? 15 : 0;
    }

    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, Entity entity) {
        return SoundType.f_154654_;
    }

    /**
     * The body runs only when the block is replaced by a different block; toggling POWERED keeps
     * the same block, so neither the sound nor the super call happens then. Pitch spans 0.6 to
     * 1.4, e.g. a random 0.5 gives 1.0.
     */
    public void m_6810_(BlockState oldState, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!oldState.m_60713_(newState.m_60734_())) {
            if (!level.f_46443_) {
                float pitch = 0.6F + level.f_46441_.m_188501_() * 0.8F;
                level.m_5594_(null, pos, SoundEvents.f_144242_, SoundSource.BLOCKS, 1.0F, pitch);
            }
            super.m_6810_(oldState, level, pos, newState, isMoving);
        }
    }

    /**
     * Scales the super result by a factor from m_6604_ on the pickaxe's m_43314_() and by the
     * level read into efficiencyLevel. Example: value 2 with level 3 gives 8 × (1 + 3 × 1.5) = 44
     * times the base; values outside 1 to 4 use 2, and anything that is not a pickaxe gets 0.3
     * times the base.
     */
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        ItemStack heldItem = player.m_21205_();
        if (heldItem.m_41720_() instanceof PickaxeItem pickaxe) {
            float toolSpeed;
            switch (pickaxe.m_43314_().m_6604_()) {
                case 1 -> toolSpeed = 5.0F;
                case 2 -> toolSpeed = 8.0F;
                case 3 -> toolSpeed = 12.0F;
                case 4 -> toolSpeed = 15.0F;
                default -> toolSpeed = 2.0F;
            }
            int efficiencyLevel = heldItem.getEnchantmentLevel(Enchantments.f_44984_);
            float efficiencyBonus = 1.0F + efficiencyLevel * 1.5F;
            return super.m_5880_(state, player, level, pos) * toolSpeed * efficiencyBonus;
        } else {
            return super.m_5880_(state, player, level, pos) * 0.3F;
        }
    }

    /**
     * Only a pickaxe whose m_6604_ value is at least 1 can harvest; every other held item returns
     * false.
     */
    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        ItemStack heldItem = player.m_21205_();
        if (heldItem.m_41720_() instanceof PickaxeItem pickaxe) {
            return pickaxe.m_43314_().m_6604_() >= 1;
        } else {
            return false;
        }
    }

    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> drops = new ArrayList<>();
        // The tool may be absent from the loot parameters, in which case it is null and the dust
        // branch is taken.
        ItemStack tool = builder.m_287159_(LootContextParams.f_81463_);
        boolean hasSilkTouch = tool != null && tool.getEnchantmentLevel(Enchantments.f_44985_) > 0;
        if (hasSilkTouch) {
            drops.add(new ItemStack(this));
        } else {
            // nextInt(3) yields 0 to 2, so 1 to 3 dust.
            int dustAmount = 1 + SHARED_RANDOM.nextInt(3);
            drops.add(new ItemStack(ExampleMod.RESONANT_DUST.get(), dustAmount));
        }

        return drops;
    }

    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        // Only players trigger, and only on the server; super still runs for every entity so the
        // normal fall handling stays.
        if (!level.f_46443_ && entity instanceof Player player) {
            this.triggerPower(level, pos, player);
        }

        super.m_142072_(level, state, pos, entity, fallDistance);
    }

    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {
        if (!level.f_46443_) {
            this.triggerPower(level, pos, player);
        }

        super.m_6256_(state, level, pos, player);
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hit) {
        if (!level.f_46443_) {
            this.triggerPower(level, pos, player);
        }

        return InteractionResult.SUCCESS;
    }

    /**
     * Reads the live state instead of taking one, so calls made while already POWERED do nothing
     * until m_213897_ clears it.
     */
    private void triggerPower(Level level, BlockPos pos, Player player) {
        BlockState currentState = level.m_8055_(pos);
        if (!currentState.m_61143_(POWERED)) {
            BlockState newState = currentState.m_61124_(POWERED, true);
            level.m_7731_(pos, newState, 3);
            level.m_186460_(pos, this, 10);
            float randomPitch = 0.7F + level.f_46441_.m_188501_() * 0.6F;
            level.m_5594_(null, pos, SoundEvents.f_144243_, SoundSource.BLOCKS, 1.0F, randomPitch);
            if (level instanceof ServerLevel serverLevel) {
                RandomSource random = serverLevel.f_46441_;

                for (int i = 0; i < 25; ++i) {
                    // x and z land within ±0.4 of the block centre, y between 0.5 and 1.3 above
                    // the block's base; each spawn call emits one particle with speed 0.1.
                    double px = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.8;
                    double py = pos.m_123342_() + 0.5 + random.m_188500_() * 0.8;
                    double pz = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.8;
                    serverLevel.m_8767_(ParticleTypes.f_123810_, px, py, pz, 1, 0.0, 0.0, 0.0, 0.1);
                }
            }

        }
    }

    /**
     * Only acts on a powered state; the tick scheduled by triggerPower arrives here and turns
     * light and signal back to 0.
     */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.m_61143_(POWERED)) {
            level.m_7731_(pos, state.m_61124_(POWERED, false), 3);
            level.m_46672_(pos, this);
        }

    }

    /**
     * True for every state; the two strength methods below supply 15 or 0 depending on POWERED,
     * whatever the direction.
     */
    public boolean m_7899_(BlockState state) {
        return true;
    }

    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return state.m_61143_(POWERED) ? 15 : 0;
    }

    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return state.m_61143_(POWERED) ? 15 : 0;
    }

}
