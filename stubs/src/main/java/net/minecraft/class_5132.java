// Stand-in for Minecraft's DefaultAttributeRegistry (class_5132): Minecraft's default attributes per entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5132 {
    /**
     * Builds fixed base values on every call, while the real registry stores one prebuilt
     * container per entity type.
     */
    static Map<class_1320, class_1324> create(class_1299<?> type) {
        Map<class_1320, class_1324> m = new HashMap<>();
        put(m, class_5134.field_23716, 20.0);
        put(m, class_5134.field_23719, 0.7);
        if (type == class_1299.field_6097) {
            put(m, class_5134.field_23721, 1.0);
            put(m, class_5134.field_23719, 0.1);
            put(m, class_5134.field_23723, 4.0);
            return m;
        }
        put(m, class_5134.field_23717, 16.0);
        if (type.hostile) put(m, class_5134.field_23721, 2.0);
        type.attributes.forEach((a, v) -> put(m, a, v));
        return m;
    }

    private static void put(Map<class_1320, class_1324> m, class_1320 a, double v) { m.put(a, new class_1324(a, v)); }
}
