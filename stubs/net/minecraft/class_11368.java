// Stand-in for the game (Minecraft): ReadView, what an entity's saved data is read from.
package net.minecraft;

import java.util.Map;

public class class_11368 {
    private final Map<String, Object> values;

    public class_11368(Map<String, Object> values) {
        this.values = values;
    }

    public int method_71424(String key, int fallback) {
        return values.get(key) instanceof Integer value ? value : fallback;
    }

    public String method_71428(String key, String fallback) {
        return values.get(key) instanceof String value ? value : fallback;
    }
}
