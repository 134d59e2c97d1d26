/*
 * Sets up the mod: six entity types are registered as static fields when the class loads, and
 * onInitialize then wires attributes, items, the arena command and the arena event handlers into
 * Fabric callbacks. Every arena handler reads the same per-server ArenaState through
 * ArenaState.get. ArenaManager carries out the entry, exit, death and logout moves that those
 * handlers trigger. A stopping server calls method_80 on that state before logging that arenas
 * were saved.
 */
package com.bralaren.bossmod1;

import com.bralaren.bossmod1.arena.ArenaBlockHandler;
import com.bralaren.bossmod1.arena.ArenaDeathHandler;
import com.bralaren.bossmod1.arena.ArenaFailsafeHandler;
import com.bralaren.bossmod1.arena.ArenaManager;
import com.bralaren.bossmod1.arena.ArenaProtectionHandler;
import com.bralaren.bossmod1.arena.ArenaState;
import com.bralaren.bossmod1.command.ArenaCommand;
import com.bralaren.bossmod1.entity.AcidSplatEntity;
import com.bralaren.bossmod1.entity.BossEntity;
import com.bralaren.bossmod1.entity.TestCubeEntity;
import com.bralaren.bossmod1.entity.projectile.BlobProjectileEntity;
import com.bralaren.bossmod1.entity.projectile.BlueProjectileEntity;
import com.bralaren.bossmod1.entity.projectile.GreenProjectileEntity;
import com.bralaren.bossmod1.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BossMod implements ModInitializer {

    /**
     * MOD_ID is the namespace of every id registered below and the logger name, so changing it
     * renames all six entity types.
     */
    public static final String MOD_ID = "bossmod1";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Each type's id string appears twice: once as the registry id and once inside the key passed
     * to build. A rename has to change both strings. The boss uses class_1311.field_6302 with
     * dimensions of width 1.5 and height 3.2.
     */
    public static final class_1299<BossEntity> BOSS_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655(MOD_ID, "boss_entity"),
            FabricEntityTypeBuilder.<BossEntity>create(class_1311.field_6302, BossEntity::new)
                    .dimensions(class_4048.method_18385(1.5f, 3.2f))
                    .build(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(MOD_ID, "boss_entity")))
    );

    /**
     * The three projectiles and the acid splat share class_1311.field_17715, a tracking range of 8
     * chunks and an update rate of 10. Only the splat differs in size, a flat 1.0 by 0.1.
     */
    public static final class_1299<BlueProjectileEntity> BLUE_PROJECTILE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655(MOD_ID, "blue_projectile"),
            FabricEntityTypeBuilder.<BlueProjectileEntity>create(class_1311.field_17715, BlueProjectileEntity::new)
                    .dimensions(class_4048.method_18385(0.25f, 0.25f))
                    .trackRangeChunks(8)
                    .trackedUpdateRate(10)
                    .build(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(MOD_ID, "blue_projectile")))
    );

    public static final class_1299<GreenProjectileEntity> GREEN_PROJECTILE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655(MOD_ID, "green_projectile"),
            FabricEntityTypeBuilder.<GreenProjectileEntity>create(class_1311.field_17715, GreenProjectileEntity::new)
                    .dimensions(class_4048.method_18385(0.25f, 0.25f))
                    .trackRangeChunks(8)
                    .trackedUpdateRate(10)
                    .build(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(MOD_ID, "green_projectile")))
    );

    public static final class_1299<BlobProjectileEntity> BLOB_PROJECTILE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655(MOD_ID, "blob_projectile"),
            FabricEntityTypeBuilder.<BlobProjectileEntity>create(class_1311.field_17715, BlobProjectileEntity::new)
                    .dimensions(class_4048.method_18385(0.25f, 0.25f))
                    .trackRangeChunks(8)
                    .trackedUpdateRate(10)
                    .build(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(MOD_ID, "blob_projectile")))
    );

    public static final class_1299<AcidSplatEntity> ACID_SPLAT = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655(MOD_ID, "acid_splat"),
            FabricEntityTypeBuilder.<AcidSplatEntity>create(
                            class_1311.field_17715, AcidSplatEntity::new)
                    .dimensions(class_4048.method_18385(1.0f, 0.1f))
                    .trackRangeChunks(8)
                    .trackedUpdateRate(10)
                    .build(class_5321.method_29179(class_7924.field_41266,
                            class_2960.method_60655(MOD_ID, "acid_splat")))
    );

    /**
     * The test cube uses the boss's class_1311.field_6302 group but an update rate of 3, so it is
     * synced more often than the projectiles at 10.
     */
    public static final class_1299<TestCubeEntity> TEST_CUBE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655(MOD_ID, "test_cube"),
            FabricEntityTypeBuilder.<TestCubeEntity>create(class_1311.field_6302, TestCubeEntity::new)
                    .dimensions(class_4048.method_18385(0.9f, 0.9f))
                    .trackRangeChunks(8)
                    .trackedUpdateRate(3)
                    .build(class_5321.method_29179(class_7924.field_41266,
                            class_2960.method_60655(MOD_ID, "test_cube")))
    );

    @Override
    public void onInitialize() {
        LOGGER.info("BossMod initialized!");
        // Only BOSS_ENTITY and TEST_CUBE get default attributes here; the four field_17715 types
        // are registered without any.
        FabricDefaultAttributeRegistry.register(BOSS_ENTITY, BossEntity.createBossAttributes());
        FabricDefaultAttributeRegistry.register(TEST_CUBE, TestCubeEntity.method_26828());
        ModItems.registerItems();

        // ArenaCommand.register runs inside the callback, so it runs whenever Fabric fires command
        // registration, not once at this point.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            ArenaCommand.register(dispatcher);
        });
        ArenaBlockHandler.register();
        ArenaDeathHandler.register();
        ArenaProtectionHandler.register();
        // On disconnect, the leaving player and their world go to ArenaManager.onLogout. That
        // method moves the player out of the first arena whose bounds contain them and removes its
        // boss.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            class_3222 player = handler.field_14140;
            class_3218 world = player.method_51469();
            ArenaManager.onLogout(player, world);
        });
        ArenaFailsafeHandler.register();

        // Runs once as the server stops, calling method_80 on the same arena state every handler
        // reads through ArenaState.get.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            ArenaState.get(server).method_80();
            LOGGER.info("[Arena] Saved arenas on shutdown.");
        });
        LOGGER.info("Arena system registered!");
    }
}
