// Stand-in for Fabric API: block breaking; BEFORE stops at the first false.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public final class PlayerBlockBreakEvents {
    public static final Event<Before> BEFORE = new Event<>(listeners -> (world, player, pos, state, blockEntity) -> {
        for (Before listener : listeners) {
            if (!listener.beforeBlockBreak(world, player, pos, state, blockEntity)) return false;
        }
        return true;
    });

    public interface Before {
        /**
         * The block entity is typed as Object here, where Fabric passes a BlockEntity, or null
         * when the block has none.
         */
        boolean beforeBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, Object blockEntity);
    }
}
