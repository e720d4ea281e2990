// Stand-in for Minecraft's GameRules (class_1928): the int rules the mod reads and sets.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_1928 {
    public static final class_4313<class_4312> field_19399 = new class_4313<>("randomTickSpeed", 3);
    private final Map<class_4313<?>, class_4312> rules = new HashMap<>();

    public <T extends class_4315<T>> T method_20746(class_4313<T> key) {
        @SuppressWarnings("unchecked") T rule = (T) rules.computeIfAbsent(key, k -> new class_4312(k.defaultValue));
        return rule;
    }

    public int method_8356(class_4313<class_4312> key) { return method_20746(key).method_20763(); }

    // Stand-in for GameRules.Key.
    public static final class class_4313<T extends class_4315<T>> {
        final String name;
        final int defaultValue;
        class_4313(String name, int defaultValue) { this.name = name; this.defaultValue = defaultValue; }
    }

    // Stand-in for GameRules.Rule.
    public abstract static class class_4315<T extends class_4315<T>> {}

    // Stand-in for GameRules.IntRule.
    public static class class_4312 extends class_4315<class_4312> {
        private int value;
        class_4312(int value) { this.value = value; }
        public int method_20763() { return value; }
        /**
         * The server is ignored, so no change listener runs, unlike Minecraft, which notifies the
         * rule's listeners.
         */
        public void method_35236(int value, MinecraftServer server) { this.value = value; }
    }
}
