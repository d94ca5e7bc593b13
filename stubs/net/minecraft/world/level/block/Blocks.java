// Stand-in for Minecraft's Blocks: air, stone and the two the mod names.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block AIR = new Block(Properties.m_284310_().m_60955_());
    public static final Block STONE = new Block(Properties.m_284310_().m_60913_(1.5f, 6f).m_60999_());
    public static final Block f_50090_ = new Block(Properties.m_284310_().m_60913_(5f, 6f).m_60999_()); // DIAMOND_BLOCK
    public static final Block f_50109_ = new Block(Properties.m_284310_().m_60913_(0.8f, 0.8f)); // BLACK_WOOL
}
