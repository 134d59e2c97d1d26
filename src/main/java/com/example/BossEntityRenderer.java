/*
 * Renders BossEntity through GeckoLib's GeoEntityRenderer with a new BossEntityModel, using
 * CubeRenderState as its state type, which method_55269 creates fresh on each call.
 */
package com.example;

import com.bralaren.bossmod1.entity.BossEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

@Environment(EnvType.CLIENT)
public class BossEntityRenderer extends GeoEntityRenderer<BossEntity, CubeRenderState> {
    public BossEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new BossEntityModel());
        this.field_4673 = 1.2f;
    }

    @Override
    public CubeRenderState method_55269() {
        return new CubeRenderState();
    }
}
