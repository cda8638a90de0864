/*
 * Records which features a connected watch supports, and their current on/off settings, as
 * preferences through SpUtil. Every method is static and parses one reply frame of at least 20
 * bytes, or at least 6 bytes for person settings. The first two parsers mostly write only positive
 * results. So the matching reset methods saveDeviceAll_1, saveDeviceAll_2 and
 * savePersonWatchSettingFalse must run before them, or flags from an earlier watch survive.
 * getDeviceMsgSupportData is the exception, since it rewrites every key it owns on each call.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.SpUtil;

import java.util.Locale;

public class DeviceFucitonHandler {
    private static final String TAG = "DeviceFucitonHandler";
    /**
     * Action of the local broadcast sent when byte 12 raises the have-connect-watch flag, so
     * listeners can react without reading the preference.
     */
    private static final String INTENT_HAVE_CONNECT_WATCH = "have_connect_watch";

    public DeviceFucitonHandler() {
    }

    /**
     * Frames shorter than 20 bytes are ignored. Byte 19 picks the layout. 0x02 is the second
     * layout, with countdown, data-day count, nickname post number and HID in bytes 1 to 4. Any
     * other value is the first layout, with feature bytes spread over indexes 1 to 18.
     */
    public static void getDeviceReturnData(Context context, byte[] bytes) {
        if (bytes.length < 20)
            return;
        // Integer form of the frame, used for bytes that hold counts or types rather than flags.
        int[] intData = ConvertHelper.byte2HexToIntArr(bytes);
        if (bytes[19] == 0x02) {
            // 第二套数据
            byte countdown_have = bytes[1];//检测表是否支持倒计时
            byte data_day = bytes[2];
            byte nickname_have = bytes[3];//检测看表是否支持post_number
            byte hid_have = bytes[4];
            if (countdown_have == 0x01) {
                SpUtil.saveBoolean(context, "fuction_countdown",
                        true);
            }
            // Bytes 2 and 3 are counts, not flags. Any nonzero value is stored as its integer from
            // byte2HexToIntArr, while zero leaves the previous value (0 after saveDeviceAll_2).
            if (data_day != 0x00) {
                SpUtil.saveInt(context, "fuction_data_day", ConvertHelper
                        .byte2HexToIntArr(bytes)[2]);
            }
            if (nickname_have != 0x00) {
                SpUtil.saveInt(context, "nickname_post_number",
                        ConvertHelper
                        .byte2HexToIntArr(bytes)[3]);
            }
            if (hid_have == 0x01) {
                SpUtil.saveBoolean(context, "fuction_hid",
                        true);
            }
            // Returning here keeps a second-layout frame away from the first-layout parsing below.
            return;
        }
        byte bp_have = bytes[1];//检测看表是否支持血压
        byte drink = bytes[2];  //喝水提醒
        byte longseat = bytes[3]; //检测久坐是否支持
        byte wechartsport = bytes[5]; //微信运动
        byte camera = bytes[6]; //检测表是否支持相机
        byte ftg = bytes[7];
        byte sp = bytes[8];//检测表是否支持sp
        byte msg_post_number_have = bytes[9];//post_number
        byte warning_function = bytes[10];
        byte nightTurn_function = bytes[11];
        byte connected_watch = bytes[12];
        byte screen_light = bytes[13];
        byte distanceunitdate = bytes[15];
        byte angioAdjuster = bytes[16];
        byte multi_alarm = bytes[17];//针对于多个闹钟
        byte heart_detect = bytes[18];

        // In the first layout most bytes are flags where only 0x01 turns a feature on. Any other
        // value leaves the key as the reset methods left it.
        if (bp_have == 0x01) {
            SpUtil.saveBoolean(context, "fuction_bp", true);
            // Also records that a blood-pressure watch has been connected; saveDeviceAll_1 does
            // not clear this key.
            SpUtil.saveBoolean(context, "is_have_connect_bp_device", true);
        }
        if (drink == 0x01) {
            SpUtil.saveBoolean(context, "fuction_drink", true);
        }
        if (longseat == 0x01) {
            SpUtil.saveBoolean(context, "fuction_longseat", true);
        }
        if (wechartsport == 0x01) {
            SpUtil.saveBoolean(context, "fuction_wechat_sport",
                    true);
        }
        if (camera == 0x01) {
            SpUtil.saveBoolean(context, "fuction_camera", true);
        }
        if (sp == 0x01) {
            SpUtil.saveBoolean(context, "fuction_sp", true);
        }
        if (ftg == 0x01) {
            SpUtil.saveBoolean(context, "fuction_ftg", true);
        }
        // Byte 9 is a count: any nonzero value replaces the default of 4 written by
        // saveDeviceAll_1.
        if (msg_post_number_have != 0x00) {
            int[] intArr = ConvertHelper.byte2HexToIntArr(bytes);
            Logger.t(TAG).e("msgPostNumber：" + intArr[9]);
            SpUtil.saveInt(context, "msgPostNumber", intArr[9]);
        }
        if (warning_function == 0x01) {
            SpUtil.saveBoolean(context, "heartWaringFuction",
                    true);
        }
        if (nightTurn_function == 0x01) {
            SpUtil.saveBoolean(context, "nightTurnsettingFuction",
                    true);
        }
        // 0x01 always sets the flag and broadcasts. 0x02 does so only when the default locale
        // string is exactly "zh_CN" or its language is "en". Under any other locale the key keeps
        // its previous value.
        if (connected_watch == 0x01) {
            SpUtil.saveBoolean(context, "fuction_have_connect_watch", true);
            LocalBroadcastManager.getInstance(context).
                    sendBroadcast(new Intent(INTENT_HAVE_CONNECT_WATCH));
        } else if (connected_watch == 0x02) {
            String language = Locale.getDefault().getLanguage();
            if (Locale.getDefault().toString().equals("zh_CN")) {
                SpUtil.saveBoolean(context, "fuction_have_connect_watch", true);
                LocalBroadcastManager.getInstance(context).
                        sendBroadcast(new Intent(INTENT_HAVE_CONNECT_WATCH));
            } else if (language.equals("en")) {
                SpUtil.saveBoolean(context, "fuction_have_connect_watch", true);
                LocalBroadcastManager.getInstance(context).
                        sendBroadcast(new Intent(INTENT_HAVE_CONNECT_WATCH));
            }
        }
        if (screen_light == 0x01) {
            SpUtil.saveBoolean(context, "have_connect_screenlight",
                    true);
        }
        // km_is_new and angio_Adjuster are cleared by savePersonWatchSettingFalse, not by
        // saveDeviceAll_1.
        if (distanceunitdate == 0x01) {
            SpUtil.saveBoolean(context, "km_is_new", true);
        }
        if (angioAdjuster == 0x01) {
            SpUtil.saveBoolean(context, "angio_Adjuster", true);
        }
        // Byte 17 is written either way. Zero turns multi-alarm off, and any other value turns it
        // on and stores the byte's integer value as the alarm type.
        if (multi_alarm == 0x00) {
            SpUtil.saveBoolean(context, "multi_alarm", false);
        } else {
            SpUtil.saveBoolean(context, "multi_alarm", true);
            SpUtil.saveInt(context, "multi_alarm_type", intData[17]);
        }
        //判断心率功能
        if (heart_detect == 0x00) {
            // The heart byte is inverted. 0x00 means the watch has heart detection and also
            // records that such a watch has been connected. 0x01 means it lacks it, and any other
            // value changes nothing.
            SpUtil.saveBoolean(context, "is_have_fuction_heart_detect", true);
            SpUtil.saveBoolean(context, "is_have_connect_heart_detect",
                    true);
            //说明已经连接过有心率的表
            Logger.t(TAG).i("连接过有心率的表,true,,心率功能,true");
        } else if (heart_detect == 0x01) {
            Logger.t(TAG).i("心率功能,false");
            SpUtil.saveBoolean(context, "is_have_fuction_heart_detect", false);
        }

    }

    /**
     * Resets the second-layout keys to false or 0, which is what they keep when the frame does not
     * raise them.
     */
    public static void saveDeviceAll_2(Context context) {
        SpUtil.saveBoolean(context, "fuction_countdown",
                false);
        SpUtil.saveInt(context, "fuction_data_day", 0);
        SpUtil.saveInt(context, "nickname_post_number",
                0);
        SpUtil.saveBoolean(context, "fuction_hid",
                false);
    }

    /**
     * Resets the first-layout keys to their unsupported state, with msgPostNumber defaulting to 4
     * and heart detection off. It leaves multi_alarm_type, the have-connect-watch flag and the
     * is_have_connect keys untouched.
     */
    public static void saveDeviceAll_1(Context context) {
        //先全部存入false,是否支持血压
        SpUtil.saveBoolean(context, "fuction_bp", false);
        //喝水提醒
        SpUtil.saveBoolean(context, "fuction_drink", false);
        //久坐提醒
        SpUtil.saveBoolean(context, "fuction_longseat", false);
        SpUtil.saveBoolean(context, "fuction_heatwaring", false);
        SpUtil.saveBoolean(context, "fuction_wechat_sport",
                false);
        //相机功能
        SpUtil.saveBoolean(context, "fuction_camera", false);
        //血氧测试
        SpUtil.saveBoolean(context, "fuction_sp", false);

        SpUtil.saveBoolean(context, "fuction_ftg", false);
        SpUtil.saveInt(context, "msgPostNumber", 4);
        //心率预警
        SpUtil.saveBoolean(context, "heartWaringFuction",
                false);
        //夜间翻转功能
        SpUtil.saveBoolean(context, "nightTurnsettingFuction",
                false);
        //背光
        SpUtil.saveBoolean(context, "have_connect_screenlight",
                false);
        //多个闹钟
        SpUtil.saveBoolean(context, "multi_alarm",
                false);
        Logger.t(TAG).i("连接过有心率的表,true,,心率功能,先置为false");
        SpUtil.saveBoolean(context, "is_have_fuction_heart_detect", false);
    }

    /**
     * Frames under 20 bytes are ignored. Bytes 2 and 3 hold the phone call and phone note entries,
     * bytes 4 to 16 one app each, and byte 19 all other apps. Bytes 0, 1, 17 and 18 are not read.
     */
    public static void getDeviceMsgSupportData(Context context, byte[] data) {
        if (data.length < 20)
            return;
        Logger.t(TAG).i("getDeviceMsgSupportData=" + ConvertHelper
                .byte2HexForShow(data));
        byte phoneCall = data[2];
        byte phoneNote = data[3];
        byte other = data[19];
        byte wechart = data[4];
        byte qq = data[5];
        byte sina = data[6];
        byte facebook = data[7];
        byte twitter = data[8];
        byte flickr = data[9];
        byte linkedin = data[10];
        byte whatsapp = data[11];
        byte line = data[12];
        byte instagram = data[13];
        byte snapchat = data[14];
        byte skype = data[15];
        byte gmail = data[16];

        savePhoneMsgInfo(context, phoneCall, "msg_is_open_phonecall");
        savePhoneMsgInfo(context, phoneNote, "msg_is_open_phonenote");

        saveMsgInfo(context, other, "msg_is_support_other",
                "msg_is_open_other");
        saveMsgInfo(context, wechart, "msg_is_support_wechat",
                "msg_is_open_wechat");

        saveMsgInfo(context, qq, "msg_is_support_qq",
                "msg_is_open_qq");
        saveMsgInfo(context, sina, "msg_is_support_sina",
                "msg_is_open_sina");
        saveMsgInfo(context, facebook, "msg_is_support_facebook",
                "msg_is_open_facebook");
        saveMsgInfo(context, twitter, "msg_is_support_twitter",
                "msg_is_open_twitter");
        saveMsgInfo(context, flickr, "msg_is_support_flickr",
                "msg_is_open_flickr");
        saveMsgInfo(context, linkedin, "msg_is_support_linkedin",
                "msg_is_open_linkedin");
        saveMsgInfo(context, whatsapp, "msg_is_support_whatsapp",
                "msg_is_open_whatsapp");
        saveMsgInfo(context, line, "msg_is_support_line",
                "msg_is_open_line");
        saveMsgInfo(context, instagram, "msg_is_support_instagram",
                "msg_is_open_instagram");
        saveMsgInfo(context, snapchat, "msg_is_support_snapchat",
                "msg_is_open_snapchat");
        saveMsgInfo(context, skype, "msg_is_support_skype",
                "msg_is_open_skype");
        saveMsgInfo(context, gmail, "msg_is_support_gmail",
                "msg_is_open_gmail");

    }

    /**
     * Phone entries have only an open key: 0x01 opens, and 0x02 or any other value closes.
     */
    public static void savePhoneMsgInfo(Context context, byte info, String openKey) {
        if (info == 0x01) {
            SpUtil.saveBoolean(context, openKey,
                    true);
        } else if (info == 0x02) {
            SpUtil.saveBoolean(context, openKey,
                    false);
        } else {
            SpUtil.saveBoolean(context, openKey,
                    false);
        }
    }

    /**
     * Per-app code: 0x00 means unsupported and closed, and any nonzero value means supported,
     * opened only for 0x01. For example, 0x02 gives supported but closed, and 0x05 gives the same.
     */
    public static void saveMsgInfo(Context context, byte info, String
            supportKey,
                                   String
                                           openKey) {
        if (info == 0x00) {
            SpUtil.saveBoolean(context, supportKey, false);
            SpUtil.saveBoolean(context, openKey, false);
        } else {
            SpUtil.saveBoolean(context, supportKey, true);
            if (info == 0x01) {
                SpUtil.saveBoolean(context, openKey, true);
            } else if (info == 0x02) {
                SpUtil.saveBoolean(context, openKey, false);
            } else {
                SpUtil.saveBoolean(context, openKey, false);
            }
        }

    }

    /**
     * Frames under 6 bytes are ignored. Bytes 2 to 5 are always read, but bytes 6 to 11 only when
     * the frame holds at least 20 bytes. A shorter frame leaves those keys as
     * savePersonWatchSettingFalse set them.
     */
    public static void getDevicePersonWatchSetting(Context context, byte[]
            data) {
        if (data.length < 6)
            return;
        byte inch = data[2];
        byte hour = data[3];
        byte heart = data[4];
        byte bp = data[5];
        if (data.length >= 20) {
            byte overremain = data[6];
            byte voice = data[7];
            byte findphone = data[8];
            byte stopwatch = data[9];
            byte spoh2 =data[10];
            byte skin=data[11];

            // Each optional setting uses the same code: 0x01 means supported and on, 0x02
            // supported and off, and any other value writes nothing.
            if (overremain == 0x01) {
                SpUtil.saveBoolean(context,
                        "fuction_sport_over_remain", true);
                SpUtil.saveBoolean(context, "is_open_sport_over_remain", true);
            } else if (overremain == 0x02) {
                SpUtil.saveBoolean(context,
                        "fuction_sport_over_remain", true);
                SpUtil.saveBoolean(context, "is_open_sport_over_remain", false);
            }
            if (voice == 0x01) {
                SpUtil.saveBoolean(context,
                        "fuction_voice_bp_heart", true);
                SpUtil.saveBoolean(context,
                        "is_open_voice_bp_heart", true);
            } else if (voice == 0x02) {
                SpUtil.saveBoolean(context,
                        "fuction_voice_bp_heart", true);
                SpUtil.saveBoolean(context,
                        "is_open_voice_bp_heart", false);
            }
            if (findphone == 0x01) {
                SpUtil.saveBoolean(context,
                        "fuction_find_phone_ui", true);
                SpUtil.saveBoolean(context,
                        "is_open_find_phone_ui", true);
            } else if (findphone == 0x02) {
                SpUtil.saveBoolean(context,
                        "fuction_find_phone_ui", true);
                SpUtil.saveBoolean(context,
                        "is_open_find_phone_ui", false);
            }
            if (stopwatch == 0x01) {
                SpUtil.saveBoolean(context,
                        "fuction_stop_watch", true);
                SpUtil.saveBoolean(context,
                        "is_open_stop_watch", true);
            } else if (stopwatch == 0x02) {
                SpUtil.saveBoolean(context,
                        "fuction_stop_watch", true);
                SpUtil.saveBoolean(context,
                        "is_open_stop_watch", false);
            }
            if(spoh2==0x01){
                SpUtil.saveBoolean(context,
                        "fuction_spoh2", true);
                SpUtil.saveBoolean(context,
                        "is_open_fuction_spoh2", true);
            }else if(spoh2==0x02){
                SpUtil.saveBoolean(context,
                        "fuction_spoh2", true);
                SpUtil.saveBoolean(context,
                        "is_open_fuction_spoh2", false);
            }
            // The skin byte follows the same code, with its two branches in reverse order.
            if(skin==0x02){
                SpUtil.saveBoolean(context,
                        "fuction_skin", true);
                SpUtil.saveBoolean(context,
                        "is_open_wear_detect_skin", false);
            }else if(skin== 0x01){
                SpUtil.saveBoolean(context,
                        "fuction_skin", true);
                SpUtil.saveBoolean(context,
                        "is_open_wear_detect_skin", true);
            }
        }

        // Inch and hour bytes only mark support: 0x01 or 0x02 enables the feature, and other
        // values write nothing.
        if (inch == 0x01 || inch == 0x02) {
            SpUtil.saveBoolean(context, "fuction_inch", true);
            SpUtil.saveBoolean(context, "is_show_fuction_inch", true);
        }
        if (hour == 0x01 || hour == 0x02) {
            SpUtil.saveBoolean(context, "fuction_hour_format", true);
        }
        // The five-minute heart and blood-pressure bytes use the 0x01 on, 0x02 off code of the
        // optional settings.
        if (heart == 0x01) {
            SpUtil.saveBoolean(context, "fuction_fivemiute_heart", true);
            SpUtil.saveBoolean(context,
                    "is_open_fuction_fiveminute_heart", true);
        } else if (heart == 0x02) {
            SpUtil.saveBoolean(context, "fuction_fivemiute_heart", true);
            SpUtil.saveBoolean(context,
                    "is_open_fuction_fiveminute_heart", false);
        }
        if (bp == 0x01) {
            SpUtil.saveBoolean(context, "fuction_fivemiute_bp", true);
            SpUtil.saveBoolean(context, "is_open_fuction_fiveminute_bp", true);
        } else if (bp == 0x02) {
            SpUtil.saveBoolean(context, "fuction_fivemiute_bp", true);
            SpUtil.saveBoolean(context, "is_open_fuction_fiveminute_bp", false);
        }
        if (data.length < 6)
            return;
        // Records whether every byte from index 4 to the end is zero. For a 6-byte frame {a, b, c,
        // d, 0, 0} it is true, and any nonzero byte from index 4 onward makes it false.
        boolean isAllZero=true;
        for (int i = 4; i < data.length; i++) {
            if(data[i]!=0x00)
                isAllZero=false;
        }
        SpUtil.saveBoolean(context, "is_b8_all_zreo", isAllZero);
        Logger.t(TAG).i("IS_B8_ALL_ZREO="+isAllZero);

    }

    //当链接的手表里面没有返回这些属性出来的时候，先默认关闭的了
    public static void savePersonWatchSettingFalse(Context context) {
        // Clears the support flags for the person-setting features, plus km_is_new and
        // angio_Adjuster from the first layout. Of the is_open keys only the five-minute
        // blood-pressure one is reset; the rest keep their last values.
        SpUtil.saveBoolean(context, "fuction_skin", false);
        SpUtil.saveBoolean(context, "fuction_inch", false);
        SpUtil.saveBoolean(context, "fuction_hour_format", false);
        SpUtil.saveBoolean(context, "fuction_fivemiute_heart", false);
        SpUtil.saveBoolean(context, "fuction_fivemiute_bp", false);
        SpUtil.saveBoolean(context, "km_is_new", false);
        SpUtil.saveBoolean(context, "angio_Adjuster", false);
        SpUtil.saveBoolean(context, "is_open_fuction_fiveminute_bp", false);

        SpUtil.saveBoolean(context, "fuction_sport_over_remain", false);
        SpUtil.saveBoolean(context, "fuction_voice_bp_heart", false);
        SpUtil.saveBoolean(context, "fuction_find_phone_ui", false);
        SpUtil.saveBoolean(context, "fuction_stop_watch", false);
        SpUtil.saveBoolean(context, "fuction_spoh2", false);

    }
}
