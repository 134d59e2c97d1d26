// Stand-in for the game (Minecraft): ServerWorld, with its persistent state manager, saved and read back with its blocks and entities.
package net.minecraft;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final class_26 persistentStateManager;
    private final Path worldFile;

    public class_3218(MinecraftServer server, Path worldFolder) {
        super(server, false);
        this.persistentStateManager = new class_26(this, worldFolder.resolve("data"));
        this.worldFile = worldFolder.resolve("world.dat");
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    /** Particles do nothing here. */
    public void method_65096(Object particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    }

    /** Every entity's tick, in the order they joined; removals happen as they come. */
    public void tick() {
        for (class_1297 entity : getEntities()) {
            if (!entity.method_31481()) entity.method_5773();
        }
    }

    /** The persistent states marked dirty, then every block set and every entity but the players into world.dat. */
    public void save() {
        persistentStateManager.method_125();
        class_2487 root = new class_2487();
        List<Object> blockList = new ArrayList<>();
        blocks.forEach((pos, state) -> {
            class_2487 block = new class_2487();
            block.put("pos", class_2338.field_25064.encode(pos));
            block.put("Name", state.block().toString());
            blockList.add(block);
        });
        root.put("blocks", blockList);
        List<Object> entityList = new ArrayList<>();
        for (class_1297 entity : getEntities()) {
            if (entity instanceof class_3222) continue;
            class_2487 saved = new class_2487();
            class_243 velocity = entity.method_18798();
            saved.put("id", entity.getType().toString());
            saved.put("Pos", List.of(entity.method_23317(), entity.method_23318(), entity.method_23321()));
            saved.put("Motion", List.of(velocity.field_1352, velocity.field_1351, velocity.field_1350));
            saved.put("UUID", entity.method_5667().toString());
            class_11372 view = new class_11372();
            entity.method_5652(view);
            saved.putAll(view.values);
            entityList.add(saved);
        }
        root.put("entities", entityList);
        class_2507.writeFile(root, worldFile);
    }

    /** At start: the saved blocks are set again, each saved entity is made from its type, given its state and added. */
    public void load() {
        if (!Files.exists(worldFile)) return;
        class_2487 root = class_2507.readFile(worldFile);
        for (Object entry : (List<?>) root.get("blocks")) {
            class_2487 block = (class_2487) entry;
            setBlockState(class_2338.field_25064.decode(block.get("pos")),
                    class_7923.BLOCK.get(class_2960.parse((String) block.get("Name"))).getDefaultState());
        }
        for (Object entry : (List<?>) root.get("entities")) {
            class_2487 saved = (class_2487) entry;
            class_1299<?> type = class_7923.field_41177.get(class_2960.parse((String) saved.get("id")));
            class_1297 entity = type == null ? null : type.create(this);
            // A type the host cannot make (a dropped item) is not read back.
            if (entity == null) continue;
            List<?> pos = (List<?>) saved.get("Pos");
            List<?> motion = (List<?>) saved.get("Motion");
            entity.setPosition((Double) pos.get(0), (Double) pos.get(1), (Double) pos.get(2));
            entity.method_18800((Double) motion.get(0), (Double) motion.get(1), (Double) motion.get(2));
            entity.setUuid(UUID.fromString((String) saved.get("UUID")));
            entity.method_5749(new class_11368(saved));
            method_8649(entity);
        }
    }
}
