/*
 * Orders list entries held as maps newest first: by day descending, then by time descending within
 * a day, so today's entries (day 0) come before yesterday's (day -1).
 */
package com.calratro.getfitone.util;

import java.util.Comparator;
import java.util.Map;

public class SpHistoryComparatorList implements Comparator<Map<String, Integer>> {

    @Override
    public int compare(Map<String, Integer> lhs, Map<String, Integer> rhs) {
        int id1 = lhs.get("day");
        int id2 = rhs.get("day");
        int tim1 = lhs.get("time");
        int tim2 = rhs.get("time");
        if (id1 == id2) {
            return tim2 - tim1;

        } else {
            return id2 - id1;
        }
    }

}
