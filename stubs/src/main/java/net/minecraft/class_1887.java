// Stand-in for Minecraft's Enchantment (class_1887).
package net.minecraft;

public class class_1887 {
    final class_2960 id;
    class_1887(class_2960 id) { this.id = id; }
}
