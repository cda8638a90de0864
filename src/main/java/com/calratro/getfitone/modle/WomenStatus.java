package com.calratro.getfitone.modle;

/** A woman's setting as WomenBean stores it (Womenstatuss): 0 none, then menses, preparing, pregnant, mother. */
public enum WomenStatus {
    NONE(0), MENES(1), PREREADY(2), PREING(3), MAMAMI(4);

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
