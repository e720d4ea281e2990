// Stand-in for Minecraft's ProjectileEntity (class_1676): flies by its velocity and collides with the first block or entity.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }


    /**
     * Empty body here, while Minecraft's ProjectileEntity passes the hit on to its entity-hit or
     * block-hit handler.
     */
    protected void method_7488(class_239 hit) {}

    @Override protected boolean hasGravity() { return false; }

    @Override
    public void method_5773() {
        super.method_5773();
        class_243 start = method_19538();
        for (double t = 0.1; t <= 1.0001; t += 0.1) {
            class_243 p = start.method_1019(velocity.method_1021(t));
            class_2338 pos = class_2338.method_49638(p);
            class_2680 state = method_37908().method_8320(pos);
            if (!state.method_26220(method_37908(), pos).method_1110()) {
                class_243 before = start.method_1019(velocity.method_1021(t - 0.1));
                method_5814(before.field_1352, before.field_1351, before.field_1350);
                // The hit face is always up here, while Minecraft reports the face the projectile
                // actually entered.
                method_7488(new class_3965(p, class_2350.field_11036, pos, false));
                return;
            }
            class_238 box = method_5829().method_989(p.field_1352 - x, p.field_1351 - y, p.field_1350 - z);
            for (class_1309 e : method_37908().method_8390(class_1309.class, box, e -> e != owner)) {
                method_5814(p.field_1352, p.field_1351, p.field_1350);
                method_7488(new class_3966(e));
                return;
            }
        }
        class_243 end = start.method_1019(velocity);
        method_5814(end.field_1352, end.field_1351, end.field_1350);
    }
}
