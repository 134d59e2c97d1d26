// Stand-in for the game (Minecraft): HitResult.
package net.minecraft;

public abstract class class_239 {
    private final class_243 pos;

    protected class_239(class_243 pos) {
        this.pos = pos;
    }

    public class_243 getPos() {
        return pos;
    }

    public abstract class_240 method_17783();

    public enum class_240 { field_1333, BLOCK, ENTITY }
}
