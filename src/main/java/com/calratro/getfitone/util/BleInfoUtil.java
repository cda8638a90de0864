/*
 * Reads device and feature flags from shared preferences through SpUtil and turns them into UI
 * decisions and a watch settings command. Each method reads its keys again on every call and keeps
 * no state, so results follow whatever was last stored. getB8Cmd packs the flags into a 20-byte
 * frame headed by BleProfile.HEAD_PERSON_WATCH_SETTING, one byte per feature.
 */
package com.calratro.getfitone.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.ble.BleProfile;

public class BleInfoUtil {
    private static final String TAG = "BleInfoUtil";
    /**
     * The number saved at connect time wins unless it is "20" or "101". For those two, the stored
     * info_devicenumber is returned, which defaults to "", while the connect value defaults to
     * "0".
     */
    public static String getDeviceNumber(Context context) {
        String deviceNumberForConnect=SpUtil.getString(context, "info_devicenumber_form_connect","0");
        String deviceNumber=SpUtil.getString(context, "info_devicenumber","");
        if(TextUtils.equals(deviceNumberForConnect,"20")||TextUtils.equals(deviceNumberForConnect,"101")){
            Logger.t(TAG).i("the device number is 20 or 101");
        }
        else {
            Logger.t(TAG).i("the device number not 20 and 101 ");
            deviceNumber=deviceNumberForConnect;
        }
        return deviceNumber;
    }

    /**
     * 用于控制是否显示单独心率监测按钮
     */
    public static boolean isShowHeartDetect(Context context){
        boolean connectheartdetect=SpUtil.getBoolean(context, "is_have_connect_heart_detect", false);//是否连接过有心率的表
        boolean fuctionheartdetect=SpUtil.getBoolean(context,"is_have_fuction_heart_detect", false);//心率检测功能
        Logger.t(TAG).i("show StartBut,是否连接过有心率功能的表,"+connectheartdetect+",心率功能,"+fuctionheartdetect);
        // Either flag alone shows the button; only both false hides it.
        if (connectheartdetect) {
            Logger.t(TAG).i("heart:连接有心率的表");
            return true;
        }
        if (fuctionheartdetect) {
            Logger.t(TAG).i("heart:心率检测功能");
            return true;
        }
        Logger.t(TAG).i("heart:无心率检测功能");
        return false;
    }

