/*
 * Supplies GeoModel with fixed resource identifiers for the boss. Every getter ignores its
 * argument and returns the same constant, so all boss instances share one model, texture and
 * animation set.
 */
package com.example;

import com.bralaren.bossmod1.entity.BossEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class BossEntityModel extends GeoModel<BossEntity> {
    /**
     * Model and animation use the same bare id "totemboss", while the texture id is a full path
     * under textures/entity.
     */
    private static final class_2960 MODEL = class_2960.method_60655("bossmod1", "totemboss");
    private static final class_2960 ANIM = class_2960.method_60655("bossmod1", "totemboss");
    private static final class_2960 TEX = class_2960.method_60655("bossmod1", "textures/entity/totemboss.png");

    @Override
    public class_2960 getModelResource(GeoRenderState state) {
        return MODEL;
    }

    @Override
    public class_2960 getTextureResource(GeoRenderState state) {
        return TEX;
    }

    @Override
    public class_2960 getAnimationResource(BossEntity animatable) {
        return ANIM;
    }
}
