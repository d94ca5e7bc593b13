/*
 * Tests the crystal compass and the cave atmosphere. useCompass gives a fresh player at 0,64,0 the
 * compass, uses it, and returns the chat it received as plain strings. playerTicks moves the
 * player to a height and posts twenty end-phase player ticks on the Forge bus. fogColour posts a
 * fog-colour event seeded with 0.1, 0.2, 0.3 and returns what the handlers left. The atmosphere
 * test shares Minecraft's level, player and options across its steps, so the order of its steps
 * matters.
 */
package com.ZALTERIX.RTSCAVEEES;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class CompassAndAtmosphereTest {
    static List<String> useCompass(Level level) {
        Player player = new Player(level);
        player.m_7678_(0, 64, 0, 0, 0);
        ItemStack compass = new ItemStack(ExampleMod.CRYSTAL_COMPASS.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, compass);
        // Calling m_7203_ must hand back the very stack that was put in the main hand.
        assertSame(compass, ExampleMod.CRYSTAL_COMPASS.get().m_7203_(level, player, InteractionHand.MAIN_HAND).getObject());
        // getString drops styling, so only the text of each message is compared.
        return player.messages.stream().map(Component::getString).toList();
    }

    @Test
    void theCompassReportsTheNearestCaveOrThatThereIsNone() throws Exception {
        ModLoader.load(ExampleMod.class, Dist.CLIENT);
        ServerLevel level = new ServerLevel();
        // Only the box from x 1000 to 1100 and z -10 to 10 is cave biome; the expected report
        // gives X=1024, Z=0 and 64 chunks, which is 1024 divided by 16.
        level.setBiome(new BlockPos(1000, -64, -10), new BlockPos(1100, 0, 10), ExampleMod.RESONANT_CRYSTAL_CAVE_KEY);
        assertEquals(List.of("[INFO] Buscando cueva de cristal...", "[EXITO] Cueva de Cristal encontrada!", "[COORDS] X=1024 Z=0",
                "[DISTANCIA] 1025 bloques (64 chunks)"), useCompass(level));
        // A level without the biome gives the search notice followed by the error line, with no
        // coordinates.
        assertEquals(List.of("[INFO] Buscando cueva de cristal...", "[ERROR] No se encontro ninguna cueva de cristal cerca!"), useCompass(new ServerLevel()));
        // On a client level nothing is sent, not even the search notice, so the search runs only
        // on the server side.
        assertEquals(List.of(), useCompass(new ClientLevel()));
    }

    static void playerTicks(Player player, double y) {
        player.m_7678_(player.m_20185_(), y, 0, 0, 0);
        for (int i = 0; i < 20; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    static List<Float> fogColour() {
        ViewportEvent.ComputeFogColor fog = new ViewportEvent.ComputeFogColor(0.1f, 0.2f, 0.3f);
        MinecraftForge.EVENT_BUS.post(fog);
        return List.of(fog.getRed(), fog.getGreen(), fog.getBlue());
    }

    @Test
    void theCaveAtmosphereIsOnOnlyBelowZeroInTheCaveOnTheClient() throws Exception {
        // The client singleton gets a level that is cave biome from -100 to 100 at every height,
        // and a player in it; the assertions below depend on the handlers reading these fields.
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = new ClientLevel();
        mc.f_91073_.setBiome(new BlockPos(-100, -64, -100), new BlockPos(100, 320, 100), ExampleMod.RESONANT_CRYSTAL_CAVE_KEY);
        mc.f_91074_ = new Player(mc.f_91073_);

        // After a dedicated-server load, ticks at y -10 leave the m_231927_ option at 0.5, so no
        // client-side handler is active on that side.
        ModLoader.load(ExampleMod.class, Dist.DEDICATED_SERVER);
        playerTicks(mc.f_91074_, -10);
        assertEquals(0.5, mc.f_91066_.m_231927_().m_231551_());

        // After a client load the same ticks raise the option to 1.0, and the fog-colour handler
        // replaces the seed colour with 0.66, 0.90, 0.80.
        ModLoader.load(ExampleMod.class, Dist.CLIENT);
        playerTicks(mc.f_91074_, -10);
        assertEquals(1.0, mc.f_91066_.m_231927_().m_231551_());
        assertEquals(List.of(0.66f, 0.90f, 0.80f), fogColour());
        MinecraftForge.EVENT_BUS.post(new ViewportEvent.RenderFog(100));
        // A fog event with far plane 100 is expected to give a fog start of 20 and an end of 85.
        assertEquals(List.of(20f, 85f), List.of(RenderSystem.getShaderFogStart(), RenderSystem.getShaderFogEnd()));

        // Rising to y 10 puts the option back to 0.5 and leaves the fog colour as seeded.
        playerTicks(mc.f_91074_, 10);
        assertEquals(0.5, mc.f_91066_.m_231927_().m_231551_());
        assertEquals(List.of(0.1f, 0.2f, 0.3f), fogColour());
        // A value of 0.8 set while the player is above the cave survives further ticks above it,
        // so the handler changes the option only on entering or leaving.
        mc.f_91066_.m_231927_().m_231514_(0.8);
        playerTicks(mc.f_91074_, 10);
        assertEquals(0.8, mc.f_91066_.m_231927_().m_231551_());

        // The player goes back down, which raises the option again, and then moves to x 500,
        // outside the biome box; the option returns to 0.8, the value it held before the player
        // entered, so leaving the biome sideways restores it just as climbing out does.
        playerTicks(mc.f_91074_, -10);
        mc.f_91074_.m_7678_(500, -10, 0, 0, 0);
        playerTicks(mc.f_91074_, -10);
        assertEquals(0.8, mc.f_91066_.m_231927_().m_231551_());
        MinecraftForge.EVENT_BUS.post(new ViewportEvent.RenderFog(200));
        // Outside the cave the fog start read back is still 20.
        assertEquals(20f, RenderSystem.getShaderFogStart());
    }
}
