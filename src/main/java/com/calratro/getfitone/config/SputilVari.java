package com.calratro.getfitone.config;

import android.os.Environment;

import java.io.File;

/**
 * 系统设置变量
 */

public interface SputilVari {
    String INFO_REGISTER_TIME="register_time"; //注册时间
    String INFO_REGISTER_EMAIL="register_email"; //注册邮箱
    String INFO_REGISTER_CODE="register_code"; //注册码
    /**
     * Its value differs from INFO_DEVICENUMBER's, so the number seen during connection and the one
     * kept afterwards occupy separate keys.
     */
    String INFO_DEVICENUMBER_FORM_CONNECT="info_devicenumber_form_connect"; //连接过程中的设备号，不存在本地
    String INFO_DEVICENUMBER="info_devicenumber"; //连接后的设备号，存在本地
    String INFO_OADVERISON = "info_oadverison";
    String INFO_OADVERISON_FORTEST = "info_oadverison_fortest";//用作对比数据，以检测升级是否成功
    String INFO_BATTERY_LEVEL = "info_battery_level";//电池电量级别(字符串)
    String INFO_ACCOUNT_NAME="info_account_name"; //当前账户名

    String IS_LOGGINOUT="is_logginout"; //是否注销登录
    String KM_IS_NEW = "km_is_new";//显示公里的度量单位
    String ACCOUNT_IS_TOURIST = "account_is_tourist";//当前账号的登陆状态是否为游客登陆
    String REGISTER_BY_TOURIST = "register_by_tourist";//是否在游客登陆下注册用户

    String NICKNAME_POST_NUMBER = "nickname_post_number";//设置昵称的发送条数
    String MSGPOSTNUMBER = "msgPostNumber";//升级固件期间发送空数据的条数
    String IS_FISRTIME_USR = "is_firstime_use";//进入应用程序的时候是否为第一次使用
    String IS_B8_ALL_ZREO = "is_b8_all_zreo";//b8的数据是否全为0 false：一个都为0

    String BLE_LAST_CONNECT_ADDRESS= "ble_last_connect_address";//上次连接的设备的地址
    String BLE_LAST_CONNECT_NAME= "ble_last_connect_name";       //上次连接的设备的名称
    String BLE_LAST_CONNECT_PASSWORD= "ble_last_connect_pwd";//上次连接故设备的密码、
    String BLE_IS_CONNECT_DEVICE_SUCCESS = "ble_is_connect_device_success";//是否连接设备成功
    String BLE_IS_DFULANG = "ble_is_dfulang";

    String BLE_IS_BINDER="ble_is_binder";//是否绑定
    String BLE_LAST_BINDER_WECHATSPORT="ble_last_binder_wechatsport";  //上次绑定的微信运动
    String VERSION_IS_NEW_OAD = "version_is_new_oad";//oad软件版本
    String VERSION_IS_NEW_APP = "version_is_new_app";//app软件版本
    String VERSION_APP = "version_app";
    String ANGIO_ADJUSTER="angio_Adjuster"; //血管调节器
    String BP_SETTING_HIGHT="bp_setting_hight"; //高压
    String BP_SETTING_LOW="bp_setting_low"; //低压
    String BP_SETTING_MODEL="bp_setting_model"; //模式
    String LASTER_BP_DETECT_MODEL="laster_bp_detect_model"; //上次检测血压的模式
    String IS_HAVE_CONNECT_BP_DEVICE="is_have_connect_bp_device"; //是否有连接过血压设备
    String IS_HAVE_CONNECT_HEART_DETECT="is_have_connect_heart_detect"; //是否有连接过心率检测设备

    /**
     * This key is separate from LASTER_INCH_WEIGHT_ONE and _TWO below; the three values differ, so
     * each names its own entry.
     */
    String LASTER_INCH_WEIGHT="laster_inch_weight"; //上次称重的重量


    String UPDATE_DEVICE_INFO="update_device_info"; //升级设备的信息
    String IS_SLEEP_UPDATE="is_sleep_update"; //是否是因睡眠而更新了UI
    String IS_OPEN_SPORT_OVER_REMAIN="is_open_sport_over_remain";
    String IS_OPEN_STOP_WATCH="is_open_stop_watch"; //超级秒表
    String IS_OPEN_FIND_PHONE="is_open_find_phone";
    /**
     * IS_OPEN_FIND_PHONE and this key differ only by the "_ui" suffix in their values, as
     * FUCTION_FIND_PHONE and FUCTION_FIND_PHONE_UI do.
     */
    String IS_OPEN_FIND_PHONE_UI="is_open_find_phone_ui";

