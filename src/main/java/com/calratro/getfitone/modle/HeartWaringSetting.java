/*
 * Holds an on/off flag and high and low heart limits, set through one constructor and changed
 * through setters, with no checks on the values.
 */
package com.calratro.getfitone.modle;

public class HeartWaringSetting {

    boolean isOpen;
    int heartHigh;
    int heartLow;

    /**
     * Takes its arguments in the order high, low, isOpen, which differs from the field order, and
     * there is no no-argument constructor.
     */
    public HeartWaringSetting(int heartHigh, int heartLow, boolean isOpen) {
        this.heartHigh = heartHigh;
        this.heartLow = heartLow;
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getHeartHigh() {
        return heartHigh;
    }

    public void setHeartHigh(int heartHigh) {
        this.heartHigh = heartHigh;
    }

    public int getHeartLow() {
        return heartLow;
    }

    public void setHeartLow(int heartLow) {
        this.heartLow = heartLow;
    }

    @Override
    public String toString() {
        return "HeartWaringSetting{" +
                "isOpen=" + isOpen +
                ", heartHigh=" + heartHigh +
                ", heartLow=" + heartLow +
                '}';
    }
}
