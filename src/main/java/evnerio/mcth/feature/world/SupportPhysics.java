package evnerio.mcth.feature.world;

import evnerio.mcth.world.block.WitheredLogBlock;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1540;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Drops blocks that lose support. Positions are checked at once or queued per world and drained at
 * the end of each world tick. Each drop queues its neighbours, so collapses spread over later
 * checks rather than by recursion.
 */
public final class SupportPhysics {
    // Safety: limit per-tick work to avoid freezing the server
    private static final int MAX_PER_TICK = 2048;
    /**
     * Manhattan range from the starting block. Only side steps are taken, so y never changes and
     * this is |dx|+|dz|: 3 east plus 1 north is 4 and is still searched.
     */
    private static final int SUPPORT_RANGE = 4;
    /**
     * Reaching this cap counts as no support. With SUPPORT_RANGE 4, at most 41 positions lie in
     * range and 20 on the ring just outside it, so at most 61 are polled. Dropping this below 61
     * would let wide supported areas fall.
     */
    private static final int MAX_BFS_VISITS = 64;

    private SupportPhysics() {}

    /**
     * QUEUE and SCHEDULED stay in step: a position is in the set exactly while it waits in the
     * deque. Both entries for a world are removed only when its queue drains.
     */
    private static final Map<class_3218, Deque<class_2338>> QUEUE = new HashMap<>();
    private static final Map<class_3218, Set<class_2338>> SCHEDULED = new HashMap<>();
    /**
     * Positions offered past this cap are dropped, not deferred.
     */
    private static final int MAX_QUEUED_PER_WORLD = 20000;
    /**
     * Nonzero while this thread is inside checkNow. Nested block changes are then queued instead
     * of checked.
     */
    private static final ThreadLocal<Integer> RECURSION_DEPTH = ThreadLocal.withInitial(() -> 0);

    public static void init() {
        ServerTickEvents.END_WORLD_TICK.register(SupportPhysics::onWorldTick);
    }

    /** Enqueue the exact position for delayed processing. */
    public static void enqueue(class_1937 world, class_2338 pos) {
        if (world.method_8608()) return;
        if (world instanceof class_3218 sworld) {
            Deque<class_2338> q = QUEUE.computeIfAbsent(sworld, k -> new ArrayDeque<>());
            Set<class_2338> set = SCHEDULED.computeIfAbsent(sworld, k -> new HashSet<>());
            // Cap the per-world queue length
            if (q.size() >= MAX_QUEUED_PER_WORLD) return;
            class_2338 p = pos.method_10062();
            // Deduplicate while enqueued
            if (set.add(p)) {
                q.addLast(p);
            }
        }
    }

    /** Run checks immediately for the triggered position and its close neighbors. */
    public static void checkNow(class_1937 world, class_2338 pos) {
        if (world.method_8608()) return;
        if (world instanceof class_3218 sworld) {
            // Skip processing entirely for blocks that should never fall
            class_2680 center = sworld.method_8320(pos);
            // A never-fall centre also skips its six neighbours, even if one of them could fall.
            if (shouldNeverFall(center)) return;
            // Check center and neighbors
            checkAndMaybeFall(sworld, pos);
            checkAndMaybeFall(sworld, pos.method_10084());
            checkAndMaybeFall(sworld, pos.method_10074());
            checkAndMaybeFall(sworld, pos.method_10095());
            checkAndMaybeFall(sworld, pos.method_10072());
            checkAndMaybeFall(sworld, pos.method_10067());
            checkAndMaybeFall(sworld, pos.method_10078());
        }
    }

    public static void onWorldSetBlock(class_1937 world, class_2338 pos) {
        if (world.method_8608()) return;
        int depth = RECURSION_DEPTH.get();
        if (depth > 0) {
            // Already inside a check; defer to queue to avoid re-entrancy
            enqueue(world, pos);
            return;
        }
        // The finally resets the depth even if a check throws. A depth left raised would send
        // every later call on this thread to the queue only.
        RECURSION_DEPTH.set(depth + 1);
        try {
            checkNow(world, pos);
        } finally {
            RECURSION_DEPTH.set(depth);
        }
    }

    /**
     * Handles at most MAX_PER_TICK positions; the rest wait for the next tick. Cascade entries are
     * appended, so they may run in this same tick if budget remains.
     */
    private static void onWorldTick(class_3218 world) {
        Deque<class_2338> q = QUEUE.get(world);
        if (q == null || q.isEmpty()) return;
        int processed = 0;
        while (processed < MAX_PER_TICK && !q.isEmpty()) {
            class_2338 p = q.pollFirst();
            if (p == null) break;
            // Remove the position from the scheduled set before processing
            Set<class_2338> set = SCHEDULED.get(world);
            if (set != null) set.remove(p);
            processed++;
            checkAndMaybeFall(world, p);
        }
        if (q.isEmpty()) {
            QUEUE.remove(world);
            SCHEDULED.remove(world);
        }
    }

    private static void checkAndMaybeFall(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        // Air, block-entity and never-fall states stop here, before the flood fill runs.
        if (!isCandidate(state, world, pos)) return;
        if (hasSupport(world, pos)) return;

        // Avoid falling blocks that shouldn't fall.
        if (shouldNeverFall(state)) return;

        // Spawn a falling block.
        class_1540.method_40005(world, pos, state);
        // The block was removed, so enqueue neighbors around it for cascade
        enqueueNeighborsForCascade(world, pos);
    }

