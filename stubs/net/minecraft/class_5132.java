// Stand-in for the game (Minecraft): DefaultAttributeContainer, an entity type's base attribute values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_6880<?>, Double> values;

    private class_5132(Map<class_6880<?>, Double> values) {
        this.values = values;
    }

    public double getValue(class_6880<?> attribute) {
        Double value = values.get(attribute);
        if (value == null) throw new IllegalArgumentException("Can't find attribute " + attribute.comp_349());
        // This returns the value as set, without the game's clamping to the attribute's range.
        return value;
    }

    public static class class_5133 {
        private final Map<class_6880<?>, Double> values = new LinkedHashMap<>();

        public class_5133 method_26868(class_6880<?> attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public class_5132 build() {
            return new class_5132(new LinkedHashMap<>(values));
        }
    }
}
