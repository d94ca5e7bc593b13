// Stand-in for GeckoLib's AnimatableInstanceCache: one manager, made on first use from the animatable's controllers.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class AnimatableInstanceCache {
    private final GeoEntity animatable;
    private AnimatableManager manager;
    public AnimatableInstanceCache(GeoEntity animatable) { this.animatable = animatable; }
    public AnimatableManager getManager() {
        if (manager == null) manager = new AnimatableManager(animatable);
        return manager;
    }
}
