/*
 * Adds an overworld TerraBlender region of weight 1 with four climate entries. Three entries cover
 * the surface depth band and split the temperature axis into cold, temperate and warm ranges, each
 * mapped to a vanilla biome. The fourth covers the deeper band, leaves every other axis open and
 * maps to the mod's crystal cave biome. All four entries use a zero offset.
 */
package com.ZALTERIX.RTSCAVEEES.world.biome;

import com.ZALTERIX.RTSCAVEEES.ExampleMod;
import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;

import terrablender.api.Region;
import terrablender.api.RegionType;

public class RTSCavesRegion extends Region {

    public RTSCavesRegion() {
        super(new ResourceLocation("examplemod", "overworld"), RegionType.OVERWORLD, 1);
    }

    @Override
    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        
        // Ranges passed to each climate point follow the order temperature, humidity,
        // continentalness, erosion, depth and weirdness, then an offset. fullRange leaves an axis
        // unrestricted.
        var fullRange = Climate.Parameter.m_186822_(-1.0F, 1.0F);
        var surfaceDepth = Climate.Parameter.m_186822_(-1.0F, 0.19F);
        var undergroundDepth = Climate.Parameter.m_186822_(0.2F, 1.1F);

        // The three surface temperature ranges meet at -0.2 and 0.3, so a surface point at
        // temperature 0.1 falls only in the temperate entry below.
        mapper.accept(Pair.of(
            Climate.m_186798_(
                Climate.Parameter.m_186822_(-1.0F, -0.2F), // Temperatura fría
                fullRange, fullRange, fullRange, 
                surfaceDepth, // Superficie (profundidad baja)
                fullRange, 0.0F
            ), 
            Biomes.f_48152_ 
        ));

        mapper.accept(Pair.of(
            Climate.m_186798_(
                Climate.Parameter.m_186822_(-0.2F, 0.3F), // Temperatura templada
                fullRange, fullRange, fullRange, 
                surfaceDepth, // Superficie (profundidad baja)
                fullRange, 0.0F
            ), 
            Biomes.f_48202_ 
        ));

        mapper.accept(Pair.of(
            Climate.m_186798_(
                Climate.Parameter.m_186822_(0.3F, 1.0F), // Temperatura cálida
                fullRange, fullRange, fullRange, 
                surfaceDepth, // Superficie (profundidad baja)
                fullRange, 0.0F
            ), 
            Biomes.f_48157_
        ));

        // This entry accepts any temperature, so which biome is chosen depends only on the value
        // given by undergroundDepth.
        mapper.accept(Pair.of(
            Climate.m_186798_(
                fullRange, fullRange, fullRange, fullRange, 
                undergroundDepth, // Subterráneo (profundidad alta)
                fullRange, 0.0F
            ), 
            ExampleMod.RESONANT_CRYSTAL_CAVE_KEY
        ));
    }
}
