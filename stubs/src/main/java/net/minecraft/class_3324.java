// Stand-in for Minecraft's PlayerManager (class_3324): the players online, joining, respawning and broadcasts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) { this.server = server; }

    public List<class_3222> method_14571() { return players; }

    public void method_43514(class_2561 message, boolean overlay) {
        for (class_3222 p : new ArrayList<>(players)) p.method_7353(message, overlay);
    }

    /** A player joins the overworld at the given position and the JOIN event fires. */
    public class_3222 join(String name, int permissionLevel, double x, double y, double z) {
        class_3218 world = server.method_30002();
        class_3222 player = new class_3222(server, world, name);
        player.permissionLevel = permissionLevel;
        player.method_5814(x, y, z);
        new class_3244(player);
        players.add(player);
        world.method_8649(player);
        // The packet sender drops every packet; Fabric passes one that sends to the client.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, (id, buf) -> {}, server);
        return player;
    }

    public class_3222 method_14556(class_3222 old, boolean alive) {
        class_3218 world = server.method_30002();
        players.remove(old);
        world.removePlayer(old);
        class_3222 player = new class_3222(server, world, old.getName());
        player.permissionLevel = old.permissionLevel;
        player.method_5826(old.method_5667());
        // Fixed spot; Minecraft uses the player's spawn point and copies state from the old
        // player.
        player.method_5814(0.5, 0, 0.5);
        new class_3244(player);
        players.add(player);
        world.method_8649(player);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, alive);
        return player;
    }
}
