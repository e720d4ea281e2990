/*
 * Adds per-world-tick pressure from mobs around each player. Witches within 96 blocks are given
 * the player as target when they have none, pathed toward them and sometimes teleported behind
 * them. Untargeted spiders within 16 blocks target the player, and in stage 2 blazes and
 * class_1639 within 64 blocks get raised base attributes. After that loop, stage 4 adds lasting
 * modifiers to class_1588 mobs within 48 blocks every 40 ticks. The only state kept across ticks
 * is the per-witch teleport cooldown map.
 */
package evnerio.mcth.feature.mob;

import evnerio.mcth.stage.StageManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1545;
import net.minecraft.class_1548;
import net.minecraft.class_1588;
import net.minecraft.class_1628;
import net.minecraft.class_1639;
import net.minecraft.class_1640;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

public final class MobBehaviorTicker {
  private MobBehaviorTicker() {}

  // Cooldowns to avoid spam
  private static final Map<UUID, Long> WITCH_TP_COOLDOWN = new HashMap<>();

  public static void init() {
    ServerTickEvents.END_WORLD_TICK.register(MobBehaviorTicker::tickWorld);
  }

  private static void tickWorld(class_3218 world) {
    world.method_18456().forEach(player -> {
      // === Witches: ninja teleports ===
      List<class_1640> witches = world.method_8390(class_1640.class, player.method_5829().method_1014(96.0), w -> true);
      for (class_1640 w : witches) {
        // Force aggro onto this player if null
        if (w.method_5968() == null) {
          w.method_5980(player);
        }

        // Stronger: keep close/chase
        if (w.method_5942() != null) {
          w.method_5942().method_6337(player.method_23317(), player.method_23318(), player.method_23321(), 1.2);
        }

        // Ninja teleport cooldown
        long now = world.method_8510();
        // A witch with no entry defaults to 0, so it is eligible at once.
        Long next = WITCH_TP_COOLDOWN.getOrDefault(w.method_5667(), 0L);
        if (now < next) continue;

        // Chance scales with distance and random luck
        double distSq = w.method_5858(player);
        // 900 and 400 are 30 and 20 blocks squared: beyond 30 blocks the roll succeeds 20% of the
        // time, between 20 and 30 blocks 8%, and closer 3%, rolled on every eligible tick.
        float chance = (float) (distSq > 900 ? 0.20 : distSq > 400 ? 0.08 : 0.03);
        if (world.field_9229.method_43057() < chance) {
          class_243 look = player.method_5828(1.0F).method_1029();
          // Backs off from the player along the normalized look vector by 4 + 4·method_43058()
          // blocks.
          class_243 behind = player.method_19538().method_1020(look.method_1021(4.0 + world.field_9229.method_43058() * 4.0));
          attemptTeleportNear(w, world, behind);
          // The cooldown is set whenever the roll succeeds, even if no teleport spot was found.
          WITCH_TP_COOLDOWN.put(w.method_5667(), now + 60L); // ~3s
        }
      }

      // === Spiders: aggro onto the nearby player when untargeted ===
      List<class_1628> spiders = world.method_8390(class_1628.class, player.method_5829().method_1014(16.0), s -> s.method_5968() == null);
      for (class_1628 s : spiders) {
        s.method_5980(player);
      }

      // === Stage 2: buff Blazes and Wither Skeletons ===
      if (StageManager.isStage2(world)) {
        List<class_1545> blazes = world.method_8390(class_1545.class, player.method_5829().method_1014(64.0), e -> true);
        for (class_1545 b : blazes) {
          // Ensure reasonable minimum values so mobs become more active
          // (only raises if current below threshold)
          // Follow range minimum
          tuneAttr(b.method_5996(class_5134.field_23717), 48.0);
          // Movement speed minimum
          tuneAttr(b.method_5996(class_5134.field_23719), 0.33);
          // Attack damage: ensure at least 6
          tuneAttr(b.method_5996(class_5134.field_23721), 6.0);
        }

        List<class_1639> witherSkeletons = world.method_8390(class_1639.class, player.method_5829().method_1014(64.0), e -> true);
        for (class_1639 s : witherSkeletons) {
          // Buff follow range, movement speed and attack damage
          tuneAttr(s.method_5996(class_5134.field_23717), 48.0);
          tuneAttr(s.method_5996(class_5134.field_23719), 0.33);
          tuneAttr(s.method_5996(class_5134.field_23721), 8.0);
        }
      }

    });
    // Stage-4 light buffs to nearby hostiles
    applyStage4MobBuffs(world);
  }

