// Stand-in for the game (Minecraft): ServerWorld, with its persistent state manager.
package net.minecraft;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final class_26 persistentStateManager;

    public class_3218(MinecraftServer server, Path worldFolder) {
        super(server, false);
        this.persistentStateManager = new class_26(this, worldFolder.resolve("data"));
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    /** Particles do nothing here. */
    public void method_65096(Object particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    }

    /** Every entity's tick, in the order they joined; removals happen as they come. */
    public void tick() {
        for (class_1297 entity : getEntities()) {
            if (!entity.method_31481()) entity.method_5773();
        }
    }
}
