/*
 * Tests the resonant crystal block and the explosive crystal on server and client levels, after a
 * shared client-side load that fixes the two block instances. Helpers build a pickaxe with a given
 * number as its first argument, read the POWERED property of either block, and advance a level by
 * n ticks. The tests follow powering by use or fall and the ten-tick reset with its light, signal,
 * particles and sounds. They also cover mining speed, harvest and drops by tool, and the
 * explosive's arming, its twenty-tick blast, the shift check and chain reactions.
 */
package com.ZALTERIX.RTSCAVEEES;

import static org.junit.jupiter.api.Assertions.*;

import com.ZALTERIX.RTSCAVEEES.block.ResonantCrystalBlock;
import com.ZALTERIX.RTSCAVEEES.block.ResonantCrystalExplosiveBlock;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CrystalBlocksTest {
    /**
     * Every block goes here; at y 64 the blast centre is expected at 64.5.
     */
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static ResonantCrystalBlock crystal;
    static ResonantCrystalExplosiveBlock explosive;

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(ExampleMod.class, Dist.CLIENT);
        crystal = (ResonantCrystalBlock) ExampleMod.RESONANT_CRYSTAL_BLOCK.get();
        explosive = (ResonantCrystalExplosiveBlock) ExampleMod.RESONANT_CRYSTAL_EXPLOSIVE.get();
    }

    /**
     * The lambda passed first to PickaxeItem returns the given number, with 1 and -2.8 as the
     * other values; only that number varies between tests.
     */
    static ItemStack pickaxe(int tier) { return new ItemStack(new PickaxeItem(() -> tier, 1, -2.8f, new Item.Properties())); }
    static boolean powered(Level level, BlockPos pos) { return level.m_8055_(pos).m_61143_(ResonantCrystalBlock.POWERED); }
    static boolean armed(Level level, BlockPos pos) { return level.m_8055_(pos).m_61143_(ResonantCrystalExplosiveBlock.POWERED); }
    static void tick(ServerLevel level, int n) { for (int i = 0; i < n; i++) level.tick(); }

    @Test
    void crystalPowersOnUseAndResetsTenTicksLater() {
        ServerLevel level = new ServerLevel();
        level.m_7731_(POS, crystal.m_49966_(), 3);
        // Used on the server with a null hit result, the crystal answers SUCCESS and becomes
        // POWERED.
        assertEquals(InteractionResult.SUCCESS, crystal.m_6227_(level.m_8055_(POS), level, POS, new Player(level), InteractionHand.MAIN_HAND, null));
        BlockState state = level.m_8055_(POS);
        assertTrue(powered(level, POS));
        // When powered it emits light 15 and a signal of 15 through both m_6378_ and m_6376_ on
        // the UP side.
        assertEquals(15, crystal.getLightEmission(state, level, POS));
        assertEquals(15, crystal.m_6378_(state, level, POS, Direction.UP));
        assertEquals(15, crystal.m_6376_(state, level, POS, Direction.UP));
        // Powering spawns 25 particles and, per the next lines, one chime pitched between 0.7 and
        // 1.3.
        assertEquals(25, level.particles.size());
        assertEquals(1, level.sounds.size()); // the chime only: changing POWERED plays no break sound
        assertSame(SoundEvents.f_144243_, level.sounds.get(0).sound());
        assertTrue(level.sounds.get(0).pitch() >= 0.7f && level.sounds.get(0).pitch() <= 1.3f);

        // Attacking a crystal that is already powered adds no sound.
        crystal.m_6256_(state, level, POS, new Player(level));
        assertEquals(1, level.sounds.size());
        // The reset is due ten ticks after powering: still powered after 9, off after the 10th,
        // with light back to 0.
        tick(level, 9);
        assertTrue(powered(level, POS));
        tick(level, 1);
        assertFalse(powered(level, POS));
        assertEquals(0, crystal.getLightEmission(level.m_8055_(POS), level, POS));

        // Replacing the crystal with stone records f_144242_ as the last sound, pitched between
        // 0.6 and 1.4.
        level.m_7731_(POS, Blocks.STONE.m_49966_(), 3);
        Level.Sound broken = level.sounds.get(level.sounds.size() - 1);
        assertSame(SoundEvents.f_144242_, broken.sound());
        assertTrue(broken.pitch() >= 0.6f && broken.pitch() <= 1.4f);
    }

    @Test
    void fallingNonPlayersAndClientSideUsesChangeNothing() {
        ServerLevel level = new ServerLevel();
        level.m_7731_(POS, crystal.m_49966_(), 3);
        // A fall onto the crystal through m_142072_ powers it only when the faller is a player;
        // the Lagarto's fall of 3 changes nothing.
        crystal.m_142072_(level, level.m_8055_(POS), POS, ExampleMod.LAGARTO.get().m_20615_(level), 3);
        assertFalse(powered(level, POS));
        crystal.m_142072_(level, level.m_8055_(POS), POS, new Player(level), 3);
        assertTrue(powered(level, POS));

        ClientLevel client = new ClientLevel();
        client.m_7731_(POS, crystal.m_49966_(), 3);
        // On a client level use still answers SUCCESS but sets nothing and plays nothing.
        assertEquals(InteractionResult.SUCCESS, crystal.m_6227_(client.m_8055_(POS), client, POS, new Player(client), InteractionHand.MAIN_HAND, null));
        assertFalse(powered(client, POS));
        assertTrue(client.sounds.isEmpty());
    }

    @Test
    void miningSpeedAndHarvestFollowThePickaxe() {
        ServerLevel level = new ServerLevel();
        BlockState state = crystal.m_49966_();
        Player player = new Player(level);
        ItemStack tier2 = pickaxe(2);
        tier2.enchant(Enchantments.f_44984_, 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, tier2);
        assertTrue(crystal.canHarvestBlock(state, level, POS, player));
        // The expected progress is 1/3, then /100, times a speed: 44 for tier 2 with f_44984_ at
        // level 3, 2 for tier 0, and 0.3 for a non-tool item.
        assertEquals(1f / 3 / 100 * 44, crystal.m_5880_(state, player, level, POS), 1e-6);

        player.setItemInHand(InteractionHand.MAIN_HAND, pickaxe(0));
        // Tier 0 mines the crystal but cannot harvest it.
        assertFalse(crystal.canHarvestBlock(state, level, POS, player));
        assertEquals(1f / 3 / 100 * 2, crystal.m_5880_(state, player, level, POS), 1e-6);

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ExampleMod.RESONANT_DUST.get()));
        assertFalse(crystal.canHarvestBlock(state, level, POS, player));
        assertEquals(1f / 3 / 100 * 0.3f, crystal.m_5880_(state, player, level, POS), 1e-6);
    }

    @Test
    void silkTouchDropsTheCrystalOtherwiseOneToThreeDust() {
        ServerLevel level = new ServerLevel();
        ItemStack silk = pickaxe(2);
        silk.enchant(Enchantments.f_44985_, 1);
        // With f_44985_ on the tool parameter the only drop is the crystal block item.
        List<ItemStack> drops = crystal.m_49635_(crystal.m_49966_(), new LootParams.Builder(level).withParameter(LootContextParams.f_81463_, silk));
        assertEquals(1, drops.size());
        assertSame(ExampleMod.RESONANT_CRYSTAL_BLOCK_ITEM.get(), drops.get(0).m_41720_());

        // With no tool, and with a plain tier-2 pickaxe, the first drop is dust with a count from
        // 1 to 3.
        for (LootParams.Builder params : List.of(new LootParams.Builder(level), new LootParams.Builder(level).withParameter(LootContextParams.f_81463_, pickaxe(2)))) {
            drops = crystal.m_49635_(crystal.m_49966_(), params);
            assertSame(ExampleMod.RESONANT_DUST.get(), drops.get(0).m_41720_());
            assertTrue(drops.get(0).getCount() >= 1 && drops.get(0).getCount() <= 3);
        }
    }

    @Test
    void explosiveArmsWhenSteppedOnAndExplodesTwentyTicksLater() {
        ServerLevel level = new ServerLevel();
        level.m_7731_(POS, explosive.m_49966_(), 3);
        // Stepping on it through m_141947_ arms it even for a Lagarto, unlike the plain crystal,
        // which needs a player to fall on it.
        explosive.m_141947_(level, POS, level.m_8055_(POS), ExampleMod.LAGARTO.get().m_20615_(level));
        BlockState armed = level.m_8055_(POS);
        // Armed, it gives light 15 and signal 15, spawns 25 particles and plays one sound pitched
        // between 0.6 and 1.6.
        assertTrue(armed.m_61143_(ResonantCrystalExplosiveBlock.POWERED));
        assertEquals(15, explosive.getLightEmission(armed, level, POS));
        assertEquals(15, explosive.m_6378_(armed, level, POS, Direction.UP));
        assertEquals(25, level.particles.size());
        assertTrue(level.sounds.get(0).pitch() >= 0.6f && level.sounds.get(0).pitch() <= 1.6f);

        // Attacking it again while armed adds no sound.
        explosive.m_6256_(armed, level, POS, new Player(level));
        assertEquals(1, level.sounds.size());
        // The blast waits 20 ticks: nothing after 19, and after the 20th the block is air and one
        // explosion is recorded, centred at y 64.5 with radius 2.8.
        tick(level, 19);
        assertTrue(level.explosions.isEmpty());
        tick(level, 1);
        assertTrue(level.m_8055_(POS).m_60795_());
        assertEquals(1, level.explosions.size());
        assertEquals(64.5, level.explosions.get(0).centre().f_82480_);
        assertEquals(2.8f, level.explosions.get(0).radius());
    }

    @Test
    void aPlayerHoldingShiftNeverArmsIt() {
        ServerLevel level = new ServerLevel();
        level.m_7731_(POS, explosive.m_49966_(), 3);
        Player player = new Player(level);
        player.shiftKeyDown = true;
        // With shift held, use, attack and m_7892_ all leave it unarmed; once shift is released,
        // the attack alone arms it.
        explosive.m_6227_(level.m_8055_(POS), level, POS, player, InteractionHand.MAIN_HAND, null);
        explosive.m_6256_(level.m_8055_(POS), level, POS, player);
        explosive.m_7892_(level.m_8055_(POS), level, POS, player);
        assertFalse(armed(level, POS));
        player.shiftKeyDown = false;
        explosive.m_6256_(level.m_8055_(POS), level, POS, player);
        assertTrue(armed(level, POS));
    }

    @Test
    void aBlastArmsTheNextCrystalSoTheyGoOffAsAChain() {
        ServerLevel level = new ServerLevel();
        // The second crystal sits at x 3 with stone at x 1 and 2 between the two crystals.
        BlockPos far = POS.m_7918_(3, 0, 0);
        level.m_7731_(POS, explosive.m_49966_(), 2);
        level.m_7731_(POS.m_7918_(1, 0, 0), Blocks.STONE.m_49966_(), 2);
        level.m_7731_(POS.m_7918_(2, 0, 0), Blocks.STONE.m_49966_(), 2);
        level.m_7731_(far, explosive.m_49966_(), 2);
        explosive.m_6256_(level.m_8055_(POS), level, POS, new Player(level));
        // The far crystal is armed only by the first blast at tick 20 and goes off 20 ticks later,
        // giving two explosions in all and leaving air at its position.
        assertFalse(armed(level, far));
        tick(level, 20);
        assertTrue(armed(level, far));
        tick(level, 20);
        assertEquals(2, level.explosions.size());
        assertTrue(level.m_8055_(far).m_60795_());
    }
}
