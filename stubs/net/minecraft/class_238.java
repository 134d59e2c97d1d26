// Stand-in for the game (Minecraft): Box, an axis-aligned box.
package net.minecraft;

public class class_238 {
    public final double field_1323;
    public final double field_1322;
    public final double field_1321;
    public final double field_1320;
    public final double field_1325;
    public final double field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_1323 = Math.min(x1, x2);
        this.field_1322 = Math.min(y1, y2);
        this.field_1321 = Math.min(z1, z2);
        this.field_1320 = Math.max(x1, x2);
        this.field_1325 = Math.max(y1, y2);
        this.field_1324 = Math.max(z1, z2);
    }

    public boolean method_1008(double x, double y, double z) {
        return x >= field_1323 && x < field_1320 && y >= field_1322 && y < field_1325 && z >= field_1321 && z < field_1324;
    }

    public class_238 method_1014(double d) {
        return new class_238(field_1323 - d, field_1322 - d, field_1321 - d, field_1320 + d, field_1325 + d, field_1324 + d);
    }

    public boolean method_994(class_238 o) {
        return field_1323 < o.field_1320 && field_1320 > o.field_1323 && field_1322 < o.field_1325
                && field_1325 > o.field_1322 && field_1321 < o.field_1324 && field_1324 > o.field_1321;
    }

    /** Where along from..to (0 to 1) the segment enters this box; -1 where it misses or starts inside. */
    public double enterFraction(class_243 from, class_243 to) {
        if (method_1008(from.field_1352, from.field_1351, from.field_1350)) return -1;
        double[] start = {from.field_1352, from.field_1351, from.field_1350};
        double[] delta = {to.field_1352 - start[0], to.field_1351 - start[1], to.field_1350 - start[2]};
        double[] min = {field_1323, field_1322, field_1321};
        double[] max = {field_1320, field_1325, field_1324};
        double enter = 0, exit = 1;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(delta[axis]) < 1.0E-9) {
                if (start[axis] < min[axis] || start[axis] > max[axis]) return -1;
                continue;
            }
            // Slab test, for a box spanning 0 to 1 on x and a segment from x=-1 to x=1: t1=0.5 and
            // t2=1, so the segment enters halfway. The game's Box offers raycast, not this
            // fraction.
            double t1 = (min[axis] - start[axis]) / delta[axis];
            double t2 = (max[axis] - start[axis]) / delta[axis];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        return enter <= exit ? enter : -1;
    }
}
