// Stand-in for Minecraft's SlabBlock (class_2482): top, bottom or double slab, maybe waterlogged.
package net.minecraft;

public class class_2482 extends class_2248 {
    public static final class_2754<class_2771> field_11501 = class_2741.field_12485;

    public class_2482(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11501, class_2771.field_12681).method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11501, class_2741.field_12508); }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 existing = ctx.method_8045().method_8320(ctx.method_8037());
        if (existing.method_27852(this)) return existing.method_11657(field_11501, class_2771.field_12682).method_11657(class_2741.field_12508, false);
        boolean water = existing.method_26227().method_39360(class_3612.field_15910);
        class_2350 side = ctx.method_8038();
        double hitY = ctx.method_17698().field_1351 - ctx.method_8037().method_10264();
        boolean top = side == class_2350.field_11033 || (side != class_2350.field_11036 && hitY > 0.5);
        return method_9564().method_11657(field_11501, top ? class_2771.field_12679 : class_2771.field_12681).method_11657(class_2741.field_12508, water);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15785() : super.method_9545(state);
    }

    @Override
    protected class_265 shape(class_2680 state) {
        return switch (state.method_11654(field_11501)) {
            case field_12679 -> new class_265(0.5, 1, true);
            case field_12681 -> new class_265(0, 0.5, true);
            case field_12682 -> class_265.FULL;
        };
    }
}
