package com.calratro.getfitone.modle;

/**
 * A woman's setting as WomenBean stores it (Womenstatuss): 0 (or 1) none, 2 menses, 3 preparing,
 * 4 pregnant, 5 mother; the callers send it to the server as StageOfLife value - 1 and treat 0 and 1
 * as unset.
 */
public enum WomenStatus {
    NONE(0), MENES(2), PREREADY(3), PREING(4), MAMAMI(5);

    private final int value;

    WomenStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The status of a stored value; an unknown value is NONE. */
    public static WomenStatus getStatusByValue(int value) {
        for (WomenStatus s : values()) {
            if (s.value == value) {
                return s;
            }
        }
        return NONE;
    }
}
