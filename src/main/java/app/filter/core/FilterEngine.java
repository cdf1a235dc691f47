package app.filter.core;

import java.util.Calendar;

/**
 * Computes auto mode's filter level from the time of day: light in daytime, stronger in the evening
 * and strongest at night. calculate(false) reuses the last result; calculate(true) recomputes it.
 */
public class FilterEngine {

    private FilterResult last;

    public FilterResult calculate(boolean refresh) {
        if (refresh || last == null) {
            last = new FilterResult(levelAt(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)));
        }
        return last;
    }

    static int levelAt(int hour) {
        if (hour >= 7 && hour < 17) {
            return 30;
        } else if (hour >= 17 && hour < 19) {
            return 40;
        } else if (hour >= 19 && hour < 22) {
            return 55;
        }
        return 70;
    }
}
