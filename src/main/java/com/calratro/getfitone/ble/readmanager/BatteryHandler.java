package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.SpUtil;

/**
 * Battery (head 0xA0, READ_BATTERY) and the command that puts the watch into firmware upgrade
 * (OAD_CMD).
 */
public class BatteryHandler {

    public static void enterOadCmd(Context context) {
        Intent intent = new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd", BleProfile.OAD_CMD);
        intent.putExtra("ble_optinon", "进入固件升级");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The reply is A0 percent; it is stored as the level 0..4 the battery images show.
     */
    public static void getReturnData(Context context, byte[] data) {
        if (data.length < 2)
            return;
        int percent = ConvertHelper.byte2HexToIntArr(data)[1];
        SpUtil.saveInt(context, "info_battery_level", Math.min(4, percent / 20));
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("battery_update_level"));
    }
}
