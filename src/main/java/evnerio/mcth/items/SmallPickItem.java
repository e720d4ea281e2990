/*
 * A pickaxe-type tool whose mining speed on every block state is the parent's speed scaled by
 * speedScale; all other behaviour is inherited.
 */
package evnerio.mcth.items;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1832;
import net.minecraft.class_2680;

public class SmallPickItem extends class_1810 {
    private final float speedScale;

    public SmallPickItem(class_1832 material, int attackDamage, float attackSpeed, float speedScale, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
        this.speedScale = speedScale;
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        // e.g. base 4.0 with scale 0.75 gives 3.0.
        return super.method_7865(stack, state) * speedScale;
    }
}
