// Stand-in for Minecraft's MapColor (class_3620).
package net.minecraft;

/**
 * Holds only a color, with no id, unlike Minecraft's MapColor.
 */
public final class class_3620 {
    public static final class_3620 field_16008 = new class_3620(0);
    public static final class_3620 field_15992 = new class_3620(0x4C3223);
    public static final class_3620 field_16000 = new class_3620(0x976D4D);
    public static final class_3620 field_33532 = new class_3620(0x646464);
    public final int color;

    private class_3620(int color) { this.color = color; }
}
