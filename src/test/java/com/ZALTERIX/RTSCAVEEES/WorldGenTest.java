/*
 * Checks the mod's world generation against the stubbed engine in three ways: the first
 * TerraBlender region's biome mapping, the stalactite and explosive crystal features placed into
 * hand-built levels, and the resonant crystal cave biome JSON traced through its data files. The
 * mod is loaded once for the class. Each feature test builds fresh ServerLevel instances and
 * places one registered feature at ORIGIN through place. It then scans a 16 by 16 column area with
 * column or count to see what the feature left behind.
 */
package com.ZALTERIX.RTSCAVEEES;

import static com.ZALTERIX.RTSCAVEEES.block.ResonantStalactiteBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ZALTERIX.RTSCAVEEES.block.ResonantCrystalExplosiveBlock;
import com.ZALTERIX.RTSCAVEEES.block.StalactitePart;
import com.ZALTERIX.RTSCAVEEES.world.features.ModFeatures;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import terrablender.api.Region;
import terrablender.api.Regions;

class WorldGenTest {
    /**
     * y 65 lies inside the air gap of every built level: between the floor at 60 and the ceiling
     * at 75 of cave(), and inside the two-block gap of the low level.
     */
    static final BlockPos ORIGIN = new BlockPos(0, 65, 0);

    /**
     * Runs once before any test, so every test shares whatever this load sets up, including the
     * region list and registries read below.
     */
    @BeforeAll
    static void load() throws Exception { ModLoader.load(ExampleMod.class, Dist.CLIENT); }

    /** A stone ceiling at y 75 and floor at y 60 over every x/z a feature can reach from ORIGIN. */
    static ServerLevel cave() {
        ServerLevel level = new ServerLevel();
        for (int x = -8; x < 8; x++) for (int z = -8; z < 8; z++) {
            // Only these two layers are set, and every other position reads as air. That leaves y
            // 61 to 74 open, which is why column starts at 74 and 61.
            level.m_7731_(new BlockPos(x, 75, z), Blocks.STONE.m_49966_(), 2);
            level.m_7731_(new BlockPos(x, 60, z), Blocks.STONE.m_49966_(), 2);
        }
        return level;
    }

    /**
     * Every call uses a RandomSource seeded with 7 and the same ORIGIN, so the tests differ only
     * in the level they pass. Returns the feature's own place result.
     */
    static boolean place(RegistryFeature feature, ServerLevel level) {
        return feature.get().m_142674_(new FeaturePlaceContext<>(level, new RandomSource(7), ORIGIN));
    }
    /**
     * Lets a registry object's get be passed as ModFeatures.X::get, so the feature is looked up
     * only when place runs, after load.
     */
    interface RegistryFeature { Feature<NoneFeatureConfiguration> get(); }

    /**
     * Walks from y from by step while the block is a resonant stalactite, keeping walk order. From
     * 74 with step -1, element 0 touches the ceiling stone. An empty list means no column starts
     * at that x and z.
     */
    static List<BlockState> column(ServerLevel level, int x, int z, int from, int step) {
        List<BlockState> states = new ArrayList<>();
        for (int y = from; level.m_8055_(new BlockPos(x, y, z)).m_60713_(ExampleMod.RESONANT_STALACTITE.get()); y += step) states.add(level.m_8055_(new BlockPos(x, y, z)));
        return states;
    }

    /**
     * Scans x and z from -8 to 7 and y from 40 to 89. That covers the floor at 60 and the ceiling
     * at 75 of cave(), and the stone at 64 and 67 of the low level.
     */
    static int count(ServerLevel level, Block block) {
        int n = 0;
        for (int x = -8; x < 8; x++) for (int y = 40; y < 90; y++) for (int z = -8; z < 8; z++) if (level.m_8055_(new BlockPos(x, y, z)).m_60713_(block)) n++;
        return n;
    }

