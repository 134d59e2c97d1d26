/*
 * Registers the boss entity type in class_7923.field_41177 under bossmod1:boss_entity, with spawn
 * group class_1311.field_6302, a 1 by 2 size and a registry key built from the same id.
 * Registration runs in the static initializer, so it happens when the class is first initialized;
 * registerModEntities only logs, but calling it forces that initialization.
 */
package com.bralaren.bossmod1.entity;

import com.bralaren.bossmod1.BossMod;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public class ModEntities {
    // Built with the Fabric entity type builder helper.
    public static final class_1299<BossEntity> BOSS = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("bossmod1", "boss_entity"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, BossEntity::new)
                    .dimensions(class_4048.method_18385(1f, 2f))
                    .build(
                            class_5321.method_29179(
                                    class_7923.field_41177.method_46765(),
                                    class_2960.method_60655("bossmod1", "boss_entity")
                            )
                    )
    );


    public static void registerModEntities() {
        BossMod.LOGGER.info("Registering Mod Entities for bossmod1");    }
}
