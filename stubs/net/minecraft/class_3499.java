// Stand-in for the game (Minecraft): StructureTemplate: palette and blocks; place sets them at the position.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_3499 {
    private final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();

    public void method_15183(class_7871<class_2248> blockLookup, class_2487 nbt) {
        blocks.clear();
        List<class_2680> palette = new ArrayList<>();
        for (Object entry : (List<?>) nbt.get("palette")) {
            String name = (String) ((class_2487) entry).get("Name");
            class_2248 block = blockLookup.get(class_2960.parse(name));
            // The game gives air for an unknown block; this stub throws instead.
            if (block == null) throw new IllegalArgumentException("Unknown block in structure palette: " + name);
            // Palette Properties are ignored, unlike the game: each block takes its default state.
            palette.add(block.getDefaultState());
        }
        for (Object entry : (List<?>) nbt.get("blocks")) {
            class_2487 block = (class_2487) entry;
            blocks.put(class_2338.field_25064.decode(block.get("pos")),
                    palette.get((Integer) block.get("state")));
        }
    }

    public boolean method_15172(class_3218 world, class_2338 pos, class_2338 pivot, class_3492 placement, class_5819 random, int flags) {
        if (blocks.isEmpty()) return false;
        blocks.forEach((rel, state) -> world.setBlockState(pos.method_10069(rel.x(), rel.y(), rel.z()), state));
        return true;
    }
}
