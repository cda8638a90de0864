/*
 * Sends screen-brightness set and read commands and stores the result of the watch's reply in
 * SpUtil preferences. settingScreenLight and readScreenLight both build a 20-byte command through
 * getScreenLightCmd and broadcast it on "bbc_batter_server". handler takes the reply, derives its
 * status with getScreenLightStatus and its values with getScreenData, and saveScreenLight writes
 * the auto flag and level only on a success status. The reply is shifted one byte later than the
 * command: the command puts its six values at bytes 2 to 7, the reply at bytes 3 to 8.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.modle.ScreenData;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.SpUtil;

public class ScreenLightHanlder {

    private static final String TAG = "ScreenLightHanlder";


    private Context mContext;
    private int startTime, endTime, howLong;

    public ScreenLightHanlder(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 设置屏幕亮度
     */
    public void settingScreenLight(ScreenData screenData) {

        byte[] bytes = getScreenLightCmd(screenData, (byte) 0X01);

        Intent intentBatter = new Intent("bbc_batter_server");
        intentBatter.putExtra("ble_cmd", bytes);
        intentBatter.putExtra("ble_optinon", "调节屏幕亮屏");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intentBatter);
        Logger.e(TAG, ConvertHelper.byte2HexToIntForShow(bytes));

    }

    /**
     * 读取屏幕亮度
     */
    public void readScreenLight() {

        byte[] bytes = getScreenLightCmd(null, (byte) 0X02);

        Intent intentBatter = new Intent("bbc_batter_server");
        intentBatter.putExtra("ble_cmd", bytes);
        intentBatter.putExtra("ble_optinon", "读取屏幕亮屏");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intentBatter);
        Logger.e(TAG, ConvertHelper.byte2HexToIntForShow(bytes));

    }

    /**
     * Byte 0 is the header and byte 1 the operation, 1 for set and 2 for read. A read, or a set
     * with null data, leaves bytes 2 to 19 zero.
     */
    private byte[] getScreenLightCmd(ScreenData screenData, byte opertion) {
        byte[] bytes = new byte[20];
        bytes[0] = BleProfile.HEAD_SCREEN_LIGTH;
        bytes[1] = opertion;
        if (opertion == (byte) 0X02) {
            return bytes;
        }

        if (screenData == null) {
            return bytes;
        }

        // Start hour, start minute, end hour, end minute, level and the other level fill bytes 2
        // to 7, each as the byte at index 3 of ConvertHelper.intToBytes.
        bytes[2] = ConvertHelper.intToBytes(screenData.getStartHour())[3];
        bytes[3] = ConvertHelper.intToBytes(screenData.getStartMinute())[3];
        bytes[4] = ConvertHelper.intToBytes(screenData.getEndHour())[3];
        bytes[5] = ConvertHelper.intToBytes(screenData.getEndMinute())[3];
        bytes[6] = ConvertHelper.intToBytes(screenData.getLevel())[3];
        bytes[7] = ConvertHelper.intToBytes(screenData.getOtherLeverl())[3];
        return bytes;
    }


    public void handler(byte[] bytes) {
        Logger.t(TAG).i("处理调节屏幕亮度的命令");
        ScreenLight screenLight = getScreenLightStatus(bytes);

        ScreenData saveScreenData = getScreenData(bytes);
        saveScreenLight(screenLight, saveScreenData);
    }

    private void saveScreenLight(ScreenLight result, ScreenData daata) {
        //成功拿到说明是有值的，不可能为空
        if (result == ScreenLight.READ_SUCCESS || result == ScreenLight.SETTING_SUCCESS) {

            // Both getScreenLightStatus and getScreenData reject replies under nine bytes, so a
            // success status means daata is non-null here. The auto flag is true only for the
            // exact preset checked in isAutoScreen.
            if (isAutoScreen(daata)) {
                SpUtil.saveBoolean(mContext, "screenlight_autosetting", true);
            } else {
                SpUtil.saveBoolean(mContext, "screenlight_autosetting", false);
            }
            //手动屏幕亮度的时候需要保存
            if (daata.getLevel() == daata.getOtherLeverl()) {
                // Equal levels store that level and differing levels store 4. So the auto preset,
                // with levels 2 and 4, saves 4, while a reply with 3 and 3 saves 3.
                SpUtil.saveInt(mContext, "screenlight_level", daata.getLevel());
            } else {
                //自动选择的时候，给他最后一项值
                SpUtil.saveInt(mContext, "screenlight_level", 4);
            }
        }
    }

    /**
     * 判断是否是自动控制
     */
    private boolean isAutoScreen(ScreenData daata) {

        //开始时间22:00，结束时间07:00，等级2，另一等级4
        if (daata == null) {
            return false;
        }
        // Any deviation from this preset, even by one minute, counts as manual.
        if (daata.getStartHour() == 22
                && daata.getStartMinute() == 0
                && daata.getEndHour() == 7
                && daata.getEndMinute() == 0
                && daata.getLevel() == 2 && daata.getOtherLeverl() == 4) {
            return true;
        }

        return false;
    }

    public static ScreenData getScreenData(byte[] b) {
        // Needs nine bytes; the values are read from reply bytes 3 to 8 after conversion with
        // ConvertHelper.byte2HexToIntArr.
        if (b.length < 9) {
            return null;
        } else {
            int[] intarr = ConvertHelper.byte2HexToIntArr(b);

            int startHour = intarr[3];
            int startMinute = intarr[4];
            int endHour = intarr[5];
            int endMinute = intarr[6];
            int currentRadio = intarr[7];
            int otherRadio = intarr[8];

            return new ScreenData(startHour, startMinute, endHour, endMinute, currentRadio, otherRadio);
        }
    }

    /**
     * 获取返回的数据，调节屏幕成功，设置成功，读取成功，设置失败，读取失败
     */
    public static ScreenLight getScreenLightStatus(byte[] b) {
        if (b.length < 9) {
            return ScreenLight.UNKONW;
        } else {
            // Byte 1 is the status and byte 2 echoes the operation. Status 1 means success and any
            // other status is a failure, while an operation other than 1 or 2 gives UNKONW.
            byte status = b[1];
            byte opertion = b[2];
            if (opertion == (byte) 0X01) {
                if (status == 1) {
                    return ScreenLight.SETTING_SUCCESS;
                } else {
                    return ScreenLight.SETTING_FAIL;
                }
            }

            if (opertion == (byte) 0X02) {
                if (status == 1) {
                    return ScreenLight.READ_SUCCESS;
                } else {
                    return ScreenLight.READ_FAIL;
                }
            }
        }
        return ScreenLight.UNKONW;
    }


    public enum ScreenLight {
        /**
         * 设置成功
         */
        SETTING_SUCCESS,
        /**
         * 设置失败
         */
        SETTING_FAIL,
        /**
         * 读取成功
         */
        READ_SUCCESS,
        /**
         * 读取失败
         */
        READ_FAIL,
        UNKONW
    }


}
