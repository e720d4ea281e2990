/*
 * Restricts jumping for players according to the method_7586 value of method_7344. A player for
 * whom method_7337 is false and whose value is 2 or less has jump cancelled. The same player also
 * has field_6282 cleared at the start of every tickMovement. Above 2, each jump calls
 * method_7583(0.2f). Entities that are not players are never affected.
 */
package evnerio.mcth.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * {@code class_1309} = LivingEntity.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityJumpMixin {

    /**
     * Shadowed so the tickMovement hook can write the flag directly on this entity.
     */
    @Shadow public boolean field_6282;

    @Inject(method = "jump", at = @At("HEAD"), cancellable = true)
    private void mcth$hungerGateJump(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if (self instanceof class_1657 p) {
            // Both hooks use the same threshold of 2 or less. Example: at 3 the player jumps and
            // method_7583(0.2f) is called; at 2 the jump is cancelled and no call is made.
            if (p.method_7344().method_7586() <= 2 && !p.method_7337()) {
                ci.cancel();
                return;
            }
            if (!p.method_7337()) {
                p.method_7344().method_7583(0.2f);
            }
        }
    }

    @Inject(method = "tickMovement", at = @At("HEAD"))
    private void mcth$blockJumpingWhenVeryHungry(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if (self instanceof class_1657 p) {
            if (!p.method_7337() && p.method_7344().method_7586() <= 2) {
                // The flag is cleared again on every tickMovement while the condition holds, so
                // setting it once does not carry over.
                this.field_6282 = false;
            }
        }
    }
}
