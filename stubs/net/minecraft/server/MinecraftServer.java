// Stand-in for the game (Minecraft): the server, and the start: loads the mods like Fabric Loader, opens the world, lets Steve join and reads console lines.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Queue;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3300;
import net.minecraft.class_3324;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.client.StandInClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MinecraftServer {
    private static final Logger LOGGER = LoggerFactory.getLogger("Minecraft");
    private static boolean modsLoaded;
    private final PrintStream out;
    private final class_3218 overworld;
    private final class_3324 playerManager = new class_3324();
    private final class_3300 resourceManager = new class_3300();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final StandInClient client;
    private final class_3222 steve;

    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.strip().equals("stop"); line = in.readLine()) {
            server.console(line);
        }
        server.stop();
    }

    public MinecraftServer(Path worldFolder, PrintStream out) {
        this.out = out;
        loadMods();
        this.client = new StandInClient();
        this.overworld = new class_3218(this, worldFolder);
        overworld.load();
        // SERVER_STARTING and SERVER_STARTED never fire here, unlike Fabric, and the callback gets
        // null registry access and environment where Fabric passes real ones.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        this.steve = join("Steve");
    }

    /** Like Fabric Loader, once a process: every main entrypoint of every fabric.mod.json, then every client one. */
    private static synchronized void loadMods() {
        if (modsLoaded) return;
        modsLoaded = true;
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
            LOGGER.info("Loading {} mods: {}", mods.size(), mods.stream().map(m -> m.get("id").getAsString()).collect(Collectors.joining(", ")));
            // Only main and client entrypoints run here, both in one process; Fabric also runs
            // server ones, and a dedicated server never runs client ones.
            for (String side : new String[] {"main", "client"}) {
                for (JsonObject mod : mods) {
                    JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                    if (entrypoints == null || !entrypoints.has(side)) continue;
                    for (JsonElement name : entrypoints.getAsJsonArray(side)) {
                        // Each entry must be a plain class name with a no-argument constructor;
                        // Fabric also accepts objects with an adapter and value, and Class::member
                        // references.
                        Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                        if (side.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                        else ((ClientModInitializer) entrypoint).onInitializeClient();
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mods", e);
        }
    }

    public class_3324 method_3760() { return playerManager; }
    public class_3300 method_34864() { return resourceManager; }
    public CommandDispatcher<class_2168> getCommandDispatcher() { return dispatcher; }
    public StandInClient getClient() { return client; }
    public class_3222 getSteve() { return steve; }

    public class_3218 method_3847(class_5321<class_1937> key) {
        // Only the overworld exists here; the game's Nether and End keys give null.
        return key.equals(class_1937.field_25179) ? overworld : null;
    }

    /** Runs the task on the next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void print(String line) {
        out.println(line);
    }

    public class_3222 join(String name) {
        class_3222 player = new class_3222(overworld, name);
        player.setPosition(0.5, 64, 0.5);
        // INIT and JOIN of ServerPlayConnectionEvents never fire here, unlike Fabric.
        playerManager.method_14571().add(player);
        overworld.method_8649(player);
        return player;
    }

    public void quit(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.networkHandler, this);
        playerManager.method_14571().remove(player);
        overworld.removeEntity(player);
    }

    /** Queued tasks, every entity's tick, then END_SERVER_TICK. */
    public void tick() {
        List<Runnable> now = new ArrayList<>(tasks);
        tasks.clear();
        now.forEach(Runnable::run);
        // START_SERVER_TICK never fires here, unlike Fabric.
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** SERVER_STOPPING, every player disconnects, then the world is saved. */
    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        new ArrayList<>(playerManager.method_14571()).forEach(this::quit);
        // SERVER_STOPPED never fires here, unlike Fabric.
        overworld.save();
    }

    /** The player's command source, or the console's (level 4) where player is null. */
    private class_2168 source(class_3222 player) {
        return player == null
                ? new class_2168(this, overworld, new class_243(0.5, 64, 0.5), null, 4)
                : new class_2168(this, player.method_51469(), player.method_19538(), player, player.permissionLevel);
    }

    /** A command typed by the player, or by the console where player is null. */
    public void command(String command, class_3222 player) {
        try {
            dispatcher.execute(command, source(player));
        } catch (CommandSyntaxException e) {
            print("[error] " + e.getMessage());
        } catch (RuntimeException e) {
            LOGGER.error("Command exception: {}", command, e);
            print("[error] An unexpected error occurred trying to execute that command");
        }
    }

    /** One console line: a verb of the stand-in, a chat command of Steve's (starting with /), else a console command. */
    public void console(String line) {
        String[] w = line.strip().split(" +");
        try {
            switch (w[0]) {
                case "tick" -> { for (int i = Integer.parseInt(w[1]); i > 0; i--) tick(); }
                // The callback's result is ignored here; in the game a PASS goes on to the block's
                // own use.
                case "use" -> UseBlockCallback.EVENT.invoker().interact(steve, overworld, class_1268.field_5808,
                        new class_3965(class_2350.UP, pos(w), false));
                case "break" -> breakBlock(pos(w));
                case "tp" -> steve.method_5859(num(w[1]), num(w[2]), num(w[3]));
                case "give" -> give(w[1]);
                case "hold" -> steve.method_31548().selectedSlot = Integer.parseInt(w[1]);
                case "gamemode" -> steve.setGameMode(w[1]);
                case "hurt" -> steve.method_64397(overworld, overworld.method_48963().generic(), (float) num(w[1]));
                case "attack" -> attack((float) num(w[1]));
                case "summon" -> summon(w[1], num(w[2]), num(w[3]), num(w[4]));
                case "suggest" -> print("[suggest] " + String.join(" ", dispatcher.suggest(
                        line.substring(line.indexOf("suggest ") + 8).replaceFirst("^/", ""), source(steve))));
                case "render" -> client.render(overworld.getEntities()).forEach(this::print);
                case "status" -> status();
                case "deop" -> steve.permissionLevel = 0;
                case "quit" -> quit(steve);
                default -> command(line.strip().replaceFirst("^/", ""), line.startsWith("/") ? steve : null);
            }
        } catch (RuntimeException e) {
            print("[error] " + line.strip() + ": " + e);
        }
    }

    private static double num(String s) {
        return Double.parseDouble(s);
    }

    private static class_2338 pos(String[] w) {
        return class_2338.method_49638(new class_243(num(w[1]), num(w[2]), num(w[3])));
    }

    /** The held item's canMine, then PlayerBlockBreakEvents.BEFORE; allowed, the block becomes air. */
    private void breakBlock(class_2338 pos) {
        class_2680 state = overworld.method_8320(pos);
        class_1799 held = steve.method_6047();
        if (!held.method_7960() && !held.method_7909().method_7885(held, state, overworld, pos, steve)) return;
        // The block entity is passed as null, and AFTER and CANCELED never fire here, unlike
        // Fabric; the block drops nothing.
        if (PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(overworld, steve, pos, state, null)) {
            overworld.setBlockState(pos, class_2246.AIR.getDefaultState());
        }
    }

    private void give(String id) {
        class_1792 item = class_7923.field_41178.get(class_2960.parse(id));
        if (item == null) print("[error] Unknown item " + id);
        else if (!steve.method_31548().method_7394(new class_1799(item))) print("[error] Inventory full");
    }

    private void attack(float amount) {
        // Damage is dealt directly, so Fabric's AttackEntityCallback never fires here.
        overworld.getEntities().stream()
                .filter(e -> e instanceof class_1309 && !(e instanceof class_1657) && e.method_5858(steve) <= 36)
                .min(Comparator.comparingDouble(e -> e.method_5858(steve)))
                .ifPresentOrElse(e -> e.method_64397(overworld, overworld.method_48963().playerAttack(steve), amount),
                        () -> print("[error] Nothing to attack within 6 blocks"));
    }

    private void summon(String id, double x, double y, double z) {
        class_1299<?> type = class_7923.field_41177.get(class_2960.parse(id));
        class_1297 entity = type == null ? null : type.create(overworld);
        if (entity == null) {
            print("[error] Cannot summon " + id);
            return;
        }
        entity.setPosition(x, y, z);
        overworld.method_8649(entity);
    }

    private void status() {
        class_1661 inventory = steve.method_31548();
        List<String> hotbar = new ArrayList<>();
        for (int i = 0; i < 9; i++) hotbar.add(inventory.method_5438(i).toString());
        print(String.format("[status] Steve at %s health %.1f %s", steve.method_19538(), steve.method_6032(), steve.getGameMode()));
        print("[status] hotbar " + String.join(", ", hotbar) + " | selected " + inventory.selectedSlot
                + " | off hand " + inventory.method_5438(class_1661.OFF_HAND));
        steve.getBossBars().forEach(bar -> print("[status] boss bar " + bar));
        for (class_1297 entity : overworld.getEntities()) {
            if (entity == steve) continue;
            String detail = entity instanceof class_1309 living ? String.format(" health %.1f", living.method_6032())
                    : entity instanceof class_1542 item ? " " + item.getStack() : "";
            print("[status] " + entity.getType() + " at " + entity.method_19538() + detail);
        }
    }
}
