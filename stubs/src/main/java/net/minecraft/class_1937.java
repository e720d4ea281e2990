// Stand-in for Minecraft's World (class_1937): flat block storage, block entities, entities, time, weather and plain light.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, new class_2960("the_nether"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.field_41223, new class_2960("the_end"));
    public static final int BOTTOM_Y = -64, TOP_Y = 320;

    public final boolean field_9236;
    public final class_5819 field_9229 = class_5819.method_43047();
    private final class_5321<class_1937> key;
    /** The overworld stands on a flat floor: stone below y 0, bedrock at the bottom. */
    protected final boolean flatFloor;
    protected final Map<Long, class_2680> blocks = new HashMap<>();
    private final Map<Long, TreeSet<Integer>> columns = new HashMap<>();
    protected final Map<Long, Integer> sections = new HashMap<>();
    private final Map<Long, Integer> lights = new HashMap<>();
    protected final Map<Long, class_2586> blockEntities = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    protected long time, timeOfDay;
    protected boolean raining;

    protected class_1937(class_5321<class_1937> key, boolean isClient) {
        this.key = key;
        this.field_9236 = isClient;
        this.flatFloor = key == field_25179;
    }

    public abstract MinecraftServer method_8503();
    public abstract class_1928 method_8450();
    public abstract List<? extends class_1657> method_18456();

    public class_5321<class_1937> method_27983() { return key; }
    public class_5321<class_1937> method_44013() { return key; }
    public boolean method_8608() { return field_9236; }
    @Override public class_5819 method_8409() { return field_9229; }
    public long method_8510() { return time; }
    public long method_8532() { return timeOfDay; }
    public boolean method_8419() { return raining; }
    public void setRaining(boolean raining) { this.raining = raining; }
    public int method_31607() { return BOTTOM_Y; }
    public int method_31600() { return TOP_Y; }
    public class_8109 method_48963() { return new class_8109(); }

    /** Day: before dusk or after dawn of the day cycle. */
    public boolean method_8530() { long t = timeOfDay % 24000L; return t < 12542 || t >= 23460; }

    private static long column(int x, int z) { return ((long) x << 32) ^ (z & 0xFFFFFFFFL); }
    private static long section(int x, int y, int z) { return class_2338.asLong(x >> 4, y >> 4, z >> 4); }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 s = blocks.get(pos.method_10063());
        if (s != null) return s;
        int y = pos.method_10264();
        // Unset positions read as air, or on the overworld as this flat floor, where Minecraft
        // would load or generate chunk contents.
        if (flatFloor && y < 0 && y >= BOTTOM_Y) return y == BOTTOM_Y ? class_2246.field_9987.method_9564() : class_2246.field_10340.method_9564();
        return class_2246.field_10124.method_9564();
    }

    @Override public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos.method_10063()); }
    @Override public boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }
    @Override public boolean method_8652(class_2338 pos, class_2680 state, int flags) { return method_30092(pos, state, flags, 512); }

    /** Sets a block; flag 1 updates neighbours, flag 16 skips shape updates. Returns whether anything changed. */
    public boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        if (pos.method_10264() < BOTTOM_Y || pos.method_10264() >= TOP_Y) return false;
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        pos = pos.method_10062();
        long l = pos.method_10063();
        blocks.put(l, state);
        TreeSet<Integer> col = columns.computeIfAbsent(column(pos.method_10263(), pos.method_10260()), k -> new TreeSet<>());
        long sec = section(pos.method_10263(), pos.method_10264(), pos.method_10260());
        if (!state.method_26215() && col.add(pos.method_10264())) sections.merge(sec, 1, Integer::sum);
        if (state.method_26215() && col.remove(pos.method_10264())) sections.merge(sec, -1, Integer::sum);
        int lum = state.method_26213();
        if (lum > 0) lights.put(l, lum); else lights.remove(l);
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(l);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 be = provider.method_10123(pos, state);
                if (be != null) { be.method_31662(this); blockEntities.put(l, be); }
            }
        } else if (blockEntities.get(l) != null) {
            blockEntities.get(l).method_31664(state);
        }
        if ((flags & 1) != 0) {
            for (class_2350 d : class_2350.values()) {
                class_2338 np = pos.method_10093(d);
                class_2680 ns = method_8320(np);
                ns.method_26204().method_9612(ns, this, np, state.method_26204(), pos, false);
            }
        }
        if ((flags & 16) == 0 && maxUpdateDepth > 0) {
            for (class_2350 d : class_2350.values()) {
                class_2338 np = pos.method_10093(d);
                class_2680 ns = method_8320(np);
                class_2680 updated = ns.method_26204().method_9559(ns, d.method_10153(), state, this, np, pos);
                if (updated != ns) method_30092(np, updated, flags & ~33, maxUpdateDepth - 1);
            }
        }
        return true;
    }

    /** Whether no block stands at or above the position. */
    public boolean method_8311(class_2338 pos) {
        if (flatFloor && pos.method_10264() < 0) return false;
        TreeSet<Integer> col = columns.get(column(pos.method_10263(), pos.method_10260()));
        return col == null || col.ceiling(pos.method_10264()) == null;
    }

    /**
     * Ignores the biome, unlike Minecraft, which also requires the biome at the position to have
     * rain rather than snow or none.
     */
    public boolean method_8520(class_2338 pos) { return raining && method_8311(pos); }

    /**
     * The heightmap type is ignored, so every type gives the height above the topmost non-air
     * block; Minecraft answers each type from its own heightmap.
     */
    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) {
        TreeSet<Integer> col = columns.get(column(pos.method_10263(), pos.method_10260()));
        int y = flatFloor ? 0 : BOTTOM_Y;
        if (col != null && !col.isEmpty()) y = Math.max(y, col.last() + 1);
        return new class_2338(pos.method_10263(), y, pos.method_10260());
    }

    /** Block light: the brightest source less one per block of distance; sky light: 15 where the sky is visible. */
    public int method_8314(class_1944 type, class_2338 pos) {
        // Light here ignores block opacity and falls off by distance alone, and sky light is only
        // 15 or 0, unlike Minecraft's propagated light.
        if (type == class_1944.field_9284) return method_8311(pos) ? 15 : 0;
        int best = 0;
        for (Map.Entry<Long, Integer> e : lights.entrySet()) {
            class_2338 p = class_2338.method_10092(e.getKey());
            int d = Math.abs(p.method_10263() - pos.method_10263()) + Math.abs(p.method_10264() - pos.method_10264()) + Math.abs(p.method_10260() - pos.method_10260());
            best = Math.max(best, e.getValue() - d);
        }
        return best;
    }

    public int method_22335(class_2338 pos, int ambientDarkness) {
        return Math.max(method_8314(class_1944.field_9282, pos), method_8311(pos) ? 15 - ambientDarkness : 0);
    }

    /**
     * Empty: no tick is scheduled, so blocks that rely on scheduled ticks never get them here,
     * unlike Minecraft.
     */
    public void method_39279(class_2338 pos, class_2248 block, int delay) {}

    /**
     * Both do nothing here: no sound plays and no particle appears.
     */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {}
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {}

    /**
     * Always accepts, even an entity already added, whereas Minecraft's server world refuses an
     * entity whose UUID is already present.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public List<class_1297> entities() { return entities; }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(entities)) {
            if (type.isInstance(e) && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(type.cast(e))) out.add(type.cast(e));
        }
        return out;
    }

    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 best = null;
        double bestSq = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (class_1657 p : method_18456()) {
            if (p.method_7325() || p == entity) continue;
            double d = p.method_5858(entity);
            if (d < bestSq) { best = p; bestSq = d; }
        }
        return best;
    }

    /** Whether no block's collision shape overlaps the box. */
    public boolean method_8587(class_1297 entity, class_238 box) {
        // Checks block shapes only; Minecraft's check also counts colliding entities and the world
        // border.
        for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++)
            for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++)
                for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
                    class_2338 p = new class_2338(x, y, z);
                    class_265 s = method_8320(p).method_26220(this, p);
                    if (!s.method_1110() && y + s.maxY > box.minY && y + s.minY < box.maxY) return false;
                }
        return true;
    }
}
