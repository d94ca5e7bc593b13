package com.ZALTERIX.RTSCAVEEES.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge bus for the client only. Every field below is static, so all handlers
 * share one set of flags.
 */
@Mod.EventBusSubscriber(modid = "examplemod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientEvents {

    private static final ResourceKey<Biome> RESONANT_CAVE_BIOME = ResourceKey.m_135785_(
            Registries.f_256952_,
            new ResourceLocation("examplemod", "resonant_crystal_cave")
    );

    private static boolean inResonantBiome = false;
    private static boolean inCaveDepth     = false;
    private static double  originalGamma   = 0.5;
    private static boolean gammaSaved      = false;
    /**
     * Counts down once per player tick. Starting at 0 makes the very first tick do the biome
     * lookup.
     */
    private static int     biomeCacheTimer = 0;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase gets through, so the body runs once per tick rather than once per
        // phase.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // Only the local player's tick: the integrated server's players are other objects.
        if (mc.f_91074_ == null || mc.f_91073_ == null || event.player != mc.f_91074_) return;

        biomeCacheTimer--;
        // The biome is read only every 20 ticks. Between reads, the gamma and fog handlers use the
        // cached flags, so a change of biome or depth can show up to 20 ticks late.
        if (biomeCacheTimer <= 0) {
            biomeCacheTimer = 20;
            BlockPos pos    = mc.f_91074_.m_20183_();
            inResonantBiome = mc.f_91073_.m_204166_(pos).m_203565_(RESONANT_CAVE_BIOME);
            // Only apply effects if below Y=0
            inCaveDepth     = inResonantBiome && pos.m_123342_() < 0;
        }

        // The user's value is captured on the first tick in the cave and put back once on leaving.
        if (!gammaSaved && inCaveDepth && mc.f_91066_ != null) {
            originalGamma = mc.f_91066_.m_231927_().m_231551_();
            gammaSaved    = true;
        }

        // Gamma is only raised to 1.0. A value already at or above 1.0 is left alone.
        if (inCaveDepth) {
            // Constant bright glow — gamma at max
            if (mc.f_91066_.m_231927_().m_231551_() < 1.0) {
                mc.f_91066_.m_231927_().m_231514_(1.0);
            }
        } else {
            if (gammaSaved) {
                mc.f_91066_.m_231927_().m_231514_(originalGamma);
                gammaSaved = false;
            }
        }
    }

    // Override fog color — forced green regardless of world fog
    @SubscribeEvent
    public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
        // This depends on the flag set in onPlayerTick, so the fog follows the same 20-tick cache.
        if (!inCaveDepth) return;
        event.setRed(0.66f);
        event.setGreen(0.90f);
        event.setBlue(0.80f);
    }

    // Pull fog start/end closer
    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        if (!inCaveDepth) return;
        float far = event.getFarPlaneDistance();
        // Fog starts at 20% of far plane, ends at 85%
        RenderSystem.setShaderFogStart(far * 0.20f);
        RenderSystem.setShaderFogEnd(far   * 0.85f);
    }
}
