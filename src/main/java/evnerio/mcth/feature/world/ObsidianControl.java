/*
 * Turns a cauldron with a fluid on top into a timed conversion and changes blocks near players
 * based on adjacent fluids, all gated on stage 2. Timers live in CAULDRON_PROCESS, keyed by
 * dimension and packed cauldron position, and each holds the world time at which it finishes.
 * Timers are created by the use-block handler after it places water, by scheduleIfRitual, and by a
 * per-tick scan around every player. Each world tick first walks that dimension's timers, then
 * scans around players to add timers and convert blocks.
 */
package evnerio.mcth.feature.world;

import evnerio.mcth.stage.StageManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3965;
import net.minecraft.class_5321;

public final class ObsidianControl {
  private ObsidianControl(){}

  /**
   * 20 ticks times 30 gives 600 ticks between scheduling and completion.
   */
  private static final int FUSION_TIME_TICKS = 20 * 30;

  // dimension -> cauldronPos(long) -> endTick
  private static final Map<class_5321<class_1937>, Map<Long, Long>> CAULDRON_PROCESS = new HashMap<>();

  public static void init(){
    UseBlockCallback.EVENT.register(ObsidianControl::onUseBlock);
    ServerTickEvents.END_WORLD_TICK.register(ObsidianControl::onWorldTick);
  }

