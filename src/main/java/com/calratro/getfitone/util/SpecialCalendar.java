/*
 * Calendar helpers for a month grid: a leap-year test, the day count of a month, and the weekday
 * on which a month starts.
 */
package com.calratro.getfitone.util;

import java.util.Calendar;

public class SpecialCalendar {

    public static boolean isLeapYear(int year) {
        // Gregorian rule: century years are leap years only when divisible by 400, other years
        // when divisible by 4; so 2000 and 2024 are leap years and 1900 is not.
        if (year % 100 == 0 && year % 400 == 0) {
            return true;
        } else if (year % 100 != 0 && year % 4 == 0) {
            return true;
        }
        return false;
    }

    public static int getDaysOfMonth(int year, int month) {
        int daysOfMonth = 0;
        boolean isLeapYear = isLeapYear(year);
        // month is 1-based; a value outside 1 to 12 matches no case and gives 0.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysOfMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysOfMonth = 30;
                break;
            case 2:
                if (isLeapYear) {
                    daysOfMonth = 29;
                } else {
                    daysOfMonth = 28;
                }
        }
        return daysOfMonth;
    }

    public static int getWeekdayOfMonth(int year, int month) {
        //Calendar.tab SUNDAY 0  MONDAY 1  TUESDAY 2 WEDNESDAY 3 THURSDAY 4 FRIDAY 5 SATURDAY 6

        int weekofday;
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, hence month - 1; the time of day left in the instance does
        // not affect the weekday.
        calendar.set(year, month - 1, 1);
        weekofday = calendar.get(Calendar.DAY_OF_WEEK);

        return weekofday-1;
    }
}
