// Stand-in for Minecraft's BlockBehaviour: holds what the host reads of the block's Properties.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
    public final Properties f_60443_; // properties
    protected BlockBehaviour(Properties properties) { this.f_60443_ = properties; }

    public static class Properties {
        public float hardness;
        public boolean requiresTool, occludes = true;
        public ToIntFunction<BlockState> lightLevel = state -> 0;
        public static Properties m_284310_() { return new Properties(); } // of
        public Properties m_60913_(float hardness, float resistance) { this.hardness = hardness; return this; } // strength
        public Properties m_60999_() { requiresTool = true; return this; } // requiresCorrectToolForDrops
        public Properties m_60918_(SoundType sound) { return this; } // sound
        public Properties m_60955_() { occludes = false; return this; } // noOcclusion
        public Properties m_60977_() { return this; } // randomTicks (random ticks are the caller's)
        public Properties m_60953_(ToIntFunction<BlockState> light) { lightLevel = light; return this; } // lightLevel
    }
}
