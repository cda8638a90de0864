/*
 * Builds fixed 20-byte women's-cycle command frames and hands them off as local broadcasts.
 * settingWomenStatus and readWomenStatus each build a frame, put it in an Intent with action
 * "bbc_batter_server" under the extras "ble_cmd" and "ble_optinon", send it through
 * LocalBroadcastManager, and log it as hex. getSettingWomenByte fills the setting frame from a
 * WomenBean. It takes dates from getDateCmd, counts from getInterValueCmd and the gender from
 * getSexByte, and leaves at zero every byte that the chosen status does not use. getReturnData
 * only logs a reply frame.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.modle.WomenBean;
import com.calratro.getfitone.modle.WomenStatus;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class WomenHandler {
    private final static String TAG = "WomenHandler";
    /**
     * Used only to reach the LocalBroadcastManager when sending.
     */
    private Context mContext;
    public WomenHandler(Context context){
        this.mContext=context;
    }


    /**
     * 设置女性状态
     * @param womenBean 女性实体类
     */
    public void settingWomenStatus(WomenBean womenBean){
        // isQuery is false here, so the frame carries the full state rather than the bare 0x05
        // query byte.
        byte[] settingWomenByte = getSettingWomenByte(womenBean,false);
        //2.使用广播发送服务
        Intent intent=new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd",settingWomenByte);
        intent.putExtra("ble_optinon","设置女性状态");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

        Logger.t(TAG).e("设置女性状态："+ConvertHelper.byte2HexForShow(settingWomenByte));
    }
    /**
     * 读取当前的女性数据
     */
    public void readWomenStatus(){
        byte[] bytes = readSettingWomenByte();
        //2.使用广播发送服务
        Intent intent=new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd",bytes);
        intent.putExtra("ble_optinon","读取女性状态");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

        Logger.t(TAG).e("读取女性状态："+ConvertHelper.byte2HexForShow(bytes));
    }

    /**
     * 读取女性状态的命令
     */
    private byte[] readSettingWomenByte() {
        // Only the header and status byte 0x05 are set; the other 18 bytes stay zero.
        byte[] data_output = new byte[20];
        data_output[0] = BleProfile.HEAD_WOMEN_MENSE_SETTING;
        data_output[1] = 0x05;

        return data_output;
    }
    /**
     * 设置女性状态的命令
     * @param womenBean 女性实体类
     * @param isQuery 是否为查询
     */
    private byte[] getSettingWomenByte(WomenBean womenBean,boolean isQuery) {
        // Layout: 0 header, 1 status, 2-5 date, 6 interval, 7 length, 8-11 baby birthday, 12
        // gender; bytes 13-19 are never written.
        byte[] data_output = new byte[20];
        int womenstatus = womenBean.getWomenstatus();
        String meneslasterday = womenBean.getMeneslasterday();
        String menesInterval = womenBean.getMenesInterval();
        String menseLength = womenBean.getMenseLength();
        String babybirthday = womenBean.getBabybirthday();
        String babygender = womenBean.getBabygender();
        String expecteday = womenBean.getExpecteday();

        //1-固定header
        data_output[0] = BleProfile.HEAD_WOMEN_MENSE_SETTING;
        //2-女性当前的状态
        data_output[1] = getWomenStatus(womenstatus,isQuery);
        //3-查询时只带状态
        if (isQuery){
            return data_output;
        }
        //3、如果当前的状态的为0，那就忽略直接返回
        if (data_output[1] ==  0x00){
            return data_output;
        }

        //4-怀孕期用预产期，否则用上一次生理期的开始时间
        String laster = data_output[1] != 0x03 ? meneslasterday : expecteday;
        byte[] womentLasterMense = getWomentLasterMense(laster);
        data_output[2] = womentLasterMense[0];
        data_output[3] = womentLasterMense[1];
        data_output[4] = womentLasterMense[2];
        data_output[5] = womentLasterMense[3];
        //5-怀孕期只到此，其他状态需要设置生理期的间隔和生理期时间
        if (data_output[1] ==  0x03){

            return data_output;
        }
        // Each count is narrowed to a single byte, so bytes 6 and 7 hold one byte each whatever
        // BaseUtil.getInterValue returns.
        int interValueCmd = getInterValueCmd(menesInterval);
        data_output[6] = ConvertHelper.loUint16((short) interValueCmd);
        int menseLengthCmd = getInterValueCmd(menseLength);
        data_output[7] = ConvertHelper.loUint16((short) menseLengthCmd);

        //6-生理期和备孕期以外的状态，还需要带上宝宝的生日和性别（共5byte）
       if (data_output[1] != 0x01 && data_output[1] !=  0x02 ){
           byte[] babyBirthday = getBabyBirthday(babybirthday);
           data_output[8] = babyBirthday[0];
           data_output[9] = babyBirthday[1];
           data_output[10] = babyBirthday[2];
           data_output[11] = babyBirthday[3];
           data_output[12] = getSexByte(babygender);
       }
       return data_output;
    }
    /**
     * 获取小孩的性别
     */
    private byte getSexByte(String babygender) {
        if (TextUtils.isEmpty(babygender)){
            return 0x00;
        }
        // The comparison is case-sensitive: only "F" gives 0x02, while any other non-empty text,
        // such as "f" or "M", gives 0x01.
        return babygender.equals("F") ? (byte) 0x02 : (byte) 0x01;
    }
    /**
     * 获取女性的状态，查询时固定为0x05
     */
    private byte getWomenStatus(int womenstatus, boolean isQuery) {
        WomenStatus status = WomenStatus.getStatusByValue(womenstatus);
        byte result = 0x00;
        // Statuses other than these four keep 0x00, which getSettingWomenByte treats as sending
        // the header only.
        switch (status){
            case MENES:   result = 0x01; break;
            case PREREADY:  result = 0x02;break;
            case PREING:    result = 0x03;break;
            case MAMAMI:    result = 0x04;break;
        }
        // The query flag overrides whatever status was mapped above.
        if (isQuery){
            result = 0x05;
        }
        return result;
    }
    /**
     * 获取间隔时间
     */
    private int getInterValueCmd(String meneslasterday) {
        // Empty or null input gives 0 without parsing.
        if (TextUtils.isEmpty(meneslasterday)){
            return 0;
        }
        return BaseUtil.getInterValue(meneslasterday);
    }
    /**
     * 最后一次生理期时
     * @param laster 1990-06-01
     */
    private byte[] getWomentLasterMense(String laster) {
        byte[] bytes = new byte[4];
        // Empty input yields four zero bytes, so the date field is sent as all zeros.
        if (TextUtils.isEmpty(laster)){
            return bytes;
        }
       return getDateCmd(laster);
    }
    /**
     * 获取宝宝的生日
     * @param babybirthday yyy-MM-dd
     */
    private byte[] getBabyBirthday(String babybirthday) {
        byte[] bytes = new byte[4];
        if (TextUtils.isEmpty(babybirthday)){
            return bytes;
        }
        return getDateCmd(babybirthday);
    }

    /**
     * 将日期转为命令字节：年(2byte)、月、日
     */
    private byte[] getDateCmd(String date) {
        byte[] bytes = new byte[4];
        Date date1 = DateUtil.str2Date(date);
        final Calendar myCalendar=Calendar.getInstance();
        myCalendar.setTime(date1);
        int year=myCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so June comes back as 5 and is sent as 6.
        int monthOfYear=myCalendar.get(Calendar.MONTH)+1;
        int dayOfMonth=myCalendar.get(Calendar.DAY_OF_MONTH);

        // Example: 1990 is hex "7c6", padded to "07c6", so it splits into 0x07 and 0xC6. This
        // needs a three-digit hex year, that is, a year from 256 to 4095.
        String yearString = "0"+Integer.toHexString(year);
        bytes[0] = ConvertHelper.HexStringToBinary(yearString.substring(0, 2))[0];
        bytes[1] = ConvertHelper.HexStringToBinary(yearString.substring(2, 4))[0];
        bytes[2] = ConvertHelper.loUint16((short) monthOfYear);
        bytes[3] = ConvertHelper.loUint16((short) dayOfMonth);

        return bytes;
    }

    /**
     * 打印读取状态下返回的数据
     */
    public static void getReturnData(byte[] bytes){
        // Only logs the frame as hex; nothing is parsed or stored.
        Logger.t(TAG).i("处理女性返回的数据[读取状态下的]->"+ConvertHelper.byte2HexForShow(bytes));
    }
}
