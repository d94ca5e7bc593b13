/*
 * A stalactite built from stacked blocks of this type that act as one column: each state holds its
 * PART, whether it hangs (HANGING) and whether it is GLOWING. After placement, and after a column
 * neighbour disappears, updateColumn rewrites PART and HANGING for the whole column. A 3% roll in
 * m_213898_ lights the whole column and schedules a tick on its lowest block, which either drops a
 * hanging column as falling entities or clears the glow. The static flags isDropping and
 * isDestroyingColumn hold off neighbour reactions while the class itself is removing or breaking
 * column blocks.
 */
package com.ZALTERIX.RTSCAVEEES.block;

import com.ZALTERIX.RTSCAVEEES.FallingBlockEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ResonantStalactiteBlock extends Block {
    public static final EnumProperty<StalactitePart> PART = EnumProperty.m_61587_("part", StalactitePart.class);
    public static final BooleanProperty HANGING = BooleanProperty.m_61465_("hanging");
    public static final BooleanProperty GLOWING = BooleanProperty.m_61465_("glowing");

    /**
     * Boxes in sixteenths of a block: the tip is 6 wide and 11 tall, the middle 8 wide and the
     * base 10 wide, both full height.
     */
    private static final VoxelShape SHAPE_TIP = Block.m_49796_(5.0, 0.0, 5.0, 11.0, 11.0, 11.0);
    private static final VoxelShape SHAPE_MIDDLE = Block.m_49796_(4.0, 0.0, 4.0, 12.0, 16.0, 12.0);
    private static final VoxelShape SHAPE_BASE = Block.m_49796_(3.0, 0.0, 3.0, 13.0, 16.0, 13.0);

    /**
     * Static, so a single flag covers every instance and every level, not just one column.
     */
    private static boolean isDestroyingColumn = false;
    private static boolean isDropping = false;

    public ResonantStalactiteBlock(BlockBehaviour.Properties props) {
        super(props);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(PART,
                StalactitePart.TIP).m_61124_(HANGING, false).m_61124_(GLOWING, false));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(PART, HANGING, GLOWING);
    }

    /**
     * Returns true only for non-glowing states, matching the GLOWING check in m_213898_.
     */
    public boolean m_6724_(BlockState state) {
        return !state.m_61143_(GLOWING);
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pPos, RandomSource pRandom) {
        if (!state.m_61143_(GLOWING) && pRandom.m_188501_() < 0.03F) {
            this.triggerGlow(level, pPos, pRandom);
        }
    }

    /**
     * The tick that triggerGlow scheduled on the lowest block lands here. A glowing hanging column
     * falls with 35% chance and otherwise just stops glowing; a standing column always stops
     * glowing.
     */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pPos, RandomSource random) {
        if (state.m_61143_(GLOWING)) {
            boolean isHanging = state.m_61143_(HANGING);
            if (isHanging && random.m_188501_() < 0.35F) {
                this.dropColumn(level, pPos);
            } else {
                this.setColumnGlow(level, pPos, false);
            }
        }

    }

    public void triggerGlow(ServerLevel level, BlockPos pPos, RandomSource random) {
        // Delay is 40 + nextInt(60), so 40 to 99, and it is scheduled on the returned lowest
        // block.
        BlockPos base = this.setColumnGlow(level, pPos, true);
        level.m_186460_(base, this, 40 + random.m_188503_(60));
    }

    // Sets GLOWING on every block of the column and returns the lowest position
    private BlockPos setColumnGlow(LevelAccessor level, BlockPos pPos, boolean glowing) {
        // The upward and downward scans follow contiguous blocks of this type with no length
        // limit, and the loop then covers bottom to top inclusive.
        BlockPos top = pPos;

        while (level.m_8055_(top.m_7494_()).m_60713_(this)) {
            top = top.m_7494_();
        }

        BlockPos bottom = pPos;

        while (level.m_8055_(bottom.m_7495_()).m_60713_(this)) {
            bottom = bottom.m_7495_();
        }

        for (BlockPos current = bottom; current.m_123342_() <= top.m_123342_(); current = current.m_7494_()) {
            BlockState currentState = level.m_8055_(current);
            if (currentState.m_60713_(this)) {
                level.m_7731_(current, currentState.m_61124_(GLOWING, glowing), 3);
            }
        }

        return bottom;
    }

    /**
     * m_5939_ below returns this same shape, so the collision box matches the outline for every
     * PART.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pPos, CollisionContext context) {
        return switch (state.m_61143_(PART)) {
            case TIP -> SHAPE_TIP;
            case MIDDLE -> SHAPE_MIDDLE;
            case BASE -> SHAPE_BASE;
        };
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pPos, CollisionContext context) {
        return this.m_5940_(state, level, pPos, context);
    }

    /**
     * Only living entities touching a TIP take 2 damage, whether it hangs or stands.
     */
    public void m_7892_(BlockState state, Level level, BlockPos pPos, Entity entity) {
        if (entity instanceof LivingEntity livingEntity) {
            if (state.m_61143_(PART) == StalactitePart.TIP) {
                livingEntity.m_6469_(level.m_269111_().m_269571_(), 2.0F);
            }
        }

    }

    public void m_6861_(BlockState state, Level level, BlockPos pPos, Block block, BlockPos fromPos,
                        boolean isMoving) {
        if (!level.f_46443_) {
            boolean isHanging = state.m_61143_(HANGING);
            // Only hanging columns fall here. The isDropping and isDestroyingColumn checks ignore
            // updates caused by the drop or the column breaking itself.
            if (isHanging && !isDropping && !isDestroyingColumn && !state.m_60710_(level, pPos)) {
                this.dropColumn(level, pPos);
            } else if (block == this && !isDropping && !level.m_8055_(fromPos).m_60713_(this)) {
                // A column block next to this one is gone, so the rest of the column gets a new
                // tip.
                this.updateColumn(level, pPos);
            }

        }
    }

    /**
     * Public so other code can start a drop; while isDropping is true a nested call returns at
     * once and m_6861_ ignores the neighbour updates caused by removing each block. Blocks are
     * converted bottom to top; each falling entity gets f_31943_ set to false and its m_20148_
     * value added to FallingBlockEvents.trackedStalactites.
     */
    public void dropColumn(Level level, BlockPos pPos) {
        if (!isDropping) {
            isDropping = true;
            BlockPos top = pPos;

            while (level.m_8055_(top.m_7494_()).m_60713_(this)) {
                top = top.m_7494_();
            }

            BlockPos bottom = pPos;

            while (level.m_8055_(bottom.m_7495_()).m_60713_(this)) {
                bottom = bottom.m_7495_();
            }

            for (BlockPos current = bottom; current.m_123342_() <= top.m_123342_(); current = current.m_7494_()) {
                BlockState currentState = level.m_8055_(current);
                if (currentState.m_60713_(this)) {
                    FallingBlockEntity falling = FallingBlockEntity.m_201971_(level, current, currentState);
                    falling.f_31943_ = false;
                    FallingBlockEvents.trackedStalactites.add(falling.m_20148_());
                }
            }

            isDropping = false;
        }
    }

    /**
     * A hanging block needs the block above to pass m_60783_ for its DOWN face, or another
     * stalactite above. A standing block needs the block below to pass m_60783_ for UP with a
     * fluid state whose m_76170_ is false, or a stalactite below; && binds before ||, so a
     * stalactite below is enough whatever its fluid check.
     */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pPos) {
        boolean isHanging = state.m_61143_(HANGING);
        if (isHanging) {
            BlockState above = level.m_8055_(pPos.m_7494_());
            return above.m_60783_(level, pPos.m_7494_(), Direction.DOWN) || above.m_60713_(this);
        } else {
            BlockState below = level.m_8055_(pPos.m_7495_());
            return below.m_60783_(level, pPos.m_7495_(), Direction.UP) && !below.m_60819_().m_76170_()
                    || below.m_60713_(this);
        }
    }

    /**
     * Clicking a DOWN face hangs it, an UP face stands it, and a side face hangs it only if the
     * block above passes m_280296_. PART starts as TIP and is corrected by updateColumn in
     * m_6807_; returning null when the state cannot stay refuses the placement.
     */
    public BlockState m_5573_(BlockPlaceContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        Direction clickedFace = ctx.m_43719_();

        boolean hanging;
        if (clickedFace == Direction.DOWN) {
            hanging = true;
        } else if (clickedFace == Direction.UP) {
            hanging = false;
        } else {
            BlockState aboveState = level.m_8055_(pos.m_7494_());
            hanging = aboveState.m_280296_();
        }

        BlockState state = this.m_49966_().m_61124_(HANGING,
                hanging).m_61124_(PART, StalactitePart.TIP).m_61124_(GLOWING, false);
        return !state.m_60710_(level, pos) ? null : state;
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!level.f_46443_) {
            this.updateColumn(level, pos);
        }

    }

    /**
     * Breaks up to 20 further blocks on the side away from the anchor (below a hanging block,
     * above a standing one) and stops at the first block of another type. Items drop only when
     * isCreative is false. isDestroyingColumn blocks the falling branch of m_6861_ during this,
     * but the retipping branch still runs.
     */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.f_46443_ && !isDestroyingColumn) {
            isDestroyingColumn = true;
            boolean isCreative = player.m_7500_();
            boolean isHanging = state.m_61143_(HANGING);

            if (isHanging) {
                // Break the part of the column hanging below this block
                for (int i = 1; i <= 20; ++i) {
                    BlockPos belowPos = pos.m_6625_(i);
                    BlockState belowState = level.m_8055_(belowPos);
                    if (!belowState.m_60713_(this)) {
                        break;
                    }

                    level.m_46953_(belowPos, !isCreative, player);
                }
            } else {
                // Break the part of the column standing on this block
                for (int i = 1; i <= 20; ++i) {
                    BlockPos abovePos = pos.m_6630_(i);
                    BlockState aboveState = level.m_8055_(abovePos);
                    if (!aboveState.m_60713_(this)) {
                        break;
                    }

                    level.m_46953_(abovePos, !isCreative, player);
                }
            }

            // The rest of the column gets a new tip from m_6861_ once this block is gone.
            isDestroyingColumn = false;
        }

        super.m_5707_(level, pos, state, player);
    }

    /**
     * Finds the column with the same contiguous scan, then writes PART and HANGING from the top
     * down, taking HANGING from whether the block above the top passes m_280296_, so one value
     * applies to the whole column. Hanging, length 3: BASE, MIDDLE, TIP; standing, length 3: TIP,
     * MIDDLE, BASE; length 1 is always TIP.
     */
    private void updateColumn(LevelAccessor level, BlockPos pPos) {
        BlockPos top = pPos;

        while (level.m_8055_(top.m_7494_()).m_60713_(this)) {
            top = top.m_7494_();
        }

        BlockPos bottom = pPos;

        while (level.m_8055_(bottom.m_7495_()).m_60713_(this)) {
            bottom = bottom.m_7495_();
        }

        int length = top.m_123342_() - bottom.m_123342_() + 1;
        boolean isHanging = level.m_8055_(top.m_7494_()).m_280296_();

        for (int i = 0; i < length; ++i) {
            BlockPos currentPos = top.m_6625_(i);
            BlockState currentState = level.m_8055_(currentPos);
            if (!currentState.m_60713_(this)) {
                break;
            }

            StalactitePart part;
            if (length == 1) {
                part = StalactitePart.TIP;
            } else if (i == 0) {
                part = isHanging ? StalactitePart.BASE : StalactitePart.TIP;
            } else if (i == length - 1) {
                part = isHanging ? StalactitePart.TIP : StalactitePart.BASE;
            } else {
                part = StalactitePart.MIDDLE;
            }

            // Each write makes neighbour updates whose source position still holds this block, so
            // the fromPos check in m_6861_ keeps them from calling updateColumn again.
            level.m_7731_(currentPos, currentState.m_61124_(PART, part).m_61124_(HANGING,
                    isHanging), 3);
        }

    }
}
