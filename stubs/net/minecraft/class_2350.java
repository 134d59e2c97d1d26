// Stand-in for the game (Minecraft): Direction, the faces a block can be clicked on.
package net.minecraft;

public enum class_2350 {
    field_11043(0, 0, -1),
    UP(0, 1, 0);

    final int dx;
    final int dy;
    final int dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }
}
