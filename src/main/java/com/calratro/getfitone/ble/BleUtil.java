package com.calratro.getfitone.ble;

import java.nio.charset.StandardCharsets;

/**
 * Reads the advertised name from a scan record.
 */
public class BleUtil {

    public static class BleAdvertisedData {
        private final String name;

        BleAdvertisedData(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Walks the length-prefixed AD structures up to a zero length; type 0x08 (shortened) or 0x09
     * (complete local name) gives the name. A structure running past the record throws
     * IllegalArgumentException.
     */
    public static BleAdvertisedData parseAdertisedData(byte[] advertisedData) {
        String name = null;
        int i = 0;
        while (i < advertisedData.length && advertisedData[i] != 0) {
            int length = advertisedData[i] & 0xFF;
            if (i + length >= advertisedData.length) {
                throw new IllegalArgumentException("AD structure at " + i + " runs past the record");
            }
            int type = advertisedData[i + 1] & 0xFF;
            if (type == 0x08 || type == 0x09) {
                name = new String(advertisedData, i + 2, length - 1, StandardCharsets.UTF_8).trim();
            }
            i += length + 1;
        }
        return new BleAdvertisedData(name);
    }
}
