/*
 * Tests the resonant stalactite in a small cave rebuilt before each test: 7 by 7 stone slabs at y
 * 70 and y 60, and a player holding a pickaxe. hang places a column downward from y 69 as the
 * player, and part, hanging and width read state properties and shape widths in sixteenths. The
 * tests cover placement and part labels, breaking in survival and creative, tip damage, a
 * random-tick glow and what follows it, and a column that loses support, falls, lands and is
 * tracked by FallingBlockEvents until it is removed.
 */
package com.ZALTERIX.RTSCAVEEES;

import static com.ZALTERIX.RTSCAVEEES.block.ResonantStalactiteBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ZALTERIX.RTSCAVEEES.block.ResonantStalactiteBlock;
import com.ZALTERIX.RTSCAVEEES.block.StalactitePart;
import com.ZALTERIX.RTSCAVEEES.entity.LagartoEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StalactiteTest {
    static ResonantStalactiteBlock stalactite;
    /**
     * Replaced before each test, so only the shared block and FallingBlockEvents' static set carry
     * over between tests.
     */
    ServerLevel level;
    Player player;

    /** Always rolls low: every chance passes and every random offset is 0. */
    static final RandomSource LOW = new RandomSource() {
        @Override public float m_188501_() { return 0.01f; }
        @Override public int m_188503_(int bound) { return 0; }
    };

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(ExampleMod.class, Dist.CLIENT);
        stalactite = (ResonantStalactiteBlock) ExampleMod.RESONANT_STALACTITE.get();
    }

    /** A cave: a stone ceiling at y 70 and floor at y 60 around x/z 0. */
    @BeforeEach
    void cave() {
        level = new ServerLevel();
        player = new Player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new PickaxeItem(() -> 1, 1, -2.8f, new Item.Properties())));
        // x and z run from -3 to 3 on both slabs, leaving nine empty levels between them.
        for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) {
            level.m_7731_(new BlockPos(x, 70, z), Blocks.STONE.m_49966_(), 2);
            level.m_7731_(new BlockPos(x, 60, z), Blocks.STONE.m_49966_(), 2);
        }
    }

    BlockPos hang(int x, int length) {
        // Each block goes against the DOWN face below the previous one, and every placement must
        // succeed; hang(x, 3) fills y 69, 68 and 67.
        for (int y = 69; y > 69 - length; y--) assertTrue(level.placeAsPlayer(player, new BlockPos(x, y, 0), Direction.DOWN, stalactite));
        return new BlockPos(x, 69, 0);
    }

    StalactitePart part(int x, int y) { return level.m_8055_(new BlockPos(x, y, 0)).m_61143_(PART); }
    boolean hanging(int x, int y) { return level.m_8055_(new BlockPos(x, y, 0)).m_61143_(HANGING); }
    double width(StalactitePart part) {
        // The shape is taken at the origin with a null context, and only the part property differs
        // from the default state.
        VoxelShape shape = stalactite.m_5940_(stalactite.m_49966_().m_61124_(PART, part), level, BlockPos.containing(0, 0, 0), null);
        // Width in sixteenths of a block: a shape from 5/16 to 11/16 wide gives 6.
        return (shape.maxX() - shape.minX()) * 16;
    }

    @Test
    void placingHangsOrStandsByFaceAndRelabelsTheColumn() {
        // Three hung blocks read BASE, MIDDLE and TIP from the ceiling down, and the tip is marked
        // hanging.
        hang(0, 3);
        assertEquals(List.of(StalactitePart.BASE, StalactitePart.MIDDLE, StalactitePart.TIP), List.of(part(0, 69), part(0, 68), part(0, 67)));
        assertTrue(hanging(0, 67));

        // Floor columns are relabelled too: the tip at 61 becomes BASE once a new TIP goes on at
        // 62, and floor blocks are not hanging.
        level.placeAsPlayer(player, new BlockPos(0, 61, 0), Direction.UP, stalactite);
        assertEquals(StalactitePart.TIP, part(0, 61));
        level.placeAsPlayer(player, new BlockPos(0, 62, 0), Direction.UP, stalactite);
        assertEquals(List.of(StalactitePart.TIP, StalactitePart.BASE), List.of(part(0, 62), part(0, 61)));
        assertFalse(hanging(0, 61));

        // Placed against a side face next to the ceiling, the block hangs.
        assertTrue(level.placeAsPlayer(player, new BlockPos(1, 69, 0), Direction.NORTH, stalactite));
        assertTrue(hanging(1, 69));
        // At x 9, outside the slabs, placement fails and leaves air.
        assertFalse(level.placeAsPlayer(player, new BlockPos(9, 65, 0), Direction.DOWN, stalactite));
        assertTrue(level.m_8055_(new BlockPos(9, 65, 0)).m_60795_());

        assertEquals(List.of(6.0, 8.0, 10.0), List.of(width(StalactitePart.TIP), width(StalactitePart.MIDDLE), width(StalactitePart.BASE)));
        // The default state's shape is 11 sixteenths tall.
        VoxelShape tip = stalactite.m_5940_(stalactite.m_49966_(), level, BlockPos.containing(0, 0, 0), null);
        assertEquals(11, (tip.maxY() - tip.minY()) * 16, 1e-9);
    }

    @Test
    void breakingInSurvivalDestroysTheHangingRestWithDropsAndLeavesANewTip() {
        hang(0, 4);
        // Breaking the second of four blocks as a survival player clears it and the two below it,
        // relabels the ceiling block as TIP, and drops three stalactite items, one per block
        // removed.
        level.breakAsPlayer(player, new BlockPos(0, 68, 0));
        for (int y = 66; y <= 68; y++) assertTrue(level.m_8055_(new BlockPos(0, y, 0)).m_60795_());
        assertEquals(StalactitePart.TIP, part(0, 69));
        assertEquals(3, level.drops.size());
        for (ItemStack drop : level.drops) assertSame(ExampleMod.RESONANT_STALACTITE_ITEM.get(), drop.m_41720_());
    }

    @Test
    void breakingInCreativeDropsNothing() {
        hang(0, 3);
        // In creative the blocks below still go, but nothing drops.
        player.creative = true;
        level.breakAsPlayer(player, new BlockPos(0, 68, 0));
        assertTrue(level.m_8055_(new BlockPos(0, 67, 0)).m_60795_());
        assertTrue(level.drops.isEmpty());
    }

    @Test
    void onlyATipHurtsWhatIsInsideIt() {
        hang(0, 2);
        LagartoEntity lagarto = ExampleMod.LAGARTO.get().m_20615_(level);
        // Contact with the BASE at 69 leaves health at 20; contact with the TIP at 68 takes it to
        // 18.
        stalactite.m_7892_(level.m_8055_(new BlockPos(0, 69, 0)), level, new BlockPos(0, 69, 0), lagarto);
        assertEquals(20, lagarto.getHealth());
        stalactite.m_7892_(level.m_8055_(new BlockPos(0, 68, 0)), level, new BlockPos(0, 68, 0), lagarto);
        assertEquals(18, lagarto.getHealth());
    }

    @Test
    void aRandomTickMakesTheColumnGlowUntilItsTick() {
        level.placeAsPlayer(player, new BlockPos(0, 61, 0), Direction.UP, stalactite);
        level.placeAsPlayer(player, new BlockPos(0, 62, 0), Direction.UP, stalactite);
        BlockPos top = new BlockPos(0, 62, 0);
        // m_6724_ is true before the random tick and false once the column glows.
        assertTrue(stalactite.m_6724_(level.m_8055_(top)));
        // With LOW every chance passes, so one random tick on the top block lights both blocks of
        // the floor column at level 10.
        stalactite.m_213898_(level.m_8055_(top), level, top, LOW);
        for (int y = 61; y <= 62; y++) {
            BlockPos pos = new BlockPos(0, y, 0);
            assertTrue(level.m_8055_(pos).m_61143_(GLOWING));
            assertEquals(10, stalactite.getLightEmission(level.m_8055_(pos), level, pos));
            assertFalse(stalactite.m_6724_(level.m_8055_(pos)));
        }
        // The glow lasts 40 ticks: still on after 39, and off on both blocks after the 40th.
        for (int i = 0; i < 39; i++) level.tick();
        assertTrue(level.m_8055_(top).m_61143_(GLOWING));
        level.tick();
        assertFalse(level.m_8055_(top).m_61143_(GLOWING));
        assertFalse(level.m_8055_(top.m_7495_()).m_61143_(GLOWING));

        BlockPos tip = hang(2, 2).m_7495_();
        // On a hung two-block column, LOW on the tip's random tick followed by m_213897_ leaves
        // air at the tip and two entities in the level.
        stalactite.m_213898_(level.m_8055_(tip), level, tip, LOW);
        stalactite.m_213897_(level.m_8055_(tip), level, tip, LOW);
        assertTrue(level.m_8055_(tip).m_60795_());
        assertEquals(2, level.entities().size());
    }

    @Test
    void aColumnWithoutSupportFallsLandsAndIsRemovedWithAnImpactSound() {
        hang(0, 3);
        // Removing the ceiling stone takes away the column's support.
        level.m_7471_(new BlockPos(0, 70, 0), false);
        // All three blocks turn into falling entities, each with f_31943_ false and its m_20148_
        // id in FallingBlockEvents.trackedStalactites.
        for (int y = 67; y <= 69; y++) assertTrue(level.m_8055_(new BlockPos(0, y, 0)).m_60795_());
        assertEquals(3, level.entities().size());
        for (var e : level.entities()) {
            assertFalse(((FallingBlockEntity) e).f_31943_);
            assertTrue(FallingBlockEvents.trackedStalactites.contains(e.m_20148_()));
        }
        // Within 60 ticks every falling entity is gone and three impacts of f_144126_ are recorded
        // at y 61, just above the floor, pitched between 0.8 and 1.2, and the tracked set is
        // empty.
        for (int i = 0; i < 60; i++) level.tick();
        assertTrue(level.entities().isEmpty());
        List<Level.Sound> impacts = level.sounds.stream().filter(s -> s.sound() == SoundEvents.f_144126_).toList();
        assertEquals(3, impacts.size());
        for (Level.Sound s : impacts) {
            assertEquals(61, s.pos().m_123342_());
            assertTrue(s.pitch() >= 0.8f && s.pitch() <= 1.2f);
        }
        assertTrue(FallingBlockEvents.trackedStalactites.isEmpty());
    }
}
