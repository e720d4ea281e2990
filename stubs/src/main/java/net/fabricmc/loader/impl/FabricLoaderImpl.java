// Stand-in for Fabric Loader's loader core: reads fabric.mod.json files and runs the mods' entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    private static volatile Path gameDir = Path.of("").toAbsolutePath();
    private static boolean entrypointsRun;

    private FabricLoaderImpl() {
    }

    @Override
    public Path getGameDir() {
        return gameDir;
    }

    public static void setGameDir(Path dir) {
        gameDir = dir.toAbsolutePath().normalize();
    }

    /** The first call runs every mod's "main" entrypoints, then every "client" one; later calls do nothing. */
    public static synchronized void runEntrypoints() {
        if (entrypointsRun) return;
        entrypointsRun = true;
        // Unlike Fabric Loader, mods come only from fabric.mod.json resources on the system
        // classpath, and no dependency or version checks run before their entrypoints.
        List<JsonObject> mods = modJsons();
        for (String name : entrypoints(mods, "main")) {
            ((ModInitializer) instantiate(name)).onInitialize();
        }
        for (String name : entrypoints(mods, "client")) {
            ((ClientModInitializer) instantiate(name)).onInitializeClient();
        }
    }

    /** The ids of the loaded mods, whose assets the game reads. */
    public static List<String> modIds() {
        List<String> ids = new ArrayList<>();
        for (JsonObject mod : modJsons()) ids.add(mod.get("id").getAsString());
        return ids;
    }

    /** Every fabric.mod.json on the system classpath, parsed. */
    static List<JsonObject> modJsons() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            Enumeration<URL> urls = ClassLoader.getSystemClassLoader().getResources("fabric.mod.json");
            while (urls.hasMoreElements()) {
                try (Reader in = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(in).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read fabric.mod.json", e);
        }
        return mods;
    }

    /** A list entry that is either a plain string or an object holding the string under {@code key}. */
    static String stringOrField(JsonElement entry, String key) {
        return entry.isJsonObject() ? entry.getAsJsonObject().get(key).getAsString() : entry.getAsString();
    }

    private static List<String> entrypoints(List<JsonObject> mods, String kind) {
        List<String> names = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(kind)) continue;
            for (JsonElement entry : entrypoints.getAsJsonArray(kind)) {
                // An object entry's "adapter" is ignored, and its value must be a class name;
                // Fabric Loader's default adapter also takes method and field references.
                names.add(stringOrField(entry, "value"));
            }
        }
        return names;
    }

    private static Object instantiate(String className) {
        try {
            return Class.forName(className, true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }
}