    String IS_OPEN_WEAR_DETECT_SKIN="is_open_wear_detect_skin";//穿戴检测
    String PHONE_LASTER_STATE="phone_laster_state";//上次手机当前的状态【true：正常状态,false:充电状态】
    String IS_AGREE_PROTOCOL="is_agree_protocol"; //是否同意协议
    /*
    *服务器是否为自定义Url，true为自定义。
    * */
    String IS_CUSTOM_SERVICE="is_custom_service";
    String CUSTOM_SERVICE_HOST="custom_service_host";
    String CUSTOM_DEVICE_NUMBER="custom_device_number";


    /**
     * Evaluated when the interface is first initialised. Unlike the literal keys, reading it or
     * any path built from it triggers that initialisation. It ends with a separator, so names can
     * be appended directly, giving for example <storage>/hband/write.log.
     */
    String PATH = Environment.getExternalStorageDirectory().getPath() + File.separator+"hband"+File.separator;
    /**
     * This and the two log paths below depend on PATH, so they are resolved at run time rather
     * than at compile time.
     */
    String SHARE_PNG_PATH=PATH+"share.png";
    /**
     * Only the path string is built here; nothing in this file creates the hband directory or the
     * file.
     */
    String FILE_NAME_WRITE = PATH + "write.log";
    String FILE_NAME_CHANGE = PATH + "change.log";

    /*
    *心率预警
    * */
    String HEART_WARING_HIGHRATE="heart_waring_highrate";
    /**
     * The high and low heart-rate limits are separate keys, and IS_OPEN_HEART_WARING holds the
     * on/off switch.
     */
    String HEART_WARING_LOWRATE="heart_waring_lowrate";
    String IS_OPEN_HEART_WARING="is_open_heart_waring";
    /*
    *上次inch的重量，一个为记录当前的inch数据，一个为记录历史的数据
    * */
    String LASTER_INCH_WEIGHT_ONE="laster_inch_weight_one";
    String LASTER_INCH_WEIGHT_TWO="laster_inch_weight_two";

