/*
 * An immutable value that holds a brightness schedule: a start and an end, each as hour and
 * minute, the level used inside that window, and otherLeverl used outside it. The constructor sets
 * every field and only getters read them back.
 */
package com.calratro.getfitone.modle;

/** The watch's screen brightness setting: from start to end time the level, otherwise the other level. */
public class ScreenData {
    /**
     * Hours and minutes are stored as given; nothing here checks their ranges or whether the start
     * comes before the end.
     */
    private final int startHour;
    private final int startMinute;
    private final int endHour;
    private final int endMinute;
    private final int level;
    private final int otherLeverl;

    public ScreenData(int startHour, int startMinute, int endHour, int endMinute, int level, int otherLeverl) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.level = level;
        this.otherLeverl = otherLeverl;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getLevel() {
        return level;
    }

    public int getOtherLeverl() {
        return otherLeverl;
    }
}