  private static final UUID STAGE4_SPEED_UUID = UUID.fromString("b7d6a5b2-0d42-4a55-ae0f-13b1e1a3a3f0");
  private static final UUID STAGE4_FOLLOW_RANGE_UUID = UUID.fromString("3a1c7b2e-4cde-4c8a-9a22-7a9b1ea4d0f5");

  private static void applyStage4MobBuffs(class_3218 world) {
    if (StageManager.getStage(world) < 4) return;
    long now = world.method_8510();
    if (now % 40L != 0L) return; // every 2 seconds

    // For each player in the dimension, buff nearby hostiles
    for (class_3222 player : world.method_18456()) {
      class_238 box = player.method_5829().method_1014(48.0);
      List<class_1588> mobs = world.method_8390(class_1588.class, box, e -> true);
      for (class_1588 mob : mobs) {
        // Movement speed small boost
        class_1324 ms = mob.method_5996(class_5134.field_23719);
        // The UUID checks mean each mob gets each modifier once; this class never removes them, so
        // they stay after the player leaves.
        if (ms != null && ms.method_6199(STAGE4_SPEED_UUID) == null) {
          ms.method_26837(new class_1322(
              STAGE4_SPEED_UUID, "mcth_stage4_speed", 0.10, class_1322.class_1323.field_6331));
        }
        // Only class_1548 mobs also get the follow-range modifier.
        if (mob instanceof class_1548) {
          class_1324 fr = mob.method_5996(class_5134.field_23717);
          if (fr != null && fr.method_6199(STAGE4_FOLLOW_RANGE_UUID) == null) {
            fr.method_26837(new class_1322(
                STAGE4_FOLLOW_RANGE_UUID, "mcth_stage4_follow_range", 2.0, class_1322.class_1323.field_6328));
          }
        }
      }
    }
  }

  /**
   * Raises the base value to the floor but never lowers it, so repeating every tick changes
   * nothing once the floor is met; a missing attribute is skipped.
   */
  private static void tuneAttr(class_1324 inst, double minBase) {
    if (inst == null) return;
    if (inst.method_6201() < minBase) inst.method_6192(minBase);
  }

  private static void attemptTeleportNear(class_1640 self, class_3218 world, class_243 center) {
    // try some spots around center
    for (int tries = 0; tries < 8; tries++) {
      // Each try picks a random angle, a distance of 4 + 4·method_43058() and a height shift of
      // method_43048(5) − 2. The witch moves to the first spot where method_8587 accepts its
      // bounding box shifted there, and the sound plays at the truncated coordinates. After 8
      // rejections the witch stays put.
      double angle = world.field_9229.method_43058() * Math.PI * 2.0;
      double dist = 4.0 + world.field_9229.method_43058() * 4.0;
      double x = center.field_1352 + Math.cos(angle) * dist;
      double z = center.field_1350 + Math.sin(angle) * dist;
      double y = center.field_1351 + (world.field_9229.method_43048(5) - 2);
      if (world.method_8587(self, self.method_5829().method_989(x - self.method_23317(), y - self.method_23318(), z - self.method_23321()))) {
        self.method_5808(x, y, z, self.method_36454(), self.method_36455());
        world.method_8396(null, new class_2338((int) x, (int) y, (int) z), class_3417.field_14879, class_3419.field_15251, 1.0f, 1.0f);
        return;
      }
    }
  }
}
