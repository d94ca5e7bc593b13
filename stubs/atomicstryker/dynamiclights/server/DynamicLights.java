// Stand-in for Dynamic Lights: keeps the set of active light sources.
package atomicstryker.dynamiclights.server;

import java.util.LinkedHashSet;
import java.util.Set;

public class DynamicLights {
    private static final Set<IDynamicLightSource> SOURCES = new LinkedHashSet<>();
    public static void addLightSource(IDynamicLightSource source) { SOURCES.add(source); }
    public static void removeLightSource(IDynamicLightSource source) { SOURCES.remove(source); }
    public static Set<IDynamicLightSource> activeSources() { return SOURCES; }
}
