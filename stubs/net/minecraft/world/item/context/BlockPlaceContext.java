// Stand-in for Minecraft's BlockPlaceContext: where the block goes and which face was clicked.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public record BlockPlaceContext(Level m_43725_, BlockPos m_8083_, Direction m_43719_) { // getLevel, getClickedPos, getClickedFace
}
