// Stand-in for Minecraft's AbstractFurnaceBlockEntity (class_2609): burns fuel and smelts input into output.
package net.minecraft;

import java.util.Map;

public abstract class class_2609 extends class_2624 {
    /**
     * Only the five items listed burn here, whereas Minecraft's fuel table covers many more items.
     */
    private static final Map<class_1792, Integer> FUEL = Map.of(
            class_1802.field_8713, 1600, class_1802.field_8600, 100,
            class_2246.field_10381.method_8389(), 16000, class_2246.field_10161.method_8389(), 300, class_2246.field_10431.method_8389(), 300);
    private final class_1799[] inventory = {class_1799.field_8037, class_1799.field_8037, class_1799.field_8037};
    private final class_3956 recipeType;
    /**
     * cookTimeTotal stays at 200 unless set through the property delegate, whereas Minecraft takes
     * it from the matched recipe's cooking time.
     */
    int burnTime, fuelTime, cookTime, cookTimeTotal = 200;
    protected final class_3913 field_17374 = new class_3913() {
        public int method_17390(int i) { return switch (i) { case 0 -> burnTime; case 1 -> fuelTime; case 2 -> cookTime; default -> cookTimeTotal; }; }
        public void method_17391(int i, int v) { switch (i) { case 0 -> burnTime = v; case 1 -> fuelTime = v; case 2 -> cookTime = v; default -> cookTimeTotal = v; } }
        public int method_17389() { return 4; }
    };

    protected class_2609(class_2591<?> type, class_2338 pos, class_2680 state, class_3956 recipeType) {
        super(type, pos, state);
        this.recipeType = recipeType;
    }

    protected int method_11200(class_1799 fuel) { return fuel.method_7960() ? 0 : FUEL.getOrDefault(fuel.method_7909(), 0); }

    @Override public int method_5439() { return 3; }
    @Override public class_1799 method_5438(int slot) { return inventory[slot]; }
    @Override public void method_5447(int slot, class_1799 stack) { inventory[slot] = stack; }

    private boolean isBurning() { return burnTime > 0; }

    private boolean canAccept(class_1799 result) {
        if (result.method_7960()) return false;
        class_1799 out = inventory[2];
        return out.method_7960() || out.method_31574(result.method_7909()) && out.method_7947() < out.method_7909().method_7882();
    }

    public static void method_31651(class_1937 world, class_2338 pos, class_2680 state, class_2609 be) {
        boolean wasBurning = be.isBurning();
        if (be.isBurning()) be.burnTime--;
        class_1799 input = be.inventory[0], fuel = be.inventory[1];
        class_1799 result = input.method_7960() ? class_1799.field_8037 : be.recipeType.result(input);
        if (be.isBurning() || !fuel.method_7960() && !input.method_7960()) {
            if (!be.isBurning() && be.canAccept(result)) {
                be.burnTime = be.method_11200(fuel);
                be.fuelTime = be.burnTime;
                if (be.isBurning()) fuel.method_7934(1);
            }
            if (be.isBurning() && be.canAccept(result)) {
                if (++be.cookTime == be.cookTimeTotal) {
                    be.cookTime = 0;
                    // No experience or used recipe is recorded for the finished item, unlike
                    // Minecraft's furnace.
                    if (be.inventory[2].method_7960()) be.inventory[2] = result.method_7972();
                    else be.inventory[2].method_7933(1);
                    input.method_7934(1);
                }
            } else {
                be.cookTime = 0;
            }
        } else if (be.cookTime > 0) {
            be.cookTime = Math.max(0, be.cookTime - 2);
        }
        if (wasBurning != be.isBurning()) {
            class_2680 lit = state.method_11657(class_2363.field_11105, be.isBurning());
            world.method_8652(pos, lit, 3);
        }
    }
}
