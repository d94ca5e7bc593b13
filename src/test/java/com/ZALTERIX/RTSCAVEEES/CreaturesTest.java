/*
 * Tests the three creatures after a client-side load that every test shares. Helpers advance a
 * level by n ticks, count the GRITO sounds the level recorded, and run an entity's first animation
 * controller with a moving flag so the first stage of the chosen animation can be read. The tests
 * cover summoning a Lagarto by placing blocks, its hit-driven state sequence, how animations are
 * chosen, saving and loading, and the butterfly resting near surfaces and flying in open air while
 * registered as a dynamic light. They also check that the model, texture and animation files of
 * each registered renderer exist.
 */
package com.ZALTERIX.RTSCAVEEES;

import static org.junit.jupiter.api.Assertions.*;

import atomicstryker.dynamiclights.server.DynamicLights;
import com.ZALTERIX.RTSCAVEEES.entity.LagartoEntity;
import com.ZALTERIX.RTSCAVEEES.entity.MariposResonanteEntity;

import java.util.List;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class CreaturesTest {
    /**
     * One generic damage source serves every hit, and each hit uses amount 1.
     */
    static final DamageSource HIT = new DamageSource("generic");

    @BeforeAll
    static void load() throws Exception { ModLoader.load(ExampleMod.class, Dist.CLIENT); }

    static void tick(ServerLevel level, int n) { for (int i = 0; i < n; i++) level.tick(); }
    static long gritos(ServerLevel level) { return level.sounds.stream().filter(s -> s.sound() == ModSounds.GRITO.get()).count(); }
    static RawAnimation.Stage frame(GeoEntity entity, boolean moving) {
        // Takes the first controller in the manager's map; for the creeper shown above it is the
        // only one.
        AnimationController<?> controller = entity.getAnimatableInstanceCache().getManager().getAnimationControllers().values().iterator().next();
        controller.run(moving);
        // Stage 0 carries the animation name and whether it loops, which is what the tests
        // compare.
        return controller.getCurrentRawAnimation().getAnimationStages().get(0);
    }

    @Test
    void aSummonedLagartoGoesCoolThenScreamsForGood() {
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        BlockPos wool = new BlockPos(4, 64, 7);
        level.placeAsPlayer(player, wool, Direction.UP, Blocks.f_50109_);
        // Placing Blocks.f_50090_ at wool.m_7494_() on top of the wool is the step that is
        // expected to leave both positions passing m_60795_ and a Lagarto in the level.
        level.placeAsPlayer(player, wool.m_7494_(), Direction.UP, Blocks.f_50090_);
        assertTrue(level.m_8055_(wool).m_60795_() && level.m_8055_(wool.m_7494_()).m_60795_());
        // Stone at the old wool position gives the Lagarto ground; it is expected at x+0.5, y+1
        // and z+0.5 of the wool position, so 4,64,7 gives 4.5, 65.0, 7.5.
        level.m_7731_(wool, Blocks.STONE.m_49966_(), 2);
        LagartoEntity lagarto = (LagartoEntity) level.entities().get(0);
        assertEquals(List.of(4.5, 65.0, 7.5), List.of(lagarto.m_20185_(), lagarto.m_20186_(), lagarto.m_20189_()));

        // The first hit is accepted and sets state 1, and a second hit while in state 1 is
        // refused.
        assertTrue(lagarto.m_6469_(HIT, 1));
        assertEquals(1, lagarto.getAnimState());
        assertFalse(lagarto.m_6469_(HIT, 1));
        // State 2 is expected nine ticks after the first hit.
        tick(level, 9);
        assertEquals(2, lagarto.getAnimState());
        // In state 2 a velocity set on the Lagarto has its x component zeroed within one tick, and
        // exactly one scream has been recorded by then.
        lagarto.m_20334_(0.5, 0, 0.5);
        tick(level, 1);
        assertEquals(0, lagarto.m_20184_().f_82479_);
        assertEquals(1, gritos(level));
        assertFalse(lagarto.m_6469_(HIT, 1));
        // Sixteen more ticks, 26 in all since the hit, reach state 3, where hits land again;
        // health is expected at 18 after the two accepted hits, starting from the 20 that
        // LoadingTest checks.
        tick(level, 16);
        assertEquals(3, lagarto.getAnimState());
        assertTrue(lagarto.m_6469_(HIT, 1));
        assertEquals(18, lagarto.getHealth());
        tick(level, 24);
        // Twenty-four ticks into state 3 a second scream has been recorded, so the screaming
        // repeats there.
        assertEquals(2, gritos(level));
    }

    @Test
    void controllersPickTheAnimationByStateAndMovement() {
        ServerLevel level = new ServerLevel();
        LagartoEntity lagarto = ExampleMod.LAGARTO.get().m_20615_(level);
        // The Lagarto is built from the registered type and added to the level before its
        // controller runs.
        level.m_7967_(lagarto);
        // In state 0 movement picks between looping IDLE and WALK; in state 1 COOL plays once even
        // while moving; state 2 plays the scream once; state 3, reached 26 ticks after the hit,
        // plays the looping variant.
        assertEquals(new RawAnimation.Stage("IDLE", true), frame(lagarto, false));
        assertEquals(new RawAnimation.Stage("WALK", true), frame(lagarto, true));
        lagarto.m_6469_(HIT, 1);
        assertEquals(new RawAnimation.Stage("COOL", false), frame(lagarto, true));
        tick(level, 9);
        assertEquals(new RawAnimation.Stage("AAAAAAAAAAAAA", false), frame(lagarto, false));
        tick(level, 17);
        assertEquals(new RawAnimation.Stage("AAAAAAAAAAAAA2", true), frame(lagarto, false));

        // The butterfly's moving animation is a looping volar, and the creeper follows the WALK or
        // IDLE rule of its own controller.
        assertEquals(new RawAnimation.Stage("volar", true), frame(ExampleMod.MARIPOSA_RESONANTE.get().m_20615_(level), true));
        assertEquals(new RawAnimation.Stage("WALK", true), frame(ExampleMod.CREEPER_DE_CRISTAL.get().m_20615_(level), true));
    }

    @Test
    void savingAndLoadingKeepStatesAndACoolLoadsAsTheLoop() {
        ServerLevel level = new ServerLevel();
        LagartoEntity lagarto = ExampleMod.LAGARTO.get().m_20615_(level);
        CompoundTag tag = new CompoundTag();
        // A fresh Lagarto saved and then loaded into another keeps state 0.
        lagarto.m_7380_(tag);
        LagartoEntity loaded = ExampleMod.LAGARTO.get().m_20615_(level);
        loaded.m_7378_(tag);
        assertEquals(0, loaded.getAnimState());
        // A Lagarto saved right after a hit, in state 1, comes back in state 3, so a reload
        // resumes at the loop instead of replaying COOL.
        lagarto.m_6469_(HIT, 1);
        lagarto.m_7380_(tag);
        loaded.m_7378_(tag);
        assertEquals(3, loaded.getAnimState());

        MariposResonanteEntity butterfly = ExampleMod.MARIPOSA_RESONANTE.get().m_20615_(level);
        // The butterfly's resting flag is written to the same tag and read back on a new
        // butterfly.
        butterfly.setResting(true);
        butterfly.m_7380_(tag);
        MariposResonanteEntity other = ExampleMod.MARIPOSA_RESONANTE.get().m_20615_(level);
        other.m_7378_(tag);
        assertTrue(other.isResting());
    }

    @Test
    void theButterflyRestsNearASurfaceNeverInOpenAirAndLightsWhileInTheWorld() {
        BlockState stone = Blocks.STONE.m_49966_();
        // Every position in this level reports stone, so the butterfly always has a surface next
        // to it.
        ServerLevel solid = new ServerLevel() { @Override public BlockState m_8055_(BlockPos pos) { return stone; } };
        MariposResonanteEntity butterfly = ExampleMod.MARIPOSA_RESONANTE.get().m_20615_(solid);
        solid.m_7967_(butterfly);
        // Light level 9 and membership in DynamicLights' active sources both hold once the
        // butterfly has been added to the level.
        assertEquals(9, butterfly.getLightLevel());
        assertTrue(DynamicLights.activeSources().contains(butterfly));
        int ticks = 0;
        while (!butterfly.isResting() && ticks++ < 2000) solid.tick();
        assertTrue(butterfly.isResting());
        double x = butterfly.m_20185_(), y = butterfly.m_20186_();
        tick(solid, 198); // the shortest rest, 200 ticks, began with the tick that set it
        assertTrue(butterfly.isResting());
        // A resting butterfly keeps its x and y.
        assertEquals(List.of(x, y), List.of(butterfly.m_20185_(), butterfly.m_20186_()));
        ticks = 0; // the rest ends within 300 ticks; a new one may start 40 ticks after it
        while (butterfly.isResting() && ticks++ < 100) solid.tick();
        assertFalse(butterfly.isResting());
        // Removing the butterfly with m_146870_ is expected to drop it from DynamicLights' active
        // sources.
        butterfly.m_146870_();
        assertFalse(DynamicLights.activeSources().contains(butterfly));
    }

    @Test
    void inOpenAirTheButterflyKeepsFlyingToNewTargetsAfterAFlightThatEndsAtOnce() {
        ServerLevel air = new ServerLevel();
        // The first three m_188500_ calls return 0.5, and later calls fall back to the source
        // seeded with 3.
        RandomSource firstTargetHere = new RandomSource(3) {
            int calls;
            @Override public double m_188500_() { return calls++ < 3 ? 0.5 : super.m_188500_(); }
        };
        // This subclass returns that source from m_217043_, so the butterfly's own random draws
        // come from it.
        MariposResonanteEntity flying = new MariposResonanteEntity(ExampleMod.MARIPOSA_RESONANTE.get(), air) {
            @Override public RandomSource m_217043_() { return firstTargetHere; }
        };
        air.m_7967_(flying);
        // Forty rounds of 100 ticks: every round must move the butterfly, and in a level with no
        // surfaces it may not be resting at the end of any round.
        for (int i = 0; i < 40; i++) {
            List<Double> before = List.of(flying.m_20185_(), flying.m_20186_(), flying.m_20189_());
            for (int t = 0; t < 100; t++) air.tick();
            assertNotEquals(before, List.of(flying.m_20185_(), flying.m_20186_(), flying.m_20189_()));
            assertFalse(flying.isResting());
        }
        // After 4000 ticks the height must lie between -62 and 318.
        assertTrue(flying.m_20186_() >= -62 && flying.m_20186_() <= 318);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void eachCreatureHasARendererWhoseModelFilesExist() {
        // RENDERERS must hold exactly these three types, in this order.
        assertEquals(List.of(ExampleMod.LAGARTO.get(), ExampleMod.CREEPER_DE_CRISTAL.get(), ExampleMod.MARIPOSA_RESONANTE.get()), List.copyOf(ModLoader.RENDERERS.keySet()));
        for (EntityType type : ModLoader.RENDERERS.keySet()) {
            // Each provider gets a fresh context and has to produce a GeoEntityRenderer, otherwise
            // the cast fails.
            GeoEntityRenderer renderer = (GeoEntityRenderer) ModLoader.RENDERERS.get(type).create(new EntityRendererProvider.Context());
            GeoModel model = renderer.getGeoModel();
            Object entity = type.m_20615_(new ServerLevel());
            // Each location is looked up as /assets/namespace/path on the test classpath, and its
            // string form serves as the failure message.
            for (Object file : List.of(model.getModelResource(entity), model.getTextureResource(entity), model.getAnimationResource(entity))) {
                ResourceLocation location = (ResourceLocation) file;
                assertNotNull(getClass().getResource("/assets/" + location.namespace() + "/" + location.path()), location.toString());
            }
        }
    }
}
