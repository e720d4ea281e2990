/*
 * Runs at the start of eatFood, only for players and only when world.field_9236 is false. Food
 * matching the raw_meat key has a 30% chance to add a field_5903 effect. Once StageManager reports
 * stage 4 or higher, every meal also calls method_7583(2.0f) on the player's method_7344 object,
 * whatever the food is.
 */
package evnerio.mcth.mixin;

import evnerio.mcth.stage.StageManager;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityEatMixin {

    /**
     * Built from the namespace minecraft-true-hardcore and the path raw_meat. method_31573 checks
     * stacks against it, so the list of foods that count is set by data outside this class.
     */
    private static final class_6862<class_1792> RAW_MEAT =
        class_6862.method_40092(class_7924.field_41197,
            new class_2960("minecraft-true-hardcore", "raw_meat"));

    @Inject(method = "eatFood", at = @At("HEAD"))
    private void mcth$hungerFromRawMeat(class_1937 world, class_1799 stack, CallbackInfoReturnable<class_1799> cir) {
        class_1309 self = (class_1309) (Object) this;
        if (world.field_9236) return;
        if (!(self instanceof class_1657)) return;

        if (stack.method_31573(RAW_MEAT)) {
            if (world.method_8409().method_43057() < 0.30f) {
                // 20 * 15 is 300 ticks, which is 15 seconds at Minecraft's 20 ticks per second.
                // The last argument, 0, is the lowest amplifier.
                self.method_6092(new class_1293(class_1294.field_5903, 20 * 15, 0));
            }
        }

        // The stage is read through method_37908, not through the world parameter, and it needs a
        // class_3218. Example: at stage 4 a cooked meal also triggers method_7583(2.0f).
        if (self.method_37908() instanceof class_3218 sw && StageManager.getStage(sw) >= 4) {
            ((class_1657) self).method_7344().method_7583(2.0f);
        }
    }
}
