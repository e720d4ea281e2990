// Stand-in for Minecraft's client Main: the game's start; standard input is the local player's chat.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

public final class Main {
    public static void main(String[] args) throws InterruptedException {
        Path gameDir = Path.of("");
        for (int i = 0; i + 1 < args.length; i++) if (args[i].equals("--gameDir")) gameDir = Path.of(args[i + 1]);
        class_310 client = new class_310(gameDir);
        MinecraftServer server = client.startIntegratedServer();
        Thread input = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String l = line;
                    if (!l.isBlank()) client.execute(() -> client.sendChat(l));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            client.execute(() -> server.execute(() -> server.method_3747(false)));
        }, "Chat input");
        input.setDaemon(true);
        input.start();
        // Server and client share this thread at 20 ticks a second here, while the real game runs
        // the integrated server on its own thread.
        while (!server.isStopped()) {
            long start = System.nanoTime();
            server.tick();
            client.render(1.0f);
            long sleep = 50 - (System.nanoTime() - start) / 1_000_000;
            if (sleep > 0) Thread.sleep(sleep);
        }
        System.exit(0);
    }
}
