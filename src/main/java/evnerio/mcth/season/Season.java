/*
 * Four seasons in cycle order; fromIndex wraps any integer, so -1 gives WINTER and 5 gives SUMMER.
 */
package evnerio.mcth.season;

public enum Season {
    SPRING, SUMMER, AUTUMN, WINTER;

    public static Season fromIndex(int idx) {
        return values()[Math.floorMod(idx, values().length)];
    }
}
