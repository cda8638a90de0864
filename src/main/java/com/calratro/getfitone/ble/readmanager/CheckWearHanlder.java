/*
 * Turns wearing detection on or off on a connected watch and interprets the watch's reply. The two
 * send methods post a local broadcast with action "bbc_batter_server" carrying a command from
 * BleProfile, and a receiver in the same process forwards it. When a reply frame arrives,
 * handlerCheckWear classifies it through getReturnData, stores the resulting on/off state under
 * the "is_open_check_wear" preference and shows a short toast.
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

public class CheckWearHanlder {
    private static final String TAG = "CheckWearHanlder";
    private Context mContext;

    public CheckWearHanlder(Context context) {
        mContext = context;
    }

    /**
     * Only queues the request; the outcome is learned later, when the watch's reply is passed to
     * handlerCheckWear.
     */
    public void openCheckOpen() {
        Intent intent = new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd", BleProfile.CHECK_WEAR_OPEN);
        // "ble_optinon" carries a readable label of the request alongside the command bytes.
        intent.putExtra("ble_optinon", "打开佩戴检测");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }


    public void closeCheckOpen() {
        Intent intent = new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd", BleProfile.CHECK_WEAR_CLOSE);
        intent.putExtra("ble_optinon", "关闭佩戴检测");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Outcome of one reply frame; UNKONW covers frames too short to hold both the flag byte and
     * the operation byte.
     */
    enum CheckWear {
        OPEN_SUCCESS, OPEN_FAIL, CLOSE_SUCCESS, CLOSE_FAIL, READ_SUCCESS, READ_FAIL, UNKONW
    }

    /**
     * Byte 2 selects the operation (0x01 open, 0x00 close, any other value read), and byte 1 equal
     * to 1 means success. For example, {h, 0x01, 0x00} gives CLOSE_SUCCESS and {h, 0x00, 0x01}
     * gives OPEN_FAIL. A frame of fewer than 3 bytes gives UNKONW before any index is read.
     */
    public static CheckWear getReturnData(byte[] bytes) {
        if (bytes.length < 3)
            return CheckWear.UNKONW;
        byte flag = bytes[1];
        byte operation = bytes[2];
        if (operation == 0x01) {
            if (flag == 1)
                return CheckWear.OPEN_SUCCESS;
            else
                return CheckWear.OPEN_FAIL;
        } else if (operation == 0x00) {
            if (flag == 1)
                return CheckWear.CLOSE_SUCCESS;
            else
                return CheckWear.CLOSE_FAIL;
        } else {
            if (flag == 1)
                return CheckWear.READ_SUCCESS;
            else
                return CheckWear.READ_FAIL;
        }
    }

    /**
     * All four messages are loaded before the switch, so each branch only picks one.
     */
    public void handlerCheckWear(byte[] bytes) {
        String open_success = mContext.getString(R.string.
                setting_longseat_open_success),
                open_fail=mContext.getString(R.string.
                        setting_longseat_open_fail),
                close_success=mContext.getString(R.string.
                        setting_longseat_close_success),
                close_fail=mContext.getString(R.string.
                        setting_longseat_close_fail);
        CheckWearHanlder.CheckWear checkWear = getReturnData(bytes);
        switch (checkWear) {
            case OPEN_SUCCESS:
                Logger.t(TAG).i("open_success");
                // The saved flag follows the state the watch is left in rather than the request,
                // so a failed open stores false and a failed close stores true.
                SpUtil.saveBoolean(mContext,"is_open_check_wear",true);
                Toast.makeText(mContext, open_success, Toast
                        .LENGTH_SHORT).show();
                break;
            case OPEN_FAIL:
                Logger.t(TAG).i("open_fail");
                SpUtil.saveBoolean(mContext,"is_open_check_wear",false);
                Toast.makeText(mContext, open_fail, Toast
                        .LENGTH_SHORT).show();
                // Failed replies also log the raw frame in hex, so the watch's answer can be
                // inspected.
                Logger.t(TAG).e("设置失败-打开配带检测：" + ConvertHelper.byte2HexForShow(bytes));
                break;
            case CLOSE_SUCCESS:
                Logger.t(TAG).i("close_success");
                SpUtil.saveBoolean(mContext,"is_open_check_wear",false);
                Toast.makeText(mContext, close_success, Toast
                        .LENGTH_SHORT).show();
                break;
            case CLOSE_FAIL:
                Logger.t(TAG).i("close_fail");
                SpUtil.saveBoolean(mContext,"is_open_check_wear",true);
                Logger.t(TAG).e("设置失败-关闭配带检测：" + ConvertHelper.byte2HexForShow
                        (bytes));
                Toast.makeText(mContext, close_fail, Toast
                        .LENGTH_SHORT).show();
                break;
            // Read replies change no stored state and show nothing.
            case READ_FAIL:

                break;
            case READ_SUCCESS:

                break;
            case UNKONW:
                Toast.makeText(mContext,"seat unkonw", Toast
                        .LENGTH_SHORT).show();
                break;
        }


    }


}
