// Stand-in for Minecraft's EnchantmentHelper (class_1890).
package net.minecraft;

public final class class_1890 {
    public static int method_8225(class_1887 enchantment, class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        if (nbt == null || !nbt.method_10545("Enchantments")) return 0;
        // Minecraft stores Enchantments as an id/lvl list, not this compound.
        return nbt.method_10562("Enchantments").method_10550(enchantment.id.toString());
    }
}
