/*
 * Item type for the shield tokens that stays out of block mining: it reports false from both
 * block-state hooks and a speed of 0 for every block state.
 */
package com.bralaren.bossmod1.item;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class ShieldTokenItem extends class_1792 {

    public ShieldTokenItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7885(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1309 miner) {
        // Returns false for every block mined with the token.
        return false;
    }

    @Override
    public boolean method_58405(class_1799 stack, class_2680 state) {
        return false;
    }

    @Override
    public float method_58404(class_1799 stack, class_2680 state) {
        // Zero speed for every block state.
        return 0.0f;
    }
}
