/*
 * Renders TestCubeEntity with GeoEntityRenderer and a new TestCubeModel, sharing CubeRenderState
 * with the boss renderer; method_55269 makes a new state on each call.
 */
package com.example;

import com.bralaren.bossmod1.entity.TestCubeEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

@Environment(EnvType.CLIENT)
public class TestCubeRenderer extends GeoEntityRenderer<TestCubeEntity, CubeRenderState> {
    public TestCubeRenderer(class_5617.class_5618 ctx) {
        super(ctx, new TestCubeModel());
        this.field_4673 = 0.4f;
    }

    @Override
    public CubeRenderState method_55269() {
        return new CubeRenderState();
    }
}
