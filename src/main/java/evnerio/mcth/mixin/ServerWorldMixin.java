/*
 * Intercepts spawnEntity at its start. A class_1646 or class_3989 is passed to the matching
 * VillagerReplacement.replace overload, and its boolean result becomes spawnEntity's return value.
 * The target method's body never runs for those two types. Any other entity goes through normal
 * spawning.
 */
package evnerio.mcth.mixin;

import evnerio.mcth.feature.world.VillagerReplacement;

import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_3218;
import net.minecraft.class_3989;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Replace villagers and wandering traders on spawn (class_3218 = ServerWorld). */
@Mixin(class_3218.class)
public class ServerWorldMixin {

    @Inject(method = "spawnEntity", at = @At("HEAD"), cancellable = true)
    private void mcth$replaceVillagerOnSpawn(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        // Setting the return value ends spawnEntity here. Whatever replace does with the passed
        // entity is the only handling it gets on this path.
        if (entity instanceof class_1646 villager) {
            class_3218 world = (class_3218) (Object) this;
            cir.setReturnValue(VillagerReplacement.replace(villager, world));
        } else if (entity instanceof class_3989 trader) {
            class_3218 world = (class_3218) (Object) this;
            cir.setReturnValue(VillagerReplacement.replace(trader, world));
        }
    }
}
