/*
 * Builds the heart-rate warning frame from a HeartWaringSetting and broadcasts it to be sent, then
 * parses the watch's reply into a HeartWaringData. When asked to, it also stores the limits and
 * the switch in shared preferences. The handler keeps only the Context, which it uses for both the
 * broadcast and the preference writes.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.modle.HeartWaringData;
import com.calratro.getfitone.modle.HeartWaringSetting;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.SpUtil;

/**
 * Heart-rate warning (head 0xAC). The frame is AC high low operation (1 open, 0 close, 2 read, as
 * in HEART_WARING_READ); the reply is AC status operation high low switch (1 on, 0 off).
 */
public class HeartWarningHandler {
    private static final String TAG = "HeartWarningHandler";
    private Context mContext;

    public HeartWarningHandler(Context context) {
        this.mContext = context;
    }

    public enum HWStatus {
        OPEN_SUCCESS, OPEN_FAIL, CLOSE_SUCCESS, CLOSE_FAIL, READ_SUCCESS, READ_FAIL, UNKONW
    }

    public void settingHeartWarning(HeartWaringSetting setting) {
        // The operation byte comes from setting.isOpen(), so this method only ever sends 1 or 0
        // and never the read operation 2.
        byte[] cmd = new byte[4];
        cmd[0] = BleProfile.HEAD_HEART_WARING;
        // Each limit goes out as a single byte, taken from ConvertHelper.intToBytes.
        cmd[1] = ConvertHelper.intToBytes(setting.getHeartHigh())[3];
        cmd[2] = ConvertHelper.intToBytes(setting.getHeartLow())[3];
        cmd[3] = setting.isOpen() ? (byte) 0x01 : (byte) 0x00;
        Intent intent = new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd", cmd);
        intent.putExtra("ble_optinon", "设置心率报警");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Parses a reply; with isSave, a successful one stores the watch's limits and switch.
     */
    public HeartWaringData handler(byte[] data, boolean isSave) {
        HeartWaringData result = new HeartWaringData();
        // A full reply has six bytes: AC, status, operation, high, low and switch. A shorter reply
        // returns UNKONW with no limits filled in.
        if (data.length < 6) {
            result.setStatus(HWStatus.UNKONW);
            return result;
        }
        int[] ints = ConvertHelper.byte2HexToIntArr(data);
        boolean success = ints[1] == 1;
        if (ints[2] == 1) {
            result.setStatus(success ? HWStatus.OPEN_SUCCESS : HWStatus.OPEN_FAIL);
        } else if (ints[2] == 0) {
            result.setStatus(success ? HWStatus.CLOSE_SUCCESS : HWStatus.CLOSE_FAIL);
        } else {
            result.setStatus(success ? HWStatus.READ_SUCCESS : HWStatus.READ_FAIL);
        }
        // The limits and the switch are copied even when the status reports a failure.
        result.setHeartHigh(ints[3]);
        result.setHeartLow(ints[4]);
        result.setOpen(ints[5] == 1);
        Logger.t(TAG).i("heart waring=" + result);
        // A failed reply never overwrites the stored values, even when isSave is set.
        if (isSave && success) {
            SpUtil.saveInt(mContext, "heart_waring_highrate", ints[3]);
            SpUtil.saveInt(mContext, "heart_waring_lowrate", ints[4]);
            SpUtil.saveBoolean(mContext, "is_open_heart_waring", ints[5] == 1);
        }
        return result;
    }
}
