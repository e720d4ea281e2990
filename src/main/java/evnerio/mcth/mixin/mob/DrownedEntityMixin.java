/*
 * At the end of initEquipment on a class_1551, fills an empty method_6047 stack with a new
 * class_1799 of class_1802.field_8547 in slot class_1304.field_6173, then passes 0.02 to
 * method_5946 for that slot.
 */
package evnerio.mcth.mixin.mob;

import net.minecraft.class_1304;
import net.minecraft.class_1551;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1551.class)
public abstract class DrownedEntityMixin {
    @Inject(method = "initEquipment", at = @At("TAIL"))
    private void mcth$forceTrident(CallbackInfo ci) {
        class_1551 self = (class_1551)(Object)this;
        if (self.method_6047().method_7960()) {
            self.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8547));
        }
        // Runs whether or not the stack was replaced, so an item initEquipment already chose also
        // gets the 0.02 value.
        self.method_5946(class_1304.field_6173, 0.02f);
    }
}
