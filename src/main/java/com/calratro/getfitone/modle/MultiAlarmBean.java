/*
 * Stores one alarm per row in the MultiAlarms table through ActiveAndroid. The full constructor
 * builds the unique key MAFlag by joining the Bluetooth address and the alarm number with a
 * hyphen. Because of that key, saving an alarm with the same address and number replaces the
 * stored row instead of adding a new one. The repeat days are kept as a String of binary digits,
 * which getRepeatIntStatus turns into an int, returning -1 when it cannot.
 */
package com.calratro.getfitone.modle;

import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "MultiAlarms")
public class MultiAlarmBean extends Model {
    /**
     * 标识:蓝牙地址+-+闹钟编号
     */
    @Column(name = "MAFlags", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    public String MAFlag;
    @Column(name = "BluetoothAddresss")
    public String BluetoothAddress;
    @Column(name = "alarmIds")
    public int alarmId;
    @Column(name = "alarmHours")
    public int alarmHour;
    @Column(name = "alarmMinutes")
    public int alarmMinute;
    /**
     * 重复的星期
     */
    @Column(name = "repeatStatuss")
    public String repeatStatus;
    /**
     * 场景
     */
    @Column(name = "scenes")
    public int scene;
    /**
     * 不重复闹钟的日期
     */
    @Column(name = "unRepeatDates")
    public String unRepeatDate;
    /**
     * 是否打开闹钟
     */
    @Column(name = "isOpens")
    public boolean isOpen;

    /**
     * Leaves MAFlag null along with the other fields; only the constructor below derives the key.
     */
    public MultiAlarmBean() {
    }

    public MultiAlarmBean(String bluetoothAddress, int alarmId, int alarmHour, int alarmMinute, String repeatStatus, int scene,String unRepeatDate, boolean isOpen) {
        // Example: address "AA:BB" with alarmId 2 gives "AA:BB-2". setBluetoothAddress and
        // setAlarmId do not rebuild this key, so changing either one afterwards needs setMAFlag to
        // keep the row identity in step.
        this.MAFlag = bluetoothAddress + "-" + alarmId;
        this.BluetoothAddress = bluetoothAddress;
        this.alarmId = alarmId;
        this.alarmHour = alarmHour;
        this.alarmMinute = alarmMinute;
        this.repeatStatus = repeatStatus;
        this.scene = scene;
        this.unRepeatDate = unRepeatDate;
        this.isOpen = isOpen;
    }

    public String getBluetoothAddress() {
        return BluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        BluetoothAddress = bluetoothAddress;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public int getAlarmHour() {
        return alarmHour;
    }

    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
    }

    public int getAlarmMinute() {
        return alarmMinute;
    }

    public void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
    }

    public String getRepeatStatus() {
        return repeatStatus;
    }

    /**
     * 注意返回了-1  表示错误了
     * 即转换的时候已经处理了,可以直接就转换,不用判断
     */
    public int getRepeatIntStatus() {
        // Null or empty text gives -1 before any parsing is tried.
        if (TextUtils.isEmpty(repeatStatus)) {
            return -1;
        }
        // Parses in base 2, so "0000011" gives 3 and "1111111" gives 127. Text with a character
        // other than 0 or 1, or too many digits to fit an int, makes Integer.valueOf throw. The
        // inner catch rethrows that as a NumberFormatException, and the outer catch turns it into
        // -1, so no exception leaves this method.
        try {
            try {
                return Integer.valueOf(repeatStatus, 2);
            } catch (Exception e) {
                throw new NumberFormatException("闹钟的repeat转化不了整型=" + repeatStatus);
            }
        } catch (Throwable throwable) {
            return -1;
        }
    }

    public String getMAFlag() {
        return MAFlag;
    }

    public void setMAFlag(String MAFlag) {
        this.MAFlag = MAFlag;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setRepeatStatus(String repeatStatus) {
        this.repeatStatus = repeatStatus;
    }

    public String getUnRepeatDate() {
        return unRepeatDate;
    }

    public void setUnRepeatDate(String unRepeatDate) {
        this.unRepeatDate = unRepeatDate;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    public String toString() {
        return "MultiAlarmBean{" +
                "MAFlag='" + MAFlag + '\'' +
                ", BluetoothAddress='" + BluetoothAddress + '\'' +
                ", alarmId=" + alarmId +
                ", alarmHour=" + alarmHour +
                ", alarmMinute=" + alarmMinute +
                ", repeatStatus='" + repeatStatus + '\'' +
                ", unRepeatDate='" + unRepeatDate + '\'' +
                ", scene=" + scene +
                ", isOpen=" + isOpen +
                '}';
    }
}