    public static boolean isShowNewView(Context context){
        boolean tem1=SpUtil.getBoolean(context, "fuction_bp", false);//血压
        boolean tem2=SpUtil.getBoolean(context, "fuction_sp", false);//睡眠
        boolean tem3=SpUtil.getBoolean(context, "fuction_ftg", false);//疲劳度
        boolean tem4=SpUtil.getBoolean(context, "fuction_womendetail", false);//女性详细
        boolean[] fuctions={tem1,tem2,tem3,tem4};
        // With weight 0, each set flag adds exactly 1, so the result is true when any of the four
        // features is supported.
        int weight=0;
        int count=0;
        for(boolean tem:fuctions){
            if(tem){
                count+=weight+1;
            }else {
                count+=weight;
            }
        }
        return (count!=0)?true:false;
    }
    public static  boolean isCustomHost(Context context){
        Boolean open_custom=SpUtil.getBoolean(context, "is_custom_service", false);
        String hosturl=SpUtil.getString(context,"custom_service_host","");
        // Custom host mode needs both the switch on and a non-empty host string.
        return open_custom&&!TextUtils.isEmpty(hosturl);
    }
    public static byte[] getB8Cmd(Context context){
        // Bytes 12–19 are never written and stay 0. Bytes 2–11 each describe one feature: 0 when
        // the watch lacks it, otherwise 1 or 2 for its state.
        byte[] bytes=new byte[20];
        bytes[0] = BleProfile.HEAD_PERSON_WATCH_SETTING;
        bytes[1] = 1;
        // 英制单位
        boolean fuction_call_phone =SpUtil
                .getBoolean(context, "fuction_inch", false);
        boolean is_open_fuction_call_phone = SpUtil.getBoolean(
                context, "is_open_fuction_inch", false);
        // The inch byte uses 2 when open and 1 when closed, the reverse of most later bytes.
        if(fuction_call_phone){
            if(is_open_fuction_call_phone){
                bytes[2] = 2;
            }else{
                bytes[2] = 1;
            }
        }else{
            bytes[2] = 0;
        }
        //判断是否是24小时制
        boolean hasHour=SpUtil
                .getBoolean(context, "fuction_hour_format", false);
        // Follows the phone's system 12/24-hour setting, not a stored preference, so changing the
        // phone's clock format changes this byte on the next call.
        boolean is24Hour= DateFormat.is24HourFormat(context);
        if(hasHour){
            if(is24Hour){
                bytes[3] = 1;//24小时制
            }
            else{
                bytes[3] = 2;//12 小时制
            }
        }
        else{
            bytes[3] = 0;//不支持该功能
        }
        // 5分钟运动心率
        boolean fuction_five_min_heart =SpUtil
                .getBoolean(context, "fuction_fivemiute_heart", false);
        boolean is_open_fuction_five_min_heart = SpUtil.getBoolean(
                context, "is_open_fuction_fiveminute_heart", false);
        // From here to byte 11 the pattern is the same: 1 open, 2 supported but closed, 0
        // unsupported.
        if(fuction_five_min_heart){
            if(is_open_fuction_five_min_heart){
                bytes[4] = 1;
            }else{
                bytes[4] = 2;
            }
        }else{
            bytes[4] = 0;
        }
        // 5分钟运动血压
        boolean fuction_five_min_bloodpressure =SpUtil
                .getBoolean(context, "fuction_fivemiute_bp", false);
        boolean is_open_fuction_five_min_bloodpressure = SpUtil
                .getBoolean(context, "is_open_fuction_fiveminute_bp", false);
        if(fuction_five_min_bloodpressure){
            if(is_open_fuction_five_min_bloodpressure){
                bytes[5] = 1;
            }else{
                bytes[5] = 2;
            }
        }else{
            bytes[5] = 0;
        }

        // 运动剩余
        boolean fuction_spont_over_remain =SpUtil
                .getBoolean(context, "fuction_sport_over_remain", false);
        boolean is_open_fuction_spont_over_remain= SpUtil.getBoolean(
                context, "is_open_sport_over_remain", false);
        if(fuction_spont_over_remain){
            if(is_open_fuction_spont_over_remain){
                bytes[6] = 1;
            }else{
                bytes[6] = 2;
            }
        }else{
            bytes[6] = 0;
        }
        // 运动血压心率语音播报
        boolean fuction_spont_voice_broadcast =SpUtil
                .getBoolean(context, "fuction_voice_bp_heart", false);
        boolean is_open_fuction_spont_voice_broadcast = SpUtil.getBoolean(
                context, "is_open_voice_bp_heart", false);
        if(fuction_spont_voice_broadcast){
            if(is_open_fuction_spont_voice_broadcast){
                bytes[7] = 1;
            }else{
                bytes[7] = 2;
            }
        }else{
            bytes[7] = 0;
        }
        // 蓝牙找手机UI
        boolean fuction_spont_find_phone =SpUtil
                .getBoolean(context, "fuction_find_phone_ui", false);
        boolean is_open_fuction_spont_find_phone= SpUtil.getBoolean(
                context, "is_open_find_phone_ui", false);
        if(fuction_spont_find_phone){
            if(is_open_fuction_spont_find_phone){
                bytes[8] = 1;
            }else{
                bytes[8] = 2;
            }
        }else{
            bytes[8] = 0;
        }
        // 运动时间记录
        boolean fuction_spont_time_remain =SpUtil
                .getBoolean(context, "fuction_stop_watch", false);
        boolean is_open_fuction_spont_time_remain= SpUtil.getBoolean(
                context, "is_open_stop_watch", false);
        if(fuction_spont_time_remain){
            if(is_open_fuction_spont_time_remain){
                bytes[9] = 1;
            }else{
                bytes[9] = 2;
            }
        }else{
            bytes[9] = 0;
        }
        // SPOH
        boolean fuction_spoh2 = SpUtil.getBoolean(
                context, "fuction_spoh2", false);
        boolean is_open_fuction_spoh2 = SpUtil.getBoolean(
                context, "is_open_fuction_spoh2", false);
        if(fuction_spoh2){
            if(is_open_fuction_spoh2){
                bytes[10] = 1;
            }else{
                bytes[10] = 2;
            }
        }else{
            bytes[10] = 0;
        }
        // 皮肤检测
        boolean fuction_skin =SpUtil
                .getBoolean(context, "fuction_skin", false);
        boolean is_open_fuction_skin= SpUtil.getBoolean(
                context, "is_open_wear_detect_skin", false);
        if(fuction_skin){
            if(is_open_fuction_skin){
                bytes[11] = 1;
            }else{
                bytes[11] = 2;
            }
        }else{
            bytes[11] = 0;
        }
        // A new array is built on each call, so changing it does not affect later commands.
        return  bytes;
    }
}
