// Stand-in for Minecraft's BlockTags (class_3481): the vanilla block tags named.
package net.minecraft;

/**
 * Only these tags exist here, while Minecraft's BlockTags defines many more.
 */
public final class class_3481 {
    public static final class_6862<class_2248> field_15471 = of("planks");
    public static final class_6862<class_2248> field_15475 = of("logs");
    public static final class_6862<class_2248> field_15503 = of("leaves");
    public static final class_6862<class_2248> field_20341 = of("crops");
    public static final class_6862<class_2248> field_33715 = of("mineable/pickaxe");
    public static final class_6862<class_2248> field_33713 = of("mineable/axe");
    public static final class_6862<class_2248> field_33716 = of("mineable/shovel");
    public static final class_6862<class_2248> field_33714 = of("mineable/hoe");
    public static final class_6862<class_2248> field_33717 = of("needs_diamond_tool");
    public static final class_6862<class_2248> field_33718 = of("needs_iron_tool");
    public static final class_6862<class_2248> field_33719 = of("needs_stone_tool");
    public static final class_6862<class_2248> field_44469 = of("sword_efficient");

    private static class_6862<class_2248> of(String path) { return class_6862.method_40092(class_7924.field_41254, new class_2960("minecraft", path)); }
}
