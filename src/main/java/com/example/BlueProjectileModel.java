/*
 * Builds and exposes the blue projectile's client-side shape, a single box named cube on a 16×16
 * texture. The box starts at (-2,-2,-2) with 4 on each axis, so it is centred on the part origin.
 * BossModClient registers getTexturedModelData under LAYER_LOCATION, and BlueProjectileRenderer
 * wraps the root taken from that layer.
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
public class BlueProjectileModel extends class_583<class_10017> {
    /**
     * Same part given to super, kept so getRoot can hand it to the renderer.
     */
    private final class_630 root;

    public static final class_5601 LAYER_LOCATION =
            new class_5601(
                    class_2960.method_60655("bossmod1", "blue_projectile"),
                    "main"
            );

    public BlueProjectileModel(class_630 root) {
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

        // Uses the shared constant class_5603.field_27701 instead of building a pose with
        // method_32091 as the blob model does.
        root.method_32117("cube",
                class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32097(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F),
                class_5603.field_27701);

        return class_5607.method_32110(modelData, 16, 16);
    }
}
