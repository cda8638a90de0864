/*
 * Four end states, each carrying a fixed int code from 1 to 4 that getValue() returns.
 */
package com.calratro.getfitone.modle;

public enum EndStatus {


    NORMAL(1),HANDER(2),DISCONNECTBLUETOOTH(3),BUSY(4);

    private int value = 0;

    private EndStatus(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
