// Stand-in for Minecraft's Climate: parameter ranges, unquantized; a point keeps only its temperature and depth.
package net.minecraft.world.level.biome;

public class Climate {
    public record Parameter(float min, float max) {
        public static Parameter m_186822_(float min, float max) { return new Parameter(min, max); } // span
    }
    public record ParameterPoint(Parameter temperature, Parameter depth) {}
    public static ParameterPoint m_186798_(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion, Parameter depth, Parameter weirdness, float offset) { // parameters
        return new ParameterPoint(temperature, depth);
    }
}
