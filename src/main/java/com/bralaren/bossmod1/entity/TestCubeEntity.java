/*
 * Defines a GeckoLib-animated class_1314 that only loops its idle animation: method_5959 adds no
 * goals, and its single controller has no branch. The per-entity instance cache is created at
 * construction and handed to GeckoLib through getAnimatableInstanceCache.
 */
package com.bralaren.bossmod1.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1937;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TestCubeEntity extends class_1314 implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");

    public TestCubeEntity(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
        //  no wandering, no AI, no attacks.

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // This controller passes no transition length and has no condition, so every frame
        // requests the looping IDLE animation.
        controllers.add(new AnimationController<>("controller", state -> state.setAndContinue(IDLE)));
    }
}
