/*
 * Supplies fixed class_1832 values through a single stateless enum constant; ModItems builds the
 * copper pick, hatchet, shovel, hoe and sword from INSTANCE, so any value changed here applies to
 * all five.
 */
package evnerio.mcth.registry;

import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1856;

public enum CopperToolMaterial implements class_1832 {
    INSTANCE;

    @Override
    public int method_8025() {
        return 250;
    }

    @Override
    public float method_8027() {
        return 6f;
    }

    @Override
    public float method_8028() {
        return 2f;
    }

    @Override
    public int method_8024() {
        return 2;
    }

    @Override
    public int method_8026() {
        return 14;
    }

    @Override
    public class_1856 method_8023() {
        return class_1856.method_8091(class_1802.field_27022);
    }
}
