// Stand-in for GeckoLib: a sequence of named clips, each played once or looped.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<Stage> stages = new ArrayList<>();

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animationName) {
        stages.add(new Stage(animationName, false));
        return this;
    }

    public RawAnimation thenLoop(String animationName) {
        stages.add(new Stage(animationName, true));
        return this;
    }

    public List<Stage> getStages() {
        return stages;
    }

    @Override
    public String toString() {
        return String.join(" then ", stages.stream().map(Stage::animationName).toList());
    }

    /**
     * Looping is a plain flag here, while GeckoLib keeps a loop type for each stage.
     */
    public record Stage(String animationName, boolean loop) {
    }
}
