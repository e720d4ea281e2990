// Stand-in for Minecraft's LootManager (class_60): block loot tables built at server start, each offered to LootTableEvents.MODIFY.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;

public class class_60 {
    private final Map<class_2960, class_52> tables = new HashMap<>();

    public class_60() {
        for (class_2248 block : class_7923.field_41175) {
            class_2960 id = class_7923.field_41175.method_10221(block);
            if (!"minecraft".equals(id.method_12836())) continue;
            class_52.class_53 builder = new class_52.class_53();
            boolean leaves = block.method_9564().method_26164(class_3481.field_15503);
            // Each vanilla block except leaves and blocks without an item simply drops itself
            // here, while real block loot tables are loaded from data packs.
            if (!leaves && block.method_8389() != class_1802.field_8162) {
                builder.method_336(class_55.method_347().method_351(class_77.method_411(block)).method_356(class_201.method_871()));
            }
            class_2960 tableId = new class_2960("minecraft", "blocks/" + id.method_12832());
            LootTableEvents.MODIFY.invoker().modifyLootTable(new class_3300(), this, tableId, builder, LootTableSource.VANILLA);
            tables.put(tableId, builder.method_338());
        }
    }

    public class_52 method_367(class_2960 id) { return tables.getOrDefault(id, class_52.field_948); }
}
