// Stand-in for Minecraft's Items (class_1802): the vanilla items named, registered under their vanilla ids.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8600 = register("stick", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8145 = register("flint", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8137 = register("nether_star", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_22021 = register("netherite_scrap", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27022 = register("copper_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_33400 = register("raw_iron", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8713 = register("coal", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8550 = register("bucket", new class_1792(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 field_8705 = register("water_bucket", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8884 = register("flint_and_steel", new class_1786(new class_1792.class_1793().method_7895(64)));
    public static final class_1792 field_8814 = register("fire_charge", new class_1776(new class_1792.class_1793()));
    /**
     * A plain item here, while Minecraft's trident is a TridentItem, so charging and throwing are
     * absent.
     */
    public static final class_1792 field_8547 = register("trident", new class_1792(new class_1792.class_1793().method_7895(250)));
    public static final class_1792 field_8647 = register("wooden_pickaxe", new class_1810(class_1834.field_8922, 1, -2.8f, new class_1792.class_1793()));
    public static final class_1792 field_8387 = register("stone_pickaxe", new class_1810(class_1834.field_8927, 1, -2.8f, new class_1792.class_1793()));
    public static final class_1792 field_8403 = register("iron_pickaxe", new class_1810(class_1834.field_8923, 1, -2.8f, new class_1792.class_1793()));
    public static final class_1792 field_8377 = register("diamond_pickaxe", new class_1810(class_1834.field_8930, 1, -2.8f, new class_1792.class_1793()));
    public static final class_1792 field_22024 = register("netherite_pickaxe", new class_1810(class_1834.field_22033, 1, -2.8f, new class_1792.class_1793()));
    public static final class_1792 field_8062 = register("stone_axe", new class_1743(class_1834.field_8927, 7.0f, -3.2f, new class_1792.class_1793()));
    public static final class_1792 field_8475 = register("iron_axe", new class_1743(class_1834.field_8923, 6.0f, -3.1f, new class_1792.class_1793()));
    public static final class_1792 field_8556 = register("diamond_axe", new class_1743(class_1834.field_8930, 5.0f, -3.0f, new class_1792.class_1793()));
    public static final class_1792 field_22025 = register("netherite_axe", new class_1743(class_1834.field_22033, 5.0f, -3.0f, new class_1792.class_1793()));
    public static final class_1792 field_8609 = register("iron_hoe", new class_1794(class_1834.field_8923, -2, -1.0f, new class_1792.class_1793()));
    /**
     * A plain item, not an ArmorItem as in Minecraft, so it gives no armor and is not equipped on
     * use.
     */
    public static final class_1792 field_8660 = register("iron_boots", new class_1792(new class_1792.class_1793().method_7895(195)));
    public static final class_1792 field_8046 = register("beef", food(3, 0.3f));
    public static final class_1792 field_8389 = register("porkchop", food(3, 0.3f));
    public static final class_1792 field_8726 = register("chicken", food(2, 0.3f));
    public static final class_1792 field_8748 = register("mutton", food(2, 0.3f));
    public static final class_1792 field_8504 = register("rabbit", food(3, 0.3f));
    public static final class_1792 field_8429 = register("cod", food(2, 0.1f));
    public static final class_1792 field_8209 = register("salmon", food(2, 0.1f));
    public static final class_1792 field_8229 = register("bread", food(5, 0.6f));
    public static final class_1792 field_8317 = register("wheat_seeds", new class_1747(class_2246.field_10293, new class_1792.class_1793()));
    public static final class_1792 field_8281;

    static {
        // Every other block without an item gets a plain block item named by the block's path,
        // except those in NO_ITEM; Minecraft declares each block item itself and gives some of
        // them special item classes.
        for (class_2248 block : class_7923.field_41175) {
            class_2960 id = class_7923.field_41175.method_10221(block);
            if (block.method_8389() == field_8162 && !class_2246.NO_ITEM.contains(block)) register(id.method_12832(), new class_1747(block, new class_1792.class_1793()));
        }
        field_8281 = class_2246.field_10540.method_8389();
    }

    private static class_1792 food(int hunger, float saturation) {
        return new class_1792(new class_1792.class_1793().method_19265(new class_4174(hunger, saturation)));
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", id), item);
    }
}
