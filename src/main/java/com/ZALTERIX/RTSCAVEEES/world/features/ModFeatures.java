/*
 * Declares the mod's world-gen feature types through Forge deferred registers. The stalactite and
 * explosive crystal features are registered by name with constructor references, and register
 * attaches both registers to the event bus.
 */
package com.ZALTERIX.RTSCAVEEES.world.features;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(ForgeRegistries.FEATURES, "examplemod");

    public static final DeferredRegister<ConfiguredFeature<?, ?>> CONFIGURED_FEATURES =
            DeferredRegister.create(Registries.f_256911_, "examplemod");

    /**
     * This object only resolves to a feature once the registry is populated, which needs FEATURES
     * attached to the bus first.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> RESONANT_STALACTITE_FEATURE =
            FEATURES.register("resonant_stalactite", ResonantStalactiteFeature::new);

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> RESONANT_CRYSTAL_EXPLOSIVE_FEATURE =
            FEATURES.register("resonant_crystal_explosive", ResonantCrystalExplosiveFeature::new);

    public static void register(IEventBus eventBus) {
        // Both registers must be attached before registry events fire, or their entries are never
        // created.
        FEATURES.register(eventBus);
        CONFIGURED_FEATURES.register(eventBus);
    }
}
