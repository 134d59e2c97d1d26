// Stand-in for the game (Minecraft): ProjectileUtil: what an entity's next move (position to position + velocity) runs into.
package net.minecraft;

import java.util.function.Predicate;

public class class_1675 {
    private static final double STEP = 0.05;

    public static class_239 method_49997(class_1297 entity, Predicate<class_1297> predicate) {
        class_243 from = entity.method_19538();
        class_243 to = from.method_1019(entity.method_18798());
        class_1937 world = entity.method_37908();
        class_2338 block = firstBlock(world, from, to);
        double limit = block == null ? 1 : fraction(from, to, block);
        class_1297 hit = null;
        for (class_1297 other : world.getEntities()) {
            if (other == entity || other.method_7325() || !predicate.test(other)) continue;
            double t = other.method_5829().method_1014(0.3).enterFraction(from, to);
            if (t >= 0 && t <= limit) {
                limit = t;
                hit = other;
            }
        }
        if (hit != null) return new class_3966(hit);
        // Always reports UP as the face hit.
        return new class_3965(class_2350.UP, block == null ? class_2338.method_49638(to) : block, block == null);
    }

    /** The first non-air block the segment passes through, or null. */
    static class_2338 firstBlock(class_1937 world, class_243 from, class_243 to) {
        // Samples every 0.05 blocks and treats any non-air block as a full cube, whereas the game
        // traces exact block shapes.
        int steps = (int) Math.ceil(to.method_1020(from).method_1033() / STEP);
        for (int i = 0; i <= steps; i++) {
            class_2338 pos = class_2338.method_49638(from.method_35590(to, steps == 0 ? 0 : (double) i / steps));
            if (!world.method_8320(pos).method_26215()) return pos;
        }
        return null;
    }

    private static double fraction(class_243 from, class_243 to, class_2338 block) {
        double t = new class_238(block.x(), block.y(), block.z(), block.x() + 1, block.y() + 1, block.z() + 1).enterFraction(from, to);
        return Math.max(t, 0);
    }
}
