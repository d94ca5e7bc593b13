// Stand-in for Minecraft's MutableComponent: text, appended parts and styles.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final StringBuilder text;
    public final List<ChatFormatting> styles = new ArrayList<>();
    MutableComponent(String text) { this.text = new StringBuilder(text); }
    public MutableComponent m_7220_(Component other) { text.append(other.getString()); return this; } // append
    public MutableComponent m_130940_(ChatFormatting style) { styles.add(style); return this; } // withStyle
    public MutableComponent m_130944_(ChatFormatting... style) { styles.addAll(Arrays.asList(style)); return this; } // withStyle
    public String getString() { return text.toString(); }
}
