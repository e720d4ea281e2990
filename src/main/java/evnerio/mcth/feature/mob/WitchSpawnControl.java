/*
 * Registers one biome modification, applied in the REMOVALS phase to every biome
 * BiomeSelectors.all() matches, that strips class_1299.field_6145 from each biome's spawn settings
 * so none are added by natural spawning.
 */
package evnerio.mcth.feature.mob;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.biome.v1.ModificationPhase;
import net.minecraft.class_1299;
import net.minecraft.class_2960;

public final class WitchSpawnControl {
  private WitchSpawnControl() {}

  // Removes witches from natural spawning in every biome.
  public static void init() {
    BiomeModifications.create(new class_2960("minecraft-true-hardcore", "no_natural_witches"))
        .add(ModificationPhase.REMOVALS, BiomeSelectors.all(), context -> {
          context.getSpawnSettings().removeSpawnsOfEntityType(class_1299.field_6145);
        });
  }
}
