// Stand-in for the game (Minecraft): DynamicRegistryManager, a world's view of the registries.
package net.minecraft;

public class class_5455 {
    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        for (class_2378<?> registry : new class_2378<?>[] {class_7923.BLOCK, class_7923.field_41178, class_7923.field_41177}) {
            if (registry.method_46765().equals(key)) return (class_2378<E>) registry;
        }
        throw new IllegalStateException("Missing registry: " + key.value());
    }
}
