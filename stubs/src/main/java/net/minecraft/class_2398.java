// Stand-in for Minecraft's ParticleTypes (class_2398).
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11214 = new class_2400();
    public static final class_2396<class_2388> field_11217 = new class_2396<>();
    public static final class_2400 field_11237 = new class_2400();
}
