package com.ZALTERIX.RTSCAVEEES;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Invoca un Lagarto cuando se coloca un bloque concreto encima de otro bloque concreto,
 * consumiendo ambos bloques.
 */
@Mod.EventBusSubscriber(modid = ExampleMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SummonEvents {

    /**
     * Fires for entity block placement. Both the placed block and the one below must match before
     * anything changes.
     */
    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Only server levels are handled, so the summon happens once, on the server side.
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        BlockPos pos = event.getPos();
        BlockState placed = event.getPlacedBlock();

        // Condicion: el bloque colocado y el bloque de debajo deben ser los requeridos
        if (!placed.m_60713_(Blocks.f_50090_)) return;
        // The block below is read through the level, not from the event.
        BlockState below = level.m_8055_(pos.m_7495_());
        if (!below.m_60713_(Blocks.f_50109_)) return;

        // Quitar ambos bloques y spawnear Lagarto
        level.m_7471_(pos, false);
        // Both blocks are cleared before the spawn, so the mob appears in the now empty space.
        level.m_7471_(pos.m_7495_(), false);

        com.ZALTERIX.RTSCAVEEES.entity.LagartoEntity lagarto =
                ExampleMod.LAGARTO.get().m_20615_(level);
        // If m_20615_ returns null, the blocks stay removed and nothing spawns.
        if (lagarto != null) {
            // +0.5 centers the mob on the block column. For example, x = 10 gives 10.5. Y is the
            // placed block's level.
            lagarto.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
            lagarto.m_6518_(level, level.m_6436_(pos),
                    MobSpawnType.MOB_SUMMONED, null, null);
            level.m_7967_(lagarto);
        }
    }
}
