/*
 * Adds hunger pressure for players for whom method_7337 is false. Each block they break adds
 * exhaustion. From stage 3, each server tick adds idle exhaustion, plus more while method_5624
 * holds. The same tick adds or removes two field_23719 modifiers according to food level and ends
 * sprinting at food 3 or below.
 */
package evnerio.mcth.feature.hunger;

import evnerio.mcth.stage.StageManager;

import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

public final class HungerTweaks {
  private HungerTweaks() {}

  private static final float IDLE_EXHAUSTION_PER_TICK = 0.0025f;   // ~0.05/sec
  private static final float SPRINT_EXHAUSTION_PER_TICK = 0.012f;  // ~0.24/sec while sprinting
  private static final float BREAK_EXTRA_EXHAUSTION = 0.05f;       // each block break

  /**
   * Fixed UUIDs let each tick find and remove exactly the modifier this class added, so it is
   * never stacked.
   */
  private static final UUID SPRINT_SLOW_UUID = UUID.fromString("bfa6d7f9-0a2a-4f2d-b0f3-7d3c2a8b0c10");

  private static final UUID WALK_SLOW_UUID = UUID.fromString("c28e76a9-6d6d-42d5-bb7b-2c9c18f9b7a2");

  public static void init() {
    ServerTickEvents.END_SERVER_TICK.register(HungerTweaks::onEndServerTick);

    // Block-break exhaustion is not stage-gated, unlike the tick path.
    PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, be) -> {
      if (player.method_7337()) return;
      player.method_7344().method_7583(BREAK_EXTRA_EXHAUSTION);
    });
  }

  private static void onEndServerTick(MinecraftServer server) {
    for (class_3222 p : server.method_3760().method_14571()) {
      if (p.method_7337()) continue;

      // Only tweak exhaustion from Stage 3 onwards
      if (StageManager.getStage(p.method_51469()) < 3) continue;

      // Gentle passive exhaustion always
      class_1702 hm = p.method_7344();
      hm.method_7583(IDLE_EXHAUSTION_PER_TICK);
      if (p.method_5624()) {
        hm.method_7583(SPRINT_EXHAUSTION_PER_TICK);
      }

      // Slow sprint when starving
      int food = hm.method_7586();
      applySprintSlow(p, food);

      // Slow walking when starving
      applyWalkSlow(p, food);

      // If starving, disallow sprinting
      if (food <= 3 && p.method_5624()) {
        p.method_5728(false);
      }
    }
  }

  private static void applySprintSlow(class_1657 p, int food) {
    class_1324 inst = p.method_5996(class_5134.field_23719);
    if (inst == null) return;

    class_1322 mod = new class_1322(
        SPRINT_SLOW_UUID,
        "mcth_sprint_slow",
        -0.20, // 20% slower
        class_1322.class_1323.field_6331
    );

    // Example: at food 3 while sprinting, the modifier is added, then the same tick turns
    // sprinting off, so the next tick finds shouldHave false and removes it.
    boolean shouldHave = (food <= 5) && p.method_5624();
    boolean has = inst.method_6199(SPRINT_SLOW_UUID) != null;

    if (shouldHave && !has) {
      inst.method_26837(mod);
    } else if (!shouldHave && has) {
      inst.method_6200(SPRINT_SLOW_UUID);
    }
  }

  private static void applyWalkSlow(class_1657 p, int food) {
    class_1324 inst = p.method_5996(class_5134.field_23719);
    if (inst == null) return;
    class_1322 mod = new class_1322(
        WALK_SLOW_UUID, "mcth_walk_slow_low_food", -0.40, class_1322.class_1323.field_6331);
    // This uses its own UUID, so it can sit alongside the sprint modifier; at food 1 or 0 while
    // sprinting, both apply.
    boolean shouldHave = (food <= 1);
    boolean has = inst.method_6199(WALK_SLOW_UUID) != null;
    if (shouldHave && !has) inst.method_26837(mod);
    else if (!shouldHave && has) inst.method_6200(WALK_SLOW_UUID);
  }
}
