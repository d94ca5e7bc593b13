// Stand-in for Minecraft's FallingBlockEntity: falls; the state it carries and landing are not modelled beyond stopping.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    public boolean f_31943_ = true; // dropItem
    private FallingBlockEntity(Level level) { super(null, level); }

    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) { // fall
        FallingBlockEntity entity = new FallingBlockEntity(level);
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
        level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
        level.m_7967_(entity);
        return entity;
    }
}
