// Stand-in for Minecraft's ZombieEntity (class_1642).
package net.minecraft;

public class class_1642 extends class_1588 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) { super(type, world); }

    private boolean baby;

    @Override public boolean method_6109() { return baby; }
    /**
     * No baby speed modifier is applied, unlike Minecraft.
     */
    @Override public void method_7217(boolean baby) { this.baby = baby; }
}
