// Stand-in for Minecraft's EntityDataAccessor: an id per defined value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id) {
}
