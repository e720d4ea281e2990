/*
 * At the TAIL of tickMovement on a class_3218, finds the nearest class_1657 within 16, or 24 once
 * StageManager reports stage 4 or more. It sets that player as target only when no target exists.
 * From stage 4 it also rolls a 2% chance each tick to move the entity within 2 of the player's x
 * and z at the player's y.
 */
package evnerio.mcth.mixin.mob;

import evnerio.mcth.stage.StageManager;

import net.minecraft.class_1560;
import net.minecraft.class_1657;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Endermen target the closest player in range without needing to be looked at.
@Mixin(class_1560.class)
public abstract class EndermanEntityMixin {
    @Inject(method = "tickMovement", at = @At("TAIL"))
    private void mcth$easierAggro(CallbackInfo ci) {
        class_1560 self = (class_1560)(Object)this;
        // When the world's field_9236 is set, returns before any range, targeting or teleport
        // work.
        if (self.method_37908().field_9236) return;
        double range = 16.0;
        if (self.method_37908() instanceof class_3218 sw && StageManager.getStage(sw) >= 4) range = 24.0;
        class_1657 target = self.method_37908().method_18460(self, range);
        // An existing target is never replaced, even if another player is now closer.
        if (target != null && self.method_5968() == null) {
            self.method_5980(target);
        }
        // From stage 4, small chance per tick to teleport next to the target
        if (target != null && self.method_37908() instanceof class_3218 sw && StageManager.getStage(sw) >= 4 && sw.field_9229.method_43057() < 0.02f) {
            // (method_43058() - 0.5) * 4 spans -2 to +2. For example, a roll of 0.75 gives an
            // offset of +1.
            double x = target.method_23317() + (sw.field_9229.method_43058() - 0.5) * 4;
            double z = target.method_23321() + (sw.field_9229.method_43058() - 0.5) * 4;
            double y = target.method_23318();
            // Yaw and pitch are passed through unchanged, so only the position moves.
            self.method_5808(x, y, z, self.method_36454(), self.method_36455());
        }
    }
}
