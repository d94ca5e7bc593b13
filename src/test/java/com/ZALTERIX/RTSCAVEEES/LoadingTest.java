/*
 * Checks what one client-side load registers. It compares the block, item, entity-type, sound and
 * feature registries by name and in order, and expects one TerraBlender region and a spawn
 * placement only for the crystal creeper. It also checks attribute values for the three creatures
 * and the creative tab's title, icon and item order. names maps a registry's entry keys to
 * namespace:path strings in the order the registry keeps them.
 */
package com.ZALTERIX.RTSCAVEEES;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import terrablender.api.Regions;

class LoadingTest {
    private static List<String> names(net.minecraft.core.Registry<?> registry) {
        // Comparing with List.of makes order part of the check, so reordering registrations breaks
        // these assertions even if the same names are present.
        return registry.entries.keySet().stream().map(ResourceLocation::toString).collect(Collectors.toList());
    }

    @Test
    void loadingRegistersBlocksItemsEntitiesTabSoundFeaturesRegionSpawnRuleAndAttributes() throws Exception {
        ModLoader.load(ExampleMod.class, Dist.CLIENT);

        assertEquals(List.of("examplemod:resonant_crystal_block", "examplemod:resonant_crystal_explosive", "examplemod:resonant_stalactite"),
                names(ModLoader.registry(ForgeRegistries.BLOCKS)));
        // Items have their own order: the stalactite item comes before the explosive crystal item,
        // unlike the blocks.
        assertEquals(List.of("examplemod:resonant_dust", "examplemod:resonant_crystal_block", "examplemod:resonant_stalactite",
                "examplemod:resonant_crystal_explosive", "examplemod:crystal_compass"), names(ModLoader.registry(ForgeRegistries.ITEMS)));
        assertEquals(List.of("examplemod:lagarto", "examplemod:creeper_de_cristal", "examplemod:mariposa_resonante"),
                names(ModLoader.registry(ForgeRegistries.ENTITY_TYPES)));
        assertEquals(List.of("examplemod:grito"), names(ModLoader.registry(ForgeRegistries.SOUND_EVENTS)));
        assertEquals(List.of("examplemod:resonant_stalactite", "examplemod:resonant_crystal_explosive"), names(ModLoader.registry(ForgeRegistries.FEATURES)));

        assertEquals(1, Regions.get().size());
        // Only the creeper has a placement rule registered; neither the Lagarto nor the butterfly
        // has one.
        assertEquals(List.of(ExampleMod.CREEPER_DE_CRISTAL.get()), List.copyOf(ModLoader.PLACEMENTS.keySet()));

        // Each creature's supplier is looked up by its type; a missing entry would make the
        // getValue calls below throw a NullPointerException.
        AttributeSupplier lagarto = ModLoader.ATTRIBUTES.get(ExampleMod.LAGARTO.get());
        AttributeSupplier creeper = ModLoader.ATTRIBUTES.get(ExampleMod.CREEPER_DE_CRISTAL.get());
        AttributeSupplier mariposa = ModLoader.ATTRIBUTES.get(ExampleMod.MARIPOSA_RESONANTE.get());
        assertEquals(20, lagarto.getValue(Attributes.f_22276_));
        assertEquals(30, creeper.getValue(Attributes.f_22276_));
        assertEquals(0.3, creeper.getValue(Attributes.f_22279_), 1e-6);
        assertEquals(6, mariposa.getValue(Attributes.f_22276_));
        assertEquals(3, mariposa.getValue(Attributes.f_22280_));

        CreativeModeTab tab = ModLoader.registry(Registries.f_279569_).get(new ResourceLocation("examplemod", "rts_caves"));
        // The title is expected to read as its translation key itself.
        assertEquals("itemGroup.examplemod.rts_caves", tab.getDisplayName().getString());
        assertSame(ExampleMod.RESONANT_CRYSTAL_BLOCK_ITEM.get(), tab.getIconItem().m_41720_());
        // The tab's order is its own: crystal block, stalactite, dust, compass, then explosive
        // crystal.
        assertEquals(List.of(ExampleMod.RESONANT_CRYSTAL_BLOCK_ITEM.get(), ExampleMod.RESONANT_STALACTITE_ITEM.get(), ExampleMod.RESONANT_DUST.get(),
                ExampleMod.CRYSTAL_COMPASS.get(), ExampleMod.RESONANT_CRYSTAL_EXPLOSIVE_ITEM.get()), tab.getDisplayItems());
    }
}
