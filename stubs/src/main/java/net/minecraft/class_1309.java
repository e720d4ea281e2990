// Stand-in for Minecraft's LivingEntity (class_1309): health, attributes, effects, equipment, jumping, item use and death.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes;
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    protected final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    private int hurtTime;
    private float lastDamage;
    protected boolean dead;
    protected int deathTime;
    protected boolean field_6282;
    protected class_1799 activeItemStack = class_1799.field_8037;
    protected class_1268 activeHand;
    protected int itemUseTimeLeft;
    protected class_2338 sleepingPos;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        attributes = class_5132.create(type);
        health = method_6063();
    }

    public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); }
    public double method_26825(class_1320 attribute) { class_1324 i = attributes.get(attribute); return i == null ? 0 : i.method_6194(); }
    public float method_6063() { return (float) method_26825(class_5134.field_23716); }
    public float method_6032() { return health; }
    public void method_6033(float h) { health = Math.max(0, Math.min(h, method_6063())); }
    public void method_6025(float amount) { if (health > 0) method_6033(health + amount); }
    public boolean method_29504() { return dead || health <= 0; }
    public boolean method_6109() { return false; }

    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.method_5579());
        // The new effect replaces the old one whole unless the old amplifier is higher, while
        // Minecraft merges it into the existing effect through upgrade.
        if (old != null && old.method_5578() > effect.method_5578()) return false;
        effects.put(effect.method_5579(), effect);
        return true;
    }
    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }
    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_5998(class_1268 hand) { return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171); }
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack); }
    /**
     * Swinging does nothing in this stub, while Minecraft starts the swing animation.
     */
    public void method_6104(class_1268 hand) {}
    public void method_20236(class_1268 hand) {}

    /**
     * Minecraft first scales strength down by the knockback resistance attribute, but this stub
     * uses it unchanged.
     */
    public void method_6005(double strength, double x, double z) {
        if (strength <= 0) return;
        class_243 push = new class_243(x, 0, z).method_1029().method_1021(strength);
        velocity = new class_243(velocity.field_1352 / 2 - push.field_1352, onGround ? Math.min(0.4, velocity.field_1351 / 2 + strength) : velocity.field_1351, velocity.field_1350 / 2 - push.field_1350);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || method_29504() || amount <= 0) return false;
        // The hurt cooldown: for 10 ticks after a hit only what exceeds that hit's amount is dealt.
        float dealt = amount;
        if (hurtTime > 10) {
            if (amount <= lastDamage) return false;
            dealt = amount - lastDamage;
        } else {
            hurtTime = 20;
        }
        lastDamage = amount;
        // Health drops by the raw amount here, with none of the armor, resistance effect or
        // absorption reduction that Minecraft applies.
        health = Math.max(0, health - dealt);
        if (health <= 0) method_6078(source);
        return true;
    }

    @Override
    public void method_5747(float fallDistance, float multiplier) {
        // Minecraft also lowers the fall height by the jump boost level, but this stub does not.
        int damage = (int) Math.ceil((fallDistance - 3.0f) * multiplier);
        if (damage > 0) method_5643(method_48923().method_48827(), damage);
    }

    public void method_6078(class_1282 source) {
        if (dead) return;
        // Only the dead flag and Fabric's after-death event happen here, while Minecraft's onDeath
        // also drops loot.
        dead = true;
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
    }

    public void method_6100(boolean jumping) { field_6282 = jumping; }

    protected void method_6043() {
        velocity = new class_243(velocity.field_1352, 0.42, velocity.field_1350);
        onGround = false;
    }

    public void method_6007() {
        if (field_6282 && onGround) method_6043();
    }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        activeItemStack = stack;
        activeHand = hand;
        itemUseTimeLeft = stack.method_7935();
    }
    public boolean method_6115() { return !activeItemStack.method_7960(); }
    public void method_6021() { activeItemStack = class_1799.field_8037; itemUseTimeLeft = 0; }

    public void method_6075() {
        if (!activeItemStack.method_7960()) activeItemStack.method_7909().method_7840(activeItemStack, method_37908(), this, itemUseTimeLeft);
        method_6021();
    }

    public class_1799 method_18866(class_1937 world, class_1799 stack) {
        if (stack.method_7909().method_19263() && !(this instanceof class_1657 p && p.method_31549().field_7477)) stack.method_7934(1);
        return stack;
    }

    public boolean method_6113() { return sleepingPos != null; }
    public void method_18403(class_2338 pos) { sleepingPos = pos.method_10062(); velocity = class_243.ZERO; }
    public void method_18400() { sleepingPos = null; }

    private void tickActiveItem() {
        if (!method_6115()) return;
        if (method_5998(activeHand) != activeItemStack) { method_6021(); return; }
        activeItemStack.method_7909().method_7852(method_37908(), this, activeItemStack, itemUseTimeLeft);
        if (method_6115() && --itemUseTimeLeft <= 0 && !method_37908().field_9236) {
            class_1799 result = activeItemStack.method_7909().method_7861(activeItemStack, method_37908(), this);
            method_6122(activeHand, result);
            method_6021();
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (hurtTime > 0) hurtTime--;
        if (method_29504()) {
            if (++deathTime >= 20 && !(this instanceof class_1657)) method_31472();
            return;
        }
        method_6007();
        for (Iterator<class_1293> it = effects.values().iterator(); it.hasNext(); ) {
            if (!it.next().tick()) it.remove();
        }
        tickActiveItem();
    }

    @Override protected boolean hasGravity() { return sleepingPos == null; }
}
