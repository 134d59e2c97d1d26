// Stand-in for the game (Minecraft): PlayerEntity: name, game mode, inventory, abilities, messages.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    public final class_1723 field_7498 = new class_1723();
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();
    private final String name;
    private String gameMode = "survival";

    protected class_1657(class_1937 world, String name) {
        super(class_1299.PLAYER, world);
        this.name = name;
        // The UUID the game gives an offline player, so a name is the same player after a restart.
        setUuid(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    public class_1661 method_31548() { return inventory; }
    public class_1656 method_31549() { return abilities; }
    public boolean method_68878() { return gameMode.equals("creative"); }
    @Override
    public boolean method_7325() { return gameMode.equals("spectator"); }
    @Override
    public class_1799 method_6047() { return inventory.method_5438(inventory.selectedSlot); }
    @Override
    public class_1799 method_6079() { return inventory.method_5438(class_1661.OFF_HAND); }

    public String getGameMode() {
        return gameMode;
    }

    public void setGameMode(String gameMode) {
        this.gameMode = gameMode;
        abilities.field_7477 = method_68878();
    }

    /** Chat, or the action bar where overlay is true. */
    public void method_7353(class_2561 message, boolean overlay) {
        method_5682().print((overlay ? "[actionbar] " : "[chat] ") + message.getString());
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return !method_68878() && !method_7325() && super.method_64397(world, source, amount);
    }

    /** A dead player respawns at the spawn with full health and an empty inventory. */
    @Override
    protected void die() {
        method_5682().print("[chat] " + name + " died");
        inventory.clear();
        method_6033(method_6063());
        method_5859(0.5, 64, 0.5);
    }
}
