/*
 * Registers the mod's blocks, their items, one block entity type and one creative-tab listener,
 * all from init, which must run before any public field is read since each stays null until then.
 * registerBlock puts a block in class_7923.field_41175 and a matching class_1747 in field_41178
 * under the same id, while registerBlockOnly skips the item. Every id uses the literal namespace
 * minecraft-true-hardcore, the same one ModItemGroups filters on. The block entity type is built
 * after BRICK_FURNACE is assigned, and the tab listener reads the fields only when its event
 * fires.
 */
package evnerio.mcth.registry;

import evnerio.mcth.world.block.BlightedGrassBlock;
import evnerio.mcth.world.block.BrickFurnaceBlock;
import evnerio.mcth.world.block.DirtFarmlandSlabBlock;
import evnerio.mcth.world.block.EndTributePlaneBlock;
import evnerio.mcth.world.block.WitheredDirtBlock;
import evnerio.mcth.world.block.WitheredDirtPathBlock;
import evnerio.mcth.world.block.WitheredGrassBlock;
import evnerio.mcth.world.block.WitheredLogBlock;
import evnerio.mcth.world.block.entity.BrickFurnaceBlockEntity;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2482;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Blocks and block items (e.g. dirt farmland slab item).
 */
public final class ModBlocks {
    /**
     * Only static members; the private constructor keeps the class from being instantiated.
     */
    private ModBlocks() {}

    /**
     * These fields are public and mutable, and each is assigned by init; code that reads them
     * earlier sees null.
     */
    public static class_2248 DIRT_SLAB;
    public static class_2248 DIRT_FARMLAND_SLAB;
    public static class_2248 BLIGHTED_GRASS;
    public static class_2248 WITHERED_GRASS;
    public static class_2248 WITHERED_DIRT;
    public static class_2248 WITHERED_DIRT_PATH;

    public static class_2248 WITHERED_OAK_LOG;
    public static class_2248 WITHERED_SPRUCE_LOG;
    public static class_2248 WITHERED_BIRCH_LOG;
    public static class_2248 WITHERED_JUNGLE_LOG;
    public static class_2248 WITHERED_ACACIA_LOG;
    public static class_2248 WITHERED_DARK_OAK_LOG;
    public static class_2248 WITHERED_MANGROVE_LOG;
    public static class_2248 WITHERED_CHERRY_LOG;
    public static class_2248 WITHERED_BAMBOO_BLOCK;

    public static class_2248 WITHERED_OAK_WOOD;
    public static class_2248 WITHERED_SPRUCE_WOOD;
    public static class_2248 WITHERED_BIRCH_WOOD;
    public static class_2248 WITHERED_JUNGLE_WOOD;
    public static class_2248 WITHERED_ACACIA_WOOD;
    public static class_2248 WITHERED_DARK_OAK_WOOD;
    public static class_2248 WITHERED_MANGROVE_WOOD;
    public static class_2248 WITHERED_CHERRY_WOOD;

    public static class_2248 BRICK_FURNACE;

    public static class_2591<BrickFurnaceBlockEntity> BRICK_FURNACE_ENTITY;

