// Stand-in for Minecraft's SnowBlock (class_2488): snow layers, placeable on a full solid top face other than ice.
package net.minecraft;

public class class_2488 extends class_2248 {
    public static final class_2758 field_11518 = class_2741.field_12536;

    public class_2488(class_4970.class_2251 settings) { super(settings); }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11518); }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2680 below = world.method_8320(pos.method_10074());
        if (below.method_27852(class_2246.field_10295)) return false;
        return below.method_26206(world, pos.method_10074(), class_2350.field_11036);
    }

    @Override protected class_265 shape(class_2680 state) { return new class_265(0, (state.method_11654(field_11518) - 1) / 8.0, true); }
}
