// Stand-in for Minecraft's Blocks (class_2246): the vanilla blocks the mod and its jobs meet, under vanilla ids.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_2246 {
    static final Set<class_2248> NO_ITEM = new HashSet<>();

    public static final class_2248 field_10124 = noItem("air", new class_2189(s().method_9634().method_51371()));
    public static final class_2248 field_9987 = register("bedrock", new class_2248(s().method_9629(-1.0f, 3600000.0f)));
    public static final class_2248 field_10340 = register("stone", new class_2248(s().method_29292().method_9629(1.5f, 6.0f)));
    public static final class_2248 field_10445 = register("cobblestone", new class_2248(s().method_29292().method_9629(2.0f, 6.0f)));
    public static final class_2248 field_10540 = register("obsidian", new class_2248(s().method_29292().method_9629(50.0f, 1200.0f)));
    public static final class_2248 field_10515 = register("netherrack", new class_2248(s().method_29292().method_9632(0.4f)));
    public static final class_2248 field_22108 = register("netherite_block", new class_2248(s().method_29292().method_9629(50.0f, 1200.0f)));
    public static final class_2248 field_10381 = register("coal_block", new class_2248(s().method_29292().method_9629(5.0f, 6.0f)));
    public static final class_2248 field_10104 = register("bricks", new class_2248(s().method_29292().method_9629(2.0f, 6.0f)));
    public static final class_2248 field_10566 = register("dirt", new class_2248(s().method_9632(0.5f)));
    public static final class_2248 field_10253 = register("coarse_dirt", new class_2248(s().method_9632(0.5f)));
    public static final class_2248 field_28685 = register("rooted_dirt", new class_2248(s().method_9632(0.5f)));
    public static final class_2248 field_10520 = register("podzol", new class_2248(s().method_9632(0.5f)));
    public static final class_2248 field_10402 = register("mycelium", new class_2248(s().method_9632(0.6f)));
    /**
     * A plain block here: unlike Minecraft's grass block, it never spreads to nearby dirt or turns
     * to dirt when covered.
     */
    public static final class_2248 field_10219 = register("grass_block", new class_2248(s().method_9632(0.6f)));
    public static final class_2248 field_10194 = register("dirt_path", new class_2369(s().method_9632(0.65f)));
    public static final class_2248 field_10362 = register("farmland", new class_2344(s().method_22488().method_9632(0.6f)));
    /**
     * Sand and gravel are plain blocks here, so they never fall as Minecraft's falling blocks do.
     */
    public static final class_2248 field_10102 = register("sand", new class_2248(s().method_9632(0.5f)));
    public static final class_2248 field_10255 = register("gravel", new class_2248(s().method_9632(0.6f)));
    public static final class_2248 field_10161 = register("oak_planks", new class_2248(s().method_9629(2.0f, 3.0f)));
    public static final class_2248 field_9980 = register("crafting_table", new class_2248(s().method_9632(2.5f)));
    /**
     * Plain block: unlike Minecraft's ice, it never melts under light or turns to water when
     * broken.
     */
    public static final class_2248 field_10295 = register("ice", new class_2248(s().method_22488().method_9632(0.5f)));
    public static final class_2248 field_10477 = register("snow", new class_2488(s().method_22488().method_51371().method_9632(0.1f)));
    public static final class_2248 field_10382 = noItem("water", new class_2404(class_3612.field_15910, s().method_9634().method_51371().method_9632(100.0f)));
    public static final class_2248 field_10164 = noItem("lava", new class_2404(class_3612.field_15908, s().method_9634().method_51371().method_9632(100.0f).method_9631(st -> 15)));
    /**
     * Plain block with no age: unlike Minecraft's fire, it never spreads, burns out or needs a
     * supporting block.
     */
    public static final class_2248 field_10036 = noItem("fire", new class_2248(s().method_9634().method_51371().method_9618().method_9631(st -> 15)));
    public static final class_2248 field_10316 = noItem("nether_portal", new class_2248(s().method_9634().method_9629(-1.0f, 0.0f).method_9631(st -> 11)));
    public static final class_2248 field_10027 = noItem("end_portal", new class_2248(s().method_9634().method_9629(-1.0f, 3600000.0f).method_9631(st -> 15)));
    public static final class_2248 field_10398 = register("end_portal_frame", new class_2248(s().method_9629(-1.0f, 3600000.0f).method_9631(st -> 1)));
    /**
     * Plain block with no block entity, unlike Minecraft's beacon, so it has no beam or status
     * effects.
     */
    public static final class_2248 field_10327 = register("beacon", new class_2248(s().method_22488().method_9632(3.0f).method_9631(st -> 15)));
    /**
     * Plain blocks: unlike Minecraft, the water cauldron has no level property and no cauldron
     * reacts to buckets or bottles.
     */
    public static final class_2248 field_10593 = register("cauldron", new class_2248(s().method_29292().method_22488().method_9632(2.0f)));
    public static final class_2248 field_27097 = noItem("water_cauldron", new class_2248(s().method_29292().method_22488().method_9632(2.0f)));
    public static final class_2248 field_27098 = noItem("lava_cauldron", new class_2248(s().method_29292().method_22488().method_9632(2.0f).method_9631(st -> 15)));
    public static final class_2248 field_17350 = register("campfire", new class_3922(s().method_22488().method_9632(2.0f).method_9631(st -> st.method_11654(class_2741.field_12548) ? 15 : 0)));
    public static final class_2248 field_10293 = noItem("wheat", new class_2302(s().method_9634().method_9640().method_9618()));
    public static final class_2248 field_10431 = log("oak_log");
    public static final class_2248 field_10037 = log("spruce_log");
    public static final class_2248 field_10511 = log("birch_log");
    public static final class_2248 field_10306 = log("jungle_log");
    public static final class_2248 field_10533 = log("acacia_log");
    public static final class_2248 field_10010 = log("dark_oak_log");
    public static final class_2248 field_37545 = log("mangrove_log");
    public static final class_2248 field_42729 = log("cherry_log");
    public static final class_2248 field_41072 = log("bamboo_block");
    public static final class_2248 field_10126 = log("oak_wood");
    public static final class_2248 field_10155 = log("spruce_wood");
    public static final class_2248 field_10307 = log("birch_wood");
    public static final class_2248 field_10303 = log("jungle_wood");
    public static final class_2248 field_9999 = log("acacia_wood");
    public static final class_2248 field_10178 = log("dark_oak_wood");
    public static final class_2248 field_37549 = log("mangrove_wood");
    public static final class_2248 field_42733 = log("cherry_wood");
    public static final class_2248 field_10519 = log("stripped_oak_log");
    public static final class_2248 field_10436 = log("stripped_spruce_log");
    public static final class_2248 field_10366 = log("stripped_birch_log");
    public static final class_2248 field_10254 = log("stripped_jungle_log");
    public static final class_2248 field_10622 = log("stripped_acacia_log");
    public static final class_2248 field_10244 = log("stripped_dark_oak_log");
    public static final class_2248 field_37548 = log("stripped_mangrove_log");
    public static final class_2248 field_42732 = log("stripped_cherry_log");
    public static final class_2248 field_22119 = log("stripped_crimson_stem");
    public static final class_2248 field_22112 = log("stripped_warped_stem");
    public static final class_2248 field_10503 = leaves("oak_leaves");
    public static final class_2248 field_9988 = leaves("spruce_leaves");
    public static final class_2248 field_10539 = leaves("birch_leaves");
    public static final class_2248 field_10335 = leaves("jungle_leaves");
    public static final class_2248 field_10098 = leaves("acacia_leaves");
    public static final class_2248 field_10035 = leaves("dark_oak_leaves");
    public static final class_2248 field_37551 = leaves("mangrove_leaves");
    public static final class_2248 field_42731 = leaves("cherry_leaves");
    public static final class_2248 field_28673 = leaves("azalea_leaves");
    public static final class_2248 field_28674 = leaves("flowering_azalea_leaves");

    private static class_4970.class_2251 s() { return class_4970.class_2251.method_9637(); }
    private static class_2248 log(String id) { return register(id, new class_2465(s().method_9632(2.0f))); }
    /**
     * Leaves are plain blocks here, without Minecraft's distance and persistent properties, so
     * they never decay.
     */
    private static class_2248 leaves(String id) { return register(id, new class_2248(s().method_22488().method_9640().method_9632(0.2f))); }

    private static class_2248 noItem(String id, class_2248 block) {
        NO_ITEM.add(block);
        return register(id, block);
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", id), block);
    }
}
