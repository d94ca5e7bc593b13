/*
 * Adds an item that, when used on the server, searches for the nearest resonant crystal cave biome
 * around the player and reports the result in chat. A use sends a searching notice and runs the
 * biome search. It then sends either three messages with the found X/Z coordinates and distance,
 * or one failure message. Nothing is kept between uses.
 */
package com.ZALTERIX.RTSCAVEEES.item;

import com.mojang.datafixers.util.Pair;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class CrystalCompass extends Item {
    /**
     * Key in the biome registry that the search predicate compares each candidate against; only a
     * biome under this exact id matches.
     */
    private static final ResourceKey<Biome> TARGET_BIOME = ResourceKey.m_135785_(
        Registries.f_256952_, 
        new ResourceLocation("examplemod", "resonant_crystal_cave")
    );

    public CrystalCompass(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemstack = pPlayer.m_21120_(pUsedHand);

        // The search and the messages run only on the server; on the client the method goes
        // straight to the return, so the chat lines are not sent twice.
        if (!pLevel.f_46443_ && pLevel instanceof ServerLevel serverLevel) {
            pPlayer.m_213846_(
                Component.m_237113_("[INFO] ").m_7220_(Component.m_237113_("Buscando cueva de cristal...").m_130940_(ChatFormatting.GOLD))
            );

            BlockPos start = pPlayer.m_20183_();
            
            // Search radius 6400, horizontal step 32, vertical step 64
            Pair<BlockPos, Holder<Biome>> result = serverLevel.m_215069_(
                biome -> biome.m_203565_(TARGET_BIOME), 
                start, 
                6400, 
                32, 
                64
            );

            // A null result means no matching biome lay within the 6400-block radius.
            if (result != null) {
                BlockPos targetPos = result.getFirst(); // Getting the BlockPos from the Pair
                
                // Distance calculation (converting squared distance to real blocks)
                int distance = (int) Math.sqrt(start.m_123331_(targetPos));
                // Integer division truncates: 100 blocks gives 6 chunks, and anything under 16
                // gives 0.
                int chunks = distance / 16;

                pPlayer.m_213846_(
                    Component.m_237113_("[EXITO] ")
                        .m_7220_(Component.m_237113_("Cueva de Cristal encontrada!").m_130944_(ChatFormatting.GREEN, ChatFormatting.BOLD))
                );

                pPlayer.m_213846_(
                    Component.m_237113_("[COORDS] ")
                        .m_7220_(Component.m_237113_("X=" + targetPos.m_123341_() + " Z=" + targetPos.m_123343_()).m_130940_(ChatFormatting.YELLOW))
                );

                pPlayer.m_213846_(
                    Component.m_237113_("[DISTANCIA] ")
                        .m_7220_(Component.m_237113_(distance + " bloques (" + chunks + " chunks)").m_130940_(ChatFormatting.AQUA))
                );
            } else {
                pPlayer.m_213846_(
                    Component.m_237113_("[ERROR] ")
                        .m_7220_(Component.m_237113_("No se encontro ninguna cueva de cristal cerca!").m_130940_(ChatFormatting.RED))
                );
            }
        }

        // The stack is handed back unchanged, so using the compass does not consume it.
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
