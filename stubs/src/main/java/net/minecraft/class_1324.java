// Stand-in for Minecraft's EntityAttributeInstance (class_1324): base value plus modifiers by UUID.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    private final class_1320 attribute;
    private double base;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_1320 attribute, double base) { this.attribute = attribute; this.base = base; }

    public double method_6201() { return base; }
    public void method_6192(double value) { base = value; }
    public class_1322 method_6199(UUID id) { return modifiers.get(id); }

    public void method_26837(class_1322 modifier) {
        if (modifiers.containsKey(modifier.method_6189())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(modifier.method_6189(), modifier);
    }

    public void method_6200(UUID id) { modifiers.remove(id); }

    /**
     * Recomputed on every call, with no cache or update callback, unlike Minecraft, which keeps
     * the value until a change.
     */
    public double method_6194() {
        double v = base;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6328) v += m.method_6186();
        double r = v;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6330) r += v * m.method_6186();
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6331) r *= 1.0 + m.method_6186();
        return Math.max(attribute.min, Math.min(attribute.max, r));
    }
}
