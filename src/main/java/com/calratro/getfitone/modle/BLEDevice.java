package com.calratro.getfitone.modle;

/** A watch found by the scan; the list sorts with the strongest signal first (the connected watches, listed with rssi 0, lead). */
public class BLEDevice implements Comparable<BLEDevice> {
    private final int rssi;
    private final String name;
    private final String address;

    public BLEDevice(int rssi, String name, String address) {
        this.rssi = rssi;
        this.name = name;
        this.address = address;
    }

    public int getRssi() {
        return rssi;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int compareTo(BLEDevice other) {
        return Integer.compare(other.rssi, rssi);
    }
}
