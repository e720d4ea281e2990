/*
 * Cancels wakeUp(ZZ)V for players when field_9236 is false and the world key equals
 * class_1937.field_25179. The only exception is when SleepControl.consumeAllowWake returns true
 * for the player's method_5667 value. With require = 0, the mod still loads if this target is not
 * found.
 */
package evnerio.mcth.mixin;

import evnerio.mcth.feature.world.SleepControl;

import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * {@code class_1657} = PlayerEntity.
 */
@Mixin(class_1657.class)
public abstract class PlayerEntityWakeMixin {

    @Inject(method = "wakeUp(ZZ)V", at = @At("HEAD"), cancellable = true, require = 0)
    private void mcth$gateWakeup(boolean sleepTimerSet, boolean updateSleepingPlayers, CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        class_1937 w = self.method_37908();
        if (w.field_9236) return;
        if (w.method_27983() != class_1937.field_25179) return;

        // The permit is set by allowWakeOnce in ServerPlayNetworkHandlerMixin. A wake therefore
        // passes only after that hook has fired for the same method_5667 value.
        boolean permit = SleepControl.consumeAllowWake(self.method_5667());
        if (!permit) ci.cancel();
    }
}
