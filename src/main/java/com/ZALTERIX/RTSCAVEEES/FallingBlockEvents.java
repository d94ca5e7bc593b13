package com.ZALTERIX.RTSCAVEEES;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Vigila en el servidor las FallingBlockEntity de estalactitas registradas
 * y las elimina con un sonido de impacto cuando tocan el suelo o tardan demasiado.
 */
@Mod.EventBusSubscriber(modid = ExampleMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FallingBlockEvents {

    // Estalactitas en caída que estamos vigilando
    public static final Set<UUID> trackedStalactites = Collections.synchronizedSet(new HashSet<>());

    /**
     * Runs once per level per tick and handles the tracked stalactites that fall in that level.
     */
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Skips the START phase so each level is handled once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        // Only server levels are handled. Client levels are skipped.
        if (!(event.level instanceof ServerLevel level)) return;
        if (trackedStalactites.isEmpty()) return;

        // Changes are collected first and applied after the loop, so trackedStalactites is never
        // modified while it is being iterated.
        List<FallingBlockEntity> toRemove = new ArrayList<>();
        Set<UUID> toUntrack = new HashSet<>();

        for (UUID id : trackedStalactites) {
            Entity e = level.m_8791_(id);
            // An id is untracked once no server level holds its FallingBlockEntity; one in another
            // level is left for that level's tick.
            if (!(e instanceof FallingBlockEntity fbe)) {
                boolean elsewhere = false;
                for (ServerLevel other : level.m_7654_().m_129785_()) {
                    elsewhere |= other.m_8791_(id) instanceof FallingBlockEntity;
                }
                if (!elsewhere) toUntrack.add(id);
                continue;
            }

            // Detectar colision: la entidad se quedo quieta (velocidad ~0) o llevo mucho tiempo
            if (Math.abs(fbe.m_20184_().f_82480_) < 0.01 && fbe.f_19797_ > 5
                    || fbe.f_19797_ > 300) {
                // Discarded when f_19797_ > 300, or when f_19797_ > 5 and |m_20184_().f_82480_| <
                // 0.01.
                toRemove.add(fbe);
                toUntrack.add(id);
            }
        }

        // Untracking happens before the entities are discarded.
        trackedStalactites.removeAll(toUntrack);

        // Pitch is 0.8 plus 0.4 times the random value. For example, 0.5 gives 1.0.
        for (FallingBlockEntity fbe : toRemove) {
            // Sonido de impacto
            level.m_5594_(null, fbe.m_20183_(), SoundEvents.f_144126_, SoundSource.BLOCKS,
                    1.5f, 0.8f + level.f_46441_.m_188501_() * 0.4f);
            fbe.m_146870_();
        }
    }
}
