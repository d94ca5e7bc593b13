// Stand-in for Forge's mod loader: loads one mod as the game would and keeps what loading produced.
package net.minecraftforge.fml;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import terrablender.api.Regions;

public class ModLoader {
    public static IEventBus modBus;
    public static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new HashMap<>();
    public static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new HashMap<>();
    public static final Map<EntityType<?>, SpawnPlacements.SpawnPredicate<?>> PLACEMENTS = new HashMap<>();
    public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new LinkedHashMap<>();
    private static final List<ResourceKey<?>> ORDER = List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.BLOCKS, ForgeRegistries.ENTITY_TYPES,
            ForgeRegistries.ITEMS, ForgeRegistries.FEATURES, Registries.f_256911_, Registries.f_279569_, ForgeRegistries.Keys.BIOME_MODIFIERS);

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>()); }

    /**
     * Posts its events in one fixed order on the calling thread, running setup's queued work right
     * after, unlike Forge's staged loading.
     */
    public static Object load(Class<?> modClass, Dist dist) throws ReflectiveOperationException {
        MinecraftForge.EVENT_BUS = new EventBus();
        modBus = new EventBus();
        for (Map<?, ?> m : List.of(REGISTRIES, ATTRIBUTES, PLACEMENTS, RENDERERS)) m.clear();
        Regions.get().clear();
        Object mod = modClass.getConstructor().newInstance();
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().acceptPackages(modClass.getPackageName()).scan()) {
            for (ClassInfo info : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class)) {
                Class<?> subscriber = info.loadClass();
                Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                // Only the dist is matched; modid is not checked, unlike Forge.
                if (Arrays.asList(annotation.value()).contains(dist))
                    (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }
        // Only the registries listed in ORDER get a RegisterEvent, unlike Forge, which posts one
        // for every registry.
        for (ResourceKey<?> key : ORDER) modBus.post(new RegisterEvent(key));
        modBus.post(new EntityAttributeCreationEvent());
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.work.forEach(Runnable::run);
        if (dist == Dist.CLIENT) modBus.post(new EntityRenderersEvent.RegisterRenderers());
        return mod;
    }
}