    public static void init() {
        // DIRT_SLAB is a plain class_2482 with no subclass, registered together with its item
        // through registerBlock.
        DIRT_SLAB = registerBlock("dirt_slab", new class_2482(class_4970.class_2251.method_9637().method_31710(class_3620.field_16000).method_9626(class_2498.field_11529).method_9632(0.5f)));

        // registerBlockOnly adds no item, so the next statement supplies one under the same id;
        // switching to registerBlock while keeping that statement would register the id twice in
        // field_41178.
        DIRT_FARMLAND_SLAB = registerBlockOnly("dirt_farmland_slab", new DirtFarmlandSlabBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16000).method_22488().method_9640().method_9626(class_2498.field_11529).method_9632(0.5f)));

        // The item is not kept in a field; it is reached only through the registry, for example by
        // the namespace scan in ModItemGroups.
        class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft-true-hardcore", "dirt_farmland_slab"), new class_1747(DIRT_FARMLAND_SLAB, new class_1792.class_1793()));

        BLIGHTED_GRASS = registerBlock("blighted_grass", new BlightedGrassBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16000).method_9640().method_9632(0.6f).method_9626(class_2498.field_11535)));

        WITHERED_GRASS = registerBlock("withered_grass", new WitheredGrassBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_33532).method_9640().method_9632(0.6f).method_9626(class_2498.field_11535)));

        WITHERED_DIRT = registerBlock("withered_dirt", new WitheredDirtBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_33532).method_9640().method_9632(0.5f).method_9626(class_2498.field_11529)));

        WITHERED_DIRT_PATH = registerBlock("withered_dirt_path", new WitheredDirtPathBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_33532).method_9640().method_9632(0.5f).method_9626(class_2498.field_11535)));

        // All seventeen WitheredLogBlock instances below, logs, the bamboo block and woods alike,
        // share this one settings object, so a change to this chain changes every one of them.
        class_4970.class_2251 witheredLogSettings = class_4970.class_2251.method_9637().method_31710(class_3620.field_33532).method_9640().method_9632(2.0f).method_9626(class_2498.field_11547);

        WITHERED_OAK_LOG = registerBlock("withered_oak_log", new WitheredLogBlock(witheredLogSettings));
        WITHERED_SPRUCE_LOG = registerBlock("withered_spruce_log", new WitheredLogBlock(witheredLogSettings));
        WITHERED_BIRCH_LOG = registerBlock("withered_birch_log", new WitheredLogBlock(witheredLogSettings));
        WITHERED_JUNGLE_LOG = registerBlock("withered_jungle_log", new WitheredLogBlock(witheredLogSettings));
        WITHERED_ACACIA_LOG = registerBlock("withered_acacia_log", new WitheredLogBlock(witheredLogSettings));
        WITHERED_DARK_OAK_LOG = registerBlock("withered_dark_oak_log", new WitheredLogBlock(witheredLogSettings));
        WITHERED_MANGROVE_LOG = registerBlock("withered_mangrove_log", new WitheredLogBlock(witheredLogSettings));
        WITHERED_CHERRY_LOG = registerBlock("withered_cherry_log", new WitheredLogBlock(witheredLogSettings));
        // The bamboo block is built as a WitheredLogBlock with the same settings as the logs.
        WITHERED_BAMBOO_BLOCK = registerBlock("withered_bamboo_block", new WitheredLogBlock(witheredLogSettings));

        WITHERED_OAK_WOOD = registerBlock("withered_oak_wood", new WitheredLogBlock(witheredLogSettings));
        WITHERED_SPRUCE_WOOD = registerBlock("withered_spruce_wood", new WitheredLogBlock(witheredLogSettings));
        WITHERED_BIRCH_WOOD = registerBlock("withered_birch_wood", new WitheredLogBlock(witheredLogSettings));
        WITHERED_JUNGLE_WOOD = registerBlock("withered_jungle_wood", new WitheredLogBlock(witheredLogSettings));
        WITHERED_ACACIA_WOOD = registerBlock("withered_acacia_wood", new WitheredLogBlock(witheredLogSettings));
        WITHERED_DARK_OAK_WOOD = registerBlock("withered_dark_oak_wood", new WitheredLogBlock(witheredLogSettings));
        WITHERED_MANGROVE_WOOD = registerBlock("withered_mangrove_wood", new WitheredLogBlock(witheredLogSettings));
        WITHERED_CHERRY_WOOD = registerBlock("withered_cherry_wood", new WitheredLogBlock(witheredLogSettings));

        // The function given to method_9631 maps each state to 13 when its class_2741.field_12548
        // value is true and to 0 otherwise, so the result tracks that state property alone.
        BRICK_FURNACE = registerBlock("brick_furnace", new BrickFurnaceBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_15992).method_29292().method_9632(3.5f).method_9631(state -> state.method_11654(class_2741.field_12548) ? 13 : 0).method_9626(class_2498.field_29034)));

        // Registered with registerBlockOnly, so no item exists for this id, and it is absent from
        // the tab listener below and from the namespace scan in ModItemGroups.
        END_TRIBUTE_PLANE = registerBlockOnly("end_tribute_plane", new EndTributePlaneBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_33532).method_22488().method_9640().method_9634().method_9632(0.0f).method_9626(class_2498.field_27197)));

        // The builder ties BrickFurnaceBlockEntity::new to BRICK_FURNACE, so this must stay after
        // that field is assigned; placed earlier, it would receive null.
        BRICK_FURNACE_ENTITY = class_2378.method_10230(class_7923.field_41181, new class_2960("minecraft-true-hardcore", "brick_furnace"), class_2591.class_2592.method_20528(BrickFurnaceBlockEntity::new, BRICK_FURNACE).method_11034(null));

        // The lambda runs when the class_7706.field_40195 tab's entries are collected, not during
        // init, and adds the 24 entries in the order written; END_TRIBUTE_PLANE is left out.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> {
            entries.method_45421(DIRT_SLAB);
            entries.method_45421(BRICK_FURNACE);
            entries.method_45421(DIRT_FARMLAND_SLAB);
            entries.method_45421(BLIGHTED_GRASS);
            entries.method_45421(WITHERED_GRASS);
            entries.method_45421(WITHERED_DIRT);
            entries.method_45421(WITHERED_DIRT_PATH);
            entries.method_45421(WITHERED_OAK_LOG);
            entries.method_45421(WITHERED_SPRUCE_LOG);
            entries.method_45421(WITHERED_BIRCH_LOG);
            entries.method_45421(WITHERED_JUNGLE_LOG);
            entries.method_45421(WITHERED_ACACIA_LOG);
            entries.method_45421(WITHERED_DARK_OAK_LOG);
            entries.method_45421(WITHERED_MANGROVE_LOG);
            entries.method_45421(WITHERED_CHERRY_LOG);
            entries.method_45421(WITHERED_BAMBOO_BLOCK);
            entries.method_45421(WITHERED_OAK_WOOD);
            entries.method_45421(WITHERED_SPRUCE_WOOD);
            entries.method_45421(WITHERED_BIRCH_WOOD);
            entries.method_45421(WITHERED_JUNGLE_WOOD);
            entries.method_45421(WITHERED_ACACIA_WOOD);
            entries.method_45421(WITHERED_DARK_OAK_WOOD);
            entries.method_45421(WITHERED_MANGROVE_WOOD);
            entries.method_45421(WITHERED_CHERRY_WOOD);
        });
    }

    /**
     * Registers the block and a class_1747 wrapping it under one id in two registries, then
     * returns the argument itself rather than a registry result.
     */
    private static class_2248 registerBlock(String id, class_2248 block) {
        class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft-true-hardcore", id), block);
        class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft-true-hardcore", id), new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    /**
     * Returns what method_10230 gives back for the block registry and creates no item; callers
     * that need one must register it themselves.
     */
    private static class_2248 registerBlockOnly(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft-true-hardcore", id), block);
    }

    /**
     * Declared after the helpers, but as a static field it is assigned in init like the others and
     * is null until then.
     */
    public static class_2248 END_TRIBUTE_PLANE;
}
