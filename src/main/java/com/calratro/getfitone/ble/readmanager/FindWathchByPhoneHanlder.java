/*
 * Turns the watch's anti-loss alert on or off and interprets the watch's reply. The open and close
 * methods broadcast a fixed command and label to the BLE write receiver. getReturnData reads byte
 * 2 as the operation and byte 1 as the outcome to classify the reply as a FindPhone result.
 * handler stores the resulting on/off state in "is_open_find_phone" and shows a toast.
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
 * ble指令 设备防丢（手机找手表）
 *
 */
public class FindWathchByPhoneHanlder {
    private static final String TAG = FindWathchByPhoneHanlder.class.getSimpleName();

    private Context mContext;

    public FindWathchByPhoneHanlder(Context context) {
        this.mContext = context;
    }


    public void openFindphone() {
        Intent writeIntent = new Intent("bbc_batter_server");
        writeIntent.putExtra("ble_cmd", BleProfile.FIND_WATCH_BY_PHONE_OPEN);
        writeIntent.putExtra("ble_optinon", "打开设备防丢");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(writeIntent);
    }

    public void closeFindphone() {
        Intent writeIntent = new Intent("bbc_batter_server");
        writeIntent.putExtra("ble_cmd", BleProfile.FIND_WATCH_BY_PHONE_CLOSE);
        writeIntent.putExtra("ble_optinon", "关闭设备防丢");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(writeIntent);
    }

    /**
     * Result of one reply: the operation (open, close or read) paired with its outcome, or UNKONW
     * for a packet too short to read.
     */
    enum FindPhone {
        OPEN_SUCCESS,
        OPEN_FAIL,

        CLOSE_SUCCESS,
        CLOSE_FAIL,
        READ_SUCCESS,
        READ_FAIL,
        UNKONW,

    }

    /**
     * Byte 2 picks the operation (1 open, 0 close, anything else read) and byte 1 equal to 1 means
     * success. For example, {x,1,1} gives OPEN_SUCCESS, {x,0,0} gives CLOSE_FAIL, and {x,1,2}
     * gives READ_SUCCESS.
     */
    public static FindPhone getReturnData(byte[] datas) {
        if (datas.length < 3) {
            return FindPhone.UNKONW;
        }
        int data = datas[1];
        int stateData = datas[2];
        if (stateData == 1) {
            if (data == 1) {
                return FindPhone.OPEN_SUCCESS;
            } else {
                return FindPhone.OPEN_FAIL;
            }
        } else if (stateData == 0) {
            if (data == 1) {
                return FindPhone.CLOSE_SUCCESS;
            } else {
                return FindPhone.CLOSE_FAIL;
            }
        } else {
            if (data == 1) {
                return FindPhone.READ_SUCCESS;
            } else {
                return FindPhone.READ_FAIL;
            }
        }
    }


    public void handler(byte[] ints) {

        // Toast texts come from the long-seat setting strings.
        String open_success = mContext.getString(R.string.setting_longseat_open_success);
        String open_fail = mContext.getString(R.string.setting_longseat_open_fail);
        String close_success = mContext.getString(R.string.setting_longseat_close_success);
        String close_fail = mContext.getString(R.string.setting_longseat_close_fail);


        switch (getReturnData(ints)){
            case OPEN_SUCCESS:
                Logger.t(TAG).i("open_success");
                SpUtil.saveBoolean(mContext,"is_open_find_phone",true);
                Toast.makeText(mContext, open_success, Toast.LENGTH_SHORT).show();
                break;
            case OPEN_FAIL:
                Logger.t(TAG).i("open_fail");
                SpUtil.saveBoolean(mContext,"is_open_find_phone",false);
                Logger.t(TAG).e("设置失败-打开找到手表："+ConvertHelper.byte2HexForShow(ints));
                Toast.makeText(mContext, open_fail, Toast.LENGTH_SHORT).show();
                break;
            case CLOSE_FAIL:
                Logger.t(TAG).i("close_fail");
                // A failed close stores true and a failed open stores false, so the flag keeps the
                // state the watch had before the failed attempt.
                SpUtil.saveBoolean(mContext,"is_open_find_phone",true);
                Logger.t(TAG).e("设置失败-关闭找到手表："+ConvertHelper.byte2HexForShow(ints));
                Toast.makeText(mContext, close_fail, Toast.LENGTH_SHORT).show();
                break;
            case CLOSE_SUCCESS:
                Logger.t(TAG).i("close_success");
                SpUtil.saveBoolean(mContext,"is_open_find_phone",false);
                Toast.makeText(mContext, close_success, Toast.LENGTH_SHORT).show();
                break;
            // Read results have no case here, so they cause no preference change and no toast.
            case UNKONW:
                Toast.makeText(mContext, "seat unkonw", Toast.LENGTH_SHORT).show();
                break;
        }

    }


}
