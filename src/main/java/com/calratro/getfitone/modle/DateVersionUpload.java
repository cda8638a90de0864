/*
 * Maps one ActiveAndroid row in table DateVersionUploads, keyed by account and date through
 * DataVersionUploadFlag. The flag column is unique with REPLACE, so saving another object for the
 * same account and date replaces the stored row whatever its Bluetooth address. The three argument
 * constructors differ only in how many of dateVersion and PositionTimeSpo2h they set, and fields
 * they skip stay 0.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DateVersionUploads")
/**
 * 以日期对应的Flag建立索引
 * dateVersion：数据版本
 */
public class DateVersionUpload extends Model {
    /**
     * Built as account-date only, as in "acct-day"; the Bluetooth address is stored but is not
     * part of the key, and setAccount and setDate do not rebuild it.
     */
    @Column(name = "DVUFLAGS",onUniqueConflict = Column.ConflictAction.REPLACE,unique = true)
    public String DataVersionUploadFlag;
    @Column(name = "Dates")
    public String Date;
    @Column(name = "BluetoothAddresss")
    public String BluetoothAddress;
    @Column(name = "Accounts")
    public String Account;
    @Column(name = "PositionTime")
    public int PositionTime;
    @Column(name = "PositionTimeSpo2hs")
    public int PositionTimeSpo2h;
    /**
     * Has no getter or setter and is used directly as a public field; only the five- and
     * six-argument constructors set it.
     */
    @Column(name = "dateversions")
    public int dateVersion;

    public int getPositionTimeSpo2h() {
        return PositionTimeSpo2h;
    }

    public void setPositionTimeSpo2h(int positionTimeSpo2h) {
        PositionTimeSpo2h = positionTimeSpo2h;
    }

    public String getDataVersionUploadFlag() {
        return DataVersionUploadFlag;
    }

    public void setDataVersionUploadFlag(String dataVersionUploadFlag) {
        DataVersionUploadFlag = dataVersionUploadFlag;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getBluetoothAddress() {
        return BluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        BluetoothAddress = bluetoothAddress;
    }

    public int getPositionTime() {
        return PositionTime;
    }

    public void setPositionTime(int positionTime) {
        PositionTime = positionTime;
    }

    /**
     * Leaves DataVersionUploadFlag null until it is set through setDataVersionUploadFlag.
     */
    public DateVersionUpload() {
    }

    /**
     * Prints both position fields as the quotient and remainder of division by 60, with no zero
     * padding. For example, PositionTime 125 gives 125/60 = 2 and 125%60 = 5, shown as "2:5", and
     * 0 shows as "0:0".
     */
    public String toLogString() {
        return "DateVersionUpload{" +
                "DataVersionUploadFlag='" + DataVersionUploadFlag + '\'' +
                ", BluetoothAddress='" + BluetoothAddress + '\'' +
                ", PositionTime=" + PositionTime /60+":"+PositionTime%60 +
                ", PositionTimeSpo2hs=" + PositionTimeSpo2h/60+":"+PositionTimeSpo2h%60 +
                '}';
    }

    /**
     * Full form that includes Date and Account but leaves out dateVersion and PositionTimeSpo2h.
     */
    @Override
    public String toString() {
        return "DateVersionUpload{" +
                "DataVersionUploadFlag='" + DataVersionUploadFlag + '\'' +
                ", Date='" + Date + '\'' +
                ", BluetoothAddress='" + BluetoothAddress + '\'' +
                ", Account='" + Account + '\'' +
                ", PositionTime=" + PositionTime +
                '}';
    }

    /**
     * Leaves dateVersion and PositionTimeSpo2h at 0.
     */
    public DateVersionUpload(String date, String bluetoothAddress, String Account, int PositionTime) {
        this.DataVersionUploadFlag = Account + "-" + date;
        this.Date = date;
        this.BluetoothAddress = bluetoothAddress;
        this.Account = Account;
        this.PositionTime = PositionTime;
    }

    /**
     * Builds the same key as the other constructors, and only PositionTimeSpo2h stays 0.
     */
    public DateVersionUpload(String date, String bluetoothAddress, String account, int positionTime, int dateVersion) {
        this.DataVersionUploadFlag = account + "-" + date;
        this.Date = date;
        this.BluetoothAddress = bluetoothAddress;
        this.Account = account;
        this.PositionTime = positionTime;
        this.dateVersion = dateVersion;
    }

    public DateVersionUpload(String date, String bluetoothAddress, String account, int positionTime, int dateVersion, int positionTimeSpo2h) {
        this.DataVersionUploadFlag = account + "-" + date;
        this.Date = date;
        this.BluetoothAddress = bluetoothAddress;
        this.Account = account;
        this.PositionTime = positionTime;
        this.dateVersion = dateVersion;
        this.PositionTimeSpo2h = positionTimeSpo2h;
    }
}
