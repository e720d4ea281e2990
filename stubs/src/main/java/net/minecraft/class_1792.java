// Stand-in for Minecraft's Item (class_1792) and its Settings.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 implements class_1935 {
    final int maxCount, maxDamage;
    final class_4174 food;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
        this.food = settings.food;
    }

    @Override public class_1792 method_8389() { return this; }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Unlike Minecraft, hunger is not checked, so eating can start at full food.
        if (food != null) {
            user.method_6019(hand);
            return class_1271.method_22428(stack);
        }
        return class_1271.method_22430(stack);
    }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {}
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {}
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { return food != null ? user.method_18866(world, stack) : stack; }
    /**
     * Always 32 ticks for food, while Minecraft gives snack foods 16.
     */
    public int method_7881(class_1799 stack) { return food != null ? 32 : 0; }
    public float method_7865(class_1799 stack, class_2680 state) { return 1.0f; }
    public boolean method_7856(class_2680 state) { return false; }
    public boolean method_19263() { return food != null; }
    public class_4174 method_19264() { return food; }
    public int method_7882() { return maxCount; }
    public int method_7841() { return maxDamage; }

    @Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    // Stand-in for Item.Settings.
    public static class class_1793 {
        int maxCount = 64, maxDamage;
        class_4174 food;

        public class_1793 method_7889(int count) { maxCount = count; return this; }
        public class_1793 method_7895(int damage) { maxDamage = damage; maxCount = 1; return this; }
        public class_1793 method_19265(class_4174 food) { this.food = food; return this; }
        class_1793 maxDamageIfAbsent(int damage) { return maxDamage == 0 ? method_7895(damage) : this; }
    }
}
