// Stand-in for Fabric API: the default attributes of each living entity type.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public final class FabricDefaultAttributeRegistry {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

    static {
        // The game's own: a player has 20 max health.
        register(class_1299.PLAYER, new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0));
    }

    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        DEFAULTS.put(type, builder.build());
    }

    public static class_5132 get(class_1299<?> type) {
        class_5132 attributes = DEFAULTS.get(type);
        if (attributes == null) throw new IllegalStateException("No default attributes registered for " + type);
        return attributes;
    }
}
