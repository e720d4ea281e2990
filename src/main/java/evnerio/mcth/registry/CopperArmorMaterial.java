/*
 * Gives one shared, stateless enum instance whose per-piece values come from two four-slot tables.
 * idx turns each class_1738.class_8051 constant into a slot, method_48402 multiplies that slot's
 * BASE_DURABILITY entry by 15, and method_48403 reads PROTECTION at the same slot. Every other
 * method returns a constant.
 */
package evnerio.mcth.registry;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

public enum CopperArmorMaterial implements class_1741 {
    INSTANCE;

    private static final int[] BASE_DURABILITY = {13, 15, 16, 11};
    private static final int DURABILITY_MULTIPLIER = 15;
    private static final int[] PROTECTION = {2, 5, 6, 2};

    /**
     * The switch has no default, so it compiles only while it names every constant, and a null
     * type throws instead of returning a slot.
     */
    private static int idx(class_1738.class_8051 type) {
        return switch (type) {
            case field_41937 -> 0;
            case field_41936 -> 1;
            case field_41935 -> 2;
            case field_41934 -> 3;
        };
    }

    @Override
    public int method_48402(class_1738.class_8051 type) {
        // For field_41935, slot 2 gives 16 * 15 = 240.
        return BASE_DURABILITY[idx(type)] * DURABILITY_MULTIPLIER;
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        return PROTECTION[idx(type)];
    }

    @Override
    public int method_7699() {
        return 9;
    }

    @Override
    public class_3414 method_7698() {
        return class_3417.field_14862;
    }

    @Override
    public class_1856 method_7695() {
        return class_1856.method_8091(class_1802.field_27022);
    }

    @Override
    public String method_7694() {
        return "minecraft-true-hardcore:coppera";
    }

    @Override
    public float method_7700() {
        return 0f;
    }

    @Override
    public float method_24355() {
        return 0f;
    }
}
