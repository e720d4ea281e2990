/*
 * Keeps, per dimension, a map from packed block position to the world time at which a campfire
 * should go out, and walks it at the end of each world tick. Entries come from scheduleExtinguish,
 * either when a held field_8884 or field_8814 is used on an unlit campfire or when spread lights a
 * neighbour, and from addFuel; getRemaining reads them. On each tick the loop drops an entry whose
 * campfire is gone or unlit, and puts out one that fails the rain check. Every 32 ticks it may
 * light neighbours or place fire, and it puts out any campfire whose end time has passed.
 */
package evnerio.mcth.feature.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3922;
import net.minecraft.class_5321;

/**
 * Controla el tiempo de vida de los campfires.
 * - Extinción por lluvia y al agotarse el tiempo.
 * - Combustible manual: addFuel alarga la duración.
 * - Encendido manual: usando flint_and_steel/fire_charge sobre un campfire apagado.
 * - Propagación: puede encender campfires vecinos y prender fuego sobre bloques inflamables con baja probabilidad.
 */
public final class CampfireTimers {
  private CampfireTimers(){}

  /**
   * The outer key keeps dimensions from colliding. Inner keys are method_10063 longs and values
   * are absolute method_8510 times. The map is held only in this static field; this class does not
   * save it.
   */
  private static final Map<class_5321<class_1937>, Map<Long, Long>> schedules = new HashMap<>();

  public static void init(){
    ServerTickEvents.END_WORLD_TICK.register(CampfireTimers::onWorldTick);

    // Al encender un campfire apagado con fuego, programa su apagado
    UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
      if (!(world instanceof class_3218 sw)) return class_1269.field_5811;
      class_2338 pos = hit.method_17777();
      class_2680 st = world.method_8320(pos);
      if (!(st.method_26204() instanceof class_3922)) return class_1269.field_5811;
      if (st.method_11654(class_3922.field_17352)) return class_1269.field_5811;

      class_1792 item = player.method_5998(hand).method_7909();
      if (item == class_1802.field_8884 || item == class_1802.field_8814) {
        // duración propia; 6000 ticks por defecto
        scheduleExtinguish(sw, pos, 6000);
        // Both branches return field_5811. If the campfire is not lit afterwards, the next world
        // tick drops the entry because its field_17352 check fails.
        return class_1269.field_5811;
      }
      return class_1269.field_5811;
    });
  }

  public static void scheduleExtinguish(class_3218 w, class_2338 pos, int ticks) {
    // Overwrites any existing end instead of extending it, unlike addFuel; for example, at time
    // 1000 with 6000 ticks the end becomes 7000.
    long target = w.method_8510() + ticks;
    schedules.computeIfAbsent(w.method_27983(), k -> new HashMap<>())
      .put(pos.method_10063(), target);
  }

  public static long getRemaining(class_3218 w, class_2338 pos) {
    Map<Long,Long> m = schedules.get(w.method_27983());
    // -1 means the position is untracked. A tracked but expired entry reports 0 until the next
    // tick removes it.
    if (m == null) return -1;
    Long end = m.get(pos.method_10063());
    if (end == null) return -1;
    return Math.max(0, end - w.method_8510());
  }

  public static void addFuel(class_3218 w, class_2338 pos, int ticks) {
    Map<Long,Long> m = schedules.computeIfAbsent(w.method_27983(), k -> new HashMap<>());
    long now = w.method_8510();
    long end = m.getOrDefault(pos.method_10063(), now);
    // A missing or past end restarts from now, so fuel never covers time already elapsed: an end
    // of 900 at now 1000 plus 1200 gives 2200, not 2100.
    end = Math.max(end, now) + ticks;
    m.put(pos.method_10063(), end);
    w.method_8396(null, pos, class_3417.field_14581, class_3419.field_15245, 0.4f, 1.8f);
  }

  private static void onWorldTick(class_3218 w){
    Map<Long,Long> map = schedules.get(w.method_27983());
    if (map == null || map.isEmpty()) return;
    long now = w.method_8510();

    // Neighbours lit during the loop are scheduled after it, as the map can't change while iterated.
    List<class_2338> litNeighbours = new ArrayList<>();
    Iterator<Map.Entry<Long,Long>> it = map.entrySet().iterator();
    while (it.hasNext()) {
      var entry = it.next();
      class_2338 pos = class_2338.method_10092(entry.getKey());
      class_2680 st = w.method_8320(pos);
      // Removal goes through the iterator, so the map can shrink during the walk without a
      // ConcurrentModificationException.
      if (!(st.method_26204() instanceof class_3922)) { it.remove(); continue; }
      if (!st.method_11654(class_3922.field_17352)) { it.remove(); continue; }

      // 1) Lluvia => apaga
      if (w.method_8419() && w.method_8311(pos.method_10084())) {
        w.method_8652(pos, st.method_11657(class_3922.field_17352, false), 11);
        it.remove();
        continue;
      }

      // 2) Cada ~32 ticks: intenta propagar a vecinos
      if ((now & 31L) == 0) {
        // Runs only when now & 31 is zero, that is on multiples of 32 such as 64 or 96, and checks
        // each direction in field_11062.
        for (class_2350 d : class_2350.class_2353.field_11062) {
          class_2338 np = pos.method_10093(d);
          class_2680 ns = w.method_8320(np);
          if (ns.method_26204() instanceof class_3922 && !ns.method_11654(class_3922.field_17352)) {
            // encender vecino
            w.method_8652(np, ns.method_11657(class_3922.field_17352, true), 11);
            // The continue skips the fire roll for a neighbour that was just lit.
            litNeighbours.add(np);
            continue;
          }
          // fuego sobre bloques inflamables
          if (ns.method_26164(class_3481.field_15475) || ns.method_26164(class_3481.field_15471)
              || ns.method_26164(class_3481.field_15503) || ns.method_27852(class_2246.field_10381)) {
            // Each qualifying neighbour gets its own 20% roll, and fire is placed only when the
            // block above it passes method_26215.
            if (w.method_8409().method_43057() < 0.20f) {
              class_2338 above = np.method_10084();
              if (w.method_8320(above).method_26215()) {
                w.method_8652(above, class_2246.field_10036.method_9564(), 11);
              }
            }
          }
        }
      }

      // 3) Expiración
      long end = entry.getValue();
      // Uses <=, so an end equal to now goes out on this tick. Spread has already been tried on
      // this same tick, while campfires put out by rain never reach this step.
      if (end <= now) {
        w.method_8652(pos, st.method_11657(class_3922.field_17352, false), 11);
        it.remove();
      }
    }
    // Each neighbour lit this tick gets a fixed 3000 ticks, replacing any timer it already had,
    // and can spread in turn on later multiples of 32.
    for (class_2338 np : litNeighbours) scheduleExtinguish(w, np, 3000);
  }
}
