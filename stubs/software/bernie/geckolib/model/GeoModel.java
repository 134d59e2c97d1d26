// Stand-in for GeckoLib: names an animatable's model, texture and animation files.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract class_2960 getModelResource(GeoRenderState renderState);

    public abstract class_2960 getTextureResource(GeoRenderState renderState);

    public abstract class_2960 getAnimationResource(T animatable);
}
