// Stand-in for Minecraft's DamageSource (class_1282).
package net.minecraft;

public class class_1282 {
    private final String name;
    private final class_1297 attacker;

    /**
     * Takes a plain name, with no damage type or source entity.
     */
    public class_1282(String name, class_1297 attacker) { this.name = name; this.attacker = attacker; }

    public class_1297 method_5529() { return attacker; }
    @Override public String toString() { return "DamageSource (" + name + ")"; }
}
