/*
 * Persists a step count as a row of the Sport table through ActiveAndroid, keyed by account, bind
 * flag, Bluetooth address and the date taken from a TimeBean. The SBFlag column is unique with
 * REPLACE on conflict. Saving a new bean with the same key therefore deletes the stored row and
 * inserts the new one, which leaves one row per key holding the last saved count.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name="Sport")
public class SportBean extends Model {
    @Column(name="SBFlags", onUniqueConflict = Column.ConflictAction.REPLACE,unique = true)
    public String SBFlag;
    @Column(name="Accounts")
    public String Account;
    @Column(name="BluetoothAddresss")
    public String BluetoothAddress;
    @Column(name="Dates")
    public String Date;
    @Column(name="StepCounts")
    public int StepCount;
    @Column(name="isBinds")
    public boolean isBind;

    public SportBean() {
        super();
    }
    public SportBean(String account,TimeBean mTime,int stepCount,String BluetoothAddress,boolean isBind) {
        // Only the date part of mTime enters the key, for example "a-true-X-" plus the date
        // string. This is why a later count for the same day replaces an earlier one. The TimeBean
        // itself is not kept, since this class has no field for it.
        this.SBFlag = account+"-"+isBind+"-"+BluetoothAddress+"-"+mTime.getDateForDb();
        this.Account = account;
        this.isBind = isBind;
        this.StepCount = stepCount;
        this.BluetoothAddress = BluetoothAddress;
        this.Date = mTime.getDateForDb();
    }
    public String getAccount() {
        return Account;
    }
    public void setAccount(String account) {
        Account = account;
    }
    public String getSBFlag() {
        return SBFlag;
    }
    public void setSBFlag(String sBFlag) {
        SBFlag = sBFlag;
    }
    public void setDate(String data) {
        this.Date = data;
    }
    public void setStepCount(int myStep) {
        this.StepCount = myStep;
    }
    public int getStepCount() {
        return StepCount;
    }
    public String getDate() {
        return Date;
    }

    public String getBluetoothAddress() {
        return BluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        BluetoothAddress = bluetoothAddress;
    }
    public String toLogString(){
        return "SportBean ["+"SBFlag="+SBFlag+", \n日期="+Date+", mac="+BluetoothAddress+", 帐户="+Account+", 计步="+StepCount+"]";
    }

    @Override
    public String toString() {
        return "SportBean{" +
                "SBFlag='" + SBFlag + '\'' +
                ", Date='" + Date + '\'' +
                ", Account='" + Account + '\'' +
                ", StepCount=" + StepCount +
                ", BluetoothAddress='" + BluetoothAddress + '\'' +
                ", isBind=" + isBind +
                '}';
    }
}
