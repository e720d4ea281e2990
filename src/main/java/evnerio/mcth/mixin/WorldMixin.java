package evnerio.mcth.mixin;

import evnerio.mcth.feature.world.EndPortalTribute;
import evnerio.mcth.feature.world.SupportPhysics;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * {@code class_1937} = World. Every block placement ends in this setBlockState.
 */
@Mixin(class_1937.class)
public abstract class WorldMixin {

    /** An end portal placed by anything but the tribute becomes a tribute plane instead. */
    @Inject(method = "setBlockState(Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;II)Z", at = @At("HEAD"), cancellable = true)
    private void mcth$portalToTribute(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth, CallbackInfoReturnable<Boolean> cir) {
        class_1937 self = (class_1937) (Object) this;
        if (self instanceof class_3218 && state.method_27852(class_2246.field_10027) && !EndPortalTribute.allowEndPortalPlacement) {
            EndPortalTribute.onAttemptPlacePortal(self, pos);
            cir.setReturnValue(false);
        }
    }

    /** A changed block lets the blocks around it fall when they lost their support. */
    @Inject(method = "setBlockState(Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;II)Z", at = @At("RETURN"))
    private void mcth$checkSupport(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth, CallbackInfoReturnable<Boolean> cir) {
        class_1937 self = (class_1937) (Object) this;
        if (cir.getReturnValueZ() && self instanceof class_3218) {
            SupportPhysics.onWorldSetBlock(self, pos);
        }
    }
}
