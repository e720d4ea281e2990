/*
 * Persists the single progression stage as an int under the key "stage".
 */
package evnerio.mcth.stage;

import net.minecraft.class_18;
import net.minecraft.class_2487;

public class StageState extends class_18 {
    public static final String KEY = "mcth_stage";

    public int stage = 1; // Stage range 1..5

    @Override
    public class_2487 method_75(class_2487 nbt) {
        nbt.method_10569("stage", stage);
        return nbt;
    }

    public static StageState fromNbt(class_2487 nbt) {
        StageState s = new StageState();
        s.stage = nbt.method_10550("stage");
        // A stored value of zero or less is read back as stage 1, the field default.
        if (s.stage <= 0) s.stage = 1;
        return s;
    }
}
