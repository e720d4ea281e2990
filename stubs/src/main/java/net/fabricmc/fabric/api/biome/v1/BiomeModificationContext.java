// Stand-in for Fabric API's BiomeModificationContext: the spawn settings of the biome being changed.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1299;
import net.minecraft.class_1959;

public final class BiomeModificationContext {
    private final class_1959 biome;

    BiomeModificationContext(class_1959 biome) { this.biome = biome; }

    public SpawnSettingsContext getSpawnSettings() { return new SpawnSettingsContext(); }

    public final class SpawnSettingsContext {
        public boolean removeSpawnsOfEntityType(class_1299<?> type) { return biome.method_30966().removeIf(t -> t == type); }
    }
}
