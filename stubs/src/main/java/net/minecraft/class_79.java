// Stand-in for Minecraft's LootPoolEntry (class_79) and its Builder.
package net.minecraft;

public interface class_79 {
    class_1799 create();

    // Stand-in for LootPoolEntry.Builder.
    interface class_80<T extends class_80<T>> {
        class_79 build();
    }
}
