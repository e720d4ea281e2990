// Stand-in for Minecraft's Ingredient (class_1856): a set of accepted items.
package net.minecraft;

import java.util.List;

public final class class_1856 {
    private final List<class_1935> items;

    private class_1856(List<class_1935> items) { this.items = items; }

    public static class_1856 method_8091(class_1935... items) { return new class_1856(List.of(items)); }

    public boolean test(class_1799 stack) {
        for (class_1935 i : items) if (stack.method_31574(i.method_8389())) return true;
        return false;
    }
}
