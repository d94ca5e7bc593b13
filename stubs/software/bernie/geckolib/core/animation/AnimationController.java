// Stand-in for GeckoLib's AnimationController: running it calls its handler and keeps the animation it set.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoEntity> {
    public interface AnimationStateHandler<A extends GeoEntity> { PlayState handle(AnimationState<A> state); }
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation current;
    /**
     * transitionTicks is ignored here; GeckoLib blends into a new animation over that many ticks.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) { this.animatable = animatable; this.name = name; this.handler = handler; }
    public String getName() { return name; }
    public void setAnimation(RawAnimation animation) { current = animation; }
    public RawAnimation getCurrentRawAnimation() { return current; }
    public PlayState run(boolean isMoving) { return handler.handle(new AnimationState<>(animatable, isMoving, this)); }
}
