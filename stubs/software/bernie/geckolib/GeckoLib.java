// Stand-in for GeckoLib's entry point: nothing to initialize here.
package software.bernie.geckolib;

public class GeckoLib {
    public static void initialize() {}
}
