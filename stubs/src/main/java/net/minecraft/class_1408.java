// Stand-in for Minecraft's EntityNavigation (class_1408): records a goal and moves the mob one step toward it per tick.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_243 target;
    private double speed;

    public class_1408(class_1308 mob) { this.mob = mob; }

    /**
     * Always returns true, with no path search, while Minecraft returns false when it finds no
     * path.
     */
    public boolean method_6337(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    public boolean method_6357() { return target == null; }
    public class_243 target() { return target; }

    void tick() {
        if (target == null) return;
        class_243 d = target.method_1020(mob.method_19538());
        double flat = Math.sqrt(d.field_1352 * d.field_1352 + d.field_1350 * d.field_1350);
        double step = speed * mob.method_26825(class_5134.field_23719);
        if (flat <= step || flat < 0.5) {
            mob.method_5814(target.field_1352, mob.method_23318(), target.field_1350);
            target = null;
        } else {
            mob.method_5814(mob.method_23317() + d.field_1352 / flat * step, mob.method_23318(), mob.method_23321() + d.field_1350 / flat * step);
        }
    }
}
