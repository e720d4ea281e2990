// Stand-in for Minecraft's BlockState (class_2680): a block with property values.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final class_2689<?, ?> manager;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, class_2689<?, ?> manager, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.manager = manager;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public class_2248 method_26204() { return block; }
    public boolean method_27852(class_2248 b) { return block == b; }
    public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        return (T) v;
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
        if (!property.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value);
        Map<class_2769<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(property, value);
        return manager.state(next);
    }

    public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(class_7923.field_41175.method_10221(block)); }
    public boolean method_26215() { return block instanceof class_2189; }
    public boolean method_31709() { return block instanceof class_2343; }
    public class_3610 method_26227() { return block.method_9545(this); }
    public boolean method_26184(class_4538 world, class_2338 pos) { return block.method_9558(this, world, pos); }
    public int method_26213() { return block.settings.luminance.applyAsInt(this); }
    public boolean method_26229() { return block.method_9542(this); }

    public class_265 method_26220(class_1922 world, class_2338 pos) { return block.settings.collidable ? block.shape(this) : class_265.EMPTY; }

    /**
     * Only the shape's height span and full flag are compared here, whereas Minecraft tests
     * whether the face of the real voxel shape covers the whole square.
     */
    public boolean method_26206(class_1922 world, class_2338 pos, class_2350 side) {
        class_265 s = method_26220(world, pos);
        if (s.method_1110()) return false;
        return switch (side) {
            case field_11036 -> s.maxY >= 1.0 && s.full;
            case field_11033 -> s.minY <= 0.0 && s.full;
            default -> s.minY <= 0.0 && s.maxY >= 1.0 && s.full;
        };
    }

    /** Opaque full cube. */
    public boolean method_26212(class_1922 world, class_2338 pos) {
        class_265 s = method_26220(world, pos);
        return block.settings.opaque && s.full && s.minY <= 0.0 && s.maxY >= 1.0;
    }

    public boolean method_45474() { return block.settings.replaceable || method_26215(); }

    @Override public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return "Block{" + id + "}" + (values.isEmpty() ? "" : values.toString());
    }
}