    /**
     * Also decides which side neighbours carry support in hasSupport. A non-candidate breaks the
     * path, so support beyond it is not found.
     */
    private static boolean isCandidate(class_2680 state, class_1937 world, class_2338 pos) {
        if (state.method_26215()) return false;
        class_2248 b = state.method_26204();
        if (b == class_2246.field_9987) return false;

        // Blocks with block entities never fall
        if (state.method_31709()) return false;

        // Skip blocks marked never-fall via helper
        if (shouldNeverFall(state)) return false;
        // Skip any block from the mod's own namespace
        try {
            // A failed id lookup is ignored, and the face test below still decides.
            class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
            if (id != null && "minecraft-true-hardcore".equals(id.method_12836())) {
                return false;
            }
        } catch (Throwable ignored) {}

        // Only blocks with a sturdy top face are candidates.
        try {
            return state.method_26206(world, pos, class_2350.field_11036);
        } catch (Throwable t) {
            // Fallback heuristic: blocks without a collision shape are not candidates
            return !state.method_26220(world, pos).method_1110();
        }
    }

    /**
     * Looks straight below first, then spreads sideways through candidate blocks within
     * SUPPORT_RANGE. It is true as soon as any reached block has support below.
     */
    private static boolean hasSupport(class_3218 world, class_2338 pos) {
        if (supportsFromBelow(world, pos)) return true;
        // Simple flood-fill within limited depth to detect nearby supports.
        ArrayDeque<class_2338> open = new ArrayDeque<>();
        HashSet<class_2338> seen = new HashSet<>();
        open.add(pos);
        seen.add(pos);
        int visits = 0;
        while (!open.isEmpty()) {
            class_2338 cur = open.pollFirst();
            // Counting before the range test means out-of-range polls also use up visits.
            if (++visits > MAX_BFS_VISITS) break;
            // Restrict search to a Manhattan distance of SUPPORT_RANGE
            int dist = Math.abs(cur.method_10263() - pos.method_10263()) + Math.abs(cur.method_10264() - pos.method_10264()) + Math.abs(cur.method_10260() - pos.method_10260());
            // Out-of-range positions are polled but never expanded, which bounds the search to the
            // ring just past the range.
            if (dist > SUPPORT_RANGE) continue;

            if (supportsFromBelow(world, cur)) return true;

            // Traverse to side neighbors if they are candidates
            for (class_2350 d : new class_2350[]{class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034}) {
                class_2338 np = cur.method_10093(d);
                if (!seen.contains(np)) {
                    class_2680 ns = world.method_8320(np);
                    if (isCandidate(ns, world, np)) {
                        seen.add(np);
                        open.addLast(np);
                    }
                }
            }
        }
        return false;
    }

    private static boolean supportsFromBelow(class_3218 world, class_2338 pos) {
        class_2338 below = pos.method_10074();
        // Below the lowest y there is nothing to fall into, so the block counts as held.
        if (below.method_10264() < world.method_31607()) return true; // world bottom is support
        class_2680 s = world.method_8320(below);
        if (s.method_26215()) return false;
        // If the block top is a full, stable face, treat as support.
        try {
            return s.method_26206(world, below, class_2350.field_11036);
        } catch (Throwable t) {
            // Fallback: non-empty collision shape likely indicates a solid block
            return !s.method_26220(world, below).method_1110();
        }
    }

    /**
     * Any exception during these checks returns false, so the block may still fall.
     */
    private static boolean shouldNeverFall(class_2680 state) {
        try {
            // 1) Never fall for our withered blocks
            class_2248 b = state.method_26204();
            if (b instanceof WitheredLogBlock) return true;

            // 2) Tag opt-out: mark blocks to never fall
            if (state.method_26164(NON_FALLING_TAG)) return true;

            // 3) Registry-based safety net for any block whose id is in the mod namespace and contains "withered"
            class_2960 id = class_7923.field_41175.method_10221(b);
            if (id == null) return false;
            if (!"minecraft-true-hardcore".equals(id.method_12836())) return false;
            // Mod blocks whose path contains "withered" are held even without the tag or the
            // WitheredLogBlock type.
            return id.method_12832().contains("withered");
        } catch (Throwable ignored) {
            // Keep permissive unless a specific rule is defined
            return false;
        }
    }

    // Data-driven opt-outs: block tag "minecraft-true-hardcore:non_falling" lists blocks that never fall
    private static final class_6862<class_2248> NON_FALLING_TAG =
            class_6862.method_40092(class_7924.field_41254,
                    new class_2960("minecraft-true-hardcore", "non_falling"));

    /**
     * Queues nine positions: above, the four sides and the four horizontal diagonals. Below is not
     * queued.
     */
    private static void enqueueNeighborsForCascade(class_3218 world, class_2338 pos) {
        enqueue(world, pos.method_10084());
        enqueue(world, pos.method_10095());
        enqueue(world, pos.method_10072());
        enqueue(world, pos.method_10067());
        enqueue(world, pos.method_10078());
        // Also check diagonal horizontal neighbors as they are likely to be affected by sudden air
        enqueue(world, pos.method_10069( 1, 0,  1));
        enqueue(world, pos.method_10069( 1, 0, -1));
        enqueue(world, pos.method_10069(-1, 0,  1));
        enqueue(world, pos.method_10069(-1, 0, -1));
    }
}
