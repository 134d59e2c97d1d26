/*
 * Gives GeoModel fixed identifiers for the test cube, mirroring BossEntityModel. Each getter
 * ignores its argument and returns a constant; model and animation share the id "testcube1", and
 * the texture is named by its full path.
 */
package com.example;

import com.bralaren.bossmod1.entity.TestCubeEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class TestCubeModel extends GeoModel<TestCubeEntity> {
    private static final class_2960 MODEL = class_2960.method_60655("bossmod1", "testcube1");
    private static final class_2960 ANIM = class_2960.method_60655("bossmod1", "testcube1");
    private static final class_2960 TEX = class_2960.method_60655("bossmod1", "textures/entity/testcube1.png");

    @Override public class_2960 getModelResource(GeoRenderState state) { return MODEL; }
    @Override public class_2960 getTextureResource(GeoRenderState state) { return TEX; }
    @Override public class_2960 getAnimationResource(TestCubeEntity animatable) { return ANIM; }
}
