// Stand-in for Minecraft's MinecraftClient (class_310): loads the mod, runs the integrated server, shows chat and renders frames.
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static volatile class_310 instance;
    private final Path gameDir;
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public class_638 field_1687;
    public UUID playerUuid;
    public final class_634 networkHandler = new class_634();
    public final class_765 lightmap = new class_765(this);
    public final List<String> chat = new ArrayList<>();
    private MinecraftServer server;
    private class_3222 player;

    /** Starts the game: vanilla content first, then the mods' entrypoints (once per JVM). */
    public class_310(Path gameDir) {
        this.gameDir = gameDir.toAbsolutePath().normalize();
        instance = this;
        FabricLoaderImpl.setGameDir(this.gameDir);
        class_7923.bootstrap();
        FabricLoaderImpl.runEntrypoints();
    }

    public static class_310 method_1551() { return instance; }

    public void execute(Runnable task) { tasks.add(task); }

    /** Opens the world in the integrated server; the local player (an operator) joins it. */
    public MinecraftServer startIntegratedServer() {
        server = new MinecraftServer(gameDir);
        server.chatListener = (p, message) -> { if (p == player) onChat(message); };
        server.start();
        player = server.method_3760().join("Player", 4, 0.5, 0, 0.5);
        playerUuid = player.method_5667();
        field_1687 = new class_638(server.method_30002());
        return server;
    }

    public MinecraftServer server() { return server; }
    public class_3222 player() { return player; }

    /** A line typed into chat: a command when it starts with '/'. It runs on the server's next tick. */
    public void sendChat(String line) {
        class_3222 p = player;
        server.execute(() -> {
            if (line.startsWith("/")) server.method_3734().method_44252(p.method_5671(), line);
            else server.method_3760().method_43514(class_2561.method_43470("<" + p.getName() + "> " + line), false);
        });
    }

    public void onChat(class_2561 message) {
        String text = message.getString();
        chat.add(text);
        System.out.println(text);
    }

    /** One frame: client tasks, the lightmap, then the HUD. */
    public void render(float tickDelta) {
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
        if (field_1687 != null) lightmap.method_3313(tickDelta);
        HudRenderCallback.EVENT.invoker().onHudRender(new class_332(), tickDelta);
    }
}
