// Stand-in for Minecraft's LootPool (class_55): rolls, entries and conditions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_55(class_5658 rolls, List<class_79> entries, List<class_5341> conditions) {
    public static class_56 method_347() { return new class_56(); }

    void addLoot(List<class_1799> out, class_5819 random) {
        int n = Math.round(rolls.method_32454(random));
        for (int i = 0; i < n; i++) {
            boolean pass = true;
            // Conditions are tested on every roll here, while the real pool tests them once before
            // all its rolls.
            for (class_5341 c : conditions) pass &= c.test(random);
            // The entry is chosen uniformly here, while the real pool picks by entry weight.
            if (pass && !entries.isEmpty()) out.add(entries.get(random.method_43048(entries.size())).create());
        }
    }

    // Stand-in for LootPool.Builder.
    public static class class_56 {
        private class_5658 rolls = class_44.method_32448(1);
        private final List<class_79> entries = new ArrayList<>();
        private final List<class_5341> conditions = new ArrayList<>();

        public class_56 method_352(class_5658 rolls) { this.rolls = rolls; return this; }
        public class_56 method_351(class_79.class_80<?> entry) { entries.add(entry.build()); return this; }
        public class_56 method_356(class_5341.class_210 condition) { conditions.add(condition.build()); return this; }
        public class_55 method_355() { return new class_55(rolls, List.copyOf(entries), List.copyOf(conditions)); }
    }
}
