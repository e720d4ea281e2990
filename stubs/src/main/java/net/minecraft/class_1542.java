// Stand-in for Minecraft's ItemEntity (class_1542): a dropped stack that falls and lies on blocks.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (stack.method_7960() || field_6012 >= 6000) method_31472();
    }
}
