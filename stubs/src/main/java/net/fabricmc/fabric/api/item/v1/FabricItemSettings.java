// Stand-in for Fabric API's FabricItemSettings.
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1792;

/**
 * Only maxCount is overridden here, unlike Fabric API.
 */
public class FabricItemSettings extends class_1792.class_1793 {
    public FabricItemSettings maxCount(int count) {
        method_7889(count);
        return this;
    }
}
