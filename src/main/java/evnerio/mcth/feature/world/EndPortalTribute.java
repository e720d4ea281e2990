package evnerio.mcth.feature.world;

import evnerio.mcth.registry.ModBlocks;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1542;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/** Tributo del portal del End: el portal se coloca como end_tribute_plane y se abre al soltar una Nether Star encima. */
public final class EndPortalTribute {
  private EndPortalTribute(){}

  /** Flag global para permitir colocar end portal desde el mod (abrir por tributo). */
  public static boolean allowEndPortalPlacement = false;

  public static void onAttemptPlacePortal(class_1937 world, class_2338 pos){
    if (world.field_9236) return;
    // Reemplaza el bloque por el plano de tributo
    class_2680 plane = ModBlocks.END_TRIBUTE_PLANE.method_9564();
    world.method_8652(pos, plane, 3);
    // Programar un tick de revisión
    world.method_39279(pos, ModBlocks.END_TRIBUTE_PLANE, 1);
    if (world instanceof class_3218 sw){
      boolean hasCluster = false;
      // The tribute message goes out only when no neighbour from method_25996(pos, 1, 0, 1) is
      // already a plane. Later pieces of the same area stay silent.
      for (class_2338 np : class_2338.method_25996(pos, 1, 0, 1)){
        if (np.equals(pos)) continue;
        class_2680 s = sw.method_8320(np);
        if (s.method_27852(ModBlocks.END_TRIBUTE_PLANE)){ hasCluster = true; break; }
      }
      if (!hasCluster){
        var txt = class_2561.method_43471("message.minecraft-true-hardcore.endportal.tribute");
        // 20*20 = 400, compared against method_5649 taken from the block centre.
        double range = 20*20;
        for (var pl : sw.method_18456()){
          if (pl.method_5649(pos.method_10263()+0.5, pos.method_10264()+0.5, pos.method_10260()+0.5) <= range) {
            pl.method_7353(txt, false);
          }
        }
      }
    }
  }

  public static void tickPlane(class_3218 world, class_2338 pos){
    // buscar Nether Stars sobre el plano
    var box = new class_238(
        pos.method_10263(), pos.method_10264(), pos.method_10260(),
        pos.method_10263()+1, pos.method_10264()+2, pos.method_10260()+1
    );
    var stars = world.method_8390(class_1542.class, box, e -> e.method_6983().method_31574(class_1802.field_8137));
    if (!stars.isEmpty()){
      // Only the first star found is used.
      triggerOpen(world, pos, stars.get(0));
    } else {
      // revisar más tarde por si cae la estrella después
      world.method_39279(pos, ModBlocks.END_TRIBUTE_PLANE, 2);
    }
  }

  public static void triggerOpen(class_3218 world, class_2338 pos, class_1542 star){
    if (star == null || star.method_31481()) return;
    var stack = star.method_6983();
    if (!stack.method_31574(class_1802.field_8137)) return;
    stack.method_7934(1);
    if (stack.method_7960()) star.method_31472();

    // Reemplaza LA PIEZA COMPLETA (cluster contiguo de end_tribute_plane a esa altura)
    Set<class_2338> cluster = collectPlaneCluster(world, pos);
    // The flag is true only while these blocks are placed. The finally block resets it even if a
    // placement throws.
    allowEndPortalPlacement = true;
    try {
      for (class_2338 p : cluster) {
        world.method_8652(p, class_2246.field_10027.method_9564(), 3);
      }
    } finally {
      allowEndPortalPlacement = false;
    }
  }

  /**
   * Breadth-first search over four neighbours at start's height. Returns an empty set if start is
   * not a plane.
   */
  private static Set<class_2338> collectPlaneCluster(class_3218 world, class_2338 start){
    Set<class_2338> out = new HashSet<>();
    ArrayDeque<class_2338> dq = new ArrayDeque<>();
    dq.add(start);
    int y = start.method_10264();
    // Caps the result at 9. A larger contiguous area opens only the first 9 pieces reached from
    // start.
    final int limit = 9; // seguridad: máx 3x3
    while(!dq.isEmpty() && out.size() < limit){
      class_2338 p = dq.removeFirst();
      if (out.contains(p)) continue;
      if (p.method_10264() != y) continue;
      if (!world.method_8320(p).method_27852(ModBlocks.END_TRIBUTE_PLANE)) continue;
      out.add(p);
      dq.add(p.method_10095());
      dq.add(p.method_10072());
      dq.add(p.method_10078());
      dq.add(p.method_10067());
    }
    return out;
  }
}
