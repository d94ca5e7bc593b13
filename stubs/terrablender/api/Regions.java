// Stand-in for TerraBlender's Regions: keeps the registered regions.
package terrablender.api;

import java.util.ArrayList;
import java.util.List;

public class Regions {
    private static final List<Region> REGIONS = new ArrayList<>();
    public static void register(Region region) { REGIONS.add(region); }
    public static List<Region> get() { return REGIONS; }
}
