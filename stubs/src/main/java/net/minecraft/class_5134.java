// Stand-in for Minecraft's EntityAttributes (class_5134).
package net.minecraft;

/**
 * Unlike Minecraft, none of these attributes is put in a registry.
 */
public final class class_5134 {
    public static final class_1320 field_23716 = new class_1320("minecraft:generic.max_health", 20.0, 1.0, 1024.0);
    public static final class_1320 field_23717 = new class_1320("minecraft:generic.follow_range", 32.0, 0.0, 2048.0);
    public static final class_1320 field_23719 = new class_1320("minecraft:generic.movement_speed", 0.7, 0.0, 1024.0);
    public static final class_1320 field_23721 = new class_1320("minecraft:generic.attack_damage", 2.0, 0.0, 2048.0);
    public static final class_1320 field_23723 = new class_1320("minecraft:generic.attack_speed", 4.0, 0.0, 1024.0);
}
