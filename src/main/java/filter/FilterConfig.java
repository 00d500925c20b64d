/*
 * Holds a filter's name, its type and its int operations, stored unchanged.
 */
package filter;

/**
 * One piece filter: its name, its type and the operation values GpuFilters applies
 * (for PIXELATE: the block size in pixels).
 */
public final class FilterConfig {
    private final String name;
    private final FilterType type;
    private final int[] filterOps;

    public FilterConfig(String name, FilterType type, int... filterOps) {
        this.name = name;
        this.type = type;
        // The varargs array is stored as passed and getFilterOps returns that same array, so a
        // change made by any holder shows everywhere.
        this.filterOps = filterOps;
    }

    public String getName() {
        return name;
    }

    public FilterType getType() {
        return type;
    }

    public int[] getFilterOps() {
        return filterOps;
    }
}
