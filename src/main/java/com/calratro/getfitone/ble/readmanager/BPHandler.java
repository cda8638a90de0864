package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calratro.getfitone.ble.BleProfile;

/**
 * Blood-pressure measurement: the READ_BP_* and CLOSE_BP_* frames go to the watch's BP service
 * through "bp_server". "bp_notify" tells the service whether to switch on the waveform
 * notifications, which come back as "bp_adc".
 */
public class BPHandler {
    private Context mContext;

    public BPHandler(Context context) {
        this.mContext = context;
    }

    /**
     * @param model 0 normal, 1 private
     */
    public void readCurrentBp(int model, boolean enableNotify) {
        sendCmd(model == 1 ? BleProfile.READ_BP_PRIVATE : BleProfile.READ_BP_NORMAL, enableNotify, "开始测量血压");
    }

    public void closeCurrentBp(int model) {
        sendCmd(model == 1 ? BleProfile.CLOSE_BP_PRIVATE : BleProfile.CLOSE_BP_NORMAL, false, "停止测量血压");
    }

    private void sendCmd(byte[] cmd, boolean enableNotify, String option) {
        Intent intent = new Intent("bp_server");
        intent.putExtra("ble_cmd", cmd);
        intent.putExtra("bp_notify", enableNotify);
        intent.putExtra("ble_optinon", option);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
}
