/*
 * Ties crop growth to the season that SeasonManager reports for the world, and widens where crops
 * may be planted. In WINTER the whole randomTick is cancelled before it starts. In SUMMER the
 * normal tick runs, and then a 50% roll adds one more age step, capped at the crop's maximum.
 * canPlantOnTop is forced to true for a DIRT_FARMLAND_SLAB whose field_11501 value is field_12679;
 * any other floor is left to the target method's own check.
 */
package evnerio.mcth.mixin;

import evnerio.mcth.registry.ModBlocks;
import evnerio.mcth.season.Season;
import evnerio.mcth.season.SeasonManager;

import net.minecraft.class_1922;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2771;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * {@code class_2302} = CropBlock.
 */
@Mixin(class_2302.class)
public class CropBlockMixin {

    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    private void mcth$seasonalCropGrowth$head(class_2680 state, class_3218 world,
                                              class_2338 pos, class_5819 random, CallbackInfo ci) {
        Season s = SeasonManager.getSeason(world);
        if (s == Season.WINTER) ci.cancel();
    }

    @Inject(method = "randomTick", at = @At("TAIL"))
    private void mcth$seasonalCropGrowth$tail(class_2680 state, class_3218 world,
                                              class_2338 pos, class_5819 random, CallbackInfo ci) {
        Season s = SeasonManager.getSeason(world);
        // The tail only runs when the head did not cancel, and in SUMMER the head never cancels.
        // Comparing method_43057 against 0.5f means only part of summer ticks add the extra step.
        if (s == Season.SUMMER && random.method_43057() < 0.5f) {
            class_2302 crop = (class_2302) (Object) this;
            // Age comes from world.method_8320(pos) rather than from the state parameter, so
            // growth already made by the normal tick is counted. Example: with max 7, a crop at
            // age 6 after the tick becomes 7, while one already at 7 is left alone.
            int age = crop.method_9829(world.method_8320(pos));
            int max = crop.method_9827();
            if (age < max) {
                world.method_8652(pos, crop.method_9828(age + 1), 2);
            }
        }
    }

    /** Permit planting on a dirt farmland slab of the matching slab type. */
    @Inject(method = "canPlantOnTop", at = @At("HEAD"), cancellable = true)
    private void mcth$allowOnDirtFarmlandSlab(class_2680 floor, class_1922 world,
                                              class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        if (floor.method_27852(ModBlocks.DIRT_FARMLAND_SLAB)
                && floor.method_28498(class_2482.field_11501)
                && floor.method_11654(class_2482.field_11501) == class_2771.field_12679) {
            cir.setReturnValue(true);
        }
    }
}
