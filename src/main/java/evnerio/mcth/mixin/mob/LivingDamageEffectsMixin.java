/*
 * After damage on any class_1309 returns true, checks the type of the source's method_5529 entity
 * and adds a class_1293 to the damaged entity. class_1576 and class_1627 attackers give effects
 * whose length is seconds times 20, while class_1639 gives a fixed 60 ticks. On a class_3218 at
 * StageManager stage 4 or more, the amplifier rises to 1.
 */
package evnerio.mcth.mixin.mob;

import evnerio.mcth.stage.StageManager;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1576;
import net.minecraft.class_1627;
import net.minecraft.class_1639;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Status effects that some mobs apply when they hit an entity.
@Mixin(class_1309.class)
public abstract class LivingDamageEffectsMixin {
    @Inject(method = "damage", at = @At("TAIL"))
    private void mcth$applyAttackSideEffects(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Nothing is added when damage returned false.
        if (!cir.getReturnValue()) return;
        // When method_5529 returns null, every instanceof check below fails and no effect is
        // added.
        class_1297 attacker = source.method_5529();
        class_1309 self = (class_1309)(Object)this;
        // Scale effect amplifier and duration by stage
        int amp = 0; int huskSeconds = 15; int straySeconds = 5; // husk vs stray, in seconds
        if (self.method_37908() instanceof class_3218 sw) {
            // Stage 4 shortens the class_1576 effect from 15 to 12 seconds (300 to 240 ticks) but
            // lengthens the class_1627 one from 5 to 6 (100 to 120 ticks).
            if (StageManager.getStage(sw) >= 4) { amp = 1; huskSeconds = 12; straySeconds = 6; }
        }
        // These are independent ifs, so an attacker matching more than one type receives every
        // matching effect.
        if (attacker instanceof class_1576) {
            self.method_6092(new class_1293(class_1294.field_5903, 20 * huskSeconds, amp));
        }
        if (attacker instanceof class_1627) {
            self.method_6092(new class_1293(class_1294.field_5909, 20 * straySeconds, amp));
        }
        if (attacker instanceof class_1639) {
            // Ignores the stage: always 60 ticks at amplifier 0.
            self.method_6092(new class_1293(class_1294.field_5920, 60, 0));
        }
    }
}
