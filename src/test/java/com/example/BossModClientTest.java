/*
 * Checks, through a Host built on a temporary world folder, that starting the client builds
 * renderers for exactly the six registered mod entity types. It also checks that summoning one of
 * each type and then running render prints one line per entity, showing what its renderer drew.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.bralaren.bossmod1.BossMod;
import com.bralaren.bossmod1.Host;

import java.nio.file.Path;
import java.util.Set;

import net.minecraft.class_6344;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BossModClientTest {

    @Test
    void theClientStartBuildsEveryRegisteredRenderer(@TempDir Path world) {
        var renderers = new Host(world).server.getClient().getRenderers();
        // Set equality fails the test if a renderer is registered for any other type or if one of
        // these six types has none.
        assertEquals(Set.of(BossMod.BOSS_ENTITY, BossMod.BLUE_PROJECTILE, BossMod.GREEN_PROJECTILE, BossMod.BLOB_PROJECTILE,
                BossMod.ACID_SPLAT, BossMod.TEST_CUBE), renderers.keySet());
        assertInstanceOf(BlueProjectileRenderer.class, renderers.get(BossMod.BLUE_PROJECTILE));
        assertInstanceOf(class_6344.class, renderers.get(BossMod.GREEN_PROJECTILE));
    }

    @Test
    void renderDrawsEachEntityThroughItsRenderer(@TempDir Path world) {
        Host host = new Host(world);
        // The expected text holds only the render lines, so the summon commands add nothing to
        // what run returns.
        String drawn = host.run("summon bossmod1:blob_projectile 2 70 2", "summon bossmod1:blue_projectile 3 70 3",
                "summon bossmod1:green_projectile 4 70 4", "summon bossmod1:acid_splat 5 64 5",
                "summon bossmod1:boss_entity 8 64 8", "summon bossmod1:test_cube 12 64 12", "render");
        // The first line is a player already in the host's world, which has no renderer. The other
        // lines follow the order of the summon commands.
        assertEquals("""
                [render] minecraft:player: no renderer
                [render] bossmod1:blob_projectile: 72 vertices with bossmod1:textures/entity/blobproj.png
                [render] bossmod1:blue_projectile: 24 vertices with bossmod1:textures/entity/blue_projectile.png
                [render] bossmod1:green_projectile: nothing
                [render] bossmod1:acid_splat: nothing
                [render] bossmod1:boss_entity: 24 vertices with bossmod1:textures/entity/totemboss.png (geckolib model bossmod1:totemboss, animation idle)
                [render] bossmod1:test_cube: 24 vertices with bossmod1:textures/entity/testcube1.png (geckolib model bossmod1:testcube1, animation idle)
                """, drawn);
    }
}
