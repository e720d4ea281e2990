// Stand-in for Minecraft's FarmlandBlock (class_2344): soil with moisture, slightly lower than a full block.
package net.minecraft;

public class class_2344 extends class_2248 {
    public class_2344(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(class_2741.field_12510, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(class_2741.field_12510); }

    @Override protected class_265 shape(class_2680 state) { return new class_265(0, 0.9375, true); }
}
