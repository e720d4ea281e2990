// Stand-in for Minecraft's Registry (class_2378): ids and values in registration order.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> implements Iterable<T> {
    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public class_2378(class_5321<class_2378<T>> key) { this.key = key; }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        // Only a repeated id throws here; a value registered twice is silently remapped, while
        // Minecraft's registry also rejects duplicate values.
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key);
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    public class_2960 method_10221(T value) { return ids.get(value); }
    public T method_10223(class_2960 id) { return byId.get(id); }
    @Override public Iterator<T> iterator() { return byId.values().iterator(); }
}
