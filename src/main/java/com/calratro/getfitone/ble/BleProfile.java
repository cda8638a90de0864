/*
 * Collects the Bluetooth LE identifiers and command bytes for talking to the watch: GATT UUIDs for
 * a battery service, a blood-pressure service and two firmware-update services, one-byte command
 * headers, the action names those headers map to, and prebuilt command frames. Every prebuilt
 * frame starts with one of the HEAD_ bytes, and every HEAD_ byte has its own branch in
 * BleProfileUtil.getBatteryService, which turns the first byte of a reply into the matching action
 * string. All header values are distinct, so that mapping is one-to-one. The frame arrays are
 * shared static instances whose contents stay writable, so code that needs a variant must copy one
 * before changing its bytes.
 */
package com.calratro.getfitone.ble;

import java.util.UUID;

/**
 * BleProfileUtil implements this interface so it can use every constant without qualification.
 */
public interface BleProfile {

    /**
     * 蓝牙服务UUID
     */
    UUID DEC_1 = UUID.fromString("00002901-0000-1000-8000-00805f9b34fb");
    /**
     * DEC_1 and DEC_2 are the Bluetooth standard descriptor UUIDs 0x2901 (characteristic user
     * description) and 0x2902 (client characteristic configuration); writing the enable value to a
     * 0x2902 descriptor is how a client turns on notifications for a characteristic.
     */
    UUID DEC_2 = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * The custom services share one layout: the service ends its first UUID group in 0001 and its
     * two characteristics in 0002 and 0003, as in F0080001/2/3 here and F0020001/2/3 below.
     * BleProfileUtil.getAction decodes data from BATTERY_READ_UUID, BATTERY_CONFIG_UUID or
     * BP_READ_UUID only; BP_CONFIG_UUID yields an empty string.
     */
    UUID BATTERY_SERVICE_UUID = UUID.fromString("F0080001-0451-4000-B000-000000000000");
    UUID BATTERY_READ_UUID = UUID.fromString("F0080002-0451-4000-B000-000000000000");
    UUID BATTERY_CONFIG_UUID = UUID.fromString("F0080003-0451-4000-B000-000000000000");

    UUID BP_SERVICE_UUID = UUID.fromString("F0020001-0451-4000-B000-000000000000");
    UUID BP_READ_UUID = UUID.fromString("F0020002-0451-4000-B000-000000000000");
    UUID BP_CONFIG_UUID = UUID.fromString("F0020003-0451-4000-B000-000000000000");

    UUID OAD_UUID = UUID.fromString("00001530-1212-EFDE-1523-785FEABCD123");

    //OAD升级
    UUID OAD_UUID_EP02_SERVICE = UUID.fromString("0000FE59-0000-1000-8000-00805F9B34FB");
    UUID OAD_UUID_EP02_READ = UUID.fromString("8EC90001-F315-4F60-9FB8-838830DAEA50");
    UUID OAD_UUID_EP02_CONFIG = UUID.fromString("8EC90002-F315-4F60-9FB8-838830DAEA50");

