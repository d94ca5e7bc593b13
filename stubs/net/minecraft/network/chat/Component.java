// Stand-in for Minecraft's Component: plain text; a translatable one reads as its key.
package net.minecraft.network.chat;

public interface Component {
    String getString();
    static MutableComponent m_237113_(String text) { return new MutableComponent(text); } // literal
    static MutableComponent m_237115_(String key) { return new MutableComponent(key); } // translatable
}
