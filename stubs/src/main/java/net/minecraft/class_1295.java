// Stand-in for Minecraft's AreaEffectCloudEntity (class_1295): gives its effects to living entities inside it until it runs out.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1295 extends class_1297 {
    private final List<class_1293> effects = new ArrayList<>();
    private final Map<class_1297, Integer> affected = new HashMap<>();
    private float radius = 3.0f, radiusGrowth;
    private int duration = 600;

    public class_1295(class_1299<? extends class_1295> type, class_1937 world) { super(type, world); }

    public class_1295(class_1937 world, double x, double y, double z) {
        this(class_1299.field_6083, world);
        method_5814(x, y, z);
    }

    public void method_5603(float radius) { this.radius = radius; }
    public void method_5604(int duration) { this.duration = duration; }
    public void method_5596(float growth) { radiusGrowth = growth; }
    public void method_5610(class_1293 effect) { effects.add(effect); }
    public List<class_1293> effects() { return effects; }

    @Override protected boolean hasGravity() { return false; }

    @Override
    public void method_5773() {
        super.method_5773();
        // Removal comes once age reaches duration; Minecraft's cloud first spends a wait time
        // giving no effects, and removes itself only after wait time plus duration.
        if (field_6012 >= duration) { method_31472(); return; }
        radius += radiusGrowth;
        if (radius < 0.5f) { method_31472(); return; }
        if (field_6012 % 5 != 0) return;
        class_238 box = new class_238(x - radius, y - 1, z - radius, x + radius, y + 3, z + radius);
        for (class_1309 e : method_37908().method_8390(class_1309.class, box, e -> true)) {
            double dx = e.method_23317() - x, dz = e.method_23321() - z;
            if (dx * dx + dz * dz > radius * radius || affected.getOrDefault(e, 0) > field_6012) continue;
            affected.put(e, field_6012 + 20);
            for (class_1293 effect : effects) e.method_6092(new class_1293(effect));
        }
    }
}
