// Stand-in for Minecraft's Properties (class_2741): the shared block state properties.
package net.minecraft;

public final class class_2741 {
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    public static final class_2758 field_12510 = class_2758.method_11867("moisture", 0, 7);
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
    public static final class_2754<class_2771> field_12485 = class_2754.method_11850("type", class_2771.class);
    public static final class_2754<class_2350.class_2351> field_12496 = class_2754.method_11850("axis", class_2350.class_2351.class);
    public static final class_2758 field_12550 = class_2758.method_11867("age", 0, 7);
    public static final class_2758 field_12536 = class_2758.method_11867("layers", 1, 8);
}
