// Stand-in for GeckoLib's AnimationState: what a frame hands the controller's handler.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.animatable.GeoEntity;

public class AnimationState<T extends GeoEntity> {
    private final boolean moving;
    private final AnimationController<T> controller;
    /**
     * The animatable is dropped here; GeckoLib's state keeps it.
     */
    AnimationState(T animatable, boolean moving, AnimationController<T> controller) { this.moving = moving; this.controller = controller; }
    public boolean isMoving() { return moving; }
    public AnimationController<T> getController() { return controller; }
    public void setAnimation(RawAnimation animation) { controller.setAnimation(animation); }
}
