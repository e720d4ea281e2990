// Stand-in for Minecraft's NativeImage (class_1011): an image of int colours.
package net.minecraft;

public class class_1011 {
    private final int width, height;
    private final int[] pixels;

    public class_1011(int width, int height, boolean useStb) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public int method_4315(int x, int y) { return pixels[y * width + x]; }
    public void method_4305(int x, int y, int color) { pixels[y * width + x] = color; }
    /**
     * Does nothing here; Minecraft's NativeImage uploads the pixels to the bound GPU texture.
     */
    public void method_4301(int level, int offsetX, int offsetY, boolean close) {}
}
