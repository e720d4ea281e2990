// Stand-in for Minecraft's VoxelShape (class_265): here a box of full width between two heights.
package net.minecraft;

public class class_265 {
    public static final class_265 EMPTY = new class_265(0, 0, false);
    public static final class_265 FULL = new class_265(0, 1, true);
    public final double minY, maxY;
    public final boolean full;

    public class_265(double minY, double maxY, boolean full) { this.minY = minY; this.maxY = maxY; this.full = full; }

    public boolean method_1110() { return maxY <= minY; }
}
