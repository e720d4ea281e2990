// Stand-in for Minecraft's AbstractBlock (class_4970): block behaviour the world calls, and its Settings.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {}
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {}
    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    public class_3610 method_9545(class_2680 state) { return class_3612.field_15906.method_15785(); }
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }
    public boolean method_9542(class_2680 state) { return settings.randomTicks; }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** The block's shape within its cube; full by default. */
    protected class_265 shape(class_2680 state) { return class_265.FULL; }

    public float hardness() { return settings.hardness; }
    public boolean toolRequired() { return settings.toolRequired; }

    // Stand-in for AbstractBlock.Settings.
    public static class class_2251 {
        class_3620 mapColor = class_3620.field_16008;
        class_2498 sounds = class_2498.field_11544;
        float hardness, resistance;
        boolean opaque = true, randomTicks, collidable = true, toolRequired, replaceable;
        ToIntFunction<class_2680> luminance = s -> 0;

        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_31710(class_3620 color) { mapColor = color; return this; }
        public class_2251 method_9626(class_2498 group) { sounds = group; return this; }
        public class_2251 method_9632(float strength) { hardness = strength; resistance = strength; return this; }
        /**
         * Resistance is stored as given here; the real settings clamp a negative resistance to
         * zero.
         */
        public class_2251 method_9629(float hardness, float resistance) { this.hardness = hardness; this.resistance = resistance; return this; }
        public class_2251 method_9618() { return method_9632(0.0f); }
        public class_2251 method_22488() { opaque = false; return this; }
        public class_2251 method_9640() { randomTicks = true; return this; }
        public class_2251 method_9634() { collidable = false; opaque = false; return this; }
        public class_2251 method_29292() { toolRequired = true; return this; }
        public class_2251 method_9631(ToIntFunction<class_2680> lum) { luminance = lum; return this; }
        public class_2251 method_51371() { replaceable = true; return this; }
    }
}
