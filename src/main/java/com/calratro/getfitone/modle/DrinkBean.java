/*
 * Maps one ActiveAndroid row in table DrinkBeans holding a drink's start and wake-up TimeBeans, a
 * level and an allergy flag for an account and device. The full constructor builds the key
 * DrinkBFlag from account, bind state, address and the start time's getDateAndClockForDb() text.
 * Its unique column uses IGNORE, so saving a second object with an existing key leaves the first
 * stored row unchanged instead of replacing it as the other tables here do. toLogString and
 * toString only format fields.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DrinkBeans")
public class DrinkBean extends Model {
    /**
     * For account "acct", isBind false, address "addr" and start-time text T, the key is
     * "acct-false-addr-T". The wake-up time, level, allergy flag and the separate Date are not
     * part of it.
     */
    @Column(name = "DrinkBFlags",onUniqueConflict = Column.ConflictAction.IGNORE,unique = true)
    private String DrinkBFlag;
    @Column(name = "BluetoothAddresss")
    private String BluetoothAddress;
    /**
     * Passed in separately rather than derived from drinkStartTime, so the two agree only if the
     * caller supplies matching values.
     */
    @Column(name = "Dates")
    private String Date;
    @Column(name = "isBinds")
    private boolean isBind;
    @Column(name = "Accounts")
    private String Account;
    @Column(name = "drinkStartTimes")
    private TimeBean drinkStartTime;
    @Column(name = "drinkWakeupTimes")
    private TimeBean drinkWakeupTime;
    @Column(name = "drinkLevels")
    private int drinkLevel;
    @Column(name = "isDrinkAllergys")
    private boolean isDrinkAllergy;

    /**
     * Leaves every field at its default, including a null key and null TimeBeans.
     */
    public DrinkBean() {
    }

    /**
     * Calls drinkStartTime.getDateAndClockForDb() first, so a null start time throws
     * NullPointerException before any field is set.
     */
    public DrinkBean(String bluetoothAddress, String date, boolean isBind, String account, TimeBean drinkStartTime, TimeBean drinkWakeupTime, int drinkLevel, boolean isDrinkAllergy) {
        this.DrinkBFlag =  account +"-"+ isBind +"-"+ bluetoothAddress +"-"+ drinkStartTime.getDateAndClockForDb() ;
        this.BluetoothAddress = bluetoothAddress;
        this.Date = date;
        this.isBind = isBind;
        this.Account = account;
        this.drinkStartTime = drinkStartTime;
        this.drinkWakeupTime = drinkWakeupTime;
        this.drinkLevel = drinkLevel;
        this.isDrinkAllergy = isDrinkAllergy;
    }

    public String getDrinkBFlag() {
        return DrinkBFlag;
    }

    public void setDrinkBFlag(String drinkBFlag) {
        DrinkBFlag = drinkBFlag;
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

    public TimeBean getDrinkStartTime() {
        return drinkStartTime;
    }

    public void setDrinkStartTime(TimeBean drinkStartTime) {
        this.drinkStartTime = drinkStartTime;
    }

    public TimeBean getDrinkWakeupTime() {
        return drinkWakeupTime;
    }

    public void setDrinkWakeupTime(TimeBean drinkWakeupTime) {
        this.drinkWakeupTime = drinkWakeupTime;
    }

    public int getDrinkLevel() {
        return drinkLevel;
    }

    public void setDrinkLevel(int drinkLevel) {
        this.drinkLevel = drinkLevel;
    }

    public boolean getIsDrinkAllergy() {
        return isDrinkAllergy;
    }

    public void setIsDrinkAllergy(boolean drinkAllergic) {
        isDrinkAllergy = drinkAllergic;
    }

    /**
     * Log form with Chinese labels that leaves out address, date, bind state and account, and
     * prints the TimeBeans through their own toString.
     */
    public String toLogString() {
        return "DrinkBean{" +
                "DrinkBFlag='" + DrinkBFlag + '\'' +
                ", 饮酒时间=" + drinkStartTime +
                ", 醒酒时间=" + drinkWakeupTime +
                ", 饮酒程度=" + drinkLevel +
                ", 饮酒过敏=" + isDrinkAllergy +
                '}';
    }

    @Override
    public String toString() {
        return "DrinkBean{" +
                "DrinkBFlag='" + DrinkBFlag + '\'' +
                ", BluetoothAddress='" + BluetoothAddress + '\'' +
                ", Date='" + Date + '\'' +
                ", isBind=" + isBind +
                ", Account='" + Account + '\'' +
                ", drinkStartTime=" + drinkStartTime +
                ", drinkWakeupTime=" + drinkWakeupTime +
                ", drinkLevel=" + drinkLevel +
                ", isDrinkAllergy=" + isDrinkAllergy +
                '}';
    }
}
