// Stand-in for the game (Minecraft): ServerCommandSource: server, world, position, player (null for the console) and permission level.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3218 world;
    private final class_243 position;
    private final class_3222 player;
    private final int permissionLevel;

    public class_2168(MinecraftServer server, class_3218 world, class_243 position, class_3222 player, int permissionLevel) {
        this.server = server;
        this.world = world;
        this.position = position;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer method_9211() { return server; }
    public class_3218 method_9225() { return world; }
    public class_243 method_9222() { return position; }
    public class_3222 method_44023() { return player; }
    public boolean method_9259(int level) { return permissionLevel >= level; }

    /**
     * broadcastToOps is ignored here, while the game also relays the feedback to other operators
     * when it is true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        server.print("[chat] " + feedback.get().getString());
    }

    public void method_9213(class_2561 message) {
        server.print("[error] " + message.getString());
    }
}