    @Test
    void theRegionMapsShallowClimatesByTemperatureAndDeepOnesToTheCave() {
        // addBiomes gets a null registry and a collector, so the assertions below compare the
        // collected pairs in insertion order.
        Region region = Regions.get().get(0);
        List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapped = new ArrayList<>();
        region.addBiomes(null, mapped::add);
        // List equality is positional: three surface biomes in a fixed order, then the mod's cave
        // key last.
        assertEquals(List.of(Biomes.f_48152_, Biomes.f_48202_, Biomes.f_48157_, ExampleMod.RESONANT_CRYSTAL_CAVE_KEY), mapped.stream().map(Pair::getSecond).toList());
        // The three surface entries split temperature -1 to 1 at -0.2 and 0.3, while the cave
        // entry spans the whole range.
        assertEquals(List.of(new Climate.Parameter(-1, -0.2f), new Climate.Parameter(-0.2f, 0.3f), new Climate.Parameter(0.3f, 1), new Climate.Parameter(-1, 1)),
                mapped.stream().map(p -> p.getFirst().temperature()).toList());
        // The surface entries all stop at depth 0.19 and the cave starts at 0.2, so depth rather
        // than temperature is what selects the cave.
        assertEquals(List.of(new Climate.Parameter(-1, 0.19f), new Climate.Parameter(-1, 0.19f), new Climate.Parameter(-1, 0.19f), new Climate.Parameter(0.2f, 1.1f)),
                mapped.stream().map(p -> p.getFirst().depth()).toList());
    }

    @Test
    void theStalactiteFeatureHangsAndStandsColumnsInACaveAndNothingInOpenAir() {
        ServerLevel level = cave();
        assertTrue(place(ModFeatures.RESONANT_STALACTITE_FEATURE::get, level));
        int columns = 0;
        for (int x = -8; x < 8; x++) for (int z = -8; z < 8; z++) {
            // Each x and z is checked twice: hanging runs walk down from 74 under the ceiling, and
            // standing runs walk up from 61 on the floor.
            for (boolean hanging : new boolean[] { true, false }) {
                List<BlockState> col = column(level, x, z, hanging ? 74 : 61, hanging ? -1 : 1);
                if (col.isEmpty()) continue;
                columns++;
                // A run of 1 or more than 4 fails. For example, a base and tip with one middle
                // block gives size 3 and passes.
                assertTrue(col.size() >= 2 && col.size() <= 4, col.toString());
                // The block touching stone must be BASE and the open end must be TIP, whichever
                // direction the run goes.
                assertEquals(StalactitePart.BASE, col.get(0).m_61143_(PART));
                assertEquals(StalactitePart.TIP, col.get(col.size() - 1).m_61143_(PART));
                for (BlockState s : col) assertEquals(hanging, s.m_61143_(HANGING));
            }
        }
        // Hanging and standing runs are counted together, so the even check applies to their sum,
        // not to each kind.
        assertTrue(columns >= 2 && columns % 2 == 0);

        ServerLevel low = new ServerLevel(); // air only at y 65 and 66
        for (int x = -8; x < 8; x++) for (int z = -8; z < 8; z++) {
            low.m_7731_(new BlockPos(x, 67, z), Blocks.STONE.m_49966_(), 2);
            low.m_7731_(new BlockPos(x, 64, z), Blocks.STONE.m_49966_(), 2);
        }
        // The return value is not checked here; only the blocks left behind are.
        place(ModFeatures.RESONANT_STALACTITE_FEATURE::get, low);
        assertTrue(count(low, ExampleMod.RESONANT_STALACTITE.get()) > 0);
        // Whatever fits in the two-block gap, the floor stone at 64 must survive and y 63 below it
        // must stay air. This fails if the feature replaces the floor or reaches past it.
        for (int x = -8; x < 8; x++) for (int z = -8; z < 8; z++) {
            assertTrue(low.m_8055_(new BlockPos(x, 64, z)).m_60713_(Blocks.STONE));
            assertTrue(low.m_8055_(new BlockPos(x, 63, z)).m_60795_());
        }

        ServerLevel air = new ServerLevel();
        // With no stone anywhere, placing must still report true while leaving no stalactite in
        // the scanned volume.
        assertTrue(place(ModFeatures.RESONANT_STALACTITE_FEATURE::get, air));
        assertEquals(0, count(air, ExampleMod.RESONANT_STALACTITE.get()));
    }

