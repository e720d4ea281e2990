// Stand-in for Minecraft's ItemStack (class_1799): an item with count, damage and NBT.
package net.minecraft;

import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7934(int amount) { count -= amount; }
    public void method_7933(int amount) { count += amount; }
    public boolean method_31574(class_1792 i) { return method_7909() == i; }
    public boolean method_31573(class_6862<class_1792> tag) { return tag.contains(class_7923.field_41178.method_10221(method_7909())); }
    public boolean method_7951(class_2680 state) { return method_7909().method_7856(state); }
    public float method_7924(class_2680 state) { return method_7909().method_7865(this, state); }
    public int method_7935() { return method_7909().method_7881(this); }

    public class_2487 method_7969() { return nbt; }
    public class_2487 method_7948() { if (nbt == null) nbt = new class_2487(); return nbt; }

    public int method_7936() { return method_7909().method_7841(); }
    public boolean method_7963() { return method_7936() > 0; }
    public int method_7919() { return nbt == null ? 0 : nbt.method_10550("Damage"); }
    public void method_7974(int damage) { method_7948().method_10569("Damage", Math.max(0, damage)); }

    /** Damages the stack; a creative player's stack is spared. Calls breakCallback when it breaks. */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        if (entity.method_37908().field_9236 || !method_7963()) return;
        if (entity instanceof class_1657 p && p.method_31549().field_7477) return;
        // Unbreaking and the Unbreakable tag are not applied here, unlike Minecraft, so each call
        // adds the full amount.
        method_7974(method_7919() + amount);
        if (method_7919() >= method_7936()) {
            breakCallback.accept(entity);
            method_7934(1);
            method_7974(0);
        }
    }

    public class_1799 method_7972() {
        class_1799 c = new class_1799(item, count);
        if (nbt != null) c.nbt = nbt.method_10553();
        return c;
    }

    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
