// Stand-in for Minecraft's FlintAndSteelItem (class_1786): lights an unlit campfire or sets fire.
package net.minecraft;

public class class_1786 extends class_1792 {
    public class_1786(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1269 result = ignite(ctx);
        if (result == class_1269.field_5812 && ctx.method_8036() != null) ctx.method_8041().method_7956(1, ctx.method_8036(), p -> p.method_20236(ctx.method_20287()));
        return result;
    }

    /** Lights the used campfire, or places fire on the used face; shared with the fire charge. */
    static class_1269 ignite(class_1838 ctx) {
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        class_2680 state = world.method_8320(pos);
        if (class_3922.method_30035(state)) {
            world.method_8652(pos, state.method_11657(class_3922.field_17352, true), 11);
            return class_1269.field_5812;
        }
        class_2338 firePos = pos.method_10093(ctx.method_8038());
        if (!world.method_8320(firePos).method_26215()) return class_1269.field_5814;
        world.method_8652(firePos, class_2246.field_10036.method_9564(), 11);
        return class_1269.field_5812;
    }
}
