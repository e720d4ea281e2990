// Stand-in for Minecraft's ClientCommandC2SPacket (class_2848) and its Mode.
package net.minecraft;

public class class_2848 {
    private final class_2849 mode;

    public class_2848(class_1297 entity, class_2849 mode) { this.mode = mode; }

    public class_2849 method_12365() { return mode; }

    // Stand-in for ClientCommandC2SPacket.Mode.
    public enum class_2849 { field_12979, field_12984, field_12986, field_12981, field_12985 }
}
