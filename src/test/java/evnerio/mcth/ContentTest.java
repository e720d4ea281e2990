/*
 * Checks, after Game.start has loaded the mod, that lookups by the mod's id in the game registries
 * return the very objects held in ModBlocks, ModItems and ModItemGroups. It also checks the mining
 * speeds and durabilities of tools and armour against fixed values, and the item lists of the
 * creative tabs. assertSame is used for registry entries, so a second object registered under the
 * same id would fail.
 */
package evnerio.mcth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import evnerio.mcth.registry.ModBlocks;
import evnerio.mcth.registry.ModItemGroups;
import evnerio.mcth.registry.ModItems;
import evnerio.mcth.world.block.BrickFurnaceBlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1738;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** J2: the mod's content as the game registers it and builds its creative tabs. */
class ContentTest {
    /**
     * Builds ids in the MinecraftTrueHardcore.MOD_ID namespace; each path must match the
     * registered name exactly as written.
     */
    private static class_2960 id(String path) { return new class_2960(MinecraftTrueHardcore.MOD_ID, path); }

    @Test
    void blocksItemsBlockEntityAndTabAreRegisteredUnderTheModId() {
        // Game.start is called only to load the mod and register its content; the returned game is
        // not used.
        Game.start();
        assertInstanceOf(BrickFurnaceBlock.class, class_7923.field_41175.method_10223(id("brick_furnace")));
        assertSame(ModBlocks.BRICK_FURNACE, ((class_1747) class_7923.field_41178.method_10223(id("brick_furnace"))).method_7711());
        assertSame(ModBlocks.DIRT_FARMLAND_SLAB, ((class_1747) class_7923.field_41178.method_10223(id("dirt_farmland_slab"))).method_7711());
        assertSame(ModItems.FLINT_PICK, class_7923.field_41178.method_10223(id("flint_pick")));
        assertSame(ModItems.COBBLESTONE_PIECE, class_7923.field_41178.method_10223(id("cobblestone_pice")));
        // END_TRIBUTE_PLANE has no registered item of its own here: its item must be
        // class_1802.field_8162.
        assertSame(class_1802.field_8162, ModBlocks.END_TRIBUTE_PLANE.method_8389());
        assertSame(ModBlocks.BRICK_FURNACE_ENTITY, class_7923.field_41181.method_10223(id("brick_furnace")));
        assertSame(ModItemGroups.MAIN, class_7923.field_44687.method_10223(id("main")));
    }

    @Test
    void toolsAndArmourFollowTheirMaterialsAndScales() {
        Game.start();
        class_1799 stonePick = new class_1799(ModItems.STONE_PICK);
        // Expected speeds are written as base times scale: 4.0 × 0.9 = 3.6 for the stone pick on
        // stone, and 1.6 × 0.75 = 1.2 for the flint hatchet on a log. On stone the hatchet gives
        // 0.75. All are compared within 1e-6 for float rounding.
        assertEquals(4.0f * 0.9f, stonePick.method_7924(class_2246.field_10340.method_9564()), 1e-6);
        assertEquals(1.6f * 0.75f, new class_1799(ModItems.FLINT_HATCHET).method_7924(class_2246.field_10431.method_9564()), 1e-6);
        assertEquals(0.75f, new class_1799(ModItems.FLINT_HATCHET).method_7924(class_2246.field_10340.method_9564()), 1e-6);
        assertEquals(40, new class_1799(ModItems.FLINT_SHOVEL).method_7936());
        assertEquals(250, new class_1799(ModItems.COPPER_SWORD).method_7936());
        assertEquals(165, new class_1799(ModItems.COPPER_HELMET).method_7936());
        assertEquals(195, new class_1799(ModItems.COPPER_BOOTS).method_7936());
        assertEquals(6, ((class_1738) ModItems.COPPER_CHESTPLATE).method_7687());
    }

    @Test
    void mainTabShowsEveryModItemAndVanillaTabsGetTheListedEntries() {
        Game.start();
        // The tab's entries are built with a new class_8128 before the icon is read through
        // method_7747 and the entries through items().
        ModItemGroups.MAIN.method_47306(new class_1761.class_8128());
        assertSame(ModItems.DIRT_BLOB, ModItemGroups.MAIN.method_7747().method_7909());
        List<class_1792> modItems = new ArrayList<>();
        // Collects every registered item whose id namespace is the mod id, in registry order. The
        // main tab must list exactly these in the same order, because List.equals compares order.
        class_7923.field_41178.forEach(i -> { if (class_7923.field_41178.method_10221(i).method_12836().equals(MinecraftTrueHardcore.MOD_ID)) modItems.add(i); });
        assertEquals(modItems, items(ModItemGroups.MAIN));
        // The tab found under class_7706.field_41060 is filled the same way and must hold exactly
        // these fourteen items in this order, so any other entry fails.
        class_1761 tools = class_7923.field_44687.method_10223(class_7706.field_41060.method_29177());
        tools.method_47306(new class_1761.class_8128());
        assertEquals(List.of(ModItems.FLINT_PICK, ModItems.STONE_PICK, ModItems.IRON_PICK, ModItems.COPPER_PICK, ModItems.FLINT_HATCHET, ModItems.STONE_HATCHET,
                ModItems.IRON_HATCHET, ModItems.COPPER_HATCHET, ModItems.FLINT_SHOVEL, ModItems.COPPER_SHOVEL, ModItems.FLINT_HOE, ModItems.COPPER_HOE,
                ModItems.FLINT_SWORD, ModItems.COPPER_SWORD), items(tools));
    }

    /**
     * Maps each shown stack to its item, so stack counts play no part in the comparison.
     */
    private static List<class_1792> items(class_1761 group) {
        return group.method_47313().stream().map(class_1799::method_7909).toList();
    }
}
