/*
 * Declares the mod's blocks, items, creative tab, biome key and three entity types, and hooks them
 * into Forge's loading stages. The static RegistryObject fields are only handles. Their suppliers
 * run when the matching registry event fires, so every get() call sits inside a lambda or a later
 * event handler. The constructor attaches each deferred register and the helper classes to the mod
 * bus, then subscribes the setup and attribute handlers. Biome region and spawn rules are set in
 * common setup, attributes in the attribute creation event, and renderers in a client-only nested
 * subscriber.
 */
package com.ZALTERIX.RTSCAVEEES;

import com.ZALTERIX.RTSCAVEEES.block.ResonantCrystalBlock;
import com.ZALTERIX.RTSCAVEEES.block.ResonantCrystalExplosiveBlock;
import com.ZALTERIX.RTSCAVEEES.block.ResonantStalactiteBlock;
import com.ZALTERIX.RTSCAVEEES.client.renderer.CreeperDeCristalRenderer;
import com.ZALTERIX.RTSCAVEEES.client.renderer.MariposResonanteRenderer;
import com.ZALTERIX.RTSCAVEEES.entity.client.LagartoRenderer;
import com.ZALTERIX.RTSCAVEEES.item.CrystalCompass;
import com.ZALTERIX.RTSCAVEEES.world.biome.RTSCavesRegion;
import com.ZALTERIX.RTSCAVEEES.world.features.ModBiomeModifiers;
import com.ZALTERIX.RTSCAVEEES.world.features.ModFeatures;
import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

import software.bernie.geckolib.GeckoLib;

import terrablender.api.Regions;

@Mod(ExampleMod.MODID)
public class ExampleMod {
    /**
     * Namespace for every register here, the biome key and the tab title; the tab's translation
     * key becomes "itemGroup.examplemod.rts_caves".
     */
    public static final String MODID = "examplemod";
    /**
     * Private and used only for the load message at the end of commonSetup.
     */
    private static final Logger LOGGER = LogUtils.getLogger();

    // ==================== BIOMA ====================
    public static final ResourceKey<Biome> RESONANT_CRYSTAL_CAVE_KEY =
            ResourceKey.m_135785_(Registries.f_256952_,
                    new ResourceLocation(MODID, "resonant_crystal_cave"));

