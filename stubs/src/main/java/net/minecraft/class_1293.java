// Stand-in for Minecraft's StatusEffectInstance (class_1293): an effect with duration and amplifier.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private final int amplifier;

    public class_1293(class_1291 type, int duration, int amplifier) { this.type = type; this.duration = duration; this.amplifier = amplifier; }
    public class_1293(class_1293 other) { this(other.type, other.duration, other.amplifier); }

    public class_1291 method_5579() { return type; }
    public int method_5584() { return duration; }
    public int method_5578() { return amplifier; }

    /** Counts down one tick; false once it ran out. */
    boolean tick() { return --duration > 0; }
}
