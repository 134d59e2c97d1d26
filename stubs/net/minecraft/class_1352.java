// Stand-in for the game (Minecraft): Goal.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    public abstract boolean method_6264();
    public boolean method_6266() { return method_6264(); }
    public void method_6269() { }
    public void method_6270() { }
    public void method_6268() { }
    /**
     * Ignored here, whereas the game stores these controls.
     */
    public void method_6265(EnumSet<class_4134> controls) { }

    public enum class_4134 { MOVE, LOOK, JUMP, TARGET }
}
