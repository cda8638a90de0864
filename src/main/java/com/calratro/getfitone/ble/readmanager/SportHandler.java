/*
 * Asks the BLE service for today's step count through a local broadcast, then decodes the step
 * total from the device's reply bytes.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.util.ConvertHelper;

public class SportHandler {

    private Context mContext;

    public SportHandler(Context context) {
        mContext = context;
    }

    public void readCurrentSport() {
        Intent intent = new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd", BleProfile.RATE_CURRENT_SPORT);
        intent.putExtra("ble_optinon", "读当天的步数");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Only a reply longer than 6 bytes whose byte 5 is 00 carries a step count; any other reply
     * gives 0.
     */
    public int getReturnStep(byte[] data) {
        String[] hexData = ConvertHelper.byte2HexToStrArr(data);
        if (hexData.length > 6 && hexData[5].equals("00")){
            return getSportByValue(data);
        }
        return 0;
    }

    /**
     * Reads bytes 1-4 as one big-endian hex number, so 00 00 01 2C gives 300. Data of 4 bytes or
     * fewer, or an all-FF value, gives 0.
     */
    public static int getSportByValue(byte[] data) {
        if (data.length <= 4)
            return 0;
        String[] hex = ConvertHelper.byte2HexToStrArr(data);
        String strH = hex[1] + hex[2] + hex[3] + hex[4];
        if (strH.equals("FFFFFFFF"))
            strH = "0";
        int stepNum = Integer.valueOf(strH, 16);
        return stepNum;
    }

}
