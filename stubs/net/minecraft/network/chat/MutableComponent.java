// Stand-in for Minecraft's MutableComponent: text and appended parts; styles are not modelled.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final StringBuilder text;
    MutableComponent(String text) { this.text = new StringBuilder(text); }
    public MutableComponent m_7220_(Component other) { text.append(other.getString()); return this; } // append
    public MutableComponent m_130940_(ChatFormatting style) { return this; } // withStyle
    public MutableComponent m_130944_(ChatFormatting... style) { return this; } // withStyle
    public String getString() { return text.toString(); }
}
