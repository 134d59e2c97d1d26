/*
 * Declares registry keys for three colored shield items in the bossmod1 namespace and registers
 * one ShieldTokenItem for each. The keys exist from class load, but the item fields stay null
 * until registerItems runs, so it must be called during mod setup before anything reads them.
 */
package com.bralaren.bossmod1.item;

import com.bralaren.bossmod1.BossMod;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModItems {
    /**
     * Its path ends in "_shield", the suffix that isHoldingShield searches held items for.
     */
    public static final class_5321<class_1792> BLUE_SHIELD_KEY = class_5321.method_29179(
            class_7924.field_41197,
            class_2960.method_60655("bossmod1", "blue_shield")
    );

    public static final class_5321<class_1792> GREEN_SHIELD_KEY = class_5321.method_29179(
            class_7924.field_41197,
            class_2960.method_60655("bossmod1", "green_shield")
    );

    public static final class_5321<class_1792> RED_SHIELD_KEY = class_5321.method_29179(
            class_7924.field_41197,
            class_2960.method_60655("bossmod1", "red_shield")
    );

    /**
     * Null until registerItems assigns the registered item.
     */
    public static class_1792 BLUE_SHIELD;
    public static class_1792 GREEN_SHIELD;
    public static class_1792 RED_SHIELD;

    /**
     * Each item's settings receive the same key it is registered under, and a stack size of 1
     * through method_7889(1).
     */
    public static void registerItems() {
        BLUE_SHIELD = class_2378.method_39197(
                class_7923.field_41178,
                BLUE_SHIELD_KEY,
                new ShieldTokenItem(new class_1792.class_1793().method_7889(1).method_63686(BLUE_SHIELD_KEY))
        );
        GREEN_SHIELD = class_2378.method_39197(
                class_7923.field_41178,
                GREEN_SHIELD_KEY,
                new ShieldTokenItem(new class_1792.class_1793().method_7889(1).method_63686(GREEN_SHIELD_KEY))
        );
        RED_SHIELD = class_2378.method_39197(
                class_7923.field_41178,
                RED_SHIELD_KEY,
                new ShieldTokenItem(new class_1792.class_1793().method_7889(1).method_63686(RED_SHIELD_KEY))
        );

        BossMod.LOGGER.info("Registered shield items with RegistryKeys!");
    }
}
