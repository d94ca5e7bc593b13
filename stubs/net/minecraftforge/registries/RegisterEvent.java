// Stand-in for Forge's RegisterEvent: one per registry.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ResourceKey<?> key;
    /**
     * Forge's constructor also takes the registry.
     */
    public RegisterEvent(ResourceKey<?> key) { this.key = key; }
    public ResourceKey<?> getRegistryKey() { return key; }
}
