/*
 * Adds two hooks to the tail of the hunger update, and both run on every update. The first calls
 * method_7583 with 0.0f. The second checks the method_7586 value. When that value is 0 or below,
 * it passes the source from method_48825 and 1.0f to the player's method_5643, but only on updates
 * where field_6012 is a multiple of 80.
 */
package evnerio.mcth.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1702;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Targets class_1702 = HungerManager. */
@Mixin(class_1702.class)
public class HungerManagerMixin {

    @Inject(method = "update", at = @At("TAIL"))
    private void mcth$baselineDrain(class_1657 player, CallbackInfo ci) {
        ((class_1702) (Object) this).method_7583(0.0f);
    }

    @Inject(method = "update", at = @At("TAIL"))
    private void mcth$forceFatalStarvation(class_1657 player, CallbackInfo ci) {
        class_1702 hm = (class_1702) (Object) this;
        // The modulo limits the call to one counter value in each 80. Example: at 160 it fires,
        // and at 161 through 239 it does not.
        if (hm.method_7586() <= 0 && player.field_6012 % 80 == 0) {
            player.method_5643(player.method_48923().method_48825(), 1.0f);
        }
    }
}
