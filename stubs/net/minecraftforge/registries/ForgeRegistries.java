// Stand-in for Forge's ForgeRegistries: the registry keys the mod names.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.common.world.BiomeModifier;

public class ForgeRegistries {
    /**
     * Here these are registry keys; in Forge the top-level fields are the registries, with their
     * keys in Keys.
     */
    public static final ResourceKey<Registry<Block>> BLOCKS = ResourceKey.createRegistryKey("block");
    public static final ResourceKey<Registry<Item>> ITEMS = ResourceKey.createRegistryKey("item");
    public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = ResourceKey.createRegistryKey("entity_type");
    public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENTS = ResourceKey.createRegistryKey("sound_event");
    public static final ResourceKey<Registry<Feature<?>>> FEATURES = ResourceKey.createRegistryKey("worldgen/feature");

    public static class Keys {
        public static final ResourceKey<Registry<BiomeModifier>> BIOME_MODIFIERS = ResourceKey.createRegistryKey("forge:biome_modifier");
    }
}
