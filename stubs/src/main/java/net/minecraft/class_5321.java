// Stand-in for Minecraft's RegistryKey (class_5321): a registry id plus a value id, interned.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Keys are interned by a joined string, and unlike Minecraft's RegistryKey, the registry id has no
 * getter.
 */
public final class class_5321<T> {
    private static final Map<String, class_5321<?>> KEYS = new HashMap<>();
    private final class_2960 registry, value;

    private class_5321(class_2960 registry, class_2960 value) { this.registry = registry; this.value = value; }

    @SuppressWarnings("unchecked")
    public static synchronized <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return (class_5321<T>) KEYS.computeIfAbsent(registry.value + "/" + value, k -> new class_5321<>(registry.value, value));
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> class_5321<class_2378<T>> method_29180(class_2960 registry) {
        return (class_5321<class_2378<T>>) KEYS.computeIfAbsent("root/" + registry, k -> new class_5321<>(new class_2960("root"), registry));
    }

    public class_2960 method_29177() { return value; }
    @Override public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
