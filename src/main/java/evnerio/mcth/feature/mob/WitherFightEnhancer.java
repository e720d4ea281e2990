/*
 * In stage 2, scans each player's 128-block area every world tick for class_1528, handling each
 * wither once per tick. Each wither's method_6884 value is remembered in LAST_INVUL, and a drop
 * from positive to zero converts nearby class_2246.field_10219 blocks into the mod's grass blocks.
 * On a staggered 60-tick cycle, each wither may also place a class_1639 beside it while fewer than
 * 6 are within 24 blocks.
 */
package evnerio.mcth.feature.mob;

import evnerio.mcth.registry.ModBlocks;
import evnerio.mcth.stage.StageManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1528;
import net.minecraft.class_1639;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * Wither encounter tweaks:
 *  - Blighted Grass activates when the wither finishes recovering from invulnerability.
 *  - Occasionally spawns a Wither Skeleton near the wither.
 */
public final class WitherFightEnhancer {
  private WitherFightEnhancer() {}

  /**
   * Entries are keyed by wither UUID; a wither's first sighting only records its value, because
   * prev is then null.
   */
  private static final Map<UUID, Integer> LAST_INVUL = new HashMap<>();

  public static void init() {
    ServerTickEvents.END_WORLD_TICK.register(WitherFightEnhancer::tickWorld);
  }

  private static void tickWorld(class_3218 world) {
    if (!StageManager.isStage2(world)) return;

    // A wither near several players is handled only on its first visit in a tick.
    Set<UUID> visited = new HashSet<>();
    world.method_18456().forEach(player -> {
      List<class_1528> withers = world.method_8390(
          class_1528.class,
          player.method_5829().method_1014(128.0),
          w -> true
      );
      for (class_1528 wither : withers) {
        if (!visited.add(wither.method_5667())) continue;
        int now = wither.method_6884();
        Integer prev = LAST_INVUL.put(wither.method_5667(), now);

        // Transition: invulnerability finished -> trigger corruption
        if (prev != null && prev > 0 && now == 0) {
          blightAround(world, wither.method_24515(), 4);
        }

        // Periodically spawn Wither Skeletons near the wither, while fewer than 6 are nearby
        if ((world.method_8510() + wither.method_5628()) % 60L == 0L) {
          int nearby = world.method_8390(class_1639.class, wither.method_5829().method_1014(24.0), e -> true).size();
          if (nearby < 6) {
            var rng = world.method_8409();
            double a = rng.method_43058() * Math.PI * 2.0;
            int d = 4 + rng.method_43048(6);
            class_2338 p = wither.method_24515().method_10069((int)(Math.cos(a) * d), rng.method_43048(2) - 1, (int)(Math.sin(a) * d));
            // The spawn happens only if both p and the block above it pass method_22347; the int
            // casts truncate the offsets, so the ring is not exact.
            if (world.method_22347(p) && world.method_22347(p.method_10084())) {
              class_1639 skeleton = class_1299.field_6076.method_5883(world);
              if (skeleton != null) {
                skeleton.method_5725(p, world.method_8409().method_43057() * 360.0f, 0.0f);
                world.method_8649(skeleton);
              }
            }
          }
        }
      }
    });
  }

  private static void blightAround(class_3218 world, class_2338 center, int radius) {
    var rng = world.method_8409();
    // The box spans radius 4 horizontally and one block above and below the center: 9 × 3 × 9 =
    // 243 positions.
    Iterable<class_2338> poss = class_2338.method_10097(center.method_10069(-radius, -1, -radius), center.method_10069(radius, 1, radius));
    for (class_2338 pos : poss) {
      class_2680 bs = world.method_8320(pos);
      if (bs.method_27852(class_2246.field_10219)) {
        // small chance to make it withered instead of blighted
        if (rng.method_43048(100) == 0) {
          world.method_8652(pos, ModBlocks.WITHERED_GRASS.method_9564(), 3);
        } else {
          world.method_8652(pos, ModBlocks.BLIGHTED_GRASS.method_9564(), 3);
        }
      }
    }
  }
}
