// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): a player's packets as the server handles them.
package net.minecraft;

public class class_3244 implements class_2792 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
        player.field_13987 = this;
    }

    public class_3222 method_32311() { return field_14140; }

    @Override
    public void method_12045(class_2848 packet) {
        if (packet.method_12365() == class_2848.class_2849.field_12986 && field_14140.method_6113()) {
            field_14140.method_7358(false, true);
        } else if (packet.method_12365() == class_2848.class_2849.field_12981) {
            field_14140.method_5728(true);
        } else if (packet.method_12365() == class_2848.class_2849.field_12985) {
            field_14140.method_5728(false);
        }
    }

    /** An attack packet: the player's attack. */
    public void attack(class_1297 target) {
        field_14140.method_7324(target);
    }
}
