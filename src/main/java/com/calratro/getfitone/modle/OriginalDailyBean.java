/*
 * Stores one packet of raw device readings per row in the OriginalDaily table through
 * ActiveAndroid. The full constructor derives two values from the given TimeBean. The first is the
 * unique key ODBFlag, built from the account, bind flag, Bluetooth address and the time's
 * date-and-clock text. The second is the Date column, taken from the time's date text. ODBFlag is
 * unique with IGNORE on conflict, so saving a reading whose four key parts match a stored row
 * keeps the stored row and drops the new one. Every reading value is an int, and nothing here
 * checks its range.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "OriginalDaily")
public class OriginalDailyBean extends Model {

    /*
    注:
    账号+-+是否绑定+-+蓝牙地址+-+数据的时间
    * */
    @Column(name = "ODBFlags", onUniqueConflict = Column.ConflictAction.IGNORE, unique = true)
    private String ODBFlag;
    @Column(name = "BluetoothAddresss")
    private String BluetoothAddress;
    @Column(name = "Dates")
    private String Date;
    @Column(name = "Accounts")
    private String Account;
    /**
     * 第几包的数据
     */
    @Column(name = "positions")
    private int position;
    /**
     * 数据的时间
     */
    @Column(name = "mTimes")
    private TimeBean mTime;
    @Column(name = "rateValues")
    private int rateValue;
    @Column(name = "sportValues")
    private int sportValue;
    @Column(name = "stepValues")
    private int stepValue;
    @Column(name = "highValues")
    private int highValue;
    @Column(name = "lowValues")
    private int lowValue;
    @Column(name = "wears")
    private int wear;
    @Column(name = "tempOnes")
    private int tempOne;
    @Column(name = "tempTwos")
    private int tempTwo;
    @Column(name = "isBinds")
    private boolean isBind;

    /**
     * Leaves ODBFlag and Date null; only the constructor below derives them.
     */
    public OriginalDailyBean() {
    }

    /**
     * mTime must be non-null, because both derived strings come from calling methods on it.
     */
    public OriginalDailyBean( String bluetoothAddress,String account, int position,
                             TimeBean mTime, int rateValue, int sportValue, int stepValue
            , int highValue, int lowValue, int wear, int tempOne, int tempTwo,boolean isBind) {
        // Example: account "u1", isBind true and address "AA:BB" give "u1-true-AA:BB-" followed by
        // the text of getDateAndClockForDb. The same reading stored while unbound gets "false" in
        // its key and so lands in a separate row.
        this.ODBFlag = account + "-" + isBind + "-" + bluetoothAddress + "-" + mTime.getDateAndClockForDb();
        this.BluetoothAddress = bluetoothAddress;
        // Derived once here; setmTime and setDate later change mTime and Date independently of
        // each other, and neither rebuilds ODBFlag.
        this.Date = mTime.getDateForDb();
        this.Account = account;
        this.position = position;
        this.mTime = mTime;
        this.rateValue = rateValue;
        this.sportValue = sportValue;
        this.stepValue = stepValue;
        this.highValue = highValue;
        this.lowValue = lowValue;
        this.wear = wear;
        this.tempOne = tempOne;
        this.tempTwo = tempTwo;
        this.isBind = isBind;
    }

    public int getTempOne() {
        return tempOne;
    }

    public void setTempOne(int tempOne) {
        this.tempOne = tempOne;
    }

    public int getTempTwo() {
        return tempTwo;
    }

    public void setTempTwo(int tempTwo) {
        this.tempTwo = tempTwo;
    }

    public int getWear() {
        return wear;
    }

    public void setWear(int wear) {
        this.wear = wear;
    }

    public int getHighValue() {
        return highValue;
    }

    public void setHighValue(int highValue) {
        this.highValue = highValue;
    }

    public int getLowValue() {
        return lowValue;
    }

    public void setLowValue(int lowValue) {
        this.lowValue = lowValue;
    }

    /**
     * isBind and isBinds read the same field, and setBind and setBinds write it, so either pair
     * works. None of them rebuilds ODBFlag, which keeps the bind flag given at construction.
     */
    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }



    public String getODBFlag() {
        return ODBFlag;
    }

    /**
     * Replacing the key changes which stored row a later save collides with under the IGNORE rule.
     */
    public void setODBFlag(String ODBFlag) {
        this.ODBFlag = ODBFlag;
    }

    public int getRateValue() {
        return rateValue;
    }

    public void setRateValue(int rateValue) {
        this.rateValue = rateValue;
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

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public TimeBean getmTime() {
        return mTime;
    }

    public void setmTime(TimeBean mTime) {
        this.mTime = mTime;
    }

    public int getSportValue() {
        return sportValue;
    }

    public void setSportValue(int sportValue) {
        this.sportValue = sportValue;
    }

    public int getStepValue() {
        return stepValue;
    }

    public void setStepValue(int stepValue) {
        this.stepValue = stepValue;
    }

    public boolean isBinds() {
        return isBind;
    }

    public void setBinds(boolean binds) {
        isBind = binds;
    }

    /**
     * Prints across several lines because of the embedded line breaks. It shows the address,
     * account and bind flag only inside the ODBFlag text, and shows mTime only through Date.
     */
    @Override
    public String toString() {
        return
                "ODBFlag='" + ODBFlag + '\'' +
                        ", \n日期=" + Date +
                        ", 包名=" + position +
                        ", \n心率=" + rateValue +
                        ", 运动量=" + sportValue +
                        ", 计步=" + stepValue +
                        ", 高压=" + highValue +
                        ", 低压=" + lowValue +
                        ", 配带=" + wear +
                        ", 参数1=" + tempOne +
                        ", 参数2=" + tempTwo +
                        '}';
    }
}
