package com.calratro.getfitone.util;

/** The check value of the alarms stored on the watch: CRC-16/CCITT (polynomial 0x1021, start 0xFFFF). */
public class AlarmCrcUtil {
    public static int getAlarmCrc16(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }
}
