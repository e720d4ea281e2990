// Stand-in for Minecraft's LootCondition (class_5341) and its Builder.
package net.minecraft;

import java.util.function.Predicate;

public interface class_5341 extends Predicate<class_5819> {
    // Stand-in for LootCondition.Builder.
    interface class_210 {
        class_5341 build();
    }
}
