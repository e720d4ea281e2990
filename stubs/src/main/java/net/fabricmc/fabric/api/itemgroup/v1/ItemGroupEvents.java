// Stand-in for Fabric API's ItemGroupEvents: entries added to a group when it is built.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();

    public static synchronized Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> key) {
        return EVENTS.computeIfAbsent(key, k -> EventFactory.createArrayBacked(ModifyEntries.class, ls -> e -> { for (ModifyEntries l : ls) l.modifyEntries(e); }));
    }

    /** Called by the game while a group builds its entries. */
    public static void modify(class_5321<class_1761> key, class_1761 group, class_1761.class_8128 context, List<class_1799> stacks) {
        Event<ModifyEntries> event = EVENTS.get(key);
        if (event != null) event.invoker().modifyEntries(new FabricItemGroupEntries(stacks));
    }

    @FunctionalInterface
    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }
}
