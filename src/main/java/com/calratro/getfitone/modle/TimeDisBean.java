package com.calratro.getfitone.modle;

/** A time span (TimeUtil.getTimeDis), split into days, hours 0-23, minutes and seconds. */
public class TimeDisBean {
    private final long hour;
    private final long min;
    private final long s;

    /** millis and day are the whole span and its days; callers read only the hours, minutes and seconds. */
    public TimeDisBean(long millis, long day, long hour, long min, long s) {
        this.hour = hour;
        this.min = min;
        this.s = s;
    }

    public long getHour() {
        return hour;
    }

    public long getMin() {
        return min;
    }

    public long getS() {
        return s;
    }
}
