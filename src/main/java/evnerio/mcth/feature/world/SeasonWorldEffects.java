/*
 * Each world tick it acts only when stage 2 is reached, the world is the dimension compared
 * against, SeasonManager reports WINTER and method_8419 passes. It then samples 24 random columns
 * around every player, laying snow on exposed air tops and freezing exposed water just below.
 * pulse runs the same routine once on demand, so it obeys every one of these conditions.
 */
package evnerio.mcth.feature.world;

import evnerio.mcth.season.Season;
import evnerio.mcth.season.SeasonManager;
import evnerio.mcth.stage.StageManager;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

public final class SeasonWorldEffects {
  private SeasonWorldEffects(){}

  public static void init(){
    ServerTickEvents.END_WORLD_TICK.register(SeasonWorldEffects::onWorldTick);
  }

  // 冬の降雪効果を1回分実行する
  public static void pulse(class_3218 world) {
    // onWorldTick本体をそのまま呼ぶ
    onWorldTick(world);
  }


  private static void onWorldTick(class_3218 world){
    if (!StageManager.isStage2(world)) return;
    if (world.method_27983() != class_1937.field_25179) return;
    if (SeasonManager.getSeason(world) != Season.WINTER) return;
    if (!world.method_8419()) return;

    class_5819 r = world.field_9229;

    for (class_3222 p : world.method_18456()){
      // プレイヤー周辺のランダムな列を雪化
      for (int i=0;i<24;i++){
        // method_43048(24) returns 0 to 23, so each offset runs from -12 to 11, one more block on
        // the negative side.
        int dx = r.method_43048(24) - 12;
        int dz = r.method_43048(24) - 12;
        class_2338 top = world.method_8598(class_2902.class_2903.field_13197, p.method_24515().method_10069(dx, 0, dz));
        // 露出地表なら雪を敷く
        if (world.method_8311(top) && world.method_8320(top).method_26215()){
          class_2680 snow = class_2246.field_10477.method_9564();
          // Snow is placed only where its state accepts that spot; flag 2 sends the change to
          // clients without updating neighbours.
          if (snow.method_26184(world, top)) world.method_8652(top, snow, 2);
        }
        // 露出した水面を凍らせる
        class_2338 below = top.method_10074();
        class_2680 bs = world.method_8320(below);
        // The top is read again after the possible snow placement, so a column that just got snow
        // is no longer air and its water stays unfrozen in this pass.
        if (bs.method_27852(class_2246.field_10382) && world.method_8320(top).method_26215() && world.method_8311(top)){
          world.method_8652(below, class_2246.field_10295.method_9564(), 2);
        }
      }
    }
  }
}
