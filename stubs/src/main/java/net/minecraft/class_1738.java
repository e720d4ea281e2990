// Stand-in for Minecraft's ArmorItem (class_1738) and its Type.
package net.minecraft;

public class class_1738 extends class_1792 {
    private final class_1741 material;
    private final class_8051 type;

    public class_1738(class_1741 material, class_8051 type, class_1792.class_1793 settings) {
        super(settings.maxDamageIfAbsent(material.method_48402(type)));
        this.material = material;
        this.type = type;
    }

    public int method_7687() { return material.method_48403(type); }

    // Stand-in for ArmorItem.Type: the slot a piece is worn in.
    public enum class_8051 {
        field_41934(class_1304.field_6169), field_41935(class_1304.field_6174), field_41936(class_1304.field_6172), field_41937(class_1304.field_6166);

        private final class_1304 slot;
        class_8051(class_1304 slot) { this.slot = slot; }
    }
}
