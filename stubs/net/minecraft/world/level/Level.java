// Stand-in for Minecraft's Level: blocks by position, entities by UUID, biome boxes; sounds, particle types, explosions and drops are recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public class Level implements LevelAccessor {
    public enum ExplosionInteraction { BLOCK }
    public record Sound(BlockPos pos, SoundEvent sound, float pitch) {}
    record BiomeBox(BlockPos min, BlockPos max, ResourceKey<Biome> biome) {}
    protected record ScheduledTick(BlockPos pos, Block block, long due) {}

    public final boolean f_46443_; // isClientSide
    public final RandomSource f_46441_ = new RandomSource(); // random
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<BiomeBox> biomes = new ArrayList<>();
    protected final Map<UUID, Entity> entities = new LinkedHashMap<>();
    protected final List<ScheduledTick> scheduled = new ArrayList<>();
    protected long gameTime;
    public final List<Sound> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; } // isClientSide
    /**
     * Any position that was not set is air, even outside build height, where Minecraft gives void
     * air.
     */
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); } // getBlockState

    /**
     * Of the flags only bit 1, the neighbour update, is read, and there is no build-height check.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        state.m_60734_().m_6807_(state, this, pos, old, false);
        if ((flags & 1) != 0) m_46672_(pos, old.m_60734_());
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.AIR.m_49966_(), 3); } // removeBlock

    public boolean m_46953_(BlockPos pos, boolean drop, Entity entity) { // destroyBlock
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        // Drops go to the drops list instead of into the world as item entities, and no break
        // effect is played.
        if (drop && !f_46443_) dropResources(state, ItemStack.EMPTY);
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    protected void dropResources(BlockState state, ItemStack tool) {
        LootParams.Builder loot = new LootParams.Builder((ServerLevel) this).withParameter(LootContextParams.f_81463_, tool);
        drops.addAll(state.m_60734_().m_49635_(state, loot));
    }

    public void m_46672_(BlockPos pos, Block block) { // updateNeighborsAt
        for (Direction d : Direction.values()) {
            BlockPos n = pos.relative(d);
            BlockState state = m_8055_(n);
            state.m_60734_().m_6861_(state, this, n, block, pos, false);
        }
    }

    public void m_186460_(BlockPos pos, Block block, int delay) { // scheduleTick
        if (scheduled.stream().noneMatch(t -> t.pos.equals(pos) && t.block == block)) scheduled.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    /**
     * Player, source and volume are ignored; the sound is only recorded.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(new Sound(pos, sound, pitch)); } // playSound

    /**
     * Any non-air block whose centre lies within the radius is hit, regardless of blast
     * resistance, unlike Minecraft's rays; no entity is hurt.
     */
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) { // explode
        List<BlockPos> hit = new ArrayList<>();
        int r = (int) Math.ceil(radius);
        BlockPos centre = BlockPos.containing(x, y, z);
        for (int dx = -r; dx <= r; dx++) for (int dy = -r; dy <= r; dy++) for (int dz = -r; dz <= r; dz++) {
            BlockPos p = centre.m_7918_(dx, dy, dz);
            double ex = p.m_123341_() + 0.5 - x, ey = p.m_123342_() + 0.5 - y, ez = p.m_123343_() + 0.5 - z;
            if (ex * ex + ey * ey + ez * ez <= radius * radius && !m_8055_(p).m_60795_()) hit.add(p);
        }
        Explosion explosion = new Explosion(new Vec3(x, y, z), radius, hit);
        explosions.add(explosion);
        if (interaction == ExplosionInteraction.BLOCK) hit.forEach(p -> m_7731_(p, Blocks.AIR.m_49966_(), 3));
        return explosion;
    }

    public boolean m_7967_(Entity entity) { entities.put(entity.m_20148_(), entity); entity.onAddedToWorld(); return true; } // addFreshEntity
    public void removeEntity(Entity entity) { if (entities.remove(entity.m_20148_()) != null) entity.onRemovedFromWorld(); }
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); } // getCurrentDifficultyAt
    public DamageSources m_269111_() { return new DamageSources(); } // damageSources
    /**
     * Fixed bounds for every level, whereas Minecraft takes them from the dimension type.
     */
    public int m_141937_() { return -64; } // getMinBuildHeight
    public int m_151558_() { return 320; } // getMaxBuildHeight

    public void setBiome(BlockPos min, BlockPos max, ResourceKey<Biome> biome) { biomes.add(0, new BiomeBox(min, max, biome)); }
    public Holder<Biome> m_204166_(BlockPos pos) { // getBiome
        for (BiomeBox b : biomes)
            if (pos.m_123341_() >= b.min.m_123341_() && pos.m_123341_() <= b.max.m_123341_() && pos.m_123342_() >= b.min.m_123342_()
                    && pos.m_123342_() <= b.max.m_123342_() && pos.m_123343_() >= b.min.m_123343_() && pos.m_123343_() <= b.max.m_123343_())
                return new Holder<>(b.biome);
        return new Holder<>(Biomes.f_48202_);
    }
}
