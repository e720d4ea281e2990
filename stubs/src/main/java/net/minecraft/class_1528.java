// Stand-in for Minecraft's WitherEntity: counts its invulnerable time down after being summoned (class_1528).
package net.minecraft;

public class class_1528 extends class_1588 {
    public class_1528(class_1299<? extends class_1528> type, class_1937 world) { super(type, world); }

    private int invulTimer;

    public int method_6884() { return invulTimer; }
    public void method_6885() { invulTimer = 220; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (invulTimer > 0) invulTimer--;
    }
}
