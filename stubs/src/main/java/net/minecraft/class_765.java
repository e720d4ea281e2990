// Stand-in for Minecraft's LightmapTextureManager (class_765): a 16 x 16 image of brightness by block light (x) and sky light (y).
package net.minecraft;

public class class_765 {
    private final class_1011 field_4133 = new class_1011(16, 16, false);
    private final class_310 client;

    public class_765(class_310 client) { this.client = client; }

    public class_1011 image() { return field_4133; }

    public void method_3313(float delta) {
        class_638 world = client.field_1687;
        if (world != null) {
            double t = world.method_8532() % 24000L / 24000.0;
            float daylight = (float) Math.max(0.0, Math.min(1.0, Math.cos((t - 0.0) * Math.PI * 2.0) * 2.0 + 0.5));
            for (int sky = 0; sky < 16; sky++) {
                for (int block = 0; block < 16; block++) {
                    // Grey values come from the time of day alone here, while the real lightmap
                    // adds colour tint, gamma, dimension and effect terms.
                    float v = Math.max(sky / 15.0f * Math.max(daylight, 0.2f), block / 15.0f);
                    int g = (int) (v * 255.0f);
                    field_4133.method_4305(block, sky, 0xFF000000 | g << 16 | g << 8 | g);
                }
            }
            field_4133.method_4301(0, 0, 0, false);
        }
    }
}
