// Stand-in for Minecraft's StateManager (class_2689): the properties of a block and its states.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S> {
    private final O owner;
    private final List<class_2769<?>> properties;
    private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> states = new HashMap<>();

    private class_2689(O owner, List<class_2769<?>> properties) { this.owner = owner; this.properties = properties; }

    @SuppressWarnings("unchecked")
    public S method_11664() {
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> p : properties) values.put(p, p.method_11898().get(0));
        return (S) state(values);
    }


    /** The one state with exactly these values. */
    class_2680 state(Map<class_2769<?>, Comparable<?>> values) {
        // Made lazily on first request; Minecraft builds every state in the constructor.
        return states.computeIfAbsent(values, v -> new class_2680((class_2248) owner, this, v));
    }

    // Stand-in for StateManager.Builder.
    public static class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) { this.owner = owner; }

        public class_2690<O, S> method_11667(class_2769<?>... props) {
            // Duplicates are skipped; Minecraft's Builder.add throws on a repeated name.
            for (class_2769<?> p : props) if (!properties.contains(p)) properties.add(p);
            return this;
        }

        public class_2689<O, S> build() { return new class_2689<>(owner, properties); }
    }
}
