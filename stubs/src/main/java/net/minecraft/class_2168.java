// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command, where, and with which permission level.
package net.minecraft;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final class_3222 player;
    private final class_3218 world;
    private final int level;
    private final String name;
    private final MinecraftServer server;

    public class_2168(class_3222 player, class_3218 world, int level, String name, MinecraftServer server) {
        this.player = player; this.world = world; this.level = level; this.name = name; this.server = server;
    }

    @Override public boolean method_9259(int level) { return this.level >= level; }
    public class_3218 method_9225() { return world; }
    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /**
     * The broadcast flag is ignored: feedback reaches only this source, while Minecraft also
     * relays it to operators when asked.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { send(feedback.get()); }
    public void method_9213(class_2561 message) { send(message); }

    private void send(class_2561 message) {
        if (player != null) player.method_7353(message, false);
        else System.out.println("[" + name + "] " + message.getString());
    }
}
