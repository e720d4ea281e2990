// Stand-in for Minecraft's LootTable (class_52) and its Builder.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.loot.v2.FabricLootTableBuilder;

public record class_52(List<class_55> pools) {
    public static final class_52 field_948 = new class_52(List.of());

    /**
     * Needs only a random source here, while real loot tables generate from a full loot context.
     */
    public List<class_1799> generate(class_5819 random) {
        List<class_1799> out = new ArrayList<>();
        for (class_55 pool : pools) pool.addLoot(out, random);
        return out;
    }

    // Stand-in for LootTable.Builder.
    public static class class_53 implements FabricLootTableBuilder {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) { pools.add(pool.method_355()); return this; }
        @Override public class_53 pool(class_55 pool) { pools.add(pool); return this; }
        public class_52 method_338() { return new class_52(List.copyOf(pools)); }
    }
}
