package com.calratro.getfitone.util;

import com.calratro.getfitone.modle.TimeBean;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Dates as the database stores them, "yyyy-MM-dd", in the phone's time zone. */
public class DateUtil {
    private static final String DAY = "yyyy-MM-dd";

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setLenient(false);
        return f;
    }

    public static String getToday() {
        return getoffetday(0);
    }

    public static String getYesterday() {
        return getoffetday(-1);
    }

    /** Today plus days (negative: earlier). */
    public static String getoffetday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(DAY).format(c.getTime());
    }

    /** The "yyyy-MM-dd" date plus days, across month and year ends. */
    public static String getOffsetDate(String date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(str2Date(date));
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(DAY).format(c.getTime());
    }

    /** Whole days from from to to (positive when to is later). */
    public static int getDiffDaybetweenDate(String from, String to) {
        return (int) Math.round((str2Date(to).getTime() - str2Date(from).getTime()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /** Whole weeks from from to to. */
    public static int getDiffWeekbetweenDate(String from, String to) {
        return getDiffDaybetweenDate(from, to) / 7;
    }

    /** Calendar.DAY_OF_WEEK of the date: 1 Sunday .. 7 Saturday. */
    public static int getDayofWeek(String date) {
        Calendar c = Calendar.getInstance();
        c.setTime(str2Date(date));
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /** Now as "yyyyMMddHHmmss". */
    public static String getSystemTimeSimple() {
        return format("yyyyMMddHHmmss").format(new Date());
    }

    /** The "yyyy-MM-dd" date at midnight. */
    public static Date str2Date(String date) {
        try {
            return format(DAY).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a yyyy-MM-dd date: " + date, e);
        }
    }

    public static TimeBean getDateBean(String date) {
        Calendar c = Calendar.getInstance();
        c.setTime(str2Date(date));
        return new TimeBean(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** Whether a watch time ("yyyy-MM-dd-HH:mm", TimeBean.getDateAndClockForDb) is a real date and clock. */
    public static boolean isDateVailt(String dateAndClock) {
        ParsePosition pos = new ParsePosition(0);
        return dateAndClock != null && format("yyyy-MM-dd-HH:mm").parse(dateAndClock, pos) != null
                && pos.getIndex() == dateAndClock.length();
    }

    /** The minute of the day (0..1439) as a clock, 24-hour or 12-hour. */
    public static String getSpo2hTimeString(int minuteOfDay, boolean is24) {
        TimeBean time = new TimeBean();
        time.setHour(minuteOfDay / 60);
        time.setMinute(minuteOfDay % 60);
        return is24 ? time.getColck() : time.getColck12();
    }
}