    //*************************************************************************** 命令头定义
    byte HEAD_PWD = (byte) 0xA1;//密码
    /**
     * Header values above 0x7F become negative when cast to byte, e.g. 0xA2 is stored as -94;
     * matching a reply works because BleProfileUtil compares them with data[0], another signed
     * byte, whereas comparing with an unsigned int in the range 0 to 255 would fail.
     */
    byte OAD_CMD_HEAD = (byte) 0xA2;
    byte HEAD_CHANGE_WATCH_LANGUAGE = (byte) 0xF4;
    byte HEAD_PHONE_MESSAGE = (byte) 0xC1;//蓝牙手表短信命令
    byte HEAD_FIND_WATCH_BY_PHON = (byte) 0xAE;//手机查找手表
    byte HEAD_DISCONNECT_WATCH = (byte) 0xAF;//让手机断开手表的连接必须返回一个包,APP一定要接上
    byte HEAD_DEVICE_MSG_FUNCTION = (byte) 0xAD;//返回硬件的信息
    byte HEAD_HEART_WARING = (byte) 0xAC;//心率报警
    byte HEAD_PERSON_INFO = (byte) 0xA3;//发送个人信息到硬件
    byte HEAD_FIND_PHONE_BY_WATCH = (byte) 0xB5;//发送命令让手机响
    byte HEAD_DEVICE_NUMBER = (byte) 0xA4;//读取设备ID
    byte HEAD_SEND_CONTENT_TO_WATCH = (byte) 0xC2;//手机发送短信或者朋友圈信息到手表
    byte HEAD_TAKE_PHOTO = (byte) 0xB6;//手机拍照命令
    byte HEAD_DRINK = (byte) 0xD7; //喝水命令
    byte HEAD_PERSON_WATCH_SETTING = (byte) 0xB8;//手环个人信息设置(性别,卫生巾开关),
    byte HEAD_WOMEN_MENSE_SETTING = (byte) 0x85;//女性经期设置
    byte HEAD_BP = (byte) 0x90;//血压检测命令和结果返回
    byte HEAD_BP_MODEL = (byte) 0x91;//血压检测模式
    byte HEAD_SLEEP = (byte) 0xE0;//睡眠
    byte HEAD_ORIGAL = (byte) 0xD1;//步数
    byte HEAD_SPO2H_ORIGAL = (byte) 0xD2;//血氧
    byte HEAD_LONG_SEAT = (byte) 0xE1;//久坐
    byte HEAD_CHECK_WEAR = (byte) 0xE2;//佩戴检测
    byte HEAD_ALARM = (byte) 0xAB;//闹钟
    byte HEAD_ALARM_MULTI = (byte) 0xB9;//新版闹钟
    byte HEAD_HID_BIND = (byte) 0xBC;//绑定密码
    byte HEAD_NIGHT_TURN = (byte) 0xAA;//夜间翻腕
    byte HEAD_SP_READ = (byte) 0x80;//常规实时数据
    byte HEAD_FTG_READ = (byte) 0x81;//FTG实时数据
    byte HEAD_SCREEN_LIGTH = (byte) 0xB1;//设置屏幕亮灭时长
    byte HEAD_COUNT_DOWN = (byte) 0xB2;//设置倒计时
    byte HEAD_DEVICE_FUNCTION = (byte) 0xA7;//获取设备支持功能
    byte HEAD_RATE_CURRENT_READ = (byte) 0xD0;//心跳实时检测
    byte HEAD_SPORT_CURRENT_READ = (byte) 0xA8;//运动状态实时检测
    byte HEAD_READ_BATTERY = (byte) 0xA0;//读取电量

    //电量与密码统一为一个服务
    String DEVICE_NUMBER = "device_number";//读取设备ID
    /**
     * These action names are what BleProfileUtil returns for a reply's first byte, one per HEAD_
     * constant; each must stay distinct, or receivers could not tell two kinds of reply apart.
     */
    String DEVICE_FUNCTION = "device_function";//返回硬件的信息
    String PHONE_MESSAGE = "pnone_message";//开启和关闭短信推送
    String SCREEN_LIGTH_OPRATE = "screen_ligth_oprate";//屏幕亮灭时长
    String RATE_CURRENT_READ_OPRATE = "rate_current_read_oprate";//心跳实时读取
    String READ_CURRENT_SPORT_OPRATE = "read_current_sport_oprate";//运动状态实时读取
    String FIND_WATCH_BY_PHON_OPRATE = "find_watch_by_phon_oprate";//手机查找手表
    String DISCONNECT_WATCH_OPRATE = "disconnect_watch_oprate";//让硬件断开连接
    String DEVICE_MSG_OPRATE = "device_msg_oprate";//返回硬件的信息
    String HEAD_SEND_CONTENT_TO_WATCH_OPRATE = "head_send_content_to_watch_oprate";//发送信息到手表
    String HEART_WARING_OPRATE = "heart_waring_oprate";//心跳报警
    String PERSON_INFO_OPRATE = "person_info_oprate";//个人信息
    String DRINK_OPRATE = "drink_oprate";//喝水闹钟
    String PERSON_WATCH_SETTING_OPRATE = "person_watch_setting_oprate";//个人信息主性设置
    String WOMEN_MENSE_SETTING_OPRATE = "women_mense_setting_oprate";//女性经期设置
    String CHECK_WEAR_OPRATE = "check_wear_oprate";//佩戴检测命令
    String FIND_PHONE_BY_WATCH_OPERATE = "find_phone_by_watch_operate";//手表查找手机操作
    String COUNT_DOWN_OPRATE = "count_down_oprate";
    String TAKE_PHOTO_OPRATE = "take_photo_oprate";//相机控制
    String ALARM_OPRATE = "alarm_oprate";//闹钟操作
    String READ_BATTERY_OPRATE = "read_battery_oprate";//读取电量
    String BP_OPRATE = "bp_oprate";//读取血压
    String BP_MODEL_OPRATE = "bp_model_oprate";//读取血压测量模式
    String LONG_SERAT_OPRATE = "long_seat_oprate";//读取久坐提醒
    String CHANGE_WATCH_LANGUAGE_OPRATE = "change_watch_language_oprate";//切换手表语言
    String NIGHT_TURN_OPEATE = "night_turn_opeate";//翻腕点亮

