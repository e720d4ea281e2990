/*
 * When a class_1576 is constructed, takes the larger of its class_5134.field_23719 instance's
 * method_6201 value and 0.30 and writes it back with method_6192. A higher existing value is kept.
 */
package evnerio.mcth.mixin.mob;

import net.minecraft.class_1299;
import net.minecraft.class_1324;
import net.minecraft.class_1576;
import net.minecraft.class_1937;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1576.class)
public abstract class HuskEntityMixin {
    @Inject(method = "<init>", at = @At("TAIL"))
    private void mcth$speedUp(class_1299<?> type, class_1937 world, CallbackInfo ci) {
        class_1576 self = (class_1576)(Object)this;
        class_1324 inst = self.method_5996(class_5134.field_23719);
        // If method_5996 returns null, the entity keeps its default and construction continues.
        if (inst != null) inst.method_6192(Math.max(inst.method_6201(), 0.30D));
    }
}
