// Stand-in for Minecraft's ServerPlayPacketListener (class_2792).
package net.minecraft;

public interface class_2792 {
    void method_12045(class_2848 packet);
}
