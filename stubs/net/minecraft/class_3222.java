// Stand-in for the game (Minecraft): ServerPlayerEntity.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_3222 extends class_1657 {
    public final class_3244 networkHandler = new class_3244(this);
    final Set<class_1259> bossBars = new LinkedHashSet<>();
    /** Operator level: 4, as the host of a world with cheats on has, until the console's `deop`. */
    public int permissionLevel = 4;

    public class_3222(class_3218 world, String name) {
        super(world, name);
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    /** The boss bars this player sees. */
    public Set<class_1259> getBossBars() {
        return bossBars;
    }
}
