// Stand-in for Minecraft's Registries (class_7923).
package net.minecraft;

public final class class_7923 {
    /**
     * Only five registries exist here, while the real Registries class has many more.
     */
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_7924.field_41254);
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(class_5321.method_29180(new class_2960("block_entity_type")));
    public static final class_2378<class_1761> field_44687 = new class_2378<>(class_7924.field_44688);
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_5321.method_29180(new class_2960("entity_type")));

    /** Loads the vanilla content into the registries, as the game's bootstrap does. */
    public static void bootstrap() {
        class_2246.field_10124.getClass();
        class_1802.field_8162.getClass();
        class_1299.field_6097.getClass();
        class_7706.field_41060.getClass();
    }
}
