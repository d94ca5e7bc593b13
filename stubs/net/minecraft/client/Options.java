// Stand-in for Minecraft's Options: gamma only, starting at 0.5.
package net.minecraft.client;

public class Options {
    private final OptionInstance<Double> gamma = new OptionInstance<>(0.5);
    public OptionInstance<Double> m_231927_() { return gamma; } // gamma
}
