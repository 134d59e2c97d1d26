// Stand-in for the game (Minecraft): EntityType, which keeps its factory and dimensions.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_3222> PLAYER = new class_1299<>(null, new class_4048(0.6f, 1.8f));
    public static final class_1299<class_1542> ITEM = new class_1299<>(null, new class_4048(0.25f, 0.25f));

    private final EntityFactory<T> factory;
    private final class_4048 dimensions;

    public class_1299(EntityFactory<T> factory, class_4048 dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    static void bootstrap() {
        class_2378.method_10230(class_7923.field_41177, class_2960.parse("player"), PLAYER);
        class_2378.method_10230(class_7923.field_41177, class_2960.parse("item"), ITEM);
    }

    public class_4048 getDimensions() {
        return dimensions;
    }

    /** A new entity of this type, or null for a type the host cannot summon. */
    public T create(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41177.getId(this));
    }

    public interface EntityFactory<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