    /*
    *功能列表
    * */
    String FUCTION_HEATWARING="fuction_heatwaring";
    /*消息管理*/
    String MSG_IS_OPEN_WECHAT="msg_is_open_wechat";
    /**
     * Each message source has an MSG_IS_OPEN_* key. Every one except PHONECALL and PHONENOTE also
     * has an MSG_IS_SUPPORT_* counterpart further down.
     */
    String MSG_IS_OPEN_QQ="msg_is_open_qq";
    String MSG_IS_OPEN_GMAIL="msg_is_open_gmail";
    String MSG_IS_OPEN_FACEBOOK="msg_is_open_facebook";
    String MSG_IS_OPEN_LINE="msg_is_open_line";
    String MSG_IS_OPEN_TWITTER="msg_is_open_twitter";
    String MSG_IS_OPEN_WHATSAPP="msg_is_open_whatsapp";
    String MSG_IS_OPEN_INSTAGRAM="msg_is_open_instagram";
    String MSG_IS_OPEN_SKYPE="msg_is_open_skype";         
    String MSG_IS_OPEN_DINDIN="msg_is_open_dindin";
    String MSG_IS_OPEN_FLICKR="msg_is_open_flickr";
    String MSG_IS_OPEN_LINKEDIN="msg_is_open_linkedin";
    String MSG_IS_OPEN_SINA="msg_is_open_sina";     
    String MSG_IS_OPEN_SNAPCHAT="msg_is_open_snapchat"; 
    String MSG_IS_OPEN_COMPANY_WECHAT="msg_is_open_company_wechat"; 
    String MSG_IS_OPEN_COMPANY_QQ="msg_is_open_company_qq"; 
    String MSG_IS_OPEN_ALIWAWA="msg_is_open_aliwawa";      
    String MSG_IS_OPEN_PHONECALL="msg_is_open_phonecall"; 
    String MSG_IS_OPEN_PHONENOTE="msg_is_open_phonenote"; 
    String MSG_IS_OPEN_OTHER="msg_is_open_other";
    String MSG_IS_SUPPORT_WECHAT="msg_is_support_wechat";    
    String MSG_IS_SUPPORT_QQ="msg_is_support_qq";    
    String MSG_IS_SUPPORT_GMAIL="msg_is_support_gmail";    
    String MSG_IS_SUPPORT_FACEBOOK="msg_is_support_facebook"; 
    String MSG_IS_SUPPORT_LINE="msg_is_support_line";      
    String MSG_IS_SUPPORT_TWITTER="msg_is_support_twitter";    
    String MSG_IS_SUPPORT_WHATSAPP="msg_is_support_whatsapp";  
    String MSG_IS_SUPPORT_INSTAGRAM="msg_is_support_instagram";    
    String MSG_IS_SUPPORT_SKYPE="msg_is_support_skype";            
    String MSG_IS_SUPPORT_DINDIN="msg_is_support_dindin";    
    String MSG_IS_SUPPORT_FLICKR="msg_is_support_flickr";    
    String MSG_IS_SUPPORT_LINKEDIN="msg_is_support_linkedin";    
    String MSG_IS_SUPPORT_SINA="msg_is_support_sina";        
    String MSG_IS_SUPPORT_SNAPCHAT="msg_is_support_snapchat";    
    String MSG_IS_SUPPORT_COMPANY_WECHAT="msg_is_support_company_wechat";    //企业微信
    String MSG_IS_SUPPORT_COMPANY_QQ="msg_is_support_company_qq";    //企业qq
    String MSG_IS_SUPPORT_ALIWAWA="msg_is_support_aliwawa";                //阿里旺旺
    String MSG_IS_SUPPORT_OTHER="msg_is_support_other";        
    /**休息提醒**/
    String LONG_SEAT_START_TIME="long_seat_start_time";        
    /**
     * The long-sitting reminder uses three time keys. IS_OPEN_LONG_SEAT's value is
     * "is_open_longseat", without the underscore its name has.
     */
    String LONG_SEAT_END_TIME="long_seat_end_time";  
    String LONG_SEAT_HOWLONG_TIME="long_seat_howlong_time";    
    String IS_OPEN_LONG_SEAT="is_open_longseat";     
    /*屏幕亮度*/
    String SCREENLIGHT_LEVEL="screenlight_level";
    /*有连过带有屏幕的设备*/
    String HAVE_CONNECT_SCREENLIGHT = "have_connect_screenlight";

    //点亮方式：0:表示静止抬腕，1：自动旋腕,2：自动抬腕
    String SCREENLIGHT_AUTOSETTING ="screenlight_autosetting";
    /*夜间翻腕*/
    String NIGHT_TURN_START_TIME="night_turn_start_time";
    /**
     * This key closes the night wrist-turn window that NIGHT_TURN_START_TIME opens.
     */
    String NIGHT_TURN_END_TIME="night_turn_end_time";

    /**
     * Its value is "is_night_trun_wrist", without the "open" in the constant's name, so search by
     * value when tracing where it is used.
     */
    String IS_OPEN_NIGHT_TRUN_WRIST = "is_night_trun_wrist";

    /**
     * MULTI_ALARM and MULTI_ALARM_TYPE share the same comment but are separate keys with different
     * values.
     */
    String MULTI_ALARM= "multi_alarm";//多条闹钟设置
    String MULTI_ALARM_TYPE= "multi_alarm_type";//多条闹钟设置
    /* 智能语音的{血压、5分钟心率}*/
    String FUCTION_VOICE_BP_HEART = "fuction_voice_bp_heart";
    /*开关语音 血压 5分钟心率*/
    String IS_OPEN_VOICE_BP_HEART = "is_open_voice_bp_heart";
    /*是否打开inch*/
    String IS_OPEN_FUCTION_INCH = "is_open_fuction_inch";
    /*是否显示inch*/
    String IS_SHOW_FUCTION_INCH = "is_show_fuction_inch";
    /**
     * FUCTION_INCH is a third key for the same feature, alongside IS_OPEN_FUCTION_INCH and
     * IS_SHOW_FUCTION_INCH.
     */
    String FUCTION_INCH = "fuction_inch";

