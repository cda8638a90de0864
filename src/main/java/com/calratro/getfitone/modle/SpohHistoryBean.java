/*
 * Persists oxygenValue, respirationRate and apneaResult as a row of the SpohHistoryBeans table
 * through ActiveAndroid, tagged with the account, Bluetooth address, bind flag, a TimeBean and a
 * date string. The full constructor builds the unique SOHFlag from the account, bind flag, address
 * and the time's date-and-clock string. With IGNORE on conflict, a later reading that yields the
 * same key is not stored and the first one remains.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "SpohHistoryBeans")
public class SpohHistoryBean extends Model {

    @Column(name = "SOHFlags", onUniqueConflict = Column.ConflictAction.IGNORE, unique = true)
    private String SOHFlag;

    @Column(name = "BluetoothAddresss")
    private String BluetoothAddress;
    @Column(name = "Dates")
    private String Date;

    @Column(name = "isBinds")
    private boolean isBind;
    @Column(name = "Accounts")
    private String Account;
    @Column(name = "mTimes")
    private TimeBean mTime;
    @Column(name = "oxygenValues")
    private int oxygenValue;
    @Column(name = "respirationRates")
    private int respirationRate;//呼吸率
    @Column(name = "apneaResults")
    private int apneaResult;//呼吸暂停

    public SpohHistoryBean() {
        super();
    }

    public SpohHistoryBean(String bluetoothAddress, boolean isBind, String account, TimeBean mTime, String Date,
                           int oxygenValue, int respirationRate, int apneaResult) {
        // Example: account "a", isBind false and address "X" give "a-false-X-" plus mTime's
        // date-and-clock string, so mTime must be non-null. The measured values are not part of
        // the key, so two different readings with the same time string keep only the first one
        // saved.
        SOHFlag = account + "-" + isBind + "-" + bluetoothAddress + "-" + mTime.getDateAndClockForDb();
        this.BluetoothAddress = bluetoothAddress;
        // Date is stored as the caller gives it and is not derived from mTime, so it matches mTime
        // only if the caller passes matching values.
        this.Date = Date;
        this.isBind = isBind;
        this.Account = account;
        this.mTime = mTime;
        this.oxygenValue = oxygenValue;
        this.respirationRate = respirationRate;
        this.apneaResult = apneaResult;
    }

    public int getRespirationRate() {
        return respirationRate;
    }

    public void setRespirationRate(int respirationRate) {
        this.respirationRate = respirationRate;
    }

    public int getApneaResult() {
        return apneaResult;
    }

    public void setApneaResult(int apneaResult) {
        this.apneaResult = apneaResult;
    }

    public String getSOHFlag() {
        return SOHFlag;
    }

    public void setSOHFlag(String SOHFlag) {
        this.SOHFlag = SOHFlag;
    }

    public String getBluetoothAddress() {
        return BluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        BluetoothAddress = bluetoothAddress;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public TimeBean getmTime() {
        return mTime;
    }

    public void setmTime(TimeBean mTime) {
        this.mTime = mTime;
    }

    public int getOxygenValue() {
        return oxygenValue;
    }

    public void setOxygenValue(int oxygenValue) {
        this.oxygenValue = oxygenValue;
    }

    @Override
    public String toString() {
        // Prints only the key and oxygenValue; the respiration and apnea values are left out.
        return "SpohHistoryBean{" +
                "SOHFlag='" + SOHFlag + '\'' +
                ", oxygenValue=" + oxygenValue +
                '}';
    }
}
