// Stand-in for Minecraft's Biomes: the three the region maps.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only three biome keys, unlike Minecraft's class, which holds many.
 */
public class Biomes {
    public static final ResourceKey<Biome> f_48152_ = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("snowy_taiga"));
    public static final ResourceKey<Biome> f_48202_ = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("plains"));
    public static final ResourceKey<Biome> f_48157_ = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("savanna"));
}
