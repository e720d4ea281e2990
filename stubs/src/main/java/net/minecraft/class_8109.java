// Stand-in for Minecraft's DamageSources (class_8109).
package net.minecraft;

public class class_8109 {
    /**
     * Each call builds a new source here, while the real class caches these fixed ones.
     */
    public class_1282 method_48825() { return new class_1282("starve", null); }
    public class_1282 method_48831() { return new class_1282("magic", null); }
    public class_1282 method_48817() { return new class_1282("onFire", null); }
    public class_1282 method_48827() { return new class_1282("fall", null); }
    public class_1282 method_48830() { return new class_1282("generic", null); }
    public class_1282 method_48812(class_1309 attacker) { return new class_1282("mob", attacker); }
    public class_1282 method_48802(class_1657 attacker) { return new class_1282("player", attacker); }
}
