// Stand-in for the game (Minecraft): EntityRendererFactory and its Context, which hands out registered model layers.
package net.minecraft;

import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 context);

    class class_5618 {
        private final Map<class_5601, EntityModelLayerRegistry.TexturedModelDataProvider> layers;

        public class_5618(Map<class_5601, EntityModelLayerRegistry.TexturedModelDataProvider> layers) {
            this.layers = layers;
        }

        /** Fails for a layer nobody registered, as in the game. */
        public class_630 method_32167(class_5601 layer) {
            EntityModelLayerRegistry.TexturedModelDataProvider provider = layers.get(layer);
            if (provider == null) throw new IllegalArgumentException("No model for layer " + layer);
            return provider.createModelData().createModel();
        }
    }
}
