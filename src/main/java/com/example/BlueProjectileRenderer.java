/*
 * Draws the blue projectile using BlueProjectileModel and the blue_projectile texture. The model
 * root comes from the layer BossModClient registers, so that registration must exist before this
 * constructor runs. Each render call draws the root between method_22903 and method_22909 with no
 * translation, then defers to the superclass.
 */
package com.example;

import com.bralaren.bossmod1.entity.projectile.BlueProjectileEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class BlueProjectileRenderer extends class_897<BlueProjectileEntity, class_10017> {
    private final BlueProjectileModel model;
    private static final class_2960 TEXTURE =
            class_2960.method_60655("bossmod1", "textures/entity/blue_projectile.png");

    public BlueProjectileRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        // Same value as the blob renderer; BossEntityRenderer uses 1.2 and TestCubeRenderer 0.4.
        this.model = new BlueProjectileModel(ctx.method_32167(BlueProjectileModel.LAYER_LOCATION));
        this.field_4673 = 0.25F;
    }

    @Override
    public class_10017 method_55269() {
        return new class_10017();
    }

    @Override
    public void method_3936(class_10017 state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();

        class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_23578(TEXTURE));
        // Light is passed through unchanged, and class_4608.field_21444 is the fixed fourth
        // argument, as in the blob renderer.
        this.model.getRoot().method_22698(matrices, buffer, light, class_4608.field_21444);

        matrices.method_22909();

        super.method_3936(state, matrices, vertexConsumers, light);
    }
}
