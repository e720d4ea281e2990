/*
 * Creates and registers the mod's items in init: plain items, then flint, stone, iron and copper
 * tools, then copper armor. Each goes through register under the minecraft-true-hardcore namespace
 * and is kept in a public static field that stays null until init runs. Three Fabric
 * ItemGroupEvents listeners add the items to vanilla tabs, and each one reads the fields only when
 * its tab is filled. The enum materials come from FlintToolMaterial, CopperToolMaterial and
 * CopperArmorMaterial.
 */
package evnerio.mcth.registry;

import evnerio.mcth.items.HatchetItem;
import evnerio.mcth.items.LightingSticksItem;
import evnerio.mcth.items.SmallPickItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Items, material registration + insertion into vanilla creative tabs.
 */
public final class ModItems {
    private ModItems() {}

    public static class_1792 LEAF_STRING;

    public static class_1792 FLINT_PICK;
    public static class_1792 STONE_PICK;
    public static class_1792 IRON_PICK;

    public static class_1792 FLINT_HATCHET;
    public static class_1792 STONE_HATCHET;
    public static class_1792 IRON_HATCHET;

    public static class_1792 FLINT_SHOVEL;
    public static class_1792 FLINT_HOE;
    public static class_1792 FLINT_SWORD;

    public static class_1792 COPPER_PICK;
    public static class_1792 COPPER_HATCHET;
    public static class_1792 COPPER_SHOVEL;
    public static class_1792 COPPER_HOE;
    public static class_1792 COPPER_SWORD;

    public static class_1792 COPPER_HELMET;
    public static class_1792 COPPER_CHESTPLATE;
    public static class_1792 COPPER_LEGGINGS;
    public static class_1792 COPPER_BOOTS;

    public static class_1792 DIRT_BLOB;
    public static class_1792 LIGHTING_STICKS;
    public static class_1792 COBBLESTONE_PIECE;

