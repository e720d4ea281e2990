/*
 * Holds the per-world season counters and converts them to and from an NBT compound under the keys
 * written in method_75. seasonIndex caches the last computed season, while lastDay, offset and
 * seasonDays drive the calculation in SeasonManager.
 */
package evnerio.mcth.season;

import net.minecraft.class_18;
import net.minecraft.class_2487;

public class SeasonState extends class_18 {
    public static final String KEY = "mcth_season";

    public long lastDay = -1; // last day index processed
    public int seasonIndex = 0; // 0..3
    public int offset = 0; // manual offset set by setSeason
    public int seasonDays = 7; // configurable length of each season in Minecraft days (default 7)

    @Override
    public class_2487 method_75(class_2487 nbt) {
        nbt.method_10544("lastDay", lastDay);
        nbt.method_10569("seasonIndex", seasonIndex);
        nbt.method_10569("offset", offset);
        nbt.method_10569("seasonDays", seasonDays);
        return nbt;
    }

    public static SeasonState createFromNbt(class_2487 nbt) {
        SeasonState s = new SeasonState();
        s.lastDay = nbt.method_10537("lastDay");
        s.seasonIndex = nbt.method_10550("seasonIndex");
        // Absent offset and seasonDays keys fall back to 0 and 7, matching the field defaults,
        // while lastDay and seasonIndex are read without a presence check.
        s.offset = nbt.method_10545("offset") ? nbt.method_10550("offset") : 0;
        s.seasonDays = nbt.method_10545("seasonDays") ? nbt.method_10550("seasonDays") : 7;
        return s;
    }
}
