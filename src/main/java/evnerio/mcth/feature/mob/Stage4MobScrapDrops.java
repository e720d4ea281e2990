/*
 * Registers one death handler that fires only for class_1588 dying in a class_3218 whose stage is
 * at least 4. It rolls once against the chance below and on success passes one
 * class_1802.field_22021 stack to the entity's method_5775.
 */
package evnerio.mcth.feature.mob;

import evnerio.mcth.stage.StageManager;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_3218;

/**
 * Stage 4: hostile mobs sometimes drop a scrap item on death.
 *
 * Chance = 50% + 2% per Looting level on the attacker's held weapon (when a player kills the mob).
 */
public final class Stage4MobScrapDrops {
  private Stage4MobScrapDrops() {}

  public static void init() {
    ServerLivingEntityEvents.AFTER_DEATH.register((class_1309 entity, class_1282 source) -> {
      if (!(entity.method_37908() instanceof class_3218 sw)) return;
      if (StageManager.getStage(sw) < 4) return;
      if (!(entity instanceof class_1588)) return;

      float chance = 0.50f;
      int looting = 0;

      // Looting is read only when the source entity is a class_1657, from its method_6047 item;
      // e.g. level 3 gives 0.50 + 0.06 = 0.56, while any other killer keeps 0.50.
      class_1297 sourceEntity = source.method_5529();
      class_1309 attacker = (sourceEntity instanceof class_1309 le) ? le : null;
      if (attacker instanceof class_1657 player) {
        looting = class_1890.method_8225(class_1893.field_9110, player.method_6047());
      }
      chance += 0.02f * looting;

      if (sw.field_9229.method_43057() < chance) {
        entity.method_5775(new class_1799(class_1802.field_22021, 1));
      }
    });
  }
}
