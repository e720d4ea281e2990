// Stand-in for Minecraft's WitherSkullEntity (class_1687): vanishes when it hits something (no explosion here).
package net.minecraft;

public class class_1687 extends class_1676 {
    public class_1687(class_1299<? extends class_1687> type, class_1937 world) { super(type, world); }

    @Override
    protected void method_7488(class_239 hit) {
        super.method_7488(hit);
        if (!method_37908().field_9236) method_31472();
    }
}
