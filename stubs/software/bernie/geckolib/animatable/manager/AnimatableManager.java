// Stand-in for GeckoLib: the controllers an animatable registered.
package software.bernie.geckolib.animatable.manager;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.processing.AnimationController;

public class AnimatableManager {
    /**
     * Controllers stay in a plain list, so two with the same name are both kept; GeckoLib keys its
     * controllers by name.
     */
    private final List<AnimationController<?>> controllers = new ArrayList<>();

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(controllers));
    }

    public List<AnimationController<?>> getControllers() {
        return controllers;
    }

    public record ControllerRegistrar(List<AnimationController<?>> controllers) {
        public ControllerRegistrar add(AnimationController<?>... added) {
            controllers.addAll(List.of(added));
            return this;
        }
    }
}
