// Stand-in for the game (Minecraft): Vec3d, an immutable vector.
package net.minecraft;

/**
 * There is no equals here, so two vectors with equal coordinates differ under equals, unlike the
 * game's Vec3d.
 */
public class class_243 {
    public static final class_243 ZERO = new class_243(0, 0, 0);
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243 method_1019(class_243 o) { return method_1031(o.field_1352, o.field_1351, o.field_1350); }
    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
    public class_243 method_1020(class_243 o) { return method_1031(-o.field_1352, -o.field_1351, -o.field_1350); }
    public class_243 method_1021(double f) { return method_18805(f, f, f); }
    public class_243 method_18805(double x, double y, double z) { return new class_243(field_1352 * x, field_1351 * y, field_1350 * z); }
    public double method_1027() { return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350; }
    public double method_1033() { return Math.sqrt(method_1027()); }

    public class_243 method_1029() {
        double length = method_1033();
        return length < 1.0E-5 ? ZERO : method_1021(1.0 / length);
    }

    public class_243 method_35590(class_243 to, double delta) {
        return method_1019(to.method_1020(this).method_1021(delta));
    }

    @Override
    public String toString() {
        // Prints two decimals and no brackets, unlike the game's full (x, y, z).
        return String.format("%.2f %.2f %.2f", field_1352, field_1351, field_1350);
    }
}