    public static void init() {
        // One flint instance is shared by the pick, hatchet, shovel, hoe and sword below.
        FlintToolMaterial flint = FlintToolMaterial.INSTANCE;

        LEAF_STRING = register("leaf_string", new class_1792(new FabricItemSettings()));

        DIRT_BLOB = register("dirt_blob", new class_1792(new FabricItemSettings()));
        // maxCount(1) caps each stack of this item at one.
        LIGHTING_STICKS = register("lighting_sticks", new LightingSticksItem(new FabricItemSettings().maxCount(1)));
        // The registry id is the literal cobblestone_pice and is independent of the field name;
        // changing the literal changes the key the item is stored under.
        COBBLESTONE_PIECE = register("cobblestone_pice", new class_1792(new FabricItemSettings()));

        // Picks differ in their three numeric arguments: flint 1, -2.8, 0.8; stone 1, -2.8, 0.9;
        // iron 2, -2.6, 0.95.
        FLINT_PICK = register("flint_pick", new SmallPickItem(flint, 1, -2.8f, 0.8f, new FabricItemSettings()));
        STONE_PICK = register("stone_pick", new SmallPickItem(class_1834.field_8927, 1, -2.8f, 0.9f, new FabricItemSettings()));
        IRON_PICK = register("iron_pick", new SmallPickItem(class_1834.field_8923, 2, -2.6f, 0.95f, new FabricItemSettings()));

        // Hatchets step the same way, from flint 3.0, -3.2, 0.75 up to iron 4.0, -3.1, 0.85.
        FLINT_HATCHET = register("flint_hatchet", new HatchetItem(flint, 3.0f, -3.2f, 0.75f, new FabricItemSettings()));
        STONE_HATCHET = register("stone_hatchet", new HatchetItem(class_1834.field_8927, 3.5f, -3.2f, 0.8f, new FabricItemSettings()));
        IRON_HATCHET = register("iron_hatchet", new HatchetItem(class_1834.field_8923, 4.0f, -3.1f, 0.85f, new FabricItemSettings()));

        FLINT_SHOVEL = register("flint_shovel", new class_1821(flint, 1.5f, -3.0f, new FabricItemSettings()));
        FLINT_HOE = register("flint_hoe", new class_1794(flint, -2, 0.0f, new FabricItemSettings()));
        FLINT_SWORD = register("flint_sword", new class_1829(flint, 3, -2.4f, new FabricItemSettings()));

        CopperToolMaterial copper = CopperToolMaterial.INSTANCE;
        // The copper pick and hatchet reuse the iron numbers exactly, and the copper shovel, hoe
        // and sword reuse the flint ones, so only the material differs.
        COPPER_PICK = register("copper_pick", new SmallPickItem(copper, 2, -2.6f, 0.95f, new FabricItemSettings()));
        COPPER_HATCHET = register("copper_hatchet", new HatchetItem(copper, 4.0f, -3.1f, 0.85f, new FabricItemSettings()));
        COPPER_SHOVEL = register("copper_shovel", new class_1821(copper, 1.5f, -3.0f, new FabricItemSettings()));
        COPPER_HOE = register("copper_hoe", new class_1794(copper, -2, 0.0f, new FabricItemSettings()));
        COPPER_SWORD = register("copper_sword", new class_1829(copper, 3, -2.4f, new FabricItemSettings()));

        // The call order is the order the 14 tools appear in the class_7706.field_41060 tab,
        // grouped by tool type with copper last in each group.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(FLINT_PICK);
            entries.method_45421(STONE_PICK);
            entries.method_45421(IRON_PICK);
            entries.method_45421(COPPER_PICK);
            entries.method_45421(FLINT_HATCHET);
            entries.method_45421(STONE_HATCHET);
            entries.method_45421(IRON_HATCHET);
            entries.method_45421(COPPER_HATCHET);
            entries.method_45421(FLINT_SHOVEL);
            entries.method_45421(COPPER_SHOVEL);
            entries.method_45421(FLINT_HOE);
            entries.method_45421(COPPER_HOE);
            entries.method_45421(FLINT_SWORD);
            entries.method_45421(COPPER_SWORD);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(LEAF_STRING);
            entries.method_45421(DIRT_BLOB);
            entries.method_45421(LIGHTING_STICKS);
            entries.method_45421(COBBLESTONE_PIECE);
        });

        CopperArmorMaterial copperArmor = CopperArmorMaterial.INSTANCE;
        // Each piece picks a CopperArmorMaterial slot through its class_8051 constant: field_41934
        // maps to slot 3, giving 11 * 15 = 165 from method_48402 and 2 from method_48403.
        COPPER_HELMET = register("copper_helmet", new class_1738(copperArmor, class_1738.class_8051.field_41934, new FabricItemSettings()));
        // field_41935 maps to slot 2: 16 * 15 = 240 and 6.
        COPPER_CHESTPLATE = register("copper_chestplate", new class_1738(copperArmor, class_1738.class_8051.field_41935, new FabricItemSettings()));
        // field_41936 maps to slot 1: 15 * 15 = 225 and 5.
        COPPER_LEGGINGS = register("copper_leggings", new class_1738(copperArmor, class_1738.class_8051.field_41936, new FabricItemSettings()));
        // field_41937 maps to slot 0: 13 * 15 = 195 and 2.
        COPPER_BOOTS = register("copper_boots", new class_1738(copperArmor, class_1738.class_8051.field_41937, new FabricItemSettings()));

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(COPPER_HELMET);
            entries.method_45421(COPPER_CHESTPLATE);
            entries.method_45421(COPPER_LEGGINGS);
            entries.method_45421(COPPER_BOOTS);
        });
    }

    /**
     * Prefixes every id with the fixed namespace and does no duplicate check of its own; init
     * stores whatever method_10230 returns.
     */
    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft-true-hardcore", id), item);
    }
}
