/*
 * Holds a reminder window and an interval, all in minutes, and encodes them into open or close
 * frames that are broadcast to be sent. It turns the watch's reply into a LongSeatOprate and, when
 * asked to, stores the watch's values and switch in shared preferences before showing a toast.
 * getReturnData is static and needs no instance; handlerLongseat builds on it.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.SpUtil;

/**
 * Sedentary reminder (head 0xE1). The window and the interval are minutes; the frame is
 * E1 startHour startMinute endHour endMinute interval operation (1 open, 0 close, 2 read), and the
 * reply is E1 status operation startHour startMinute endHour endMinute interval.
 */
public class LongseatHanlder {
    private static final String TAG = "LongseatHanlder";
    private Context mContext;
    /**
     * Minutes since midnight, like endTime; getCmd splits each one into an hour and a minute.
     */
    private int startTime;
    private int endTime;
    /**
     * Reminder interval in minutes, sent as a single byte.
     */
    private int howlong;

    public LongseatHanlder(Context context, int startTime, int endTime, int howlong) {
        this.mContext = context;
        this.startTime = startTime;
        this.endTime = endTime;
        this.howlong = howlong;
    }

    public enum LongSeatOprate {
        OPEN_SUCCESS, OPEN_FAIL, CLOSE_SUCCESS, CLOSE_FAIL, READ_SUCCESS, READ_FAIL, UNKONW
    }

    public void openLongSeat() {
        sendCmd(getCmd((byte) 0x01), "打开久坐提醒");
    }

    public void closeLongSeat() {
        sendCmd(getCmd((byte) 0x00), "关闭久坐提醒");
    }

    /**
     * Example: startTime 540 and endTime 1080 encode as hour 9 minute 0 and hour 18 minute 0. This
     * class only passes 1 or 0 as the operation.
     */
    private byte[] getCmd(byte oprate) {
        byte[] cmd = new byte[7];
        cmd[0] = BleProfile.HEAD_LONG_SEAT;
        cmd[1] = ConvertHelper.intToBytes(startTime / 60)[3];
        cmd[2] = ConvertHelper.intToBytes(startTime % 60)[3];
        cmd[3] = ConvertHelper.intToBytes(endTime / 60)[3];
        cmd[4] = ConvertHelper.intToBytes(endTime % 60)[3];
        cmd[5] = ConvertHelper.intToBytes(howlong)[3];
        cmd[6] = oprate;
        return cmd;
    }

    private void sendCmd(byte[] cmd, String option) {
        Intent intent = new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd", cmd);
        intent.putExtra("ble_optinon", option);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Byte 1 equal to 1 means success; byte 2 is the operation (1 open, 0 close, other read).
     */
    public static LongSeatOprate getReturnData(byte[] data) {
        if (data.length < 3)
            return LongSeatOprate.UNKONW;
        boolean success = data[1] == 0x01;
        if (data[2] == 0x01) {
            return success ? LongSeatOprate.OPEN_SUCCESS : LongSeatOprate.OPEN_FAIL;
        } else if (data[2] == 0x00) {
            return success ? LongSeatOprate.CLOSE_SUCCESS : LongSeatOprate.CLOSE_FAIL;
        }
        // Any operation byte other than 0 or 1 reads as a read result.
        return success ? LongSeatOprate.READ_SUCCESS : LongSeatOprate.READ_FAIL;
    }

    /**
     * Stores the watch's window and switch from a reply when isSave is set, and toasts the result.
     */
    public void handlerLongseat(byte[] data, boolean isSave) {
        LongSeatOprate oprate = getReturnData(data);
        Logger.t(TAG).i("handlerLongseat=" + oprate + "," + ConvertHelper.byte2HexForShow(data));
        // Storing needs all eight reply bytes and status 1. Each hour and minute pair is joined
        // back into minutes, so hour 9 and minute 30 are stored as 570.
        if (isSave && data.length >= 8 && data[1] == 0x01) {
            int[] ints = ConvertHelper.byte2HexToIntArr(data);
            SpUtil.saveInt(mContext, "long_seat_start_time", ints[3] * 60 + ints[4]);
            SpUtil.saveInt(mContext, "long_seat_end_time", ints[5] * 60 + ints[6]);
            SpUtil.saveInt(mContext, "long_seat_howlong_time", ints[7]);
        }
        // A failed open leaves the switch stored as off, and a failed close leaves it stored as
        // on. Read results store no switch and show no toast.
        switch (oprate) {
            case OPEN_SUCCESS:
                saveOpen(isSave, true);
                toast(R.string.setting_longseat_open_success);
                break;
            case OPEN_FAIL:
                saveOpen(isSave, false);
                toast(R.string.setting_longseat_open_fail);
                break;
            case CLOSE_SUCCESS:
                saveOpen(isSave, false);
                toast(R.string.setting_longseat_close_success);
                break;
            case CLOSE_FAIL:
                saveOpen(isSave, true);
                toast(R.string.setting_longseat_close_fail);
                break;
            default:
                break;
        }
    }

    /**
     * Writes the switch only when the caller asked for saving.
     */
    private void saveOpen(boolean isSave, boolean open) {
        if (isSave) {
            SpUtil.saveBoolean(mContext, "is_open_longseat", open);
        }
    }

    private void toast(int resId) {
        Toast.makeText(mContext, mContext.getString(resId), Toast.LENGTH_SHORT).show();
    }
}
