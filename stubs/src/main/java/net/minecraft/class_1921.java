// Stand-in for Minecraft's RenderLayer (class_1921).
package net.minecraft;

public final class class_1921 {
    private static final class_1921 SOLID = new class_1921("solid"), CUTOUT = new class_1921("cutout"), TRANSLUCENT = new class_1921("translucent");
    private final String name;

    private class_1921(String name) { this.name = name; }

    public static class_1921 method_23577() { return SOLID; }
    public static class_1921 method_23579() { return CUTOUT; }
    @Override public String toString() { return name; }
}
