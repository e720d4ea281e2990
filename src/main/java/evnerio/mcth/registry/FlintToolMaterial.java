/*
 * Holds fixed class_1832 values in a single stateless enum constant; ModItems shares INSTANCE
 * among the flint pick, hatchet, shovel, hoe and sword, and method_8023 builds its value from
 * class_1802.field_8145 on each call.
 */
package evnerio.mcth.registry;

import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1856;

public enum FlintToolMaterial implements class_1832 {
    INSTANCE;

    @Override
    public int method_8025() {
        return 40;
    }

    @Override
    public float method_8027() {
        return 1.6f;
    }

    @Override
    public float method_8028() {
        return 0f;
    }

    @Override
    public int method_8024() {
        return 0;
    }

    @Override
    public int method_8026() {
        return 4;
    }

    @Override
    public class_1856 method_8023() {
        return class_1856.method_8091(class_1802.field_8145);
    }
}
