// Stand-in for Minecraft's SoundType: known by name.
package net.minecraft.world.level.block;

public record SoundType(String name) {
    public static final SoundType f_154654_ = new SoundType("amethyst"); // AMETHYST
    public static final SoundType f_154661_ = new SoundType("dripstone_block"); // DRIPSTONE_BLOCK
}
