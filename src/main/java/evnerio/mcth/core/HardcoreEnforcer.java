/*
 * Turns a class_3222 death into the permanent end of the world. The death handler writes an empty
 * marker file into the world root and stops the server. The stop handler then deletes that
 * directory recursively, and the start handler stops any world that still carries the marker. Each
 * step finds the directory through resolveWorldRoot, so marking, checking and deleting agree only
 * when it resolves to the same path each time. A separate tick handler keeps resetting the
 * class_1267 value from field_5801 to field_5805.
 */
package evnerio.mcth.core;

import evnerio.mcth.MinecraftTrueHardcore;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1267;
import net.minecraft.class_2561;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class HardcoreEnforcer {
  private HardcoreEnforcer() {}

  /**
   * Only the file's existence matters; it is created empty and its contents are never read.
   */
  private static final String MARKER_FILE = "mcth.hardcore.dead";

  public static void init() {
    ServerTickEvents.END_SERVER_TICK.register(server -> {
      try {
        // Any Throwable is swallowed so a failing lookup cannot break the tick loop; because the
        // check repeats every tick, a switch back to field_5801 is undone on the next one.
        if (server.method_27728().method_207() == class_1267.field_5801) {
          server.method_3776(class_1267.field_5805, true);
        }
      } catch (Throwable ignored) {}
    });

    ServerLifecycleEvents.SERVER_STARTED.register(server -> {
      if (isWorldDead(server)) {
        MinecraftTrueHardcore.LOGGER.warn("World marked as dead (hardcore). Stopping server.");
        server.method_3760().method_43514(class_2561.method_43470("This world is dead (True Hardcore)."), false);
        // The stop is queued with execute after the broadcast, so it runs as a later server-thread
        // task rather than inside the started callback; the stop handler below then deletes the
        // still-marked world.
        server.execute(() -> server.method_3747(false));
      }
    });

    ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
      try {
        // Deletion waits until the server has stopped; a failure is only logged, which leaves the
        // world and its marker in place, so the next start stops again.
        if (isWorldDead(server)) {
          deleteWorld(server);
        }
      } catch (Exception e) {
        MinecraftTrueHardcore.LOGGER.error("Failed to delete hardcore world on stop", e);
      }
    });

    ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
      if (!(entity instanceof class_3222 sp)) return;
      MinecraftServer server = sp.method_5682();
      if (server == null) return;
      // Both steps run as one server-thread task, marker first, so the stop handler already sees
      // the marker when it checks.
      server.execute(() -> {
        markWorldDead(server);
        server.method_3747(false);
      });
    });
  }

  /**
   * Persist a 'dead' marker inside the world root. Does NOT delete yet.
   */
  public static void markWorldDead(MinecraftServer server) {
    // If the root cannot be found nothing is written, so the stop handler will neither see a
    // marker nor delete anything.
    Path root = resolveWorldRoot(server);
    if (root == null) {
      MinecraftTrueHardcore.LOGGER.warn("Could not resolve world root to mark as dead.");
      return;
    }
    MinecraftTrueHardcore.LOGGER.warn("Marking world as dead at: " + root);
    Path marker = root.resolve(MARKER_FILE);
    try {
      if (!Files.exists(marker)) Files.createFile(marker);
    } catch (IOException e) {
      MinecraftTrueHardcore.LOGGER.error("Failed to create hardcore marker file", e);
    }
  }

  public static boolean isWorldDead(MinecraftServer server) {
    Path root = resolveWorldRoot(server);
    if (root == null) return false;
    Path marker = root.resolve(MARKER_FILE);
    return Files.exists(marker);
  }

  /**
   * Try multiple ways to resolve the *world root* path robustly across mappings.
   */
  private static Path resolveWorldRoot(MinecraftServer server) {
    // 1) Named mappings: getSavePath(WorldSavePath.ROOT)
    try {
      // The strategies run in order and the first one that yields an existing directory wins;
      // every reflective step swallows any Throwable, so a missing class, field or method just
      // falls through to the next strategy.
      Class<?> worldSavePathType = Class.forName("net.minecraft.util.WorldSavePath");
      Object ROOT = worldSavePathType.getField("ROOT").get(null);
      Path root = (Path) MinecraftServer.class.getMethod("getSavePath", worldSavePathType).invoke(server, ROOT);
      if (root != null && Files.isDirectory(root)) return root;
    } catch (Throwable ignored) {}

    // 2) Overworld persistent state manager directory -> parent of it
    try {
      class_3218 overworld = server.method_30002();
      if (overworld != null) {
        class_26 mgr = overworld.method_17983();
        try {
          // Try to get manager's data directory via reflection if available
          Path dataDir = (Path) mgr.getClass().getMethod("getDirectory").invoke(mgr);
          if (dataDir != null) {
            Path root = dataDir.getParent();
            if (root != null && Files.isDirectory(root)) return root;
          }
        } catch (Throwable ignored) {}
      }
    } catch (Throwable ignored) {}

    // 3) Fallback: guess based on level name
    String levelName = "world";
    try {
      // If the name lookup fails, "world" is kept, so the guesses become <game>/saves/world and
      // then <game>/world.
      levelName = server.method_27728().method_150();
    } catch (Throwable ignored) {}
    Path gameDir = FabricLoader.getInstance().getGameDir();
    // Typical: <game>/saves/<levelName>
    Path inSaves = gameDir.resolve("saves").resolve(levelName);
    if (Files.isDirectory(inSaves)) return inSaves;

    // or <game>/<levelName>
    Path inRoot = gameDir.resolve(levelName);
    if (Files.isDirectory(inRoot)) return inRoot;

    MinecraftTrueHardcore.LOGGER.warn("resolveWorldRoot: failed. levelName='" + levelName + "' gameDir=" + gameDir);
    return null;
  }

  /**
   * Recursively deletes the world directory, only if:
   *  - It exists
   *  - It is NOT the game dir itself
   *  - Marker file exists
   */
  private static void deleteWorld(MinecraftServer server) throws IOException {
    Path root = resolveWorldRoot(server);
    if (root == null) {
      MinecraftTrueHardcore.LOGGER.warn("Skipping delete: world root not found.");
      return;
    }

    Path gameDir = FabricLoader.getInstance().getGameDir();
    if (root.normalize().equals(gameDir.normalize())) {
      MinecraftTrueHardcore.LOGGER.error("Refusing to delete game directory: " + root);
      return;
    }

    // Check marker again, just to be safe if called manually
    Path marker = root.resolve(MARKER_FILE);
    if (!Files.exists(marker)) {
      MinecraftTrueHardcore.LOGGER.warn("Skipping delete: hardcore marker not found in " + root);
      return;
    }

    MinecraftTrueHardcore.LOGGER.warn("Deleting hardcore world directory: " + root + " (marker present)");
    // Retry a few times in case of locks
    IOException last = null;
    // Up to three attempts; a walk error arrives as a RuntimeException (the lambda's wrapper, or
    // Files.walk's UncheckedIOException) whose IOException cause marks it as retryable.
    for (int attempt = 0; attempt < 3; attempt++) {
       last = null;
       try {
         // Sorting by descending name count deletes the deepest paths first, e.g.
         // root/region/r.0.0.mca before root/region before root, so each directory is already
         // empty when its turn comes.
         Files.walk(root)
            .sorted(Comparator.comparingInt(Path::getNameCount).reversed())
            .forEach(p -> {
              try { Files.deleteIfExists(p); }
              catch (IOException ex) { throw new RuntimeException(ex); }
            });
           break;
       } catch (RuntimeException re) {
         if (re.getCause() instanceof IOException ioe) {
           last = ioe;
           try { Thread.sleep(200L); } catch (InterruptedException ignored) {}
         } else {
           throw re;
         }
       }
    }
    // last is reset at the start of every attempt, so it is non-null only when the third attempt
    // also failed, and that error reaches the stop handler's log.
    if (last != null) throw last;
  }
}
