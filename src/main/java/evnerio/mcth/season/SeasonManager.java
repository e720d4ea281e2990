/*
 * Advances a four-season cycle once per in-game day and announces each change to all players in
 * chat and in the log. A tick handler divides world time into 24000-tick days and groups the days
 * into seasons of seasonDays length. It then adds a stored offset to pick the season index. All
 * counters live in a SeasonState fetched per world, so setSeason and setSeasonDays change the
 * values tickWorld reads next. init must be called once to register the tick handler.
 */
package evnerio.mcth.season;

import evnerio.mcth.MinecraftTrueHardcore;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_26;
import net.minecraft.class_3218;

public final class SeasonManager {

    private SeasonManager() {}

    private static final int DAY_TICKS = 24000;

    public static void init() {
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            // Seasons are only advanced from the overworld tick
            if (world.method_27983() != class_1937.field_25179) return;
            tickWorld(world);
        });
    }

    private static void tickWorld(class_3218 world) {
        // Whole days since world time zero: ticks 0 to 23999 are day 0, and tick 24000 starts day
        // 1.
        long day = world.method_8510() / DAY_TICKS;
        SeasonState state = getState(world);
        // The season is recomputed once per day, not once per tick. lastDay starts at -1 in a new
        // state, so the first tick always recomputes.
        if (day != state.lastDay) {
            state.lastDay = day;
            // A stored length of zero or less falls back to 7 days, the same guard used in
            // setSeason and getSeasonDays.
            int seasonDays = state.seasonDays <= 0 ? 7 : state.seasonDays;
            int base = (int) (day / seasonDays);
            // Example: day 15 with 7-day seasons and offset 0 gives base 2 and index 2, which is
            // AUTUMN. floorMod keeps a negative base plus offset within 0..3.
            int newSeasonIndex = Math.floorMod(base + state.offset, Season.values().length);
            // Announcing only on a real change keeps the first check after loading silent when the
            // stored index already matches.
            if (newSeasonIndex != state.seasonIndex) {
                state.seasonIndex = newSeasonIndex;
                onSeasonChange(world, Season.fromIndex(newSeasonIndex));
            }
            state.method_80();
        }
    }

    private static void onSeasonChange(class_3218 world, Season season) {
        // Announce in chat.
        String name = switch (season) {
            case SPRING -> "Spring";
            case SUMMER -> "Summer";
            case AUTUMN -> "Autumn";
            case WINTER -> "Winter";
        };
        world.method_8503().method_3760().method_43514(class_2561.method_43470("Season changed: " + name), false);
        MinecraftTrueHardcore.LOGGER.info("Season changed to {} on world {}", name, world.method_44013().method_29177());
    }

    public static Season getSeason(class_3218 world) {
        return Season.fromIndex(getState(world).seasonIndex);
    }

    public static Season getSeason(class_1937 world) {
        if (world instanceof class_3218 sw) return getSeason(sw);
        // Fallback: compute from world time if not a server world
        long day = world.method_8510() / DAY_TICKS;
        // No stored state is read here, so seasonDays and any offset set by setSeason are ignored,
        // and this branch always assumes 7-day seasons.
        int base = (int) (day / 7);
        int idx = Math.floorMod(base, Season.values().length);
        return Season.fromIndex(idx);
    }

    public static void setSeason(class_3218 world, Season target) {
        SeasonState state = getState(world);
        long day = world.method_8510() / DAY_TICKS;
        int seasonDays = state.seasonDays <= 0 ? 7 : state.seasonDays;
        int base = (int) (day / seasonDays);
        int desired = target.ordinal();
        // The offset is chosen so that tickWorld yields the target. On day 15 with 7-day seasons,
        // base is 2, and for SPRING the offset is floorMod(0 - 2, 4) = 2, giving (2 + 2) mod 4 =
        // 0.
        state.offset = Math.floorMod(desired - base, Season.values().length);
        state.seasonIndex = desired;
        state.method_80();
        // Announces even when the target equals the current season.
        onSeasonChange(world, target);
    }

    public static void setSeasonDays(class_3218 world, int days) {
        SeasonState state = getState(world);
        // Lengths below 1 are clamped to 1. The new length only affects the season at the next day
        // change processed by tickWorld.
        if (days < 1) days = 1;
        state.seasonDays = days;
        state.method_80();
    }

    public static int getSeasonDays(class_3218 world) {
        SeasonState state = getState(world);
        return state.seasonDays <= 0 ? 7 : state.seasonDays;
    }

    private static SeasonState getState(class_3218 world) {
        class_26 mgr = world.method_17983();
        // Loads the state stored under KEY in this world's class_26, using createFromNbt for saved
        // data or the constructor for a fresh default.
        return mgr.method_17924(SeasonState::createFromNbt, SeasonState::new, SeasonState.KEY);
    }
}
