// Stand-in for GeckoLib: draws an entity from its GeoModel's files and runs its controllers to pick the animation.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public abstract class GeoEntityRenderer<T extends class_1297 & GeoAnimatable, R extends class_10017 & GeoRenderState> extends class_897<T, R> {
    private static final DataTicket<class_1297> ENTITY = new DataTicket<>("entity");
    private final GeoModel<T> model;

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public void updateRenderState(T entity, R state, float tickDelta) {
        state.addGeckolibData(ENTITY, entity);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void method_3936(R state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        T animatable = (T) state.getGeckolibData(ENTITY);
        class_2960 modelId = model.getModelResource(state);
        class_2960 texture = model.getTextureResource(state);
        class_2960 animationId = model.getAnimationResource(animatable);
        // The model and animation files are read from the classpath on every render, unlike
        // GeckoLib, which loads them once through the game's resource reload. A missing or empty
        // geometry array throws here.
        JsonArray geometry = read("geckolib/models/", modelId, ".geo.json").getAsJsonArray("minecraft:geometry");
        if (geometry == null || geometry.isEmpty()) throw new IllegalStateException("No geometry in model " + modelId);
        JsonObject clips = read("geckolib/animations/", animationId, ".animation.json").getAsJsonObject("animations");
        if (find("assets/" + texture.namespace() + "/" + texture.path()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }

        List<String> playing = new ArrayList<>();
        for (AnimationController<?> controller : animatable.getAnimatableInstanceCache().getManager().getControllers()) {
            RawAnimation animation = controller.process();
            if (animation == null) continue;
            for (RawAnimation.Stage stage : animation.getStages()) {
                if (!clips.has(stage.animationName())) {
                    throw new IllegalStateException("Unable to find animation: " + stage.animationName() + " for " + animationId);
                }
            }
            playing.add(animation.toString());
        }

        class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_23578(texture));
        geometry.forEach(geo -> geo.getAsJsonObject().getAsJsonArray("bones").forEach(bone -> {
            JsonArray cubes = bone.getAsJsonObject().getAsJsonArray("cubes");
            // Only the vertex count is real here: each cube gives 24 vertices at the origin, four
            // for each of its six faces, in place of the posed geometry GeckoLib draws.
            for (int i = 0; cubes != null && i < cubes.size() * 24; i++) buffer.vertex(0, 0, 0);
        }));
        vertexConsumers.note("geckolib model " + modelId + ", animation " + String.join(", ", playing));
        super.method_3936(state, matrices, vertexConsumers, light);
    }

    private static JsonObject read(String folder, class_2960 id, String suffix) {
        String path = "assets/" + id.namespace() + "/" + folder + id.path() + suffix;
        URL url = find(path);
        if (url == null) throw new IllegalStateException("Unable to find file " + path + " for " + id);
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static URL find(String path) {
        return GeoEntityRenderer.class.getClassLoader().getResource(path);
    }
}
