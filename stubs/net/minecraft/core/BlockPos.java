// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) { // getX, getY, getZ
    /**
     * Always builds a new record here, while Minecraft's BlockPos returns itself when all three
     * steps are zero.
     */
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(m_123341_ + dx, m_123342_ + dy, m_123343_ + dz); } // offset
    public BlockPos m_7494_() { return m_6630_(1); } // above
    public BlockPos m_7495_() { return m_6625_(1); } // below
    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); } // above(n)
    public BlockPos m_6625_(int n) { return m_7918_(0, -n, 0); } // below(n)
    public BlockPos m_122012_() { return m_7918_(0, 0, -1); } // north
    public BlockPos m_122019_() { return m_7918_(0, 0, 1); } // south
    public BlockPos m_122029_() { return m_7918_(1, 0, 0); } // east
    public BlockPos m_122024_() { return m_7918_(-1, 0, 0); } // west
    public BlockPos relative(Direction d) { return m_7918_(d.dx, d.dy, d.dz); }
    public double m_123331_(BlockPos o) { // distSqr
        double x = m_123341_ - o.m_123341_, y = m_123342_ - o.m_123342_, z = m_123343_ - o.m_123343_;
        return x * x + y * y + z * z;
    }
    @Override public String toString() { return "BlockPos{x=" + m_123341_ + ", y=" + m_123342_ + ", z=" + m_123343_ + "}"; }
    public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
}
