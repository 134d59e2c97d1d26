// Stand-in for the game (Minecraft): World: flat (stone below y=64, air above unless set), its entities and players.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.WORLD, class_2960.parse("overworld"));
    public final boolean field_9236;
    private final MinecraftServer server;
    final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final List<class_3222> players = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();
    private final class_5819 random = new class_5819();
    private final class_5455 registryManager = new class_5455();

    protected class_1937(MinecraftServer server, boolean isClient) {
        this.server = server;
        this.field_9236 = isClient;
    }

    public boolean method_8608() { return field_9236; }
    public MinecraftServer method_8503() { return server; }
    public class_8109 method_48963() { return damageSources; }
    public class_5819 method_8409() { return random; }
    public class_5455 method_30349() { return registryManager; }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        if (state != null) return state;
        // Unset positions are stone below y 64 and air above, whereas the game reads its loaded
        // chunks.
        return (pos.y() < 64 ? class_2246.STONE : class_2246.AIR).getDefaultState();
    }

    /**
     * Stores the state with no flags or neighbor updates, unlike the game's version.
     */
    public void setBlockState(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    /** Adds the entity; every player in the world starts tracking it (a player joining tracks everything). */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        if (entity instanceof class_3222 player) {
            players.add(player);
            for (class_1297 other : getEntities()) if (other != player) other.method_5837(player);
        } else {
            // Every player starts tracking at once, regardless of distance, whereas the game
            // tracks only within each type's range.
            for (class_3222 player : method_18456()) entity.method_5837(player);
        }
        return true;
    }

    /** Takes the entity out; a leaving player stops tracking everything. */
    public void removeEntity(class_1297 entity) {
        if (!entities.remove(entity)) return;
        if (entity instanceof class_3222 player) {
            players.remove(player);
            for (class_1297 other : getEntities()) other.method_5742(player);
        } else {
            for (class_3222 player : method_18456()) entity.method_5742(player);
        }
    }

    /** A copy, safe to walk while entities come and go. */
    public List<class_1297> getEntities() {
        return new ArrayList<>(entities);
    }

    public List<class_3222> method_18456() {
        return new ArrayList<>(players);
    }

    public class_1657 method_18470(UUID uuid) {
        return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public class_1297 method_66347(UUID uuid) {
        return entities.stream().filter(e -> e.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : getEntities()) {
            if (type.isInstance(entity) && entity.method_5829().method_994(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** The closest player within maxDistance (any distance where it is negative) that the predicate accepts. */
    public class_1657 method_8604(double x, double y, double z, double maxDistance, Predicate<class_1297> predicate) {
        class_243 at = new class_243(x, y, z);
        return players.stream()
                .filter(p -> maxDistance < 0 || p.method_19538().method_1020(at).method_1027() < maxDistance * maxDistance)
                .filter(predicate)
                .min(Comparator.comparingDouble(p -> p.method_19538().method_1020(at).method_1027()))
                .orElse(null);
    }

    /**
     * These play nothing here, whereas the game sends the sound to nearby players other than
     * except.
     */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_60511(class_1657 except, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
    }
}
