// Stand-in for the game (Minecraft): PersistentStateManager: <world folder>/data/<id>.dat through the type's codec.
package net.minecraft;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_26 {
    private final class_3218 world;
    private final Path folder;
    private final Map<String, class_18> states = new LinkedHashMap<>();
    private final Map<String, class_10741<?>> types = new LinkedHashMap<>();

    class_26(class_3218 world, Path folder) {
        this.world = world;
        this.folder = folder;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        class_18 state = states.get(type.id());
        if (state == null) {
            state = load(type);
            states.put(type.id(), state);
            types.put(type.id(), type);
        }
        return (T) state;
    }

    private <T extends class_18> T load(class_10741<T> type) {
        class_18.class_10740 context = new class_18.class_10740(world);
        Path file = folder.resolve(type.id() + ".dat");
        if (!Files.exists(file)) return type.constructor().apply(context);
        // The root is decoded whole, while the game nests the state under "data" beside
        // DataVersion, and there a failed read is logged and a new state made.
        return type.codec().apply(context).decode(class_2507.readFile(file));
    }

    /** Writes every state marked dirty. */
    public void method_125() {
        states.forEach((id, state) -> {
            if (state.isDirty()) save(id, state, types.get(id));
        });
    }

    @SuppressWarnings("unchecked")
    private <T extends class_18> void save(String id, class_18 state, class_10741<T> type) {
        Object tree = type.codec().apply(new class_18.class_10740(world)).encode((T) state);
        class_2507.writeFile((Map<String, Object>) tree, folder.resolve(id + ".dat"));
        state.setDirty(false);
    }
}