    @Test
    void theExplosiveFeaturePutsUnarmedCrystalsOnFloors() {
        ServerLevel level = cave();
        assertTrue(place(ModFeatures.RESONANT_CRYSTAL_EXPLOSIVE_FEATURE::get, level));
        Block explosive = ExampleMod.RESONANT_CRYSTAL_EXPLOSIVE.get();
        int onFloor = 0;
        for (int x = -8; x < 8; x++) for (int z = -8; z < 8; z++) {
            // y 61 is the air layer directly above the cave floor.
            BlockState s = level.m_8055_(new BlockPos(x, 61, z));
            if (s.m_60713_(explosive)) { onFloor++; assertFalse(s.m_61143_(ResonantCrystalExplosiveBlock.POWERED)); }
        }
        assertTrue(onFloor > 0);
        // Equal counts mean every explosive in the scanned volume sits on y 61, with none on the
        // ceiling or elsewhere.
        assertEquals(onFloor, count(level, explosive));
        // The anonymous subclass places the feature from its instance initializer into an empty
        // level, ignoring the result. It must find no floor and place nothing.
        assertEquals(0, count(new ServerLevel() {{ place(ModFeatures.RESONANT_CRYSTAL_EXPLOSIVE_FEATURE::get, this); }}, explosive));
    }

    /**
     * Reads a classpath resource under /data/examplemod/. For example,
     * worldgen/biome/resonant_crystal_cave resolves to
     * /data/examplemod/worldgen/biome/resonant_crystal_cave.json. A missing file fails with the
     * path as the message.
     */
    static JsonObject data(String path) {
        var in = WorldGenTest.class.getResourceAsStream("/data/examplemod/" + path + ".json");
        assertNotNull(in, path);
        return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
    }

    @Test
    void theBiomeDataNamesOnlyWhatTheModRegisters() {
        JsonObject biome = data("worldgen/biome/resonant_crystal_cave");
        var types = ModLoader.registry(ForgeRegistries.ENTITY_TYPES);
        for (String category : List.of("monster", "ambient"))
            for (JsonElement spawner : biome.getAsJsonObject("spawners").getAsJsonArray(category)) {
                // An id that is not registered gives null from the registry's map, so the category
                // read on the next line fails the test.
                EntityType<?> type = types.get(new ResourceLocation(spawner.getAsJsonObject().get("type").getAsString()));
                assertEquals(MobCategory.valueOf(category.toUpperCase()), type.category);
            }
        List<String> featureTypes = new ArrayList<>();
        // In Minecraft's biome JSON, features is a list per generation step, and index 7 is the
        // underground decoration step.
        for (JsonElement placed : biome.getAsJsonArray("features").get(7).getAsJsonArray()) {
            // Each placed feature is followed to its configured feature and then to that file's
            // feature type. Only the path is kept, so every lookup stays under examplemod.
            String configured = data("worldgen/placed_feature/" + new ResourceLocation(placed.getAsString()).path()).get("feature").getAsString();
            featureTypes.add(data("worldgen/configured_feature/" + new ResourceLocation(configured).path()).get("type").getAsString());
        }
        // The registry keeps registration order, so step 7 must name each registered feature type
        // exactly once, in that order, and nothing else.
        assertEquals(ModLoader.registry(ForgeRegistries.FEATURES).entries.keySet().stream().map(ResourceLocation::toString).toList(), featureTypes);
    }
}
