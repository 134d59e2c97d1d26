// Stand-in for GeckoLib: a controller whose handler picks the RawAnimation to play.
package software.bernie.geckolib.animatable.processing;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class AnimationController<T extends GeoAnimatable> {
    private final AnimationStateHandler<T> handler;

    public AnimationController(String name, AnimationStateHandler<T> handler) {
        this(name, 0, handler);
    }

    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.handler = handler;
    }

    /** Runs the handler; the animation it set, or null where it stopped. */
    public RawAnimation process() {
        AnimationTest<T> test = new AnimationTest<>();
        return handler.handle(test) == PlayState.STOP ? null : test.getAnimation();
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationTest<A> test);
    }
}
