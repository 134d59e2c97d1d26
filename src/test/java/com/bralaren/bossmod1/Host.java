package com.bralaren.bossmod1;

import com.bralaren.bossmod1.arena.ArenaData;
import com.bralaren.bossmod1.arena.ArenaState;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** The stand-in server as the README's start runs it, in a world folder of its own, keeping what it prints. */
public class Host {
    public final MinecraftServer server;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public Host(Path world) {
        server = new MinecraftServer(world, new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    /** Console lines, as typed into the start; returns what they printed. */
    public String run(String... lines) {
        out.reset();
        for (String line : lines) server.console(line);
        return out.toString(StandardCharsets.UTF_8);
    }

    public class_3222 steve() {
        return server.getSteve();
    }

    public class_3218 world() {
        return server.method_3847(class_1937.field_25179);
    }

    public ArenaState arenas() {
        return ArenaState.get(server);
    }

    /** /summonarena at 0 64 0, then the tick that registers it: table 16 67 32, bounds x 0..32, y 64..73, z 0..32. */
    public ArenaData summonArena() {
        run("/summonarena", "tick 1");
        return arenas().arenas.get(arenas().arenas.size() - 1);
    }
}
