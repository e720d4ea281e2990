// Stand-in for Minecraft's ItemGroup (class_1761): a creative tab whose entries are built on demand.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    private final Supplier<class_1799> icon;
    private final class_2561 displayName;
    private final class_7914 entryCollector;
    private List<class_1799> displayStacks = List.of();

    class_1761(Supplier<class_1799> icon, class_2561 displayName, class_7914 entryCollector) {
        this.icon = icon; this.displayName = displayName; this.entryCollector = entryCollector;
    }

    public class_1799 method_7747() { return icon.get(); }
    public List<class_1799> method_47313() { return displayStacks; }

    /** Builds the entries: the group's own, then those added through ItemGroupEvents. */
    public void method_47306(class_8128 context) {
        // Entries here take only items, each as a stack of one; Minecraft's Entries also take
        // stacks and visibility, and throw when the same stack is added twice.
        List<class_1799> stacks = new ArrayList<>();
        class_7704 entries = item -> stacks.add(new class_1799(item));
        entryCollector.accept(context, entries);
        class_5321<class_1761> key = class_5321.method_29179(class_7924.field_44688, class_7923.field_44687.method_10221(this));
        ItemGroupEvents.modify(key, this, context, stacks);
        displayStacks = stacks;
    }

    // Stand-in for ItemGroup.Entries.
    @FunctionalInterface
    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    // Stand-in for ItemGroup.EntryCollector.
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    // Stand-in for ItemGroup.DisplayContext.
    public static class class_8128 {}

    // Stand-in for ItemGroup.Builder.
    public static class class_7913 {
        private Supplier<class_1799> icon = () -> class_1799.field_8037;
        private class_2561 displayName = class_2561.method_43470("");
        private class_7914 entries = (c, e) -> {};

        public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }
        public class_7913 method_47321(class_2561 name) { this.displayName = name; return this; }
        public class_7913 method_47317(class_7914 entries) { this.entries = entries; return this; }
        public class_1761 method_47324() { return new class_1761(icon, displayName, entries); }
    }
}
