/*
 * Orders chart points held as maps by day, then by time within a day, both ascending, so
 * yesterday's points (day -1) come before today's (day 0).
 */
package com.calratro.getfitone.util;

import java.util.Comparator;
import java.util.Map;

public class SpHistoryComparatorChart implements Comparator<Map<String, Float>> {

    @Override
    public int compare(Map<String, Float> lhs, Map<String, Float> rhs) {
        // Both maps must hold day and time; a missing key unboxes null and throws
        // NullPointerException.
        float id1 = lhs.get("day");
        float id2 = rhs.get("day");
        float tim1 = lhs.get("time");
        float tim2 = rhs.get("time");
        if (id1 == id2) {
            return (int) (tim1 - tim2);

        } else {
            return (int) (id1 - id2);
        }
    }

}
