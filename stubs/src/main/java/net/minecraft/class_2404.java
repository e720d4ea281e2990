// Stand-in for Minecraft's FluidBlock (class_2404): a water or lava source block.
package net.minecraft;

public class class_2404 extends class_2248 {
    private final class_3611 fluid;

    public class_2404(class_3611 fluid, class_4970.class_2251 settings) { super(settings); this.fluid = fluid; }

    @Override public class_3610 method_9545(class_2680 state) { return fluid.method_15785(); }
    @Override protected class_265 shape(class_2680 state) { return class_265.EMPTY; }
}
