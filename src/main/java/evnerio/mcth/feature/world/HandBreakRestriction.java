/*
 * Declares the block tag key HAND_BREAKABLE and registers a before-break handler that returns true
 * for every world, player, position and state, so no break is stopped here.
 */
package evnerio.mcth.feature.world;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/** Define el tag #hand_breakable; por ahora la rotura con la mano se permite siempre. */
public final class HandBreakRestriction {
  /**
   * The tag is only declared; beforeBreak never reads it, so adding blocks to it changes nothing
   * in this class.
   */
  public static final class_6862<class_2248> HAND_BREAKABLE = class_6862.method_40092(class_7924.field_41254, new class_2960("minecraft-true-hardcore", "hand_breakable"));

  private HandBreakRestriction(){}

  public static void init(){
    PlayerBlockBreakEvents.BEFORE.register(HandBreakRestriction::beforeBreak);
  }
  private static boolean beforeBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, @org.jetbrains.annotations.Nullable class_2586 blockEntity){
    return true;
  }
}
