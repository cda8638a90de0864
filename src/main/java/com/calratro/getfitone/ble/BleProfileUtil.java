/*
 * Turns a notification from the watch into an action name: getAction first checks which
 * characteristic the bytes came on, then getBatteryService matches the first byte against the
 * HEAD_ constants of BleProfile and returns the operation string paired with it. The class holds
 * no state and has only static methods. Callers get an empty string for data from other
 * characteristics and a fixed non-empty fallback text for an unknown header, so the two cases need
 * separate checks.
 */
package com.calratro.getfitone.ble;

import java.util.UUID;

public class BleProfileUtil implements BleProfile {
    private final static String TAG = "BleProfileUtil";

    /**
     * characristicUUID must be non-null because equals is called on it; data must hold at least
     * one byte when the UUID matches, or data[0] throws, but it is never read for other UUIDs.
     * Example: BATTERY_READ_UUID with {0xA0, 0x55} gives READ_BATTERY_OPRATE, while the same bytes
     * on BP_CONFIG_UUID give an empty string.
     */
    public static String getAction(UUID characristicUUID, byte[] data) {
        if (characristicUUID.equals(BATTERY_READ_UUID)||characristicUUID.equals(BATTERY_CONFIG_UUID)|| characristicUUID.equals(BP_READ_UUID)) {
            return getBatteryService(data[0]);
        } else return "";
    }

    /**
     * Checks headers in order and returns on the first match; since no two HEAD_ values are equal,
     * the order does not change the result. Example: 0x90 arrives as byte -112, equals HEAD_BP and
     * yields BP_OPRATE.
     */
    private static String getBatteryService(byte position) {
        if (position == HEAD_PWD) {
            return BATTERY_PASSWROD_CHECK;
        } else if (position == HEAD_SLEEP) {
            return READ_BATTERY_SLEEP;
        } else if (position == HEAD_ORIGAL) {
            return READ_BATTERY_ORIGINAL;
        } else if (position == HEAD_LONG_SEAT) {
            return LONG_SERAT_OPRATE;
        } else if (position == HEAD_ALARM) {
            return ALARM_OPRATE;
        } else if (position == HEAD_NIGHT_TURN) {
            return NIGHT_TURN_OPEATE;
        } else if (position == HEAD_READ_BATTERY) {
            return READ_BATTERY_OPRATE;
        } else if (position == HEAD_BP_MODEL) {
            return BP_MODEL_OPRATE;
        } else if (position == HEAD_PHONE_MESSAGE) {
            return PHONE_MESSAGE;
        } else if (position == HEAD_DEVICE_FUNCTION) {
            return DEVICE_FUNCTION;
        } else if (position == HEAD_DEVICE_NUMBER) {
            return DEVICE_NUMBER;
        } else if (position == HEAD_RATE_CURRENT_READ) {
            return RATE_CURRENT_READ_OPRATE;
        } else if (position == HEAD_SPORT_CURRENT_READ) {
            return READ_CURRENT_SPORT_OPRATE;
        } else if (position == HEAD_BP) {
            return BP_OPRATE;
        } else if (position == HEAD_PERSON_INFO) {
            return PERSON_INFO_OPRATE;
        } else if (position == HEAD_DRINK) {
            return DRINK_OPRATE;
        } else if (position == HEAD_SEND_CONTENT_TO_WATCH) {
            return HEAD_SEND_CONTENT_TO_WATCH_OPRATE;
        } else if (position == HEAD_DEVICE_MSG_FUNCTION) {
            return DEVICE_MSG_OPRATE;
        } else if (position == HEAD_FIND_WATCH_BY_PHON) {
            return FIND_WATCH_BY_PHON_OPRATE;
        } else if (position == HEAD_DISCONNECT_WATCH) {
            return DISCONNECT_WATCH_OPRATE;
        } else if (position == HEAD_CHECK_WEAR) {
            return CHECK_WEAR_OPRATE;
        } else if (position == OAD_CMD_HEAD) {
            return OAD_CMD_OPRATE;
        } else if (position == HEAD_PERSON_WATCH_SETTING) {
            return PERSON_WATCH_SETTING_OPRATE;
        } else if (position == HEAD_TAKE_PHOTO) {
            return TAKE_PHOTO_OPRATE;
        } else if (position == HEAD_FIND_PHONE_BY_WATCH) {
            return FIND_PHONE_BY_WATCH_OPERATE;
        } else if (position == HEAD_CHANGE_WATCH_LANGUAGE) {
            return CHANGE_WATCH_LANGUAGE_OPRATE;
        } else if (position == HEAD_SP_READ) {
            return SP_READ_OPRATE;
        } else if (position == HEAD_FTG_READ) {
            return FTG_READ_OPRATE;
        } else if (position == HEAD_WOMEN_MENSE_SETTING) {
            return WOMEN_MENSE_SETTING_OPRATE;
        } else if (position == HEAD_HEART_WARING) {
            return HEART_WARING_OPRATE;
        } else if (position == HEAD_SCREEN_LIGTH) {
            return SCREEN_LIGTH_OPRATE;
        } else if (position == HEAD_ALARM_MULTI) {
            return MULTI_ALARM_OPRATE;
        }else if (position == HEAD_HID_BIND) {
            return HID_BIND_OPRATE;
        }else if (position == HEAD_COUNT_DOWN) {
            return COUNT_DOWN_OPRATE;
        }else if (position == HEAD_SPO2H_ORIGAL) {
            return READ_BATTERY_SPO2H_ORIGINAL;
        } else {
            // Any byte with no branch, such as 0x00, lands here; a new header needs both a
            // constant in BleProfile and a branch above.
            return "没有添加Action";
        }
    }
}
