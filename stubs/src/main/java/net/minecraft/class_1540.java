// Stand-in for Minecraft's FallingBlockEntity (class_1540): takes a block away and places it where it lands.
package net.minecraft;

public class class_1540 extends class_1297 {
    private class_2680 state = class_2246.field_10124.method_9564();

    public class_1540(class_1299<? extends class_1540> type, class_1937 world) { super(type, world); }


    public static class_1540 method_40005(class_1937 world, class_2338 pos, class_2680 state) {
        class_1540 e = new class_1540(class_1299.field_6089, world);
        e.state = state.method_28498(class_2741.field_12508) ? state.method_11657(class_2741.field_12508, false) : state;
        e.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        boolean water = state.method_26227().method_39360(class_3612.field_15910);
        world.method_8652(pos, water ? class_2246.field_10382.method_9564() : class_2246.field_10124.method_9564(), 3);
        world.method_8649(e);
        return e;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_31481() || !onGround) return;
        class_2338 pos = method_24515();
        // Minecraft also needs the block to be able to stay at that spot before placing it.
        if (method_37908().method_8320(pos).method_45474()) method_37908().method_8652(pos, state, 3);
        else method_5775(new class_1799(state.method_26204()));
        method_31472();
    }
}
