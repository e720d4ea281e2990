// Stand-in for Minecraft's EntityAttribute (class_1320): id, default and range.
package net.minecraft;

public class class_1320 {
    final String id;
    final double fallback, min, max;

    class_1320(String id, double fallback, double min, double max) { this.id = id; this.fallback = fallback; this.min = min; this.max = max; }
    @Override public String toString() { return id; }
}
