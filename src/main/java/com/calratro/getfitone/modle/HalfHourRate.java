/*
 * Maps one ActiveAndroid row in table HalfHourRates holding a rate, a step value and a sport value
 * at one TimeBean time for an account and device. The full constructor builds the unique HHRFlag
 * and Date from the TimeBean. A REPLACE conflict rule makes a later save with the same key
 * overwrite the stored row. compareTo orders beans by clock value only, in descending order.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "HalfHourRates")
public class HalfHourRate extends Model implements Comparable {
    /**
     * The key is account-isBind-address followed by time.getDateAndClockForDb(), as in
     * "acct-true-addr-T". Unlike FtgBean it has no seconds and no values, so two readings whose
     * date-and-clock text matches share one row.
     */
    @Column(name = "HHRFlags", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    public String HHRFlag;
    @Column(name = "Dates")
    public String Date;
    @Column(name = "Accounts")
    public String Account;
    @Column(name = "Times")
    public TimeBean Time;
    @Column(name = "Rates")
    public int Rate;
    @Column(name = "StepValues")
    public int StepValue;
    @Column(name = "SportValues")
    public int SportValue;
    @Column(name = "BluetoothAddresss")
    public String BluetoothAddress;
    @Column(name = "isBinds")
    private boolean isBind;

    public HalfHourRate() {
    }

    /**
     * Reads time without a null check, so a null time throws NullPointerException; Date is taken
     * from time.getDateForDb().
     */
    public HalfHourRate(String account, TimeBean time, int rate, int stepValue, int sportValue, String bluetoothAddress, boolean isBind) {
        this.Account = account;
        this.Time = time;
        this.HHRFlag = account + "-" + isBind + "-" + bluetoothAddress + "-" + time.getDateAndClockForDb();
        this.isBind = isBind;
        Date = time.getDateForDb();
        this.Rate = rate;
        this.BluetoothAddress = bluetoothAddress;
        StepValue = stepValue;
        SportValue = sportValue;
    }

    public int getStepValue() {
        return StepValue;
    }

    public void setStepValue(int stepValue) {
        StepValue = stepValue;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }
    public void setHHRFlag(String HHRFlag) {
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public TimeBean getTime() {
        return Time;
    }

    public void setTime(TimeBean time) {
        Time = time;
    }

    public String getHHRFlag() {
        return HHRFlag;
    }


    public int getRate() {
        return Rate;
    }

    public void setRate(int rate) {
        Rate = rate;
    }

    public int getSportValue() {
        return SportValue;
    }

    public void setSportValue(int sportValue) {
        SportValue = sportValue;
    }

    public String getBluetoothAddress() {
        return BluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        BluetoothAddress = bluetoothAddress;
    }

    /**
     * Multi-line text with Chinese labels that leaves out Time, BluetoothAddress and bind state.
     */
    @Override
    public String toString() {
        return "HHRFlag='" + HHRFlag + "',\n" +
                "日期='" + Date + '\'' +
                ", 帐户=" + Account + '\'' +
                ", \n心率=" + Rate +
                ", 运动量=" + SportValue +
                ", 计步=" + StepValue;

    }

    /**
     * Compares only the getColck() values, ignoring the date, and negates the result for a
     * descending sort. When both clock references are the same object it returns 0 without calling
     * compareTo.
     */
    @Override
    public int compareTo(Object o) {
        HalfHourRate halfHourRate = (HalfHourRate) o;
        int i = Time.getColck() != halfHourRate.getTime().getColck() ? Time.getColck().compareTo(halfHourRate.getTime().getColck()) : 0;
        return -i;
    }
}
