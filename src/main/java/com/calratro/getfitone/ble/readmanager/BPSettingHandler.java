package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.SpUtil;

/**
 * Blood-pressure mode (head 0x91, as in BP_MODEL_*): 91 mode high low adjust, mode 0 normal or 1
 * private with the private reference values, adjust 1 for a dynamic adjustment. The reply is
 * 91 status mode high low.
 */
public class BPSettingHandler {
    private static final String TAG = "BPSettingHandler";
    private Context mContext;
    private int high;
    private int low;

    public BPSettingHandler(Context context, int high, int low) {
        this.mContext = context;
        this.high = high;
        this.low = low;
    }

    public void settingPrivate(boolean isAdjust) {
        sendCmd((byte) 0x01, isAdjust, "设置血压私人模式");
    }

    public void settingNormal(boolean isAdjust) {
        sendCmd((byte) 0x00, isAdjust, "设置血压通用模式");
    }

    private void sendCmd(byte model, boolean isAdjust, String option) {
        byte[] cmd = new byte[5];
        cmd[0] = BleProfile.HEAD_BP_MODEL;
        cmd[1] = model;
        cmd[2] = ConvertHelper.intToBytes(high)[3];
        cmd[3] = ConvertHelper.intToBytes(low)[3];
        cmd[4] = isAdjust ? (byte) 0x01 : (byte) 0x00;
        Intent intent = new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd", cmd);
        intent.putExtra("ble_optinon", option);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * A successful reply stores the watch's mode ("1" private, "0" normal) and reference values.
     */
    public boolean getReturnData(byte[] data) {
        if (data.length < 5 || data[1] != 0x01) {
            Logger.t(TAG).e("设置失败-血压模式：" + ConvertHelper.byte2HexForShow(data));
            return false;
        }
        int[] ints = ConvertHelper.byte2HexToIntArr(data);
        SpUtil.saveString(mContext, "bp_setting_model", ints[2] == 1 ? "1" : "0");
        SpUtil.saveString(mContext, "bp_setting_hight", String.valueOf(ints[3]));
        SpUtil.saveString(mContext, "bp_setting_low", String.valueOf(ints[4]));
        return true;
    }
}
