// Stand-in for Minecraft's EntityAttributeModifier (class_1322) and its Operation.
package net.minecraft;

import java.util.UUID;

public record class_1322(UUID id, String name, double value, class_1323 operation) {
    public UUID method_6189() { return id; }
    public double method_6186() { return value; }
    public class_1323 method_6182() { return operation; }

    // Stand-in for EntityAttributeModifier.Operation.
    public enum class_1323 { field_6328, field_6330, field_6331 }
}
