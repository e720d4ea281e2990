/*
 * Holds a static helper that takes the class_243 result carried by a CallbackInfoReturnable and
 * pulls it toward (0,0,0) by the gloom blend GloomClient.gloomBlend computes for field_1687 and
 * tickDelta.
 */
package evnerio.mcth.mixin.client;

import evnerio.mcth.client.GloomClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_758.class)
public abstract class BackgroundRendererMixin {
    // Darkens the sky color toward black while Gloom is active.
    @Unique
    private static void mcth$blackSky(class_4184 camera, float tickDelta, CallbackInfoReturnable<class_243> cir) {
        class_310 mc = class_310.method_1551();
        // With field_1687 null there is nothing to pass to gloomBlend, so the result is left
        // untouched.
        if (mc.field_1687 == null) return;
        float blend = GloomClient.gloomBlend(mc.field_1687, tickDelta);
        // A blend at or below 0.001 counts as no gloom, and the original result stays as is.
        if (blend <= 0.001f) return;
        class_243 base = cir.getReturnValue();
        // From 0.95 up the result snaps straight to zero instead of interpolating the last few
        // percent.
        if (blend >= 0.95f) {
            cir.setReturnValue(new class_243(0, 0, 0));
        } else {
            class_243 target = new class_243(0, 0, 0);
            // Each component moves linearly toward zero as base + (0 - base) * blend. For example,
            // a component of 0.6 with blend 0.5 becomes 0.3.
            class_243 mixed = new class_243(base.field_1352 + (target.field_1352 - base.field_1352) * blend,
                    base.field_1351 + (target.field_1351 - base.field_1351) * blend,
                    base.field_1350 + (target.field_1350 - base.field_1350) * blend);
            cir.setReturnValue(mixed);
        }
    }
}
