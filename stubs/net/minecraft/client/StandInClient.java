// Stand-in for the game (Minecraft): the client's entity drawing: every registered renderer is built at start; render draws each entity and says what it drew.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class StandInClient {
    private final Map<class_1299<?>, class_897<?, ?>> renderers = new LinkedHashMap<>();

    public StandInClient() {
        class_5617.class_5618 context = new class_5617.class_5618(EntityModelLayerRegistry.getLayers());
        EntityRendererRegistry.getFactories().forEach((type, factory) -> renderers.put(type, factory.create(context)));
    }

    public Map<class_1299<?>, class_897<?, ?>> getRenderers() {
        return renderers;
    }

    /** A line for each entity: its type and what its renderer drew. */
    public List<String> render(List<class_1297> entities) {
        List<String> lines = new ArrayList<>();
        for (class_1297 entity : entities) {
            class_897<?, ?> renderer = renderers.get(entity.getType());
            lines.add("[render] " + entity.getType() + ": " + (renderer == null ? "no renderer" : draw(renderer, entity)));
        }
        return lines;
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_1297, S extends class_10017> String draw(class_897<T, S> renderer, class_1297 entity) {
        S state = renderer.method_55269();
        // Here tickDelta is fixed at 1 and light at full brightness, where the game passes the
        // frame's values.
        renderer.updateRenderState((T) entity, state, 1.0f);
        Recorder recorder = new Recorder();
        // Matrices start at the origin, without the game's offset from the camera to the entity.
        renderer.method_3936(state, new class_4587(), recorder, 0xF000F0);
        return recorder.toString();
    }

    /** Counts the vertices drawn with each texture. */
    private static class Recorder implements class_4597 {
        private final Map<class_1921, int[]> vertices = new LinkedHashMap<>();
        private String notes = "";

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            int[] count = vertices.computeIfAbsent(layer, l -> new int[1]);
            return (x, y, z) -> count[0]++;
        }

        @Override
        public void note(String text) {
            notes += " (" + text + ")";
        }

        @Override
        public String toString() {
            List<String> drawn = new ArrayList<>();
            vertices.forEach((layer, count) -> {
                boolean present = Recorder.class.getClassLoader()
                        .getResource("assets/" + layer.texture().namespace() + "/" + layer.texture().path()) != null;
                if (count[0] > 0) drawn.add(count[0] + " vertices with " + layer.texture() + (present ? "" : " (missing texture)"));
            });
            return drawn.isEmpty() ? "nothing" : String.join("; ", drawn) + notes;
        }
    }
}
