// Stand-in for Minecraft's ServerLevel: runs ticks, finds biomes, and does the host's part of placing and breaking as a player.
package net.minecraft.server.level;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    public ServerLevel() { this(new MinecraftServer()); }
    public ServerLevel(MinecraftServer server) { super(false); this.server = server; server.levels.add(this); }
    public MinecraftServer m_7654_() { return server; } // getServer

    public Entity m_8791_(UUID id) { return entities.get(id); } // getEntity
    public List<Entity> entities() { return new ArrayList<>(entities.values()); }

    /**
     * Only records the type count times and returns count. Minecraft sends the particles to nearby
     * players and returns how many players received them.
     */
    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // sendParticles
        for (int i = 0; i < count; i++) particles.add(type);
        return count;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        gameTime++;
        List<ScheduledTick> due = scheduled.stream().filter(t -> t.due() <= gameTime).sorted(Comparator.comparingLong(ScheduledTick::due)).toList();
        scheduled.removeAll(due);
        for (ScheduledTick t : due) {
            BlockState state = m_8055_(t.pos());
            if (state.m_60713_(t.block())) t.block().m_213897_(state, this, t.pos(), f_46441_);
        }
        entities().forEach(Entity::m_8119_);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }

    public boolean placeAsPlayer(Player player, BlockPos pos, Direction clickedFace, Block block) {
        BlockState state = block.m_5573_(new BlockPlaceContext(this, pos, clickedFace));
        if (state == null) return false;
        m_7731_(pos, state, 3);
        // A cancelled event leaves the block in place here, whereas Forge restores the previous
        // block when a player's placement is cancelled.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(this, pos, state));
        return true;
    }

    /**
     * Posts no BreakEvent, which Forge fires and allows to be cancelled before a player breaks a
     * block.
     */
    public void breakAsPlayer(Player player, BlockPos pos) {
        BlockState state = m_8055_(pos);
        state.m_60734_().m_5707_(this, pos, state, player);
        m_7471_(pos, false);
        if (!player.m_7500_() && state.m_60734_().canHarvestBlock(state, this, pos, player)) dropResources(state, player.m_21205_());
    }

    public Pair<BlockPos, Holder<Biome>> m_215069_(Predicate<Holder<Biome>> filter, BlockPos start, int radius, int horizontalStep, int verticalStep) { // findClosestBiome3d
        for (int ring = 0; ring * horizontalStep <= radius; ring++) {
            Pair<BlockPos, Holder<Biome>> best = null;
            for (int dx = -ring; dx <= ring; dx++) for (int dz = -ring; dz <= ring; dz++) {
                if (Math.max(Math.abs(dx), Math.abs(dz)) != ring) continue;
                for (int y = m_141937_(); y < m_151558_(); y += verticalStep) {
                    BlockPos p = new BlockPos(start.m_123341_() + dx * horizontalStep, y, start.m_123343_() + dz * horizontalStep);
                    Holder<Biome> biome = m_204166_(p);
                    if (filter.test(biome) && (best == null || start.m_123331_(p) < start.m_123331_(best.getFirst()))) best = Pair.of(p, biome);
                }
            }
            if (best != null) return best;
        }
        return null;
    }
}