    /*
    摄像头开关
*/
    String FUCTION_CAMERA = "fuction_camera";
    /*
    查找手机开关
    */
    String FUCTION_FIND_PHONE = "fuction_find_phone";
    /*
    查找手机ui
    */
    String FUCTION_FIND_PHONE_UI = "fuction_find_phone_ui";
    /*
    女性经期开关
    */
    String FUCTION_WOMENDETAIL = "fuction_womendetail";
    /*
    运动倒计时开关
    */
    String FUCTION_COUNTDOWN = "fuction_countdown";
    /*
    微信运动
    */
    String FUCTION_WECHAT_SPORT = "fuction_wechat_sport";
    /*
    久坐的提醒
    */
    String FUCTION_LONGSEAT = "fuction_longseat";
/*
    计步、收支热量、睡眠、GPS初始化
*/
    String FUCTION_DATA_DAY = "fuction_data_day";
  /*
    血压
*/
    String FUCTION_BP = "fuction_bp";
/*
    运动报表里的海拔传感器、气压传感器
*/
    String FUCTION_FTG = "fuction_ftg";
/*
    皮肤颜色检测
*/
    String FUCTION_SKIN = "fuction_skin";
/*
    心理压力检测
*/
    String FUCTION_SP = "fuction_sp";
/*
    心率和血氧五分钟提醒
*/
    String FUCTION_FIVEMIUTE_HEART = "fuction_fivemiute_heart";
    String FUCTION_FIVEMIUTE_BP = "fuction_fivemiute_bp";
    String FUCTION_SPOH2 = "fuction_spoh2";
    /*
    饮水
    */
    String FUCTION_DRINK = "fuction_drink";
    String IS_HAVE_DRINK_DATA = "is_have_drink_data";
    String FUCTION_HOUR_FORMAT = "fuction_hour_format";
    String FUCTION_SPORT_OVER_REMAIN = "fuction_sport_over_remain";
    /**
     * This is paired by name with IS_OPEN_STOP_WATCH above, but the values differ, so the two are
     * stored as separate entries.
     */
    String FUCTION_STOP_WATCH = "fuction_stop_watch";
    String FUCTION_HAVE_CONNECT_WATCH = "fuction_have_connect_watch";
/**
 * 是否有心率功能
 */
    String IS_HAVE_FUCTION_HEART_DETECT = "is_have_fuction_heart_detect";
    String IS_HAVE_SHOW_BOTTOM_VIEW = "is_have_show_bottom_view";
    /*
    健康监测开关
    */
    String IS_OPEN_FUCTION_FIVEMINUTE_HEART = "is_open_fuction_fiveminute_heart";
    /**
     * These IS_OPEN_FUCTION_* keys sit beside FUCTION_FIVEMIUTE_HEART, FUCTION_FIVEMIUTE_BP and
     * FUCTION_SPOH2 but carry different values, so each pair stays apart.
     */
    String IS_OPEN_FUCTION_FIVEMINUTE_BP = "is_open_fuction_fiveminute_bp";
    String IS_OPEN_FUCTION_SPOH2 = "is_open_fuction_spoh2";
    /*
    佩戴检测开关
    */
    String IS_OPEN_CHECK_WEAR = "is_open_check_wear";
    /**
     * FUCTION_CHECK_WEAR is a separate key from IS_OPEN_CHECK_WEAR, and neither shares a value
     * with IS_OPEN_WEAR_DETECT_SKIN.
     */
    String FUCTION_CHECK_WEAR = "fuction_check_wear";
    String FUCTION_HID = "fuction_hid";

    //智能闹铃 个数3个
    String ALARM_TIME_1="alarm_time_1"; //闹铃的设置时间
    /**
     * Alarm slots are numbered 1 to 3, and each slot has one ALARM_TIME_n key and one ALARM_OPEN_n
     * key.
     */
    String ALARM_TIME_2="alarm_time_2"; //闹铃的设置时间
    String ALARM_TIME_3="alarm_time_3"; //闹铃的设置时间

    String ALARM_OPEN_1="alarm_open_1";     //闹铃的开关
    String ALARM_OPEN_2="alarm_open_2";     //闹铃的开关
    String ALARM_OPEN_3="alarm_open_3";     //闹铃的开关

    //健康检测功能开关
    String FUCTION_HEARTWARING="heartWaringFuction";//心率预警功能开关
    /**
     * This key and FUCTION_HEARTWARING use camel-case values unlike the rest.
     * FUCTION_HEARTWARING's value also differs from FUCTION_HEATWARING's "fuction_heatwaring", so
     * the two are not interchangeable.
     */
    String FUCTION_NIGHTTURN_SETTING="nightTurnsettingFuction";//夜间翻腕功能开关
}
