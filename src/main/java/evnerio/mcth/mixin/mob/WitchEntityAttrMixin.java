/*
 * On construction of a class_1640, raises two attribute instances to floors:
 * class_5134.field_23717 to at least 48 and class_5134.field_23719 to at least 0.30. Each writes
 * back the larger of its current method_6201 value and the floor.
 */
package evnerio.mcth.mixin.mob;

import net.minecraft.class_1299;
import net.minecraft.class_1324;
import net.minecraft.class_1640;
import net.minecraft.class_1937;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1640.class)
public abstract class WitchEntityAttrMixin {
    @Inject(method = "<init>", at = @At("TAIL"))
    private void mcth$tuneAttributes(class_1299<?> type, class_1937 world, CallbackInfo ci) {
        class_1640 self = (class_1640)(Object)this;
        // Increase follow range so they notice you from farther away
        class_1324 follow = self.method_5996(class_5134.field_23717);
        // Null instances are checked separately, so one missing attribute does not stop the other
        // from being set.
        if (follow != null) follow.method_6192(Math.max(follow.method_6201(), 48.0D));
        // Also slightly faster
        class_1324 speed = self.method_5996(class_5134.field_23719);
        if (speed != null) speed.method_6192(Math.max(speed.method_6201(), 0.30D));
    }
}
