// Stand-in for Minecraft's SurvivesExplosionLootCondition (class_201): true, as blocks here are never blown up.
package net.minecraft;

public final class class_201 implements class_5341 {
    public static class_5341.class_210 method_871() { return class_201::new; }
    @Override public boolean test(class_5819 random) { return true; }
}
