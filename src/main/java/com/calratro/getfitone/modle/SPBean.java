/*
 * Persists one reading as a row of the SPBeans table through ActiveAndroid, storing spvalue and
 * level with the account, Bluetooth address, bind flag and time. The full constructor builds a
 * composite SpFlag key from those values. That column is unique with REPLACE on conflict, so
 * saving a bean whose key matches a stored row deletes the old row and inserts the new one.
 * compareTo orders beans newest first by date, then clock, then spvalue.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "SPBeans")
public class SPBean extends Model implements Comparable {
    @Column(name = "SpFlags", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String SpFlag;
    @Column(name = "Dates")
    public String Date;
    @Column(name = "Accounts")
    public String Account;
    @Column(name = "BluetoothAddresss")
    public String BluetoothAddress;
    @Column(name = "Spvalues")
    public int spvalue;
    @Column(name = "Levels")
    public int level;
    @Column(name = "isBinds")
    public boolean isBind;
    @Column(name = "Times")
    public TimeBean Time;

    public SPBean() {
        super();
    }

    public SPBean(String Account, TimeBean Time, int spvalue, int level, String BluetoothAddress, boolean isBind) {
        // Example: account "a", isBind false, address "X" and spvalue 97 give "a-false-X-" plus
        // the time's date, clock and second string, then "-97". Time must be non-null here, and
        // two readings share a key only when every one of these parts matches.
        this.SpFlag = Account + "-" + isBind + "-" + BluetoothAddress + "-" + Time.getDateAndClockAndSecondForDb() + "-" + spvalue;
        this.Date = Time.getDateForDb();
        this.Account = Account;
        this.Time = Time;
        this.spvalue = spvalue;
        this.level = level;
        this.BluetoothAddress = BluetoothAddress;
        this.isBind = isBind;
    }

    public String getSpFlag() {
        return SpFlag;
    }

    public void setSpFlag(String spFlag) {
        SpFlag = spFlag;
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

    public TimeBean getTime() {
        return Time;
    }

    public void setTime(TimeBean time) {
        Time = time;
    }

    public int getSpvalue() {
        return spvalue;
    }

    public void setSpvalue(int spvalue) {
        this.spvalue = spvalue;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getBluetoothAddress() {
        return BluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        BluetoothAddress = bluetoothAddress;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    @Override
    public int compareTo(Object o) {
        // Casts without a type check, so o must be an SPBean with a non-null time, and so must
        // this bean.
        SPBean mSpBean = (SPBean) o;
        int i = 0;
        if (Time.getDateForDb().equals(mSpBean.getTime().getDateForDb())) {
            if (Time.getColckAndSecond().equals(mSpBean.getTime().getColckAndSecond())) {
                i = Integer.compare(this.spvalue, mSpBean.getSpvalue());
            } else {
                i = Time.getColckAndSecond().compareTo(mSpBean.getTime().getColckAndSecond());
            }
        } else {
            i = Time.getDateForDb().compareTo(mSpBean.getTime().getDateForDb());
        }
        // Negated so that a later date or clock, or a larger spvalue at the same time, sorts
        // first. Example: equal times with spvalue 95 here and 98 there give Integer.compare = -1,
        // which is returned as 1 and puts the 98 reading ahead.
        return -i;
    }
}
