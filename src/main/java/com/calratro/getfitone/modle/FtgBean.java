/*
 * Maps one ActiveAndroid row in table FtgBeans: a level recorded at a TimeBean instant for an
 * account and device. The full constructor derives both the unique key and Date from the TimeBean.
 * compareTo orders beans by the TimeBean's date value and then its clock-and-second value, newest
 * first.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "FtgBeans")
public class FtgBean extends Model implements Comparable {
    /**
     * The key includes the time to the second and the level, as in "acct-true-addr-T-3" for time
     * text T and level 3. Two readings at the same second with different levels therefore stay
     * separate rows, while an identical key replaces the stored row.
     */
    @Column(name = "FtgFlags", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    public String FtgFlag;
    @Column(name = "Dates")
    public String Date;
    @Column(name = "Accounts")
    public String Account;
    @Column(name = "BluetoothAddresss")
    public String BluetoothAddress;
    @Column(name = "isBinds")
    public boolean isBind;
    @Column(name = "Times")
    public TimeBean Time;
    @Column(name = "Levels")
    public int level;

    public FtgBean() {
    }

    /**
     * Calls time first, so a null time throws NullPointerException; Date is copied from
     * time.getDateForDb() here, and setTime does not keep it in step.
     */
    public FtgBean(String account, TimeBean time, int level, String bluetoothAddress, boolean isBind) {
        FtgFlag = account + "-" + isBind + "-" + bluetoothAddress + "-" + time.getDateAndClockAndSecondForDb() + "-" + level;
        Date = time.getDateForDb();
        Account = account;
        Time = time;
        this.level = level;
        BluetoothAddress = bluetoothAddress;
        this.isBind = isBind;
    }

    public String getFtgFlag() {
        return FtgFlag;
    }

    public void setFtgFlag(String ftgFlag) {
        FtgFlag = ftgFlag;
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

    /**
     * Casts o to FtgBean, so any other type throws ClassCastException. Equal dates fall through to
     * the getColckAndSecond() comparison, and the result is negated, so a raw -1 for an earlier
     * bean becomes 1 and an ascending sort lists later times first.
     */
    @Override
    public int compareTo(Object o) {
        FtgBean ftgBean = (FtgBean) o;
        int i = Time.getDateForDb().equals(ftgBean.getTime().getDateForDb()) ?
                Time.getColckAndSecond().equals(ftgBean.getTime().getColckAndSecond()) ?
                        0 :
                        Time.getColckAndSecond().compareTo(ftgBean.getTime().getColckAndSecond()) :
                Time.getDateForDb().compareTo(ftgBean.getTime().getDateForDb());
        return -i;
    }
}
