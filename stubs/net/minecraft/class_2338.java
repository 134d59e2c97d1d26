// Stand-in for the game (Minecraft): BlockPos, an integer block position.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.List;

public record class_2338(int x, int y, int z) {
    /**
     * Encodes a list of ints, not the game's int stream, and skips the game's check that exactly
     * three values come back.
     */
    public static final Codec<class_2338> field_25064 = Codec.INT.listOf()
            .xmap(list -> new class_2338(list.get(0), list.get(1), list.get(2)), pos -> List.of(pos.x, pos.y, pos.z));

    public static class_2338 method_49638(class_243 pos) {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
    public class_2338 method_10076(int n) { return method_10069(0, 0, -n); }
    public class_2338 method_10077(int n) { return method_10069(0, 0, n); }
    public class_2338 method_10093(class_2350 side) { return method_10069(side.dx, side.dy, side.dz); }
    public class_2338 method_33096(int newY) { return new class_2338(x, newY, z); }
    public String method_23854() { return x + ", " + y + ", " + z; }
}
