// Stand-in for Minecraft's DirtPathBlock (class_2369): a path slightly lower than a full block.
package net.minecraft;

public class class_2369 extends class_2248 {
    protected class_2369(class_4970.class_2251 settings) { super(settings); }

    @Override protected class_265 shape(class_2680 state) { return new class_265(0, 0.9375, true); }
}
