// Stand-in for GeckoLib: what a controller's handler sets the animation on.
package software.bernie.geckolib.animatable.processing;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class AnimationTest<A extends GeoAnimatable> {
    private RawAnimation animation;

    public PlayState setAndContinue(RawAnimation animation) {
        this.animation = animation;
        return PlayState.CONTINUE;
    }

    public RawAnimation getAnimation() {
        return animation;
    }
}
