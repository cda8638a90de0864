/*
 * Holds the extra keys under which broadcast intents carry a device address, name, operation,
 * password and command code; senders and receivers must use the same key.
 */
package com.calratro.getfitone.ble;

public interface BleIntentPut {
    /**
     * 广播传递蓝牙地址的关键字
     */
    String BLE_DEVICE_ADDRESS = "ble_device_address";

    /**
     * 广播传递设备名称的关键字
     */
    String BLE_DEVICE_NAME = "ble_device_name";

    /**
     * 蓝牙广播传递操作的关键字
     */
    String BLE_OPTION = "ble_optinon";

    /**
     * 传递密码关键字
     */
    String BLE_PWD = "ble_pwd";
    /**
     * 传递命令码
     */
    String BLE_CMD = "ble_cmd";
}
