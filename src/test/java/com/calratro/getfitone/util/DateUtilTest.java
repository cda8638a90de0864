/*
 * Tests DateUtil's day offsets and differences on 2024 dates, where February has 29 days, along
 * with SleepBean's choice of the night's date and DateUtil's rejection of impossible watch times.
 */
package com.calratro.getfitone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calratro.getfitone.modle.SleepBean;
import com.calratro.getfitone.modle.TimeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Day arithmetic on "yyyy-MM-dd" dates across month and year ends, and the watch-time check. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    @Test
    public void offsetsAndDifferencesCrossMonthAndYearEnds() {
        assertEquals("2024-02-01", DateUtil.getOffsetDate("2024-01-31", 1));
        // 2024 is a leap year, so the day before March 1 is February 29.
        assertEquals("2024-02-29", DateUtil.getOffsetDate("2024-03-01", -1));
        assertEquals("2025-01-02", DateUtil.getOffsetDate("2024-12-30", 3));
        // 27 → 28 → 29 → March 1 → March 2 gives 4; swapping the two arguments flips the sign.
        assertEquals(4, DateUtil.getDiffDaybetweenDate("2024-02-27", "2024-03-02"));
        assertEquals(-4, DateUtil.getDiffDaybetweenDate("2024-03-02", "2024-02-27"));
        // Holds on whichever day the test runs.
        assertEquals(DateUtil.getToday(), DateUtil.getOffsetDate(DateUtil.getYesterday(), 1));
        // A night that starts before 08:00 belongs to the day before, here the month's last day.
        assertEquals("2024-02-29", SleepBean.getSleepDate(new TimeBean(2024, 3, 1, 3, 15)));
    }

    @Test
    public void watchTimesMustBeRealDatesAndClocks() {
        assertTrue(DateUtil.isDateVailt(new TimeBean(2024, 2, 29, 23, 59).getDateAndClockForDb()));
        // 2023 isn't a leap year, so February 29 doesn't exist; month 13 and hour 24 fail the same
        // way.
        assertFalse(DateUtil.isDateVailt(new TimeBean(2023, 2, 29, 10, 0).getDateAndClockForDb()));
        assertFalse(DateUtil.isDateVailt(new TimeBean(2024, 13, 1, 10, 0).getDateAndClockForDb()));
        assertFalse(DateUtil.isDateVailt(new TimeBean(2024, 1, 1, 24, 0).getDateAndClockForDb()));
    }
}
