// Stand-in for Minecraft's RecipeType (class_3956): smelting recipes as input item to result.
package net.minecraft;

import java.util.Map;

public final class class_3956 {
    public static final class_3956 field_17546 = new class_3956();

    /** The smelting recipes the stand-in knows. */
    public class_1799 result(class_1799 input) {
        Map<class_1792, class_1792> recipes = Map.of(
                class_1802.field_33400, class_1802.field_8620,
                class_2246.field_10445.method_8389(), class_2246.field_10340.method_8389(),
                class_1802.field_8046, class_1802.field_8229);
        class_1792 out = recipes.get(input.method_7909());
        return out == null ? class_1799.field_8037 : new class_1799(out);
    }
}
