// Stand-in for Minecraft's FurnaceScreenHandler (class_3858): the furnace's slots and progress as a screen.
package net.minecraft;

public class class_3858 extends class_1703 {
    public final class_1263 inventory;
    public final class_3913 propertyDelegate;

    public class_3858(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(syncId);
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;
    }
}
