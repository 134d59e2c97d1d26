// Stand-in for the game (Minecraft): Registry, entries by id; a duplicate id fails as in the game.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> implements class_7871<T> {
    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public class_2378(class_5321<class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.putIfAbsent(id, entry) != null) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + registry.key.value());
        }
        // The same entry added under a second id just takes the new id here, while the game
        // refuses a duplicate value.
        registry.ids.put(entry, id);
        return entry;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.value(), entry);
    }

    public class_5321<class_2378<T>> method_46765() {
        return key;
    }

    @Override
    public T get(class_2960 id) {
        return entries.get(id);
    }

    public class_2960 getId(T entry) {
        return ids.get(entry);
    }
}
