// Stand-in for Minecraft's BlockSoundGroup (class_2498).
package net.minecraft;

public final class class_2498 {
    public static final class_2498 field_11544 = new class_2498("stone");
    public static final class_2498 field_11529 = new class_2498("gravel");
    public static final class_2498 field_11535 = new class_2498("grass");
    public static final class_2498 field_11547 = new class_2498("wood");
    public static final class_2498 field_27197 = new class_2498("amethyst_block");
    public static final class_2498 field_29034 = new class_2498("deepslate_bricks");
    /**
     * Holds only a name, whereas Minecraft's sound groups carry sound events, volume and pitch.
     */
    public final String name;

    private class_2498(String name) { this.name = name; }
}
