// Stand-in for Fabric API's BiomeModifications: changes applied to the biomes when a server starts, phase by phase.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.class_1959;
import net.minecraft.class_2960;

public final class BiomeModifications {
    static final List<Modifier> MODIFIERS = new ArrayList<>();

    record Modifier(ModificationPhase phase, Predicate<BiomeSelectionContext> selector, Consumer<BiomeModificationContext> modifier) {}

    public static BiomeModification create(class_2960 id) { return new BiomeModification(id); }

    /** Called by the server at start. */
    public static void apply(List<class_1959> biomes) {
        List<Modifier> ordered = new ArrayList<>(MODIFIERS);
        ordered.sort(Comparator.comparing(Modifier::phase));
        for (Modifier m : ordered) {
            for (class_1959 biome : biomes) {
                if (m.selector.test(() -> biome)) m.modifier.accept(new BiomeModificationContext(biome));
            }
        }
    }
}
