// Stand-in for Minecraft's ResourceKey: a registry name and an entry name.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) { return new ResourceKey<>(registryKey.location, location); } // create
    public static <T> ResourceKey<Registry<T>> createRegistryKey(String name) { return new ResourceKey<>(new ResourceLocation("root"), new ResourceLocation(name)); }
}
