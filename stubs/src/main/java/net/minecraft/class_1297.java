// Stand-in for Minecraft's Entity (class_1297): position, rotation, velocity, fire, plain movement and block contact.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final class_1299<?> type;
    private class_1937 world;
    private final int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    protected double x, y, z;
    protected float yaw, pitch;
    protected class_243 velocity = class_243.ZERO;
    protected boolean onGround, removed;
    protected int fireTicks;
    protected float fallDistance;
    public int field_6012;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    protected void setWorld(class_1937 world) { this.world = world; }
    public MinecraftServer method_5682() { return world == null ? null : world.method_8503(); }
    public int method_5628() { return id; }
    public UUID method_5667() { return uuid; }
    public void method_5826(UUID uuid) { this.uuid = uuid; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.method_49638(method_19538()); }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }

    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_5814(x, y, z); this.yaw = yaw; this.pitch = pitch; }
    public void method_5725(class_2338 pos, float yaw, float pitch) { method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, pitch); }

    public float method_17681() { return type.width; }
    public float method_17682() { return type.height; }
    public class_238 method_5829() {
        double w = method_17681() / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }

    public double method_5649(double x, double y, double z) { return method_19538().method_1028(x, y, z); }
    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }

    public double method_5751() { return method_17682() * 0.85; }
    public class_243 method_33571() { return new class_243(x, y + method_5751(), z); }

    /** The look direction from yaw and pitch in degrees. */
    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored; Minecraft uses it to blend the previous tick's angles with the
        // current ones.
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    /** The first non-air block along the look ray, or a miss at the ray's end. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 start = method_33571(), dir = method_5828(tickDelta);
        // Steps 0.05 blocks at a time and stops in the first non-air cell as if it were a full
        // cube, while Minecraft traces exact block shapes; the hit can lie up to 0.05 inside the
        // cell, and its face is guessed.
        for (double d = 0; d <= maxDistance; d += 0.05) {
            class_243 p = start.method_1019(dir.method_1021(d));
            class_2338 pos = class_2338.method_49638(p);
            class_2680 state = world.method_8320(pos);
            if (!state.method_26215() && (includeFluids || state.method_26227().method_15769())) {
                return new class_3965(p, nearestFace(p, pos), pos, false);
            }
        }
        class_243 end = start.method_1019(dir.method_1021(maxDistance));
        return class_3965.method_17778(end, class_2350.field_11036, class_2338.method_49638(end));
    }

    private static class_2350 nearestFace(class_243 p, class_2338 pos) {
        class_2350 best = class_2350.field_11036;
        double bestD = Double.MAX_VALUE;
        for (class_2350 d : class_2350.values()) {
            double c = 0.5 + 0.5 * (d.dx + d.dy + d.dz);
            double v = d.dx != 0 ? p.field_1352 - pos.method_10263() : d.dy != 0 ? p.field_1351 - pos.method_10264() : p.field_1350 - pos.method_10260();
            if (Math.abs(v - c) < bestD) { bestD = Math.abs(v - c); best = d; }
        }
        return best;
    }

    /**
     * Always false, and method_5728 ignores its argument; Minecraft's Entity stores the sprinting
     * flag.
     */
    public boolean method_5624() { return false; }
    public void method_5728(boolean sprinting) {}

    public void method_5639(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public boolean method_5809() { return fireTicks > 0; }

    public boolean method_5643(class_1282 source, float amount) { return false; }
    public class_8109 method_48923() { return world.method_48963(); }

    public void method_5747(float fallDistance, float multiplier) {}

    public boolean method_31481() { return removed; }
    public void method_31472() { removed = true; }

    public class_1542 method_5775(class_1799 stack) {
        if (stack.method_7960() || world.field_9236) return null;
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.method_8649(item);
        return item;
    }

    protected boolean hasGravity() { return true; }

    /** One game tick: age, fire, gravity and movement, then block contact. */
    public void method_5773() {
        field_6012++;
        // Unlike Minecraft, water never puts the fire out, and fire immunity does not skip the
        // damage call.
        if (fireTicks > 0) {
            if (fireTicks % 20 == 0) method_5643(method_48923().method_48817(), 1.0f);
            fireTicks--;
        }
        if (hasGravity()) move();
        touchBlocks();
    }

    /**
     * Much simpler than Minecraft: every entity falls at 0.08 a tick and only the new feet cell is
     * tested, so walls never stop sideways motion.
     */
    protected void move() {
        class_243 v = velocity.method_1031(0, -0.08, 0);
        x += v.field_1352;
        z += v.field_1350;
        double ny = y + v.field_1351;
        class_2338 feet = new class_2338((int) Math.floor(x), (int) Math.floor(ny), (int) Math.floor(z));
        class_2680 st = world.method_8320(feet);
        class_265 shape = st.method_26220(world, feet);
        if (v.field_1351 <= 0 && !shape.method_1110() && ny < feet.method_10264() + shape.maxY) {
            y = feet.method_10264() + shape.maxY;
            if (!onGround) st.method_26204().method_9554(world, st, feet, this, fallDistance);
            onGround = true;
            fallDistance = 0;
            velocity = new class_243(v.field_1352 * 0.6, 0, v.field_1350 * 0.6);
        } else {
            if (v.field_1351 < 0) fallDistance -= (float) v.field_1351;
            onGround = false;
            y = ny;
            velocity = v.method_1021(0.98);
        }
    }

    protected void touchBlocks() {
        // Only the block at the position gets method_9548; Minecraft calls it for every block the
        // bounding box overlaps.
        class_2338 pos = method_24515();
        class_2680 inside = world.method_8320(pos);
        inside.method_26204().method_9548(inside, world, pos, this);
        if (onGround) {
            class_2338 below = class_2338.method_49638(new class_243(x, y - 0.2, z));
            class_2680 st = world.method_8320(below);
            st.method_26204().method_9591(world, below, st, this);
        }
    }
}
