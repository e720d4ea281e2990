// Stand-in for Minecraft's FireChargeItem (class_1776): lights an unlit campfire or sets fire, used up.
package net.minecraft;

public class class_1776 extends class_1792 {
    public class_1776(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1269 result = class_1786.ignite(ctx);
        if (result == class_1269.field_5812) ctx.method_8041().method_7934(1);
        return result;
    }
}