  private static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hit) {
    // Only the server world is handled; every other case returns the pass value so other handlers
    // and the default use still run.
    if (!(world instanceof class_3218 sw)) return class_1269.field_5811;

    // ステージ2未満なら何もしない
    if (!StageManager.isStage2(sw)) return class_1269.field_5811;

    class_2338 pos = hit.method_17777();
    class_2680 state = world.method_8320(pos);
    class_1799 held = player.method_5998(hand);

    // 溶岩釜 + 水バケツ -> 上に水を置く
    if (state.method_27852(class_2246.field_27098) && held.method_31574(class_1802.field_8705)) {
      class_2338 waterPos = pos.method_10084();
      // Returning pass when the space above is not air means no existing block is ever
      // overwritten.
      if (!world.method_8320(waterPos).method_26215()) return class_1269.field_5811;

      // 水を置く
      world.method_8652(waterPos, class_2246.field_10382.method_9564(), 11);

      // Players caught by this check keep their held stack; for everyone else it is replaced with
      // a fresh stack of a different item.
      if (!player.method_7337()) {
        player.method_6122(hand, new class_1799(class_1802.field_8550));
      }

      // 錬成タイマー開始
      schedule(sw, pos, FUSION_TIME_TICKS);
      world.method_8396(null, pos, class_3417.field_19198, class_3419.field_15245, 0.6f, 1.2f);
      // Returning a non-pass result ends handling of this use here.
      return class_1269.field_5812;
    }

    return class_1269.field_5811;
  }

  /**
   * Unlike scheduleIfRitual, put overwrites an existing entry, so pouring again restarts the
   * timer; for example, at world time 1000 the cauldron finishes at 1600.
   */
  private static void schedule(class_3218 world, class_2338 cauldronPos, int ticks) {
    CAULDRON_PROCESS.computeIfAbsent(world.method_27983(), k -> new HashMap<>())
            .put(cauldronPos.method_10063(), world.method_8510() + ticks);
  }

  // 釜が錬成条件を満たしていればタイマー登録し、新規登録できたら true
  public static boolean scheduleIfRitual(class_3218 world, class_2338 cauldronPos) {
    // Two setups are accepted: one cauldron type with field_15910 fluid above it, or the other
    // type with field_15908 fluid above it, both read from the fluid state of the block above.
    if (!StageManager.isStage2(world)) return false;

    class_2680 st = world.method_8320(cauldronPos);
    class_2680 above = world.method_8320(cauldronPos.method_10084());

    boolean lava = st.method_27852(class_2246.field_27098) && above.method_26227().method_39360(class_3612.field_15910);
    boolean water = st.method_27852(class_2246.field_27097) && above.method_26227().method_39360(class_3612.field_15908);
    if (!lava && !water) return false;

    Map<Long, Long> proc = CAULDRON_PROCESS.computeIfAbsent(world.method_27983(), k -> new HashMap<>());
    // putIfAbsent keeps any running timer, so repeated calls never push the finish time back, and
    // it returns null only when no entry existed, so true means a fresh registration.
    return proc.putIfAbsent(cauldronPos.method_10063(), world.method_8510() + FUSION_TIME_TICKS) == null;
  }

  private static void onWorldTick(class_3218 world) {
    // 魔力ステージ2未満ではこの機能は完全停止
    if (!StageManager.isStage2(world)) return;

    // Timers are kept per dimension, so each world processes only its own entries; m stays null
    // until something is scheduled in this dimension.
    Map<Long, Long> m = CAULDRON_PROCESS.get(world.method_27983());

    // 1) 上に水がある溶岩釜を監視（錬成進行）
    if (m != null && !m.isEmpty()) {
      long now = world.method_8510();
      // An explicit iterator lets entries be removed during the walk without a concurrent
      // modification failure.
      Iterator<Map.Entry<Long, Long>> it = m.entrySet().iterator();

      while (it.hasNext()) {
        var e = it.next();
        // Keys are positions packed into a long with method_10063 and unpacked here.
        class_2338 cPos = class_2338.method_10092(e.getKey());
        class_2680 cState = world.method_8320(cPos);
        class_2338 top = cPos.method_10084();
        class_2680 topState = world.method_8320(top);

        // Either setup that scheduleIfRitual and the player scan time: water over a lava cauldron,
        // or lava over a water cauldron.
        boolean lava = cState.method_27852(class_2246.field_27098) && topState.method_27852(class_2246.field_10382);
        boolean water = cState.method_27852(class_2246.field_27097) && topState.method_27852(class_2246.field_10164);

        // An entry whose cauldron or top block no longer matches is dropped, which cancels it; the
        // player scan can add it back if the setup is rebuilt.
        if (!lava && !water) {
          it.remove();
          continue;
        }

        // 進行演出
        if ((now & 0x7L) == 0) {
          world.method_14199(class_2398.field_11237,
                  cPos.method_10263() + 0.5, cPos.method_10264() + 1.0, cPos.method_10260() + 0.5,
                  6, 0.2, 0.1, 0.2, 0.01);
          world.method_8396(null, cPos, class_3417.field_19198, class_3419.field_15245, 0.2f, 1.6f);
        }

        // 完了
        if (e.getValue() <= now) {
          world.method_8652(top, class_2246.field_10124.method_9564(), 11);
          world.method_8652(cPos, class_2246.field_10593.method_9564(), 11);
          class_1799 out = new class_1799(class_1802.field_8281, 1);
          class_1264.method_5449(world, cPos.method_10263() + 0.5, cPos.method_10264() + 1.0, cPos.method_10260() + 0.5, out);
          it.remove();
        }
      }
    }

    // 2) プレイヤー周辺の釜をタイマー登録
    for (class_3222 player : world.method_18456()) {
      // Each tick scans a box around every player, dx and dz from -6 to 6 and dy from -2 to 2: 13
      // × 5 × 13 = 845 positions, with two block reads each.
      class_2338 base = player.method_24515();
      int r = 6;
      for (int dx = -r; dx <= r; dx++) {
        for (int dy = -2; dy <= 2; dy++) {
          for (int dz = -r; dz <= r; dz++) {
            class_2338 p = base.method_10069(dx, dy, dz);
            class_2680 st = world.method_8320(p);
            class_2680 above = world.method_8320(p.method_10084());

            boolean lava = st.method_27852(class_2246.field_27098) && above.method_26227().method_39360(class_3612.field_15910);
            boolean water = st.method_27852(class_2246.field_27097) && above.method_26227().method_39360(class_3612.field_15908);

            if (lava || water) {
              var proc = CAULDRON_PROCESS.computeIfAbsent(world.method_27983(), k -> new HashMap<>());
              // putIfAbsent leaves running timers alone, so a cauldron seen on every tick keeps
              // its first finish time and is not delayed forever.
              proc.putIfAbsent(p.method_10063(), world.method_8510() + FUSION_TIME_TICKS);
            }
          }
        }
      }
    }

    // 3) プレイヤー周辺のブロックを隣接する流体に応じて変換
    for (class_3222 player : world.method_18456()) {
      // Over the same 845-position box, a field_10540 block touching field_15910 fluid, or a
      // field_10445 block touching both fluids, becomes field_10340's default state, using flag 3.
      class_2338 base = player.method_24515();
      int r = 6;
      for (int dx = -r; dx <= r; dx++) {
        for (int dy = -2; dy <= 2; dy++) {
          for (int dz = -r; dz <= r; dz++) {
            class_2338 p = base.method_10069(dx, dy, dz);
            class_2680 bs = world.method_8320(p);

            if (bs.method_27852(class_2246.field_10540)) {
              if (hasFluidNeighbor(world, p, class_3612.field_15910)) {
                world.method_8652(p, class_2246.field_10340.method_9564(), 3);
              }
            } else if (bs.method_27852(class_2246.field_10445)) {
              if (hasFluidNeighbor(world, p, class_3612.field_15910) && hasFluidNeighbor(world, p, class_3612.field_15908)) {
                world.method_8652(p, class_2246.field_10340.method_9564(), 3);
              }
            }
          }
        }
      }
    }
  }

  /**
   * All six face neighbours from class_2350.values() are checked; a neighbour counts only if its
   * fluid state is non-empty and matches the given fluid.
   */
  private static boolean hasFluidNeighbor(class_3218 world, class_2338 pos, class_3611 fluid) {
    for (class_2350 dir : class_2350.values()) {
      class_2680 ns = world.method_8320(pos.method_10093(dir));
      class_3610 fs = ns.method_26227();
      if (!fs.method_15769() && fs.method_39360(fluid)) return true;
    }
    return false;
  }
}
