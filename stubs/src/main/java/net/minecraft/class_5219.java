// Stand-in for Minecraft's SaveProperties (class_5219): the world's name and difficulty.
package net.minecraft;

public class class_5219 {
    class_1267 difficulty = class_1267.field_5802;

    public class_1267 method_207() { return difficulty; }
    public String method_150() { return "world"; }
    public void method_208(class_1267 difficulty) { this.difficulty = difficulty; }
}
