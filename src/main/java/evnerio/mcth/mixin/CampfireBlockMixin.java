/*
 * Runs after the campfire block's getPlacementState has chosen a state and rewrites that result so
 * the property field_17352 is false whenever the state has it. Every other value in the state is
 * kept as computed.
 */
package evnerio.mcth.mixin;

import net.minecraft.class_1750;
import net.minecraft.class_2680;
import net.minecraft.class_3922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * {@code class_3922} = CampfireBlock.
 */
@Mixin(class_3922.class)
public class CampfireBlockMixin {

    /** Place campfires unlit. */
    @Inject(method = "getPlacementState", at = @At("RETURN"), cancellable = true)
    private void mcth$placeUnlit(class_1750 ctx, CallbackInfoReturnable<class_2680> cir) {
        // A null result, or a state that lacks field_17352, is left unchanged, so other states
        // pass through as they are.
        class_2680 st = cir.getReturnValue();
        if (st != null && st.method_28498(class_3922.field_17352)) {
            cir.setReturnValue(st.method_11657(class_3922.field_17352, false));
        }
    }
}
