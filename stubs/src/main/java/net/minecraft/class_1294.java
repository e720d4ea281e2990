// Stand-in for Minecraft's StatusEffects (class_1294).
package net.minecraft;

/**
 * Only three effects exist in this stub.
 */
public final class class_1294 {
    public static final class_1291 field_5903 = new class_1291("hunger");
    public static final class_1291 field_5909 = new class_1291("slowness");
    public static final class_1291 field_5920 = new class_1291("wither");
}
