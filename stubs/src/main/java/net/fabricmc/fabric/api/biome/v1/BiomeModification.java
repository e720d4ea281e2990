// Stand-in for Fabric API's BiomeModification: selector and change per phase.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.class_2960;

public final class BiomeModification {
    final class_2960 id;

    BiomeModification(class_2960 id) { this.id = id; }

    /**
     * Fabric also offers add with a BiConsumer modifier, but this stub does not.
     */
    public BiomeModification add(ModificationPhase phase, Predicate<BiomeSelectionContext> selector, Consumer<BiomeModificationContext> modifier) {
        BiomeModifications.MODIFIERS.add(new BiomeModifications.Modifier(phase, selector, modifier));
        return this;
    }
}
