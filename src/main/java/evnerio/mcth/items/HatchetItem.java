/*
 * An axe-type tool whose mining speed on every block state is the parent's speed multiplied by a
 * per-instance speedScale, fixed at construction.
 */
package evnerio.mcth.items;

import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_2680;

/**
 * AxeItem analog with custom speed scaling.
 */
public class HatchetItem extends class_1743 {
    private final float speedScale;
    public HatchetItem(class_1832 material, float attackDamage, float attackSpeed, float speedScale, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
        this.speedScale = speedScale;
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        // The scale applies to every parent result, e.g. base 6.0 with scale 0.5 gives 3.0.
        return super.method_7865(stack, state) * speedScale;
    }
}
