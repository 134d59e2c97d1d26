// Stand-in for the game (Minecraft): DataTracker, the values an entity registered through its builder.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static int nextId;
    private final Map<class_2940<?>, Object> values;

    private class_2945(Map<class_2940<?>, Object> values) {
        this.values = values;
    }

    /**
     * Uses one counter for all classes with no limit, while the game numbers per class hierarchy
     * and throws past 254.
     */
    public static synchronized <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) {
        return new class_2940<>(nextId++, handler);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        return (T) values.get(check(key));
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        values.put(check(key), value);
    }

    private class_2940<?> check(class_2940<?> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Tracked data " + key.id() + " was not registered");
        return key;
    }

    public static class class_9222 {
        private final Map<class_2940<?>, Object> values = new HashMap<>();

        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            if (values.putIfAbsent(key, value) != null) throw new IllegalArgumentException("Duplicate tracked data " + key.id());
            return this;
        }

        class_2945 build() {
            return new class_2945(values);
        }
    }
}
