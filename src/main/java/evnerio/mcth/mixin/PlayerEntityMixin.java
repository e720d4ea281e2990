/*
 * Shapes getBlockBreakingSpeed for players whose method_7337 is false. At HEAD, speed becomes 0
 * unless the block has HandBreakRestriction.HAND_BREAKABLE, or the held stack is non-empty and
 * method_7951 accepts the state. At RETURN, the result is scaled by the food value: times 0.35 at
 * 2 or below, times 0.5 at 3 or 4, and unchanged above 4.
 */
package evnerio.mcth.mixin;

import evnerio.mcth.feature.world.HandBreakRestriction;

import net.minecraft.class_1657;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * {@code class_1657} = PlayerEntity.
 */
@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

    @Inject(method = "getBlockBreakingSpeed", at = @At("HEAD"), cancellable = true)
    private void mcth$enforceCorrectTool(class_2680 state, CallbackInfoReturnable<Float> cir) {
        class_1657 self = (class_1657) (Object) this;
        if (self.method_7337()) return;

        if (state.method_26164(HandBreakRestriction.HAND_BREAKABLE)) return;

        if (self.method_6047().method_7960() || !self.method_6047().method_7951(state)) {
            // Setting a value in this cancellable HEAD hook returns from the method at once, so
            // the RETURN hook below never sees this case. Scaling 0 would leave it at 0 anyway.
            cir.setReturnValue(0.0f);
        }
    }

    @Inject(method = "getBlockBreakingSpeed", at = @At("RETURN"), cancellable = true)
    private void mcth$slowMiningWhenHungry(class_2680 state, CallbackInfoReturnable<Float> cir) {
        class_1657 self = (class_1657) (Object) this;
        if (self.method_7337()) return;

        float speed = cir.getReturnValueF();
        int food = self.method_7344().method_7586();

        // Example: a base speed of 4.0 becomes 1.4 at food 2, 2.0 at food 4, and stays 4.0 at food
        // 5.
        if (food <= 2) speed *= 0.35f;
        else if (food <= 4) speed *= 0.50f;

        cir.setReturnValue(speed);
    }
}
