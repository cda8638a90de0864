/*
 * Builds the seven-byte personal-info command from the stored user record and broadcasts it
 * locally under the action "bbc_batter_server", with the bytes in "ble_cmd" and a label in
 * "ble_optinon". It also maps the watch's reply to one of three results. setPerson calls
 * getPersonCmd, which reads SqlHelperUtil.getUserbean() at call time, so the command reflects
 * whatever user record is stored when it is sent. getReturnData is independent of the other
 * methods and only inspects the reply bytes.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.ConvertHelper;

public class PersonHandle {

    Context mContext;

    public PersonHandle(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * 调用设置个人信息
     */
    public void setPerson() {
        byte[] bytes = getPersonCmd();
        Intent intentBatter = new Intent("bbc_batter_server");
        intentBatter.putExtra("ble_cmd", bytes);
        intentBatter.putExtra("ble_optinon", "设置个人信息");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intentBatter);
    }

    private byte[] getPersonCmd() {

        //身高1，体重1，年龄1，性别1，运动目标2 -> 共7字节（含命令头）
        byte[] b = new byte[7];
        UserBean userbean = SqlHelperUtil.getUserbean();

        // When no user record exists the array is returned untouched, so all seven bytes, header
        // included, are zero. Sex becomes 0 only for the exact string "F" (a lowercase "f" gives
        // 1), and a null sex throws.
        if (userbean != null) {

            //"F"为0，其他为1
            int sex = userbean.getSex().equals("F") ? 0 : 1;
            String height = userbean.getStature();
            String weight = userbean.getWeight();
            String target = userbean.getTargetStep();

            int interHeight = BaseUtil.getInterValue(height);
            int interWeight = BaseUtil.getInterValue(weight);
            int age = userbean.getAge();
            int step = BaseUtil.getInterValue(target);

            b[0] = BleProfile.HEAD_PERSON_INFO;
            // Height, weight and age each take the byte at index 3 of ConvertHelper.intToBytes,
            // one byte per field.
            b[1] = ConvertHelper.intToBytes(interHeight)[3];
            b[2] = ConvertHelper.intToBytes(interWeight)[3];
            b[3] = ConvertHelper.intToBytes(age)[3];
            b[4] = (byte) sex;
            // The step goal is cast to short before it is split into two bytes, so goals above
            // 32767 wrap; 40000 becomes -25536.
            b[5] = ConvertHelper.hiUint16((short) step);
            b[6] = ConvertHelper.loUint16((short) step);
        }
        return b;
    }


    public enum personInfoSetting {
        /**
         * 返回处理后的数据
         */
        SETTING_PERSONINF_SUCCESS, SETTING_PERSONINF_FAIL, SETTING_PERSONINF_UNKONW
    }

    /**
     * Byte 1 of the reply carries the result: 1 means success and 0 means failure. Any other
     * value, or a reply shorter than two bytes, gives SETTING_PERSONINF_UNKONW.
     */
    public personInfoSetting getReturnData(byte[] b) {

        if (b.length >= 2) {

            byte result = b[1];
            if (result == 1) {
                return personInfoSetting.SETTING_PERSONINF_SUCCESS;
            }


            if (result == 0) {
                return personInfoSetting.SETTING_PERSONINF_FAIL;
            }

            return personInfoSetting.SETTING_PERSONINF_UNKONW;

        }
        return personInfoSetting.SETTING_PERSONINF_UNKONW;
    }


}
