/*
 * Mutable holder for a heart warning's status, on/off state and high and low heart limits, with no
 * logic beyond getters, setters and toString.
 */
package com.calratro.getfitone.modle;

import com.calratro.getfitone.ble.readmanager.HeartWarningHandler;

/**
 * No constructor is declared, so a new instance starts with a null status, isOpen false and both
 * limits at 0 until the setters run.
 */
public class HeartWaringData {

    HeartWarningHandler.HWStatus status;
    boolean isOpen;
    int heartHigh;
    int heartLow;

    public HeartWarningHandler.HWStatus getStatus() {
        return status;
    }

    public void setStatus(HeartWarningHandler.HWStatus status) {
        this.status = status;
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
        return "HeartWaringData{" +
                "status=" + status +
                ", isOpen=" + isOpen +
                ", heartHigh=" + heartHigh +
                ", heartLow=" + heartLow +
                '}';
    }
}
