/*
 * Defines the client-side shape of the blob projectile and exposes its root part for drawing.
 * getTexturedModelData builds a two-level part tree on a 64×64 texture, and BossModClient
 * registers it under LAYER_LOCATION. BlobProjectileRenderer then looks that layer up and wraps the
 * resulting root in this class.
 */
package com.example;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public class BlobProjectileModel extends class_583<class_10017> {
    /**
     * Same part handed to super, kept here so getRoot can return it to the renderer.
     */
    private final class_630 root;

    /**
     * Must be the same key that BossModClient registers getTexturedModelData under, because the
     * renderer's constructor looks the part up by it.
     */
    public static final class_5601 LAYER_LOCATION =
            new class_5601(
                    class_2960.method_60655("bossmod1", "blob_projectile"),
                    "main"
            );

    public BlobProjectileModel(class_630 root) {
        super(root);
        this.root = root;
    }

    @Override
    public void method_2819(class_10017 state) {
        // no animations; keep the root unrotated
        this.root.field_3675 = 0f;
        this.root.field_3654 = 0f;
        this.root.field_3674 = 0f;
    }

    public class_630 getRoot() { return root; }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();

        class_5610 bb_main = root.method_32117("bb_main",
                class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32097(-4.0F, -6.0F, -1.0F, 5.0F, 5.0F, 5.0F)
                        .method_32101(0, 10)
                        .method_32097(-3.0F, -5.0F, -2.0F, 3.0F, 3.0F, 7.0F),
                class_5603.method_32091(0.0F, 24.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // -1.5708 is -π/2 to four decimals, so cube_r1 gets a quarter turn on two of its three
        // rotation values, placed at (0,-6,2) as a child of bb_main.
        bb_main.method_32117("cube_r1",
                class_5606.method_32108()
                        .method_32101(20, 0)
                        .method_32097(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 7.0F),
                class_5603.method_32091(0.0F, -6.0F, 2.0F, -1.5708F, -1.5708F, 0.0F));

        return class_5607.method_32110(modelData, 64, 64);
    }
}
