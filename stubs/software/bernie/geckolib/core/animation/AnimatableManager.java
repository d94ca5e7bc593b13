// Stand-in for GeckoLib's AnimatableManager: the controllers by name.
package software.bernie.geckolib.core.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoEntity;

/**
 * Keeps only the controllers by name; GeckoLib's manager also tracks bone snapshots and update
 * times.
 */
public class AnimatableManager {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();
    public AnimatableManager(GeoEntity animatable) { animatable.registerControllers(new ControllerRegistrar(this)); }
    public Map<String, AnimationController<?>> getAnimationControllers() { return controllers; }

    public record ControllerRegistrar(AnimatableManager manager) {
        public ControllerRegistrar add(AnimationController<?>... added) {
            for (AnimationController<?> c : added) manager.controllers.put(c.getName(), c);
            return this;
        }
    }
}
