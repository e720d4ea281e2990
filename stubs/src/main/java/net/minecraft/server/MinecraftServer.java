// Stand-in for Minecraft's MinecraftServer: worlds under <game dir>/saves/world, ticking, tasks, players, commands and stopping.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1267;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5219;
import net.minecraft.class_5321;
import net.minecraft.class_60;

public class MinecraftServer {
    private final Path worldDir;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_5219 saveProperties = new class_5219();
    private final class_1928 gameRules = new class_1928();
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private List<class_1959> biomes;
    private class_60 lootManager;
    private class_2170 commandManager;
    private volatile boolean running;
    private boolean ticking, stopped;
    private int ticks;
    /** Where chat meant for a player goes (the client shows it). */
    public BiConsumer<class_3222, class_2561> chatListener = (p, m) -> {};

    public MinecraftServer(Path gameDir) {
        this.worldDir = gameDir.resolve("saves").resolve(saveProperties.method_150());
    }

    /** Creates the worlds, reads saved data, applies biome changes, builds loot tables and commands, then SERVER_STARTED. */
    public void start() {
        try {
            Files.createDirectories(worldDir);
            for (class_5321<class_1937> key : List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) {
                Path dir = dimensionDir(key);
                class_3218 world = new class_3218(this, key, dir.resolve("data"));
                // Each dimension folder gets its own level.dat, read as text, while the real game
                // keeps one gzip-compressed binary level.dat at the world root.
                Path level = dir.resolve("level.dat");
                if (Files.exists(level)) {
                    class_2487 nbt = class_2487.read(Files.readString(level, StandardCharsets.UTF_8));
                    world.setTime(nbt.method_10537("Time"));
                    world.method_29199(nbt.method_10537("DayTime"));
                    world.setRaining(nbt.method_10577("raining"));
                    // Only randomTickSpeed is restored here, while the real level.dat stores every
                    // game rule.
                    if (nbt.method_10545("randomTickSpeed")) gameRules.method_20746(class_1928.field_19399).method_35236(nbt.method_10550("randomTickSpeed"), this);
                }
                worlds.put(key, world);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        biomes = class_1959.createAll();
        BiomeModifications.apply(biomes);
        lootManager = new class_60();
        commandManager = new class_2170(class_2170.class_5364.field_25420);
        running = true;
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    /** The overworld lives in the world folder, the other dimensions in DIM-<name> inside it. */
    private Path dimensionDir(class_5321<class_1937> key) {
        // Other dimensions get DIM- plus their path here, while real worlds use DIM-1 for the
        // nether and DIM1 for the end.
        return key == class_1937.field_25179 ? worldDir : worldDir.resolve("DIM-" + key.method_29177().method_12832());
    }

    public void execute(Runnable task) { tasks.add(task); }

    /** One tick: queued tasks, every world, then END_SERVER_TICK; a stop asked for during the tick ends the server after it. */
    public void tick() {
        if (!running) return;
        ticking = true;
        try {
            for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
            for (class_3218 world : worlds.values()) world.tick();
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
            ticks++;
        } finally {
            ticking = false;
        }
        if (!running) shutdown();
    }

    public void method_3747(boolean waitForShutdown) {
        // waitForShutdown is ignored here, while the real server joins its thread when it is true.
        running = false;
        if (!ticking) shutdown();
    }

    public boolean isRunning() { return running; }
    public boolean isStopped() { return stopped; }
    public int getTicks() { return ticks; }

    /** SERVER_STOPPING, then saves worlds (the overworld's level.dat with the game rules) and changed persistent states, then SERVER_STOPPED. */
    private void shutdown() {
        if (stopped) return;
        stopped = true;
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        try {
            for (class_3218 world : worlds.values()) {
                world.method_17983().method_125();
                class_2487 nbt = new class_2487();
                nbt.method_10544("Time", world.method_8510());
                nbt.method_10544("DayTime", world.method_8532());
                nbt.method_10556("raining", world.method_8419());
                if (world == method_30002()) nbt.method_10569("randomTickSpeed", gameRules.method_8356(class_1928.field_19399));
                Path level = dimensionDir(world.method_27983());
                if (Files.isDirectory(worldDir)) {
                    Files.createDirectories(level);
                    Files.writeString(level.resolve("level.dat"), nbt.write(), StandardCharsets.UTF_8);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }

    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public class_3324 method_3760() { return playerManager; }
    public class_5219 method_27728() { return saveProperties; }
    public class_1928 method_3767() { return gameRules; }
    public class_60 method_3857() { return lootManager; }
    public class_2170 method_3734() { return commandManager; }
    public List<class_1959> biomes() { return biomes; }
    public Path worldDir() { return worldDir; }

    /**
     * Ignores forceUpdate and any difficulty lock, while the real server changes a locked
     * difficulty only when forceUpdate is true, and forces hard in hardcore.
     */
    public void method_3776(class_1267 difficulty, boolean forceUpdate) { saveProperties.method_208(difficulty); }

    public void onPlayerMessage(class_3222 player, class_2561 message) { chatListener.accept(player, message); }
}
