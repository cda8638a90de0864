/*
 * Names the broadcast actions that signal Bluetooth state, device connection and disconnection,
 * password checks and changes, battery readings, device data reads and firmware updates. Interface
 * fields are implicitly public static final, so these strings are compile-time constants shared by
 * senders and receivers. BLUETOOTH_OPEN_CLOSE is the Android platform's adapter state-changed
 * action, so a receiver registered for it also gets the system's Bluetooth on/off broadcasts; the
 * other values are app-defined. A receiver tells actions apart only by their string value, so two
 * constants holding the same text are indistinguishable to it.
 */
package com.calratro.getfitone.ble;

/**
 * 定义广播类型
 */
public interface BleBroadCast {
    /**
     * 蓝牙开启广播
     */
    String BLUETOOTH_OPEN_CLOSE = "android.bluetooth.adapter.action.STATE_CHANGED";
    /**
     * 自动连接手表动作
     */
    String AUTO_CONNECT_DEVICE = "auto_connect_device";
    /**
     * 修改数据库的历史数据
     */
    String ORIGINAL_DATE_UPDATE = "original_date_update";
    /**
     * 获取到电量广播
     */
    String BATTERY_UPDATE_LEVEL = "battery_update_level";

    /**
     * 连接设备时广播
     */
    String CONNECTING_DEVICE = "bbc_connecting_device";

    /**
     * 连接设备时广播
     */
    String CONNECTING_DEVICE_AND_FINDER_SERVER = "bbc_connecting_device";

    /**
     * 主动断开连接设备
     */
    String WANT_DISCONNECTING_DEVICE = "bbc_want_disconnecting_device";

    /**
     * 已经断开连接设备
     */
    String DISCONNECTED_DEVICE_SUCCESS = "bbc_disconnected_device_success";

    /**
     * 重新连接设备
     */
    String WANT_CONNECT_DEVICE = "bbc_want_connect_device";

    /**
     * 已经连接设备成功
     */
    String CONNECTED_DEVICE_SUCCESS = "bbc_connecting_device_success";

    /**
     * 服务异常
     */
    String SERVER_PROBLEM = "bbc_server_problem";

    /**
     * 向硬件写入校验密码命令
     */
    String WANT_PASSWORD_CHECK = "bbc_want_password_check";


    /**
     * 校验密码失败
     */
    String PASSWORD_CHECK_FAIL = "bbc_check_pasword_fail";

    /**
     * 检验密码成功
     */
    String PASSWORD_CHECK_SUCCESS = "bbc_check_pasword_success";

    /**
     * 修改密码失败
     */
    String PASSWORD_MODIFY_FAIL = "bbc_password_modify_fail";

    /**
     * 修改密码成功
     */
    String PASSWORD_MODIFY_SUCCESS = "bbc_password_modify_success";

    /**
     * 检测到设备支持电量读取后的广播,检测到此标志可以读取电量(bbc:蓝牙缩写)
     */
    String BATTERY_SERVER = "bbc_batter_server";
    /**
     * 用于电量读取的广播标识(bbc:蓝牙缩写)
     */
    String BATTERY_SERVER_ORIGINAL = "bbc_battery_server_original";

    String READ_DEVICE_DATA_START = "read_device_data_start";


    String READ_DEVICE_DATA_FINISH = "read_device_data_finish";


    String HAVE_CONNECT_WATCH = "have_connect_watch";

    /**
     * 固件版本号不匹配,必须升级
     */
    String MUST_UPDATE_OAD = "must_update_oad";


    /**
     * 在绑定设备后和oad升级后都强制读取一次数据
     */
    String READ_DEVICE_DATA_AFTER_BINDER = "read_device_data_after_binder";

    /**
     * BP_SERVER and BP_ADC are app-defined action names like the rest; their values match no other
     * constant here.
     */
    String BP_SERVER = "bp_server";
    String BP_ADC = "bp_adc";

}
