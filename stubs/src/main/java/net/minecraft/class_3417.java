// Stand-in for Minecraft's SoundEvents (class_3417).
package net.minecraft;

/**
 * Unlike Minecraft, these sound events are created but never registered.
 */
public final class class_3417 {
    public static final class_3414 field_14581 = of("item.armor.equip_leather");
    public static final class_3414 field_14718 = of("block.wood.place");
    public static final class_3414 field_14846 = of("item.hoe.till");
    public static final class_3414 field_14862 = of("item.armor.equip_iron");
    public static final class_3414 field_14879 = of("entity.enderman.teleport");
    public static final class_3414 field_15211 = of("block.gravel.break");
    public static final class_3414 field_19198 = of("block.lava.extinguish");

    private static class_3414 of(String id) { return new class_3414(new class_2960("minecraft", id)); }
}
