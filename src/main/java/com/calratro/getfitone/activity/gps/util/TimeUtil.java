/*
 * Time helpers: the current year, month and day from android.text.format.Time; the split of the
 * gap between two yyyy-MM-dd HH:mm:ss strings into days, hours, minutes and seconds; and HH:mm:ss
 * formatting and parsing. CalculateTime keeps minutes and hours in static fields that persist
 * between calls, so a running clock must call setMinHuot2Zero before it starts and pass its
 * seconds in order.
 */
package com.calratro.getfitone.activity.gps.util;

import android.text.format.Time;

import com.calratro.getfitone.modle.TimeDisBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    public static int getMonth() {
        Time t = new Time();
        t.setToNow();
        // Time.month is 0-based, so January gives 1 after adding one.
        int month = t.month + 1;
        return month;
    }

    public static int getYear() {
        Time t = new Time();
        t.setToNow();

        int year = t.year;
        return year;
    }

    public static int getDay() {
        Time t = new Time();
        t.setToNow();

        int day = t.monthDay;
        return day;
    }

    public static TimeDisBean getTimeDis(String 开始Date, String 结束Date) throws ParseException {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // 1、取得2个时间的毫秒数
        SimpleDateFormat format = new SimpleDateFormat(pattern);

        // Each string must match the pattern or parse throws ParseException; both strings are read
        // in the default time zone.
        Date date = format.parse(结束Date);
        Date date2 = format.parse(开始Date);
        long data = date.getTime();
        long data2 = date2.getTime();
        long totalDay = 0;//将两个时间的差换成天数（天数的毫秒数）
        long hour = 0;  //天的毫秒数转成小时
        long min = 0; // 小时的毫秒数转成分
        long s = 0;//分的毫秒数转成秒

        //计算
        long dataD = data - data2;
        // Each smaller unit subtracts what the larger units already took: 90061000 ms gives 1 day,
        // 1 hour, 1 minute and 1 second. An end earlier than the start gives negative parts.
        totalDay = dataD / (24 * 60 * 60 * 1000);
        hour = dataD / (1 * 60 * 60 * 1000) - totalDay * 24;
        min = dataD / (1 * 60 * 1000) - 24 * 60 * totalDay - 60 * hour;
        s = dataD / 1000 - 24 * 60 * totalDay * 60 - 60 * hour * 60 - 60 * min;
        TimeDisBean timeDisBean = new TimeDisBean(dataD, totalDay, hour, min, s);
        return timeDisBean;
    }

    public static String formmaterDate(Date data) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(data);
    }

    /**
     * Clock state that CalculateTime advances; all callers share it because it is static.
     */
    private static int min = 0;
    private static int hour = 0;

    public static void setMinHuot2Zero() {
        min = 0;
        hour = 0;
    }

    /**
     * s is the caller's second counter. At 59 the minute advances and the seconds display as 0;
     * minutes roll into hours at 60, and hours wrap at 24. For example, s 59 with min 59 gives min
     * 0 and one more hour.
     */
    public static String CalculateTime(int s) {
        if (s == 59) {
            min++;
            s = 0;
        }
        if (min >= 60) {
            min = 0;
            hour++;
        }
        if (hour >= 24) {
            hour = 0;
        }
        String str_s = String.valueOf(s);
        if (s <= 9) {
            // 00 is the int 0, so this prepends a single "0": s 5 becomes "05".
            str_s = 00 + String.valueOf(s);
        }
        String str_min = String.valueOf(min);
        if (min <= 9) {
            str_min = 00 + String.valueOf(min);
        }
        String str_hour = String.valueOf(hour);
        if (hour <= 9) {
            str_hour = 00 + String.valueOf(hour);
        }
        return str_hour + ":" + str_min + ":" + str_s;
    }

    /**
     * 将TimeDisBean转换为HH:mm:ss格式的String
     */
    public static String TimeBean2String(TimeDisBean time) {
		// Only the hour, minute and second fields are formatted, so any days in the bean do not
		// appear.
		String str_s;
		long s = time.getS();
		str_s = String.valueOf(time.getS());
		if (s <= 9) {
			str_s = 00 + String.valueOf(s);
		}
		String str_min;
		long min = time.getMin();
		str_min = String.valueOf(time.getMin());
		if (min <= 9) {
			str_min = 00 + String.valueOf(min);
		}
		String str_hour;
		long hour = time.getHour();
		str_hour = String.valueOf(hour);
		if (hour <= 9) {
			str_hour = 00 + String.valueOf(hour);
		}
		return str_hour + ":" + str_min + ":" + str_s;
	}
	
	/**
	 * 将时间格式的String转换int类型
	 */
	public static int String2Int(String time) {
		// Reads fixed positions of an HH:mm:ss string: "01:02:03" gives 3 + 120 + 3600 = 3723. A
		// string shorter than eight characters, or non-digits at those positions, throws.
		int hour = Integer.valueOf(time.subSequence(0, 2).toString());
		int min = Integer.valueOf(time.subSequence(3, 5).toString());
		int s = Integer.valueOf(time.subSequence(6, 8).toString());
		int times = s + (min * 60) + (hour * 60 * 60);
		return times;
	}
}
