/*
 * Stores one ActiveAndroid row in table DateVersionReadAgains for each combination of bind state,
 * Bluetooth address, account and date. The row is keyed by the DVRFlag string that the
 * constructors build from those four values. Because the flag column is unique with REPLACE,
 * saving a second object with the same four values overwrites the earlier row instead of adding
 * one. The other columns are plain ints and booleans read and written through getters and setters.
 * No setter changes any field other than its own.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 以日期对应的Flag建立索引
 */
@Table(name = "DateVersionReadAgains")
public class DateVersionReadAgain extends Model {
    /**
     * Unique key built as isBind-address-account-date, so true, "addr", "acct" and "day" give
     * "true-addr-acct-day", and a null part appears as the text "null". The setters for those four
     * fields do not rebuild it, so after changing one of them the flag has to be set again with
     * setDVRFlag to stay in step.
     */
    @Column(name = "DVRFlags",onUniqueConflict = Column.ConflictAction.REPLACE,unique = true)
    private String DVRFlag;
    @Column(name = "spo2hOriginalPositions")
    private int spo2hOriginalPosition;
    @Column(name = "originalPositions")
    private int originalPosition;
    @Column(name = "isFinishSleeps")
    private boolean isFinishSleep;
    @Column(name = "isFinishOriginals")
    private boolean isFinishOriginal;
    /**
     * Held as an int, unlike the two boolean finish flags above; toLogString prints it as true for
     * any non-zero value and as false for 0.
     */
    @Column(name = "isFinishspo2hOriginals")
    private int isFinishspo2hOriginal;
    @Column(name = "Accounts")
    private String account;
    @Column(name = "BluetoothAddresss")
    private String bluetoothAddress;
    @Column(name = "isBinds")
    private boolean isBind;
    @Column(name = "Dates")
    private String date;
    /**
     * Public and also reachable through getDateVersion/setDateVersion; it stays 0 unless the
     * five-argument constructor or the setter assigns it.
     */
    @Column(name = "dateversions")
    public int dateVersion;


    public int getSpo2hOriginalPosition() {
        return spo2hOriginalPosition;
    }

    public void setSpo2hOriginalPosition(int spo2hOriginalPosition) {
        this.spo2hOriginalPosition = spo2hOriginalPosition;
    }

    public int isFinishspo2hOriginal() {
        return isFinishspo2hOriginal;
    }

    public void setFinishspo2hOriginal(int finishspo2hOriginal) {
        isFinishspo2hOriginal = finishspo2hOriginal;
    }

    public int getDateVersion() {
        return dateVersion;
    }

    public void setDateVersion(int dateVersion) {
        this.dateVersion = dateVersion;
    }

    /**
     * Leaves every field at its default, DVRFlag included, so the key is null until setDVRFlag is
     * called.
     */
    public DateVersionReadAgain() {
    }


    /**
     * Builds the key from the same four values it stores, and leaves dateVersion and both position
     * fields at 0.
     */
    public DateVersionReadAgain(String account, String bluetoothAddress, boolean isBind, String date) {
        this.DVRFlag =  isBind +"-"+ bluetoothAddress +"-"+ account +"-"+ date ;
        this.account = account;
        this.bluetoothAddress = bluetoothAddress;
        this.isBind = isBind;
        this.date = date;
    }

    public DateVersionReadAgain(String account, String bluetoothAddress, boolean isBind, String date, int dateVersion) {
        this.DVRFlag =  isBind +"-"+ bluetoothAddress +"-"+ account +"-"+ date ;
        this.account = account;
        this.bluetoothAddress = bluetoothAddress;
        this.isBind = isBind;
        this.date = date;
        this.dateVersion = dateVersion;
    }

    public String getDVRFlag() {
        return DVRFlag;
    }

    public void setDVRFlag(String DVRFlag) {
        this.DVRFlag = DVRFlag;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getOriginalPosition() {
        return originalPosition;
    }

    public void setOriginalPosition(int originalPosition) {
        this.originalPosition = originalPosition;
    }


    public boolean isFinishSleep() {
        return isFinishSleep;
    }

    public void setFinishSleep(boolean finishSleep) {
        isFinishSleep = finishSleep;
    }

    public boolean isFinishOriginal() {
        return isFinishOriginal;
    }

    public void setFinishOriginal(boolean finishOriginal) {
        isFinishOriginal = finishOriginal;
    }

    /**
     * Short log form that leaves out account, address, bind state and date but, unlike toString,
     * includes both spo2h fields.
     */
    public String toLogString() {
        return "DateVersionRead{" +
                "DVRFlag='" + DVRFlag + '\'' +
                ", spo2hOriginalPosition=" + spo2hOriginalPosition +
                ", originalPosition=" + originalPosition +
                ", isFinishSleep=" + isFinishSleep +
                ", isFinishOriginal=" + isFinishOriginal +
                ", isFinishspo2hOriginal=" + (isFinishspo2hOriginal != 0) +
                ", dateVersion=" + dateVersion +
                '}';
    }

    @Override
    public String toString() {
        return "DateVersionRead{" +
                "DVRFlag='" + DVRFlag + '\'' +
                ", account='" + account + '\'' +
                ", bluetoothAddress='" + bluetoothAddress + '\'' +
                ", isBind=" + isBind +
                ", date='" + date + '\'' +
                ", originalPosition=" + originalPosition +
                ", isFinishSleep=" + isFinishSleep +
                ", isFinishOriginal=" + isFinishOriginal +
                ", dateVersion=" + dateVersion +
                '}';
    }
}
