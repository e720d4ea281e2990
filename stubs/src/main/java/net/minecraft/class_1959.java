// Stand-in for Minecraft's Biome (class_1959): a biome with its natural spawn entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_1959 {
    private final class_2960 id;
    private final List<class_1299<?>> spawns;

    public class_1959(class_2960 id, List<class_1299<?>> spawns) { this.id = id; this.spawns = new ArrayList<>(spawns); }

    public class_2960 id() { return id; }
    /**
     * Returns a plain list of entity types, whereas Minecraft's biome returns spawn settings
     * grouped by spawn group, with weights and group sizes.
     */
    public List<class_1299<?>> method_30966() { return spawns; }

    /** The overworld biomes of a new server, each with Minecraft's natural monster and creature spawns. */
    public static List<class_1959> createAll() {
        List<class_1299<?>> monsters = List.of(class_1299.field_6079, class_1299.field_6051, class_1299.field_6054, class_1299.field_6137, class_1299.field_6046, class_1299.field_6091, class_1299.field_6145);
        List<class_1959> out = new ArrayList<>();
        for (Map.Entry<String, List<class_1299<?>>> e : Map.of(
                "plains", List.<class_1299<?>>of(class_1299.field_6085),
                "swamp", List.<class_1299<?>>of(),
                "forest", List.<class_1299<?>>of(class_1299.field_6085),
                "desert", List.<class_1299<?>>of(class_1299.field_6071)).entrySet()) {
            List<class_1299<?>> spawns = new ArrayList<>(monsters);
            spawns.addAll(e.getValue());
            out.add(new class_1959(new class_2960("minecraft", e.getKey()), spawns));
        }
        return out;
    }
}
