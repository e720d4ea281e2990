// Stand-in for Minecraft's MobEntity (class_1308): target, navigation, equipment setup and drop chances.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1308 extends class_1309 {
    private class_1309 target;
    private final class_1408 navigation = new class_1408(this);
    private final Map<class_1304, Float> dropChances = new EnumMap<>(class_1304.class);

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) { super(type, world); }

    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }
    public class_1408 method_5942() { return navigation; }
    public void method_7217(boolean baby) {}

    public void method_5946(class_1304 slot, float chance) { dropChances.put(slot, chance); }
    public float dropChance(class_1304 slot) { return dropChances.getOrDefault(slot, 0.085f); }

    protected void method_5964(class_5819 random, class_1266 difficulty) {}

    /** What the game runs when a mob spawns naturally or from a spawn egg. */
    public void method_5943(class_3218 world, class_1266 difficulty, class_3730 reason) {
        method_5964(world.method_8409(), difficulty);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_29504()) navigation.tick();
    }
}
