/*
 * Registers one item group, MAIN, whose contents come from scanning field_41178 for every item
 * whose id namespace is minecraft-true-hardcore, so new mod items appear without edits here. The
 * icon lambda reads ModItems.DIRT_BLOB only when invoked, so that field must be set by then.
 */
package evnerio.mcth.registry;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * True Hardcore creative tab.
 */
public final class ModItemGroups {
    private ModItemGroups() {}

    public static class_1761 MAIN;

    public static void init() {
        MAIN = class_2378.method_10230(class_7923.field_44687,
                new class_2960("minecraft-true-hardcore", "main"),
                FabricItemGroup.builder()
                        .method_47320(() -> new class_1799(ModItems.DIRT_BLOB))
                        .method_47321(class_2561.method_43471("itemGroup.minecraft-true-hardcore.main"))
                        .method_47317((displayContext, entries) ->
                                class_7923.field_41178.forEach(item -> {
                                    class_2960 id = class_7923.field_41178.method_10221(item);
                                    // Items are added in the order field_41178 iterates them, and
                                    // the null check skips any item without an id.
                                    if (id != null && "minecraft-true-hardcore".equals(id.method_12836())) {
                                        entries.method_45421(item);
                                    }
                                }))
                        .method_47324());
    }
}
