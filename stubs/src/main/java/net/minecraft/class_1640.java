// Stand-in for Minecraft's WitchEntity (class_1640).
package net.minecraft;

public class class_1640 extends class_1588 {
    public class_1640(class_1299<? extends class_1640> type, class_1937 world) { super(type, world); }

}