    String READ_BATTERY_ORIGINAL = "read_battery_original";//读取原始数据
    String READ_BATTERY_SPO2H_ORIGINAL = "read_battery_spo2h_original";//读取原始数据
    String READ_BATTERY_SLEEP = "read_battery_sleep";//读睡眠
    String BATTERY_PASSWROD_CHECK = "bbc_battery_password_check";//校验
    String HID_BIND_OPRATE = "hid_bind_oprate";//绑定
    String OAD_CMD_OPRATE = "oad_cmd_oprate";//oad
    String SP_READ_OPRATE = "sp_read_oprate";//常规实时数据
    String FTG_READ_OPRATE = "ftg_read_oprate";//ftg

    String MULTI_ALARM_OPRATE = "multi_alarm_oprate";//新版闹钟
    /**
     * 睡眠,历史数据
     */
    byte[] SLEEP_READ_TODAY = {(byte) 0xE0, 0x00};
    /**
     * 睡眠,历史数据
     */
    byte[] SLEEP_READ_YESTERDAY = {(byte) 0xE0, 0x01};


    /**
     * 睡眠,历史数据
     */
    byte[] SLEEP_READ_BEFORYESTDAY = {(byte) 0xE0, 0x02};

    /**
     * 步数,原始数据
     */
    byte[] ORIGA_READ_TODAY = {(byte) 0xD1, 0x01, 0x00, 0x00};
    /**
     * The three step frames differ only in their last byte, 0x00, 0x01 and 0x02; the blood-oxygen
     * frames below use the same layout under header 0xD2.
     */
    byte[] ORIGA_READ_YESTERDAY = {(byte) 0xD1, 0x01, 0x00, 0x01};
    byte[] ORIGA_READ_BEFORYESTDAY = {(byte) 0xD1, 0x01, 0x00, 0x02};
    /**
     * 血氧,原始数据
     */
    byte[] SPO2H_ORIGA_READ_TODAY = {(byte) 0xD2, 0x01, 0x00, 0x00};
    byte[] SPO2H_ORIGA_READ_YESTERDAY = {(byte) 0xD2, 0x01, 0x00, 0x01};
    byte[] SPO2H_ORIGA_READ_BEFORYESTDAY = {(byte) 0xD2, 0x01, 0x00, 0x02};

