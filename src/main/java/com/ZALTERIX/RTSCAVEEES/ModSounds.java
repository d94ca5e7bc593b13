/*
 * Declares the mod's sound events through a Forge DeferredRegister keyed by ExampleMod.MODID. The
 * GRITO entry is built lazily, and it can only be resolved after register has attached the
 * deferred register to the mod event bus.
 */
package com.ZALTERIX.RTSCAVEEES;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Sound events of the mod. GRITO is the Lagarto's scream, declared in
 * assets/examplemod/sounds.json.
 */
public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, ExampleMod.MODID);

    /**
     * The supplier runs during registration, not here, so GRITO.get() works only once the sound
     * registry is filled.
     */
    public static final RegistryObject<SoundEvent> GRITO =
            SOUND_EVENTS.register("grito", () ->
                    SoundEvent.m_262824_(new ResourceLocation(ExampleMod.MODID, "grito")));

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
