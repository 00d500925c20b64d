/*
 * Holds one effect's name, its type and its ordered filter steps.
 */
package filter;

import imagefilter.ImageFilter;

/**
 * One filter of the free editor's effect list: its name, its type and the filters
 * FilterRenderer runs over a sticker's bitmap in turn.
 */
public final class FilterItem {
    private final String name;
    private final FilterType type;
    private final ImageFilter[] filters;

    public FilterItem(String name, FilterType type, ImageFilter... filters) {
        this.name = name;
        this.type = type;
        // The array is kept as passed and returned by getFilters. Its order is the order in which
        // FilterRenderer runs the steps.
        this.filters = filters;
    }

    public String getName() {
        return name;
    }

    public FilterType getType() {
        return type;
    }

    public ImageFilter[] getFilters() {
        return filters;
    }
}
