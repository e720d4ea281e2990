// Stand-in for Minecraft's DrownedEntity: may hold a trident when it spawns (class_1551).
package net.minecraft;

public class class_1551 extends class_1642 {
    public class_1551(class_1299<? extends class_1551> type, class_1937 world) { super(type, world); }

    @Override
    protected void method_5964(class_5819 random, class_1266 difficulty) {
        if (random.method_43057() > 0.9f) method_5673(class_1304.field_6173, new class_1799(class_1802.field_8547));
    }
}
