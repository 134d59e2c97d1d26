// Stand-in for the game (Minecraft): PersistentState, saved when marked dirty.
package net.minecraft;

public abstract class class_18 {
    private boolean dirty;

    public void method_80() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public record class_10740(class_3218 world) {
    }
}
