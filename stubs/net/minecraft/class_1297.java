// Stand-in for the game (Minecraft): Entity: world, position, velocity, box, UUID, removal, gravity flag, data tracker.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private final class_2945 dataTracker;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private class_243 velocity = class_243.ZERO;
    private boolean noGravity;
    private boolean removed;
    public boolean field_5960;
    public boolean field_6037;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        this.dataTracker = builder.build();
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    protected void method_5749(class_11368 view) {
    }

    protected void method_5652(class_11372 view) {
    }

    public void method_5773() {
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    public class_1299<?> getType() { return type; }
    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world.method_8503(); }
    public class_2945 method_5841() { return dataTracker; }
    public UUID method_5667() { return uuid; }
    public void setUuid(UUID uuid) { this.uuid = uuid; }
    public class_2561 method_5477() { return class_2561.method_43470(type.toString()); }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.method_49638(method_19538()); }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * These setters drop yaw and pitch because this stub keeps no rotation, unlike the game's
     * entity.
     */
    public void method_5808(double x, double y, double z, float yaw, float pitch) { setPosition(x, y, z); }
    public void method_5725(class_2338 pos, float yaw, float pitch) { setPosition(pos.x() + 0.5, pos.y(), pos.z() + 0.5); }
    public void method_5859(double x, double y, double z) { setPosition(x, y, z); }
    /**
     * Adds the movement with no collision against blocks or entities and ignores the movement
     * type, whereas the game's move stops at blocks.
     */
    public void method_5784(class_1313 type, class_243 movement) { setPosition(x + movement.field_1352, y + movement.field_1351, z + movement.field_1350); }

    public class_238 method_5829() {
        double half = type.getDimensions().width() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + type.getDimensions().height(), z + half);
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }
    public boolean method_5740() { return noGravity; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }

    public double method_5858(class_1297 other) { return method_19538().method_1020(other.method_19538()).method_1027(); }
    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }

    public boolean method_5805() { return !removed; }
    public boolean method_7325() { return false; }
    public boolean method_5810() { return false; }
    public boolean method_30949(class_1297 other) { return false; }
    public boolean method_31481() { return removed; }

    /** Removes the entity from its world at once; its trackers stop tracking it. */
    public void method_31472() {
        if (removed) return;
        removed = true;
        world.removeEntity(this);
    }

    /**
     * Plays no sound in this stub, whereas the game's entity plays it where it stands.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
    }

    public void method_5837(class_3222 player) {
    }

    public void method_5742(class_3222 player) {
    }
}
