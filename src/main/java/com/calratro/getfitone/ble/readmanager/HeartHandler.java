/*
 * Starts and stops real-time heart-rate reading on the watch. Each method logs the request at
 * warning level, then broadcasts the matching command bytes with a label to the BLE write
 * receiver.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.ble.BleProfile;

/**
 * 心率操作
 *
 */
public class HeartHandler {
    private static final String TAG = HeartHandler.class.getSimpleName();
    private Context mContext;
    public HeartHandler(Context context) {
        this.mContext = context;
    }


    /**
     * ble操作：读取实时心率指令
     */

    public void readCurrentHeart() {
        Logger.t(TAG).w("读取实时心率!!!!");
        Intent writeIntent = new Intent("bbc_batter_server");
        // The command bytes come from BleProfile. This class only sends them; it does not receive
        // or parse the heart-rate reply.
        writeIntent.putExtra("ble_cmd", BleProfile.RATE_CURRENT_READ);
        writeIntent.putExtra("ble_optinon", "读取实时心率");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(writeIntent);
    }

    /**
     * ble操作：关闭实时心率指令
     */

    public void closeCurrentHeart() {
        Logger.t(TAG).w("关闭实时心率!!!!");
        Intent writeIntent = new Intent("bbc_batter_server");
        writeIntent.putExtra("ble_cmd", BleProfile.RATE_CURRENT_CLOSE);
        writeIntent.putExtra("ble_optinon", "关闭实时心率");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(writeIntent);
    }

    /**
     * Classifies a heart-rate reading: wrong wearing, normal, or unknown.
     */
    public enum HeartOperate {
        WEARWRONG,
        NORMAL,
        UNKONW,
    }

}
