package app.filter.core;

/**
 * The filter level that auto mode computed, 0 to 100.
 */
public class FilterResult {

    private final int level;

    public FilterResult(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
