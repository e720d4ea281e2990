// Stand-in for Minecraft's SwordItem (class_1829).
package net.minecraft;

public class class_1829 extends class_1831 {
    public class_1829(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, settings);
    }

    /**
     * Cobweb gets no 15x speed here, unlike Minecraft.
     */
    @Override public float method_7865(class_1799 stack, class_2680 state) { return state.method_26164(class_3481.field_44469) ? 1.5f : 1.0f; }
}
