// Stand-in for Minecraft's BlockColorProvider (class_322).
package net.minecraft;

@FunctionalInterface
public interface class_322 {
    int method_1693(class_2680 state, class_1920 world, class_2338 pos, int tintIndex);
}
