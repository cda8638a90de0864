package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Calendar;
import java.util.Locale;

/**
 * A point in time to the second, stored as its own row; the data models hold it as a column, so it
 * is saved before the row that holds it. Month is 1-12.
 */
@Table(name = "Times")
public class TimeBean extends Model {
    @Column(name = "Years")
    private int year;
    @Column(name = "Months")
    private int month;
    @Column(name = "Days")
    private int day;
    @Column(name = "Hours")
    private int hour;
    @Column(name = "Minutes")
    private int minute;
    @Column(name = "Seconds")
    private int second;

    public TimeBean() {
        super();
    }

    public TimeBean(int year, int month, int day) {
        this(year, month, day, 0, 0);
    }

    /** A watch record without a year (as the drink records): the year is the phone's. */
    public TimeBean(int month, int day, int hour, int minute) {
        this(getSysYear(), month, day, hour, minute);
    }

    public TimeBean(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public static int getSysYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getSysMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getSysDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getSysHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getSysMiute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static int getSysSecond() {
        return Calendar.getInstance().get(Calendar.SECOND);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public String getDate() {
        return getDateForDb();
    }

    /** "yyyy-MM-dd", the form of DateUtil.getToday. */
    public String getDateForDb() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /** "yyyy-MM-dd-HH:mm" (DrinkBaseAdapter parses it so). */
    public String getDateAndClockForDb() {
        return getDateForDb() + "-" + getColck();
    }

    /** "yyyy-MM-dd-HH:mm:ss". */
    public String getDateAndClockAndSecondForDb() {
        return getDateForDb() + "-" + getColckAndSecond();
    }

    /** "yyyy-MM-dd HH:mm", as the server takes sleep and drink times. */
    public String getDateAndClockForSleep() {
        return getDateForDb() + " " + getColck();
    }

    /** "HH:mm". */
    public String getColck() {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    /** "hh:mm AM" / "hh:mm PM", the 12-hour clock. */
    public String getColck12() {
        int h = hour % 12 == 0 ? 12 : hour % 12;
        return String.format(Locale.US, "%02d:%02d %s", h, minute, hour < 12 ? "AM" : "PM");
    }

    /** "HH:mm:ss". */
    public String getColckAndSecond() {
        return String.format(Locale.US, "%s:%02d", getColck(), second);
    }

    /** Minutes since midnight, 0..1439. */
    public int getHMValue() {
        return hour * 60 + minute;
    }

    @Override
    public String toString() {
        return getDateAndClockAndSecondForDb();
    }
}
