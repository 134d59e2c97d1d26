/*
 * Draws the blob projectile with BlobProjectileModel and the blobproj texture. The constructor
 * fetches the layer that BossModClient registers. Each method_3936 call draws that root one unit
 * lower on y, between matched method_22903 and method_22909 calls, then hands off to the
 * superclass.
 */
package com.example;

import com.bralaren.bossmod1.entity.projectile.BlobProjectileEntity;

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
public class BlobProjectileRenderer extends class_897<BlobProjectileEntity, class_10017> {
    private final BlobProjectileModel model;
    private static final class_2960 TEXTURE =
            class_2960.method_60655("bossmod1", "textures/entity/blobproj.png");

    public BlobProjectileRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        this.model = new BlobProjectileModel(ctx.method_32167(BlobProjectileModel.LAYER_LOCATION));
        this.field_4673 = 0.25F;
    }

    @Override
    public class_10017 method_55269() {
        return new class_10017();
    }

    @Override
    public void method_3936(class_10017 state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        // Only this renderer applies a shift; BlueProjectileRenderer draws its model with no
        // translation.
        matrices.method_46416(0.0F, -1F, 0.0F);

        class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_23578(TEXTURE));
        this.model.getRoot().method_22698(matrices, buffer, light, class_4608.field_21444);

        matrices.method_22909();

        // Runs after the matched method_22909 call, outside the shifted block, so the superclass
        // call does not get the y offset.
        super.method_3936(state, matrices, vertexConsumers, light);
    }
}
