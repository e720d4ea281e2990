// Stand-in for Minecraft's CampfireBlock (class_3922): a low block with a lit property.
package net.minecraft;

public class class_3922 extends class_2248 {
    public static final class_2746 field_17352 = class_2741.field_12548;

    public class_3922(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(field_17352, true));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_17352); }

    @Override
    public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_17352, true); }

    /** Whether flint and steel or a fire charge can light this state. */
    public static boolean method_30035(class_2680 state) { return state.method_26204() instanceof class_3922 && !state.method_11654(field_17352); }

    @Override protected class_265 shape(class_2680 state) { return new class_265(0, 0.4375, true); }
}
