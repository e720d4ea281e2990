/*
 * At the start of onClientCommand, a packet whose method_12365 equals class_2849.field_12986
 * records a one-time wake permit. The permit is stored in SleepControl under the method_5667 value
 * of field_14140. PlayerEntityWakeMixin consumes that permit before letting wakeUp run. The hook
 * does not cancel, so the packet is still handled afterwards, and require = 0 makes the hook
 * optional.
 */
package evnerio.mcth.mixin;

import evnerio.mcth.feature.world.SleepControl;

import net.minecraft.class_2848;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * {@code class_3244} = ServerPlayNetworkHandler.
 */
@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerMixin {
    @Shadow public class_3222 field_14140;

    @Inject(method = "onClientCommand", at = @At("HEAD"), require = 0)
    private void mcth$markLeaveBed(class_2848 packet, CallbackInfo ci) {
        if (packet.method_12365() == class_2848.class_2849.field_12986) {
            SleepControl.allowWakeOnce(field_14140.method_5667());
        }
    }
}
