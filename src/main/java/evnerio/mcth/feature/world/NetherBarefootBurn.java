/*
 * Each end of a world tick, but only in the one dimension key compared against and only once
 * StageManager reports stage 2, it checks every player there. Players caught by either of the two
 * player checks are skipped, and so are those whose foot-slot stack is non-empty; the rest get
 * method_5639(2) while standing on the one block type tested.
 */
package evnerio.mcth.feature.world;

import evnerio.mcth.stage.StageManager;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class NetherBarefootBurn {
  private NetherBarefootBurn(){}

  public static void init(){
    ServerTickEvents.END_WORLD_TICK.register(NetherBarefootBurn::onWorldTick);
  }

  private static void onWorldTick(class_3218 world){
    if (world.method_27983() != class_1937.field_25180) return;
    if (!StageManager.isStage2(world)) return;

    for (class_3222 p : world.method_18456()){
      if (p.method_7325() || p.method_7337()) continue;

      // ブーツを履いていなければ裸足判定
      if (!p.method_6118(class_1304.field_6166).method_7960()) continue;

      // The block one step down from the player's own block position is the one they stand on.
      class_2338 below = p.method_24515().method_10074();
      if (world.method_8320(below).method_27852(class_2246.field_10515)) {
        // This runs on every tick the player stays there, so the effect is renewed continuously
        // and not applied just once.
        p.method_5639(2);
      }
    }
  }
}