    /**
     * 久坐,命令
     */
    byte[] LONG_SEAT_CLOSE = {(byte) 0xE1, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    /**
     * All three frames are seven bytes long and differ only in the last byte: 0x00 close, 0x01
     * open, 0x02 read.
     */
    byte[] LONG_SEAT_OPEN = {(byte) 0xE1, 0x00, 0x00, 0x00, 0x00, 0x00, 0x01};
    byte[] LONG_SEAT_READ = {(byte) 0xE1, 0x00, 0x00, 0x00, 0x00, 0x00, 0x02};

    /**
     * 闹钟命令
     */
    byte[] ALARM_DEFAULT = {(byte) 0xAB, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x01};
    /**
     * Both alarm frames are eleven bytes, header 0xAB plus nine zero bytes, and differ only in the
     * final byte, 0x01 or 0x06.
     */
    byte[] ALARM_READ = {(byte) 0xAB, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x06};

    /**
     * 夜间翻腕点亮
     */
    byte[] NIGHT_TURN_OPEN = {(byte) 0xAA, 0x01};
    byte[] NIGHT_TURN_CLOSE = {(byte) 0xAA, 0x00};
    /**
     * The read frame is six bytes long, while the open and close frames carry only the header and
     * one flag byte.
     */
    byte[] NIGHT_TURN_READ = {(byte) 0xAA, 0x02, 0x00, 0x00, 0x01, 0x01};


    //A0 00 读取电量
    byte[] READ_BATTERY = {(byte) 0xA0, 0x00};

    /**
     * 血压测量模式
     */
    byte[] BP_MODEL_NORMAL = {(byte) 0x91, 0x00, 0x00, 0x00};
    byte[] BP_MODEL_PRIVATE = {(byte) 0x91, 0x01, 0x00, 0x00};
    byte[] BP_MODEL_READ = {(byte) 0x91, 0x02, 0x00, 0x00};

    /**
     * 开启关闭短信和电话提醒--手机操作
     */
    byte[] MSG_CMD = new byte[]{(byte) 0xC1, 0x01, 0x01, 0x01};
    /**
     * All three frames are four bytes under header 0xC1; MSG_PHONE_CLOSE_CMD sets every byte after
     * the header to zero.
     */
    byte[] PHONE_CMD = new byte[]{(byte) 0xC1, 0x01, 0x06, 0x00};
    byte[] MSG_PHONE_CLOSE_CMD = new byte[]{(byte) 0xC1, 0x00, 0x00, 0x00};

    /**
     * 读取设备ID
     */
    byte[] OAD_CMD = new byte[]{(byte) 0xA2, 0x00, 0x00, 0x01};
    byte[] DEVICENUMBER_CMD = new byte[]{(byte) 0xA4, 0x01};
    byte[] RATE_CURRENT_READ = new byte[]{(byte) 0xD0, 0x01};
    byte[] RATE_CURRENT_CLOSE = new byte[]{(byte) 0xD0, 0x00};
    /**
     * This frame uses header 0xA8 (HEAD_SPORT_CURRENT_READ), not 0xD0, so a reply to it maps to
     * READ_CURRENT_SPORT_OPRATE rather than RATE_CURRENT_READ_OPRATE.
     */
    byte[] RATE_CURRENT_SPORT = new byte[]{(byte) 0xA8, 0x00};

    /**
     * 手机主动获取血压
     */
    byte[] READ_BP_NORMAL = {(byte) 0x90, 0x01, 0x00};
    /**
     * The second byte is 0x01 to start and 0x00 to stop a measurement, and the third byte is 0x00
     * for normal and 0x01 for private mode, matching the second byte of BP_MODEL_NORMAL and
     * BP_MODEL_PRIVATE.
     */
    byte[] READ_BP_PRIVATE = {(byte) 0x90, 0x01, 0x01};
    byte[] CLOSE_BP_NORMAL = {(byte) 0x90, 0x00, 0x00};
    byte[] CLOSE_BP_PRIVATE = {(byte) 0x90, 0x00, 0x01};

    /**
     * 发送用户信息到硬件
     */
    byte[] PERSON_INFO_SETTING = new byte[]{(byte) 0xA3, 0x01, 0x01, 0x01, 0x01, 0x01, 0x01};
    //喝水
    byte[] DRINK_READ = new byte[]{(byte) 0xD7};

    /**
     * 查找手表开始或者结束
     */
    byte[] FIND_WATCH_BY_PHONE_OPEN = new byte[]{(byte) 0xAE, 0x01};//开启
    byte[] FIND_WATCH_BY_PHONE_CLOSE = new byte[]{(byte) 0xAE, 0x00}; //结束

    byte[] DISCONNECT_WATCH = new byte[]{(byte) 0xAF, 0x00};//断开连接

    //佩戴检测
    byte[] CHECK_WEAR_READ = new byte[]{(byte) 0xE2, 0x02};//读取
    byte[] CHECK_WEAR_OPEN = new byte[]{(byte) 0xE2, 0x01};//开启
    byte[] CHECK_WEAR_CLOSE = new byte[]{(byte) 0xE2, 0x00}; //结束

    /**
     * 相机开关
     */
    byte[] TAKE_PHOTO_OPEN = new byte[]{(byte) 0xB6, 0x01};//开启
    byte[] TAKE_PHOTO_CLOSE = new byte[]{(byte) 0xB6, 0x00}; //结束

    /**
     * 切换语言
     */
    byte[] CHANGE_WATCH_LANGUAGE_ZH = new byte[]{(byte) 0xF4, 0x00, 0x00, 0x00, 0x00}; //中文
    byte[] CHANGE_WATCH_LANGUAGE_EN = new byte[]{(byte) 0xF4, 0x00, 0x00, 0x00, 0x01}; //英文

    /**
     * 常规实时数据
     */
    byte[] SP_READ_START = new byte[]{(byte) 0x80, 0x01}; //开启
    byte[] SP_READ_STOP = new byte[]{(byte) 0x80, 0x02}; //停止

    /**
     * FTG实时数据
     */
    byte[] FTG_READ_START = new byte[]{(byte) 0x81, 0x01}; //开启
    byte[] FTG_READ_STOP = new byte[]{(byte) 0x81, 0x02}; //停止

    /**
     * 屏幕亮灭时长设置
     */
    byte[] SCREEN_LIGHT_SETTING = new byte[]{(byte) 0xB1, 0x01}; //设置
    byte[] SCREEN_LIGHT_READ = new byte[]{(byte) 0xB1, 0x02}; //读取

    /**
     * 心跳报警
     */
    byte[] HEART_WARING_READ = new byte[]{(byte) 0xAC, 0x00, 0x00, 0x02}; //读取
    byte[] HID_BIND = new byte[]{(byte) 0xBC, 0x01};//绑定

}
