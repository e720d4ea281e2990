/*
 * Makes class_1430 fight back when a player's attack on one is handled server-side within 1.5
 * blocks. The cow deals 2 damage, pushes the player along the horizontal line between them and
 * paths to a point 8 blocks further from the player. A per-cow cooldown of 100 world ticks limits
 * how often this fires.
 */
package evnerio.mcth.feature.mob;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1430;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3966;

public final class CowCounterAttack {
  private CowCounterAttack() {}

  /**
   * Maps a cow's UUID to the first world time at which it may retaliate again.
   */
  private static final Map<UUID, Long> COOLDOWN = new HashMap<>();

  public static void init() {
    AttackEntityCallback.EVENT.register((class_1657 player, class_1937 world, class_1268 hand, class_1297 entity, class_3966 hitResult) -> {
      if (!(entity instanceof class_1430 cow)) return class_1269.field_5811;
      // Server side only.
      if (world.field_9236) return class_1269.field_5811;
      long now = world.method_8510();
      Long next = COOLDOWN.get(cow.method_5667());
      if (next != null && now < next) return class_1269.field_5811;

      // squared distance
      double distSq = cow.method_5858(player);
      if (distSq > (1.5 * 1.5)) return class_1269.field_5811; // only within ~1.5 blocks

      // Damage: 2 points (one heart)
      player.method_5643(player.method_48923().method_48812(cow), 2.0f);

      // Knockback to player (strong)
      class_243 diff = player.method_19538().method_1020(cow.method_19538());
      double dx = diff.field_1352, dz = diff.field_1350;
      double len = Math.sqrt(dx*dx + dz*dz);
      // Skips the push when the two stand almost on one vertical line, avoiding a division by
      // zero.
      if (len > 1e-4) {
        player.method_6005(0.7, -dx/len, -dz/len);
      }

      // Run away
      class_243 away = cow.method_19538().method_1019(cow.method_19538().method_1020(player.method_19538()).method_1029().method_1021(8.0));
      class_2338 target = class_2338.method_49638(away);

      if (cow.method_5942() != null) {
        cow.method_5942().method_6337(target.method_10263(), target.method_10264(), target.method_10260(), 1.4);
      }
      COOLDOWN.put(cow.method_5667(), now + 100L); // 5s
      return class_1269.field_5811;
    });
  }
}
