package evnerio.mcth;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the game as its start command does (mod loaded once per JVM, mixins applied by the agent),
 * each time in a new game directory, and drives it tick by tick.
 */
public final class Game {
    public final class_310 client;
    public final MinecraftServer server;
    public final class_3222 player;

    private Game(Path gameDir) {
        client = new class_310(gameDir);
        server = client.startIntegratedServer();
        player = client.player();
    }

    public static Game start() {
        try {
            return new Game(Files.createTempDirectory("mcth-game"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Game startIn(Path gameDir) {
        return new Game(gameDir);
    }

    /** Runs server ticks, each followed by a client frame. */
    public void tick(int n) {
        for (int i = 0; i < n && !server.isStopped(); i++) {
            server.tick();
            client.render(1.0f);
        }
    }

    /** Types a line into chat as the local player; it runs on the next tick. */
    public void chat(String line) {
        client.sendChat(line);
        client.render(1.0f);
        tick(1);
    }

    public String lastChat() {
        return client.chat.isEmpty() ? "" : client.chat.get(client.chat.size() - 1);
    }

    public static class_3965 hit(class_2338 pos) {
        return new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5), class_2350.field_11036, pos, false);
    }
}