    // ==================== REGISTROS ====================
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);

    /**
     * The block item suppliers below call get() on block handles, so they rely on Forge filling
     * the block registry before the item registry.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * Built from a vanilla registry key rather than a ForgeRegistries entry, but attached to the
     * mod bus in the same way.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * Each builder below is given its id string a second time in its final call, matching the name
     * it is registered under.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);

    // ==================== BLOQUES ====================

    public static final RegistryObject<Block> RESONANT_CRYSTAL_BLOCK =
            BLOCKS.register("resonant_crystal_block", () ->
                    new ResonantCrystalBlock(BlockBehaviour.Properties.m_284310_()
                            .m_60913_(3.0f, 6.0f)
                            .m_60999_()));

    /**
     * Uses the same first two property calls, with the same arguments, as the plain crystal block,
     * plus its own sound type.
     */
    public static final RegistryObject<Block> RESONANT_CRYSTAL_EXPLOSIVE =
            BLOCKS.register("resonant_crystal_explosive", () ->
                    new ResonantCrystalExplosiveBlock(BlockBehaviour.Properties.m_284310_()
                            .m_60913_(3.0f, 6.0f)
                            .m_60918_(SoundType.f_154654_)
                            .m_60999_()));

    /** Emite luz solo mientras está en estado GLOWING */
    public static final RegistryObject<Block> RESONANT_STALACTITE =
            BLOCKS.register("resonant_stalactite", () ->
                    new ResonantStalactiteBlock(BlockBehaviour.Properties.m_284310_()
                            .m_60913_(1.5f, 3.0f)
                            .m_60918_(SoundType.f_154661_)
                            .m_60955_()
                            .m_60999_()
                            .m_60977_()
                            .m_60953_(state -> state.m_61143_(ResonantStalactiteBlock.GLOWING) ? 10 : 0)));

    // ==================== ÍTEMS ====================

    public static final RegistryObject<Item> RESONANT_DUST =
            ITEMS.register("resonant_dust", () ->
                    new Item(new Item.Properties()));

    /**
     * Each block item is registered under its block's path, so the block and item share one id
     * such as examplemod:resonant_crystal_block.
     */
    public static final RegistryObject<Item> RESONANT_CRYSTAL_BLOCK_ITEM =
            ITEMS.register("resonant_crystal_block", () ->
                    new net.minecraft.world.item.BlockItem(
                            RESONANT_CRYSTAL_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> RESONANT_STALACTITE_ITEM =
            ITEMS.register("resonant_stalactite", () ->
                    new net.minecraft.world.item.BlockItem(
                            RESONANT_STALACTITE.get(), new Item.Properties()));

    public static final RegistryObject<Item> RESONANT_CRYSTAL_EXPLOSIVE_ITEM =
            ITEMS.register("resonant_crystal_explosive", () ->
                    new net.minecraft.world.item.BlockItem(
                            RESONANT_CRYSTAL_EXPLOSIVE.get(), new Item.Properties()));

    /**
     * The only item here with its own class instead of a plain Item or BlockItem.
     */
    public static final RegistryObject<Item> CRYSTAL_COMPASS =
            ITEMS.register("crystal_compass", () ->
                    new CrystalCompass(new Item.Properties().m_41487_(1)));

    // ==================== ENTIDADES ====================

    public static final RegistryObject<EntityType<com.ZALTERIX.RTSCAVEEES.entity.LagartoEntity>> LAGARTO =
            ENTITIES.register("lagarto", () ->
                    EntityType.Builder
                            .m_20704_(com.ZALTERIX.RTSCAVEEES.entity.LagartoEntity::new,
                                    MobCategory.CREATURE)
                            .m_20699_(1.0f, 1.5f)
                            .m_20712_("lagarto"));

    /**
     * The only type given spawn placement rules in commonSetup; its attributes start from the
     * vanilla creeper's builder in onAttributeCreation.
     */
    public static final RegistryObject<EntityType<com.ZALTERIX.RTSCAVEEES.entity.CreeperDeCristalEntity>> CREEPER_DE_CRISTAL =
            ENTITIES.register("creeper_de_cristal", () ->
                    EntityType.Builder
                            .m_20704_(com.ZALTERIX.RTSCAVEEES.entity.CreeperDeCristalEntity::new,
                                    MobCategory.MONSTER)
                            .m_20699_(0.6f, 1.7f)
                            .m_20712_("creeper_de_cristal"));

    /**
     * The only type built with an extra builder call between the size call and the id call.
     */
    public static final RegistryObject<EntityType<com.ZALTERIX.RTSCAVEEES.entity.MariposResonanteEntity>> MARIPOSA_RESONANTE =
            ENTITIES.register("mariposa_resonante", () ->
                    EntityType.Builder
                            .m_20704_(com.ZALTERIX.RTSCAVEEES.entity.MariposResonanteEntity::new,
                                    MobCategory.AMBIENT)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(8)
                            .m_20712_("mariposa_resonante"));

    // ==================== PESTAÑA ====================

    public static final RegistryObject<CreativeModeTab> RTS_TAB =
            TABS.register("rts_caves", () ->
                    CreativeModeTab.builder()
                            .m_257941_(Component.m_237115_("itemGroup." + MODID + ".rts_caves"))
                            .m_257737_(() -> new ItemStack(RESONANT_CRYSTAL_BLOCK_ITEM.get()))
                            .m_257501_((params, output) -> {
                                // Tab contents are listed in this order, with the explosive
                                // crystal last; the tab icon is a fresh stack of the crystal block
                                // item.
                                output.m_246326_(RESONANT_CRYSTAL_BLOCK_ITEM.get());
                                output.m_246326_(RESONANT_STALACTITE_ITEM.get());
                                output.m_246326_(RESONANT_DUST.get());
                                output.m_246326_(CRYSTAL_COMPASS.get());
                                output.m_246326_(RESONANT_CRYSTAL_EXPLOSIVE_ITEM.get());
                            }).m_257652_());

    // ==================== CONSTRUCTOR ====================

    public ExampleMod() {
        // Registers must be attached to this bus inside the constructor, before registry events
        // fire, or their handles stay empty.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Runs first, before any register or listener is attached.
        GeckoLib.initialize();

        // A deferred register fills its entries only once attached; any register left out here
        // would make its RegistryObject.get() calls fail later.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        TABS.register(modEventBus);
        ENTITIES.register(modEventBus);
        // The sound, feature and biome modifier helpers take the same mod bus as the four
        // registers above.
        ModSounds.register(modEventBus);
        ModFeatures.register(modEventBus);
        ModBiomeModifiers.register(modEventBus);

        // Both handlers listen for mod bus events, so they are added here and not through the
        // Forge bus.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::onAttributeCreation);

        MinecraftForge.EVENT_BUS.register(this);
        // Passing the class object subscribes its static annotated methods, so the falling
        // stalactite tick handler runs on the Forge bus.
        MinecraftForge.EVENT_BUS.register(FallingBlockEvents.class);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Common setup can run in parallel with other mods; enqueueWork defers the region and
        // spawn rule registration to the main thread.
        event.enqueueWork(() -> {
            // Registrar región de biomas con TerraBlender
            Regions.register(new RTSCavesRegion());
            // Natural spawns of the crystal creeper are placed on the ground using the no-leaves
            // motion-blocking heightmap and must pass CreeperDeCristalEntity.checkSpawnRules.
            SpawnPlacements.m_21754_(
                    CREEPER_DE_CRISTAL.get(),
                    SpawnPlacements.Type.ON_GROUND,
                    net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    com.ZALTERIX.RTSCAVEEES.entity.CreeperDeCristalEntity::checkSpawnRules);
        });
        // enqueueWork only queues the work, so this line can log before the region and spawn rule
        // are registered.
        LOGGER.info("RTS CAVES cargado correctamente");
    }

    /**
     * Each of the three entity types gets its attribute map here; a living entity type with no
     * entry here fails when spawned.
     */
    private void onAttributeCreation(EntityAttributeCreationEvent event) {
        event.put(LAGARTO.get(), com.ZALTERIX.RTSCAVEEES.entity.LagartoEntity.createAttributes().m_22265_());
        // Starts from the vanilla creeper's attribute builder and overrides two of its values
        // before building.
        event.put(CREEPER_DE_CRISTAL.get(), net.minecraft.world.entity.monster.Creeper.m_32318_()
                .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_, 30.0D)
                .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_, 0.3F)
                .m_22265_());
        event.put(MARIPOSA_RESONANTE.get(),
                com.ZALTERIX.RTSCAVEEES.entity.MariposResonanteEntity.createAttributes().m_22265_());
    }

    /**
     * Client-only mod bus listeners: each entity type gets its GeckoLib renderer.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * The enclosing subscriber is limited to the client dist, so dedicated servers never load
         * these renderer classes; each factory is called later with the renderer context.
         */
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(LAGARTO.get(), LagartoRenderer::new);
            event.registerEntityRenderer(CREEPER_DE_CRISTAL.get(), CreeperDeCristalRenderer::new);
            event.registerEntityRenderer(MARIPOSA_RESONANTE.get(), MariposResonanteRenderer::new);
        }
    }
}
