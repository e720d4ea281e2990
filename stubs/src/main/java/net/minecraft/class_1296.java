// Stand-in for Minecraft's PassiveEntity: baby while its breeding age is negative (class_1296).
package net.minecraft;

public class class_1296 extends class_1308 {
    public class_1296(class_1299<? extends class_1296> type, class_1937 world) { super(type, world); }

    private int breedingAge;

    @Override public boolean method_6109() { return breedingAge < 0; }
    @Override public void method_7217(boolean baby) { breedingAge = baby ? -24000 : 0; }
}
