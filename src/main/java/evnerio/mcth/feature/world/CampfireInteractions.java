/*
 * Registers a use handler that, for a class_3922 block whose field_17352 property is true and a
 * held class_1802.field_8600 stack, removes one item and adds 1200 ticks to that position's timer
 * in CampfireTimers.
 */
package evnerio.mcth.feature.world;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3922;
import net.minecraft.class_3965;

/** Alimentar un campfire encendido con stick (+1200 ticks). */
public final class CampfireInteractions {
  private CampfireInteractions(){}
  public static void init(){ UseBlockCallback.EVENT.register(CampfireInteractions::onUseStick); }
  private static class_1269 onUseStick(class_1657 p, class_1937 w, class_1268 hand, class_3965 hit){
    var pos = hit.method_17777(); var state = w.method_8320(pos);
    if (!(state.method_26204() instanceof class_3922)) return class_1269.field_5811;
    if (!state.method_11654(class_3922.field_17352)) return class_1269.field_5811;
    var stack = p.method_5998(hand);
    if (!stack.method_31574(class_1802.field_8600)) return class_1269.field_5811;
    if (w.field_9236) return class_1269.field_5812;
    stack.method_7934(1);
    // addFuel counts from the later of now and the current end, so a campfire with 300 ticks left
    // ends 1500 ticks from now.
    CampfireTimers.addFuel((class_3218) w, pos, 1200);
    return class_1269.field_21466;
  }
}
