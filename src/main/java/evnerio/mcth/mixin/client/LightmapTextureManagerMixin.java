/*
 * At the TAIL of update, rewrites the 16x16 class_1011 image in field_4133 using GloomClient's
 * blend for the current delta, then calls method_4301 on it. Rows 1 to 15 are pulled toward row 0
 * of the same column, and pixel (0,0) is pulled toward opaque black. require = 0 lets the mixin
 * load without error when no update target matches.
 */
package evnerio.mcth.mixin.client;

import evnerio.mcth.client.GloomClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_310;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_765.class)
public abstract class LightmapTextureManagerMixin {
    @Shadow private class_1011 field_4133;

    @Inject(method = "update", at = @At("TAIL"), require = 0)
    private void mcth$zeroSkyInGloom(float delta, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null) return;
        float blend = GloomClient.gloomBlend(mc.field_1687, delta);
        // Below the 0.001 threshold the image keeps exactly what update wrote.
        if (blend <= 0.001f) return;

        // Overwrite the lightmap's sky rows with the row for sky light 0.
        if (field_4133 == null) return;
        try {
            if (blend >= 0.95f) {
                // Pixel (0,0) goes black before the copy loop, so column 0 of every row copies
                // black as well.
                field_4133.method_4305(0, 0, 0xFF000000);
                for (int y = 1; y < 16; y++) {
                    for (int x = 0; x < 16; x++) {
                        int zero = field_4133.method_4315(x, 0);
                        field_4133.method_4305(x, y, zero);
                    }
                }
            } else {
                // In the partial case row 0 is only read and never written inside the loop, so
                // every row blends toward the colors update produced.
                for (int y = 1; y < 16; y++) {
                    for (int x = 0; x < 16; x++) {
                        int baseY = field_4133.method_4315(x, y);
                        int zero = field_4133.method_4315(x, 0);
                        field_4133.method_4305(x, y, lerpColor(baseY, zero, blend));
                    }
                }
                // (0,0) is blended only after the loop, so column 0 of rows 1 to 15 mixed toward
                // its unmodified color, unlike the full-gloom branch.
                int c00 = field_4133.method_4315(0, 0);
                field_4133.method_4305(0, 0, lerpColor(c00, 0xFF000000, blend));
            }
            // Runs once after all pixel writes. Any Throwable from here or from the pixel calls is
            // swallowed, which can leave some pixels already rewritten.
            field_4133.method_4301(0, 0, 0, false);
        } catch (Throwable ignored) {}
    }

    /**
     * Interpolates red, green and blue separately and truncates with the int cast, ignoring both
     * alphas, so the result is always fully opaque. For example, a = 0xFF804020, b = 0xFF000000
     * and t = 0.5 give 64, 32 and 16, which is 0xFF402010.
     */
    private static int lerpColor(int a, int b, float t) {
        int ar = (a >> 16) & 0xFF, ag = (a >> 8) & 0xFF, ab = a & 0xFF;
        int br = (b >> 16) & 0xFF, bg = (b >> 8) & 0xFF, bb = b & 0xFF;
        int r = (int) (ar + (br - ar) * t);
        int g = (int) (ag + (bg - ag) * t);
        int bl = (int) (ab + (bb - ab) * t);
        return 0xFF000000 | (r << 16) | (g << 8) | bl;
    }
}
