/*
 * Encodes password and clock commands for the watch and decodes the watch's combined status reply.
 * changWatchPassWord builds a command with pwdTrans and broadcasts it on "bbc_batter_server".
 * comfirmPassWord instead broadcasts only the raw password string on "bbc_want_password_check".
 * getReturnData is static and has a side effect: before it maps the status byte, it writes
 * wrist-turn, find-phone and wear-check flags into SpUtil preferences. getSysBytetime and
 * convertTimeToBytes produce the same seven-byte layout: two year bytes, then month, day, hour,
 * minute and second.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.SpUtil;

public class PwdHandler {

    private static final String TAG = "PwdHandler";


    private Context mContext;

    public PwdHandler(Context mContext) {
        this.mContext = mContext;
    }

    public enum Pwd {
        /**
         * 密码错误
         */
        CHECK_FAIL,
        /**
         * 密码正确
         */
        CHECK_SUCCESS,
        /**
         * 设置失败
         */
        SETTING_FAIL,
        /**
         * 设置成功
         */
        SETTING_SUCCESS,
        /**
         * 获取密码的状态失败
         */
        READ_FAIL,
        /**
         * 获取密码的状态成功
         */
        READ_SUCCESS,
        /**
         * 验证通过
         */
        CHECK_AND_TIME_SUCCESS,
        UNKNOW
    }


    /**
     * 处理收到的数据
     */
    public static Pwd getReturnData(Context context, byte[] b) {

        // A reply needs at least 20 bytes; a shorter one skips every preference write and returns
        // UNKNOW.
        if (b.length >= 20) {

            byte pwdstatus = b[3];
            // Byte 11 is only saved when it is 0 or 1; any other value leaves the stored
            // "is_night_trun_wrist" flag as it was.
            byte nightTurnWrist = b[11];
            byte findPhone = b[18];
            byte checkWear = b[19];
            //翻腕暗屏
            if (nightTurnWrist == 0) {
                SpUtil.saveBoolean(context, "is_night_trun_wrist", false);
            } else if (nightTurnWrist == 1) {
                SpUtil.saveBoolean(context, "is_night_trun_wrist", true);
            }
            // For find-phone (byte 18) and wear-check (byte 19), 0 marks the function unsupported.
            // Any non-zero value marks it supported, and it counts as switched on only when the
            // value is exactly 1, so a 2 saves "supported but off".
            if (findPhone == 0) {
                SpUtil.saveBoolean(context, "fuction_find_phone", false);
            } else {
                SpUtil.saveBoolean(context, "fuction_find_phone", true);
                if (findPhone == 1) {
                    SpUtil.saveBoolean(context, "is_open_find_phone", true);
                } else {
                    SpUtil.saveBoolean(context, "is_open_find_phone", false);
                }
            }

            if (checkWear == 0) {
                SpUtil.saveBoolean(context, "fuction_check_wear", false);
            } else {
                SpUtil.saveBoolean(context, "fuction_check_wear", true);
                if (checkWear == 1) {
                    SpUtil.saveBoolean(context, "is_open_check_wear", true);
                } else {
                    SpUtil.saveBoolean(context, "is_open_check_wear", false);
                }
            }


            // Status byte 3 maps 1 to CHECK_SUCCESS and 0 to CHECK_FAIL, 3 and 2 to setting
            // success and failure, 5 and 4 to read success and failure, and 6 to
            // CHECK_AND_TIME_SUCCESS; any other value gives UNKNOW.
            if (pwdstatus == 1) {
                Logger.t(TAG).i("密码检验成功");
                return Pwd.CHECK_SUCCESS;
            } else if (pwdstatus == 0) {
                Logger.t(TAG).i("密码检验失败");
                return Pwd.CHECK_FAIL;
            } else if (pwdstatus == (byte) 0x03) {
                Logger.t(TAG).i("密码设置成功");
                return Pwd.SETTING_SUCCESS;
            } else if (pwdstatus == (byte) 0x02) {
                Logger.t(TAG).i("密码设置失败");
                return Pwd.SETTING_FAIL;
            } else if (pwdstatus == (byte) 0x05) {
                Logger.t(TAG).i("密码查看成功");
                return Pwd.READ_SUCCESS;
            } else if (pwdstatus == (byte) 0x04) {
                Logger.t(TAG).i("密码查看失败");
                return Pwd.READ_FAIL;
            } else if (pwdstatus == (byte) 0x6) {
                Logger.t(TAG).i("密码和时间都校验成功");
                return Pwd.CHECK_AND_TIME_SUCCESS;
            } else {
                Logger.t(TAG).i("未知情况");
                return Pwd.UNKNOW;
            }


        } else {
            Logger.t(TAG).e("睡眠数据长度有误");
        }

        return Pwd.UNKNOW;
    }


    /**
     * 密码转换
     *
     * @param str 原密码
     * @param pwd 日期操作值（查询状态的时候或者是修改的时候）
     * @return 最终byte数组
     */

    public static byte[] pwdTrans(String str, byte pwd, boolean isCN) {
        // The password is parsed as decimal; a null or non-numeric string such as "12a4" throws
        // inside the try and leaves the password at 0.
        int password = 0;
        try {
            password = Integer.parseInt(str, 10);
        } catch (Exception e) {
            // 解析失败时按0处理
        }
        byte[] pwdBytes = ConvertHelper.intToBytes(password);
        // The clock is read and logged on every call, even when the operation byte ends the
        // command before the time is copied.
        byte[] currentTimeBytes = getSysBytetime();//时间
        Logger.t(TAG).e("原，设置时间byte=" + ConvertHelper.byte2HexForShow(currentTimeBytes));
        byte[] resultBytes;
        resultBytes = new byte[13];
        resultBytes[0] = BleProfile.HEAD_PWD;
        // Bytes 1 and 2 hold the bytes at indexes 3 and 2 of ConvertHelper.intToBytes(password),
        // in that order.
        resultBytes[1] = pwdBytes[3];
        resultBytes[2] = pwdBytes[2];
        resultBytes[3] = pwd;
        // With operation 1 the array keeps its length of 13, but bytes 4 to 12 stay zero;
        // changWatchPassWord always takes this path.
        if (pwd == (byte) 1) {
            return resultBytes;
        }

        // For any other operation, bytes 4 to 10 carry the seven-byte clock from getSysBytetime,
        // byte 11 the language flag and byte 12 a fixed 1.
        resultBytes[4] = currentTimeBytes[0];
        resultBytes[5] = currentTimeBytes[1];
        resultBytes[6] = currentTimeBytes[2];
        resultBytes[7] = currentTimeBytes[3];
        resultBytes[8] = currentTimeBytes[4];
        resultBytes[9] = currentTimeBytes[5];
        resultBytes[10] = currentTimeBytes[6];

        resultBytes[11] = isCN ? (byte) 1 : (byte) 0; //中文或者英文,0是英文，1是中文
        resultBytes[12] = 1;
        return resultBytes;
    }

    public static byte[] getSysBytetime() {

        byte[] bytesDateTime = new byte[7];

        int year = TimeBean.getSysYear();
        int month = TimeBean.getSysMonth();
        int date = TimeBean.getSysDay();
        int hour = TimeBean.getSysHour();
        int miute = TimeBean.getSysMiute();
        int second = TimeBean.getSysSecond();
        //先拿到高八位和低八位值。
        String stringYer = "0" + Integer.toHexString(year);
        // The year is written in hex with a leading "0" so that the first two and the next two
        // characters form its high and low byte. For example, 2024 is "7e8", padded to "07e8" and
        // split into "07" and "e8". The split only lines up for years with three hex digits, 256
        // to 4095.
        byte[] hi = ConvertHelper.HexStringToBinary(stringYer.substring(0, 2));
        bytesDateTime[0] = hi[0];//高字节
        byte[] lo = ConvertHelper.HexStringToBinary(stringYer.substring(2, 4));
        bytesDateTime[1] = lo[0];//低字节

        // Month through second each fit in one byte, taken with ConvertHelper.loUint16 on the
        // value cast to short.
        bytesDateTime[2] = ConvertHelper.loUint16((short) month);
        bytesDateTime[3] = ConvertHelper.loUint16((short) date);
        bytesDateTime[4] = ConvertHelper.loUint16((short) hour);
        bytesDateTime[5] = ConvertHelper.loUint16((short) miute);
        bytesDateTime[6] = ConvertHelper.loUint16((short) second);
        Logger.t(TAG).e("设置时间=" + year + "," + month + "," + date + "," + hour + "," + miute + "," + second);
        Logger.t(TAG).e("现，设置时间byte=" + ConvertHelper.byte2HexForShow(bytesDateTime));
        return bytesDateTime;
    }

    /**
     * Uses the same seven-byte clock layout as getSysBytetime, but builds it from the formatted
     * string returned by DateUtil.getSystemTimeSimple.
     */
    public static byte[] getTime() {
        String str = DateUtil.getSystemTimeSimple();
        Logger.t(TAG).i("本地时间为：" + str);
        return convertTimeToBytes(str);
    }


    /**
     * 把时间拆成年月日时分秒，并转成字节
     */
    private static byte[] convertTimeToBytes(String str) {
        // The input must hold at least 14 digits laid out as year(4), month(2), day(2), hour(2),
        // minute(2) and second(2). A shorter string throws StringIndexOutOfBoundsException and
        // non-digits throw NumberFormatException; neither is caught here.
        String A = str.substring(0, 4);//年
        String B = str.substring(4, 6);//月
        String C = str.substring(6, 8);//日
        String D = str.substring(8, 10);//时
        String E = str.substring(10, 12);//分
        String F = str.substring(12, 14);//秒
        String[] strArr = new String[]{A, B, C, D, E, F};
        int a[] = new int[strArr.length];
        for (int i = 0; i < a.length; i++) {
            a[i] = Integer.parseInt(strArr[i]);
        }
        // Each part becomes hex padded to an even length: 9 becomes "09", 30 becomes "1e", and
        // year 2024 becomes "7e8" and then "07e8".
        for (int i = 0; i < a.length; i++) {
            strArr[i] = Integer.toHexString(a[i]);
            if (strArr[i].length() == 1) {
                strArr[i] = "0" + strArr[i];
            } else if (strArr[i].length() == 3) {
                strArr[i] = "0" + strArr[i];
            }
        }
        String[] hexArr = new String[7];
        // The four-character year is split into two entries, which shifts month through second to
        // entries 2 to 6. So "20240315093005" yields the pairs 07, e8, 03, 0f, 09, 1e, 05.
        hexArr[0] = strArr[0].substring(0, 2);
        hexArr[1] = strArr[0].substring(2, 4);
        for (int i = 2; i < hexArr.length; i++) {
            hexArr[i] = strArr[i - 1];
        }
        byte[] byteArr = new byte[7];
        for (int i = 0; i < byteArr.length; i++) {
            byteArr[i] = ConvertHelper.HexStringToBinary(hexArr[i])[0];
        }
        return byteArr;
    }

    public void changWatchPassWord(String pwd, boolean isCN) {
        byte[] bytes = PwdHandler.pwdTrans(pwd, (byte) 1, isCN);

        Intent intentBatter = new Intent("bbc_batter_server");
        intentBatter.putExtra("ble_cmd", bytes);
        intentBatter.putExtra("ble_optinon", "修改密码");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intentBatter);
    }

    public void comfirmPassWord(String str) {
        Logger.t(TAG).i("sendBroadCastToUSForComfirPwd..");
        // Uses a different action from the command broadcasts and carries the password string
        // under "ble_pwd" instead of built bytes.
        Intent intent = new Intent("bbc_want_password_check");
        intent.putExtra("ble_pwd", str);
        intent.putExtra("ble_optinon", "我想要发送密码");

        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }


}
