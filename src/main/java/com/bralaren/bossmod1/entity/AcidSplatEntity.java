/*
 * Defines a hazard entity that, on the server each tick, emits particles at its position, hurts
 * nearby players and removes itself once no BossEntity is near. It keeps no tracked data, reads
 * and writes nothing through its view hooks, and refuses all damage because method_64397 returns
 * false.
 */
package com.bralaren.bossmod1.entity;

import com.bralaren.bossmod1.BossMod;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

public class AcidSplatEntity extends class_1297 {

    public AcidSplatEntity(class_1299<? extends AcidSplatEntity> type, class_1937 world) {
        super(type, world);
        this.field_5960 = true;
    }

    @Override protected void method_5693(class_2945.class_9222 builder) {}
    @Override protected void method_5749(class_11368 view) {}
    @Override protected void method_5652(class_11372 view) {}
    @Override public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }

    @Override
    public void method_5773() {
        super.method_5773();

        if (method_37908() instanceof class_3218 sw) {

            sw.method_65096(class_2398.field_11216, method_23317(), method_23318() + 0.05, method_23321(), 8, 0.2, 0.01, 0.2, 0.0);

            // Every player in the world whose method_5858 to this entity is below 1.0 takes 1.0
            // damage from method_48831 on each tick it stays that close.
            for (class_1657 p : sw.method_18456()) {
                if (p.method_5858(this) < 1.0) {
                    p.method_64397(sw, sw.method_48963().method_48831(), 1.0F);
                }
            }

            // Any BossEntity within this entity's box grown by 64 counts, so a boss farther away
            // has the same effect as a dead one.
            boolean bossAlive = !sw.method_8390(BossEntity.class, this.method_5829().method_1014(64.0), b -> true).isEmpty();
            if (!bossAlive) {
                this.method_31472();
                BossMod.LOGGER.info("[AcidSplat] Removed (boss dead).");
            }
        }
    }
}
