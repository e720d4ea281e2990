// Stand-in for Minecraft's ItemEntry (class_77): a loot entry giving one item.
package net.minecraft;

public record class_77(class_1792 item) implements class_79 {
    public static Builder method_411(class_1935 item) { return new Builder(item.method_8389()); }
    @Override public class_1799 create() { return new class_1799(item); }

    public record Builder(class_1792 item) implements class_79.class_80<Builder> {
        @Override public class_79 build() { return new class_77(item); }
    }
}
