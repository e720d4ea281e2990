// Stand-in for Minecraft's CropBlock (class_2302): grows an age step on some random ticks in light, on farmland.
package net.minecraft;

public class class_2302 extends class_2261 {
    public static final class_2758 field_10835 = class_2741.field_12550;

    public class_2302(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(field_10835, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_10835); }

    public int method_9827() { return 7; }
    public int method_9829(class_2680 state) { return state.method_11654(field_10835); }
    public class_2680 method_9828(int age) { return method_9564().method_11657(field_10835, age); }

    @Override
    public boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) { return floor.method_27852(class_2246.field_10362); }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        int age = method_9829(state);
        if (world.method_22335(pos.method_10084(), 0) >= 9 && age < method_9827()) {
            class_2680 floor = world.method_8320(pos.method_10074());
            // Reads only the block below, giving 2 or 4; moisture 4 makes the bound 25/4+1 = 7, a
            // 1 in 7 chance. Minecraft sums the surrounding farmland and lowers it for crowded
            // rows.
            float moisture = 1.0f + (floor.method_28498(class_2741.field_12510) && floor.method_11654(class_2741.field_12510) > 0 ? 3.0f : 1.0f);
            if (random.method_43048((int) (25.0f / moisture) + 1) == 0) world.method_8652(pos, method_9828(age + 1), 2);
        }
    }
}
