/*
 * Maps the class_2246 blocks listed below to the mod's withered log, wood and bamboo blocks, and
 * rewrites matching states in a server world. A static table, filled once at class load and only
 * read afterwards, backs isInfectableLog and getWitheredFor. The scanning methods each walk a set
 * of positions (six neighbors, a cube or an upward column), test each state with isInfectableLog,
 * convert it with getWitheredFor and write it back with flag 3. Each writing method reports
 * whether any block changed, while hasInfectableWithinRadius only reads.
 */
package evnerio.mcth.world.block.util;

import evnerio.mcth.registry.ModBlocks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public final class WitheredWoodHelper {
    private WitheredWoodHelper() {}

    /**
     * Keyed by block, not by state; it holds 17 pairs, nine log or bamboo entries then eight wood
     * entries, and a repeated key in the static block would overwrite the earlier pair.
     */
    private static final Map<class_2248, class_2248> LOG_TO_WITHERED = new HashMap<>();

    static {
        LOG_TO_WITHERED.put(class_2246.field_10431, ModBlocks.WITHERED_OAK_LOG);
        LOG_TO_WITHERED.put(class_2246.field_10037, ModBlocks.WITHERED_SPRUCE_LOG);
        LOG_TO_WITHERED.put(class_2246.field_10511, ModBlocks.WITHERED_BIRCH_LOG);
        LOG_TO_WITHERED.put(class_2246.field_10306, ModBlocks.WITHERED_JUNGLE_LOG);
        LOG_TO_WITHERED.put(class_2246.field_10533, ModBlocks.WITHERED_ACACIA_LOG);
        LOG_TO_WITHERED.put(class_2246.field_10010, ModBlocks.WITHERED_DARK_OAK_LOG);
        LOG_TO_WITHERED.put(class_2246.field_37545, ModBlocks.WITHERED_MANGROVE_LOG);
        LOG_TO_WITHERED.put(class_2246.field_42729, ModBlocks.WITHERED_CHERRY_LOG);
        LOG_TO_WITHERED.put(class_2246.field_41072, ModBlocks.WITHERED_BAMBOO_BLOCK);

        LOG_TO_WITHERED.put(class_2246.field_10126, ModBlocks.WITHERED_OAK_WOOD);
        LOG_TO_WITHERED.put(class_2246.field_10155, ModBlocks.WITHERED_SPRUCE_WOOD);
        LOG_TO_WITHERED.put(class_2246.field_10307, ModBlocks.WITHERED_BIRCH_WOOD);
        LOG_TO_WITHERED.put(class_2246.field_10303, ModBlocks.WITHERED_JUNGLE_WOOD);
        LOG_TO_WITHERED.put(class_2246.field_9999, ModBlocks.WITHERED_ACACIA_WOOD);
        LOG_TO_WITHERED.put(class_2246.field_10178, ModBlocks.WITHERED_DARK_OAK_WOOD);
        LOG_TO_WITHERED.put(class_2246.field_37549, ModBlocks.WITHERED_MANGROVE_WOOD);
        LOG_TO_WITHERED.put(class_2246.field_42733, ModBlocks.WITHERED_CHERRY_WOOD);
    }

    /**
     * Any state of a mapped block matches, whatever its properties, since only the block from
     * method_26204 is looked up.
     */
    public static boolean isInfectableLog(class_2680 state) {
        return LOG_TO_WITHERED.containsKey(state.method_26204());
    }

    /**
     * If original is an infectable log/wood, return a block state for the corresponding withered block
     * with the same axis (if axis property present). Otherwise return null.
     */
    public static class_2680 getWitheredFor(class_2680 original) {
        class_2248 target = LOG_TO_WITHERED.get(original.method_26204());
        if (target == null) return null;

        // Starts from the target's default state, so no property other than the axis is carried
        // over.
        class_2680 base = target.method_9564();

        // copy axis if both have it
        if (original.method_26204() instanceof class_2465 && target instanceof class_2465) {
            // Example: an original with axis X yields the target's default state with axis X; a
            // target that is not a class_2465 falls through to its plain default state.
            class_2350.class_2351 axis = original.method_11654(class_2465.field_11459);
            return base.method_11657(class_2465.field_11459, axis);
        }

        return base;
    }

    /**
     * Check 6 neighbors and replace infectable logs with matching withered blocks.
     * Returns true if any replacement occurred.
     */
    public static boolean infectAdjacentLogs(class_3218 world, class_2338 pos) {
        // Keeps scanning after a hit instead of returning early, so all six neighbors can be
        // converted in one call.
        boolean changed = false;
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighborState = world.method_8320(neighborPos);
            if (isInfectableLog(neighborState)) {
                class_2680 witheredState = getWitheredFor(neighborState);
                // isInfectableLog has already confirmed a mapping exists, so this check does not
                // fire while both read the same table.
                if (witheredState == null) continue;
                // Flag 3 is used by every writer here, so their updates behave alike.
                world.method_8652(neighborPos, witheredState, 3);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Examine blocks in the cube of the given radius around center and replace infectable logs.
     * Returns true if any replacement occurred.
     */
    public static boolean infectLogsInCube(class_3218 world, class_2338 center, int radius) {
        boolean any = false;
        // The cube spans 2*radius+1 blocks per axis and includes center: radius 1 covers 27
        // positions, radius 0 only center itself.
        class_2338 min = center.method_10069(-radius, -radius, -radius);
        class_2338 max = center.method_10069(radius, radius, radius);
        for (class_2338 pos : class_2338.method_10097(min, max)) {
            class_2680 state = world.method_8320(pos);
            if (isInfectableLog(state)) {
                class_2680 witheredState = getWitheredFor(state);
                if (witheredState == null) continue;
                world.method_8652(pos, witheredState, 3);
                any = true;
            }
        }
        return any;
    }

    /**
     * Returns true if there is any infectable log inside the radius (excluding center).
     */
    public static boolean hasInfectableWithinRadius(class_3218 world, class_2338 center, int radius) {
        class_2338 min = center.method_10069(-radius, -radius, -radius);
        class_2338 max = center.method_10069(radius, radius, radius);
        for (class_2338 pos : class_2338.method_10097(min, max)) {
            // Returns on the first match; with radius 1 at most 26 positions are read because
            // center is skipped.
            if (pos.equals(center)) continue;
            class_2680 state = world.method_8320(pos);
            if (isInfectableLog(state)) return true;
        }
        return false;
    }

    /**
     * Replace infectable logs directly above the given ground position up to maxUp blocks (y+1 ... y+maxUp).
     * Returns true if any replacement occurred.
     */
    public static boolean infectLogsInColumnAbove(class_3218 world, class_2338 ground, int maxUp) {
        boolean any = false;
        // Positions with y at or above top are never read: with ground y 318, top 320 and maxUp 5,
        // only y 319 is checked before the break.
        int top = world.method_31600();
        // A maxUp of zero or less skips the loop and returns false.
        for (int dy = 1; dy <= maxUp; dy++) {
            class_2338 pos = ground.method_10086(dy);
            if (pos.method_10264() >= top) break;
            class_2680 state = world.method_8320(pos);
            // Non-matching blocks do not stop the scan, so logs above a gap in the column are
            // still converted.
            if (isInfectableLog(state)) {
                class_2680 witheredState = getWitheredFor(state);
                if (witheredState == null) continue;
                world.method_8652(pos, witheredState, 3);
                any = true;
            }
        }
        return any;
    }
}
