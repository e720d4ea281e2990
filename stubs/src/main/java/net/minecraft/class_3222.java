// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server, its chat, commands, attacks and death.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    private final String name;
    public class_3244 field_13987;
    public final class_3225 field_13974 = new class_3225(this);
    public int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world);
        this.server = server;
        this.name = name;
        method_5826(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public String getName() { return name; }
    public class_3218 method_51469() { return (class_3218) method_37908(); }
    @Override public MinecraftServer method_5682() { return server; }
    public void method_7336(class_1934 mode) {
        // Only creative mode's flag is set; Minecraft's GameMode.setAbilities also sets flying,
        // invulnerability and build permissions.
        gameMode = mode;
        method_31549().field_7477 = mode == class_1934.field_9220;
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        method_6021();
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        super.method_7353(message, overlay);
        server.onPlayerMessage(this, message);
    }

    /** Moves the player into another world. */
    public void method_14251(class_3218 target, double x, double y, double z, float yaw, float pitch) {
        method_51469().removePlayer(this);
        setWorld(target);
        method_5808(x, y, z, yaw, pitch);
        target.method_8649(this);
    }

    @Override
    public void method_5773() {
        field_13974.update();
        super.method_5773();
    }

    public class_2168 method_5671() {
        return new class_2168(this, method_51469(), permissionLevel, name, server);
    }

    /** The attack: Fabric's callback first, with no hit result (a result other than PASS cancels it), then damage by the attack damage attribute. */
    public void method_7324(class_1297 target) {
        if (AttackEntityCallback.EVENT.invoker().interact(this, method_37908(), class_1268.field_5808, target, null) != class_1269.field_5811) return;
        // Only base attack damage; Minecraft's attack also adds cooldown scaling, crits,
        // enchantment damage and knockback.
        target.method_5643(method_48923().method_48802(this), (float) method_26825(class_5134.field_23721));
    }
}
