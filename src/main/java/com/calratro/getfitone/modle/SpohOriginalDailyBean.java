/*
 * Defines the database row for one minute of SpO2 data from the watch, stored through
 * ActiveAndroid in the SpohOriginalDaily table. The value constructor derives the unique key and
 * the day column from the account, bind flag, address and TimeBean, so a caller only supplies the
 * raw values. The TimeBean has to be saved before this row, because the row holds the time as a
 * reference. After construction, the getters and the three setters are the only way the values are
 * read or changed.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * One minute of the watch's SpO2 record. There is one row per account, bind state, device and
 * minute, keyed by SODBFlag; a repeated key keeps the first row.
 */
@Table(name = "SpohOriginalDaily")
public class SpohOriginalDailyBean extends Model {
    /**
     * Unique with IGNORE, so saving a row whose key already exists inserts nothing. Because isBind
     * is part of the key, the same minute stored once while bound and once while unbound becomes
     * two rows.
     */
    @Column(name = "SODBFlags", onUniqueConflict = Column.ConflictAction.IGNORE, unique = true)
    private String SODBFlag;
    @Column(name = "BluetoothAddresss")
    private String BluetoothAddress;
    @Column(name = "isBinds")
    private boolean isBind;
    @Column(name = "Accounts")
    private String Account;
    @Column(name = "Dates")
    private String Date;
    @Column(name = "mTimes")
    private TimeBean mTime;
    @Column(name = "heartValues")
    private int heartValue;
    @Column(name = "sportValues")
    private int sportValue;
    @Column(name = "oxygenValues")
    private int oxygenValue;
    @Column(name = "apneaResults")
    private int apneaResult;
    @Column(name = "isHypoxias")
    private int isHypoxia;
    @Column(name = "hypoxiaTimes")
    private int hypoxiaTime;
    @Column(name = "hypopneas")
    private int hypopnea;
    @Column(name = "cardiacLoads")
    private int cardiacLoad;
    @Column(name = "HRVariations")
    private int HRVariation;
    @Column(name = "stepValues")
    private int stepValue;
    @Column(name = "respirationRates")
    private int respirationRate;
    @Column(name = "temp1s")
    private int temp1;

    /**
     * Needed by ActiveAndroid to rebuild rows when it loads them. It leaves SODBFlag and Date
     * null.
     */
    public SpohOriginalDailyBean() {
        super();
    }

    /** The values in the order of the server's record (HttpDownHealth); mTime must be non-null. */
    public SpohOriginalDailyBean(String bluetoothAddress, boolean isBind, String account, TimeBean mTime,
                                 int heartValue, int sportValue, int oxygenValue, int apneaResult,
                                 int isHypoxia, int hypoxiaTime, int hypopnea, int cardiacLoad,
                                 int HRVariation, int stepValue, int respirationRate, int temp1) {
        // The key is account-isBind-address-yyyy-MM-dd-HH:mm. Seconds are dropped, so two records
        // in the same minute share a key and only the first is kept. For example, account "a",
        // bound, address "X" gives "a-true-X-" followed by the date and clock.
        this.SODBFlag = account + "-" + isBind + "-" + bluetoothAddress + "-" + mTime.getDateAndClockForDb();
        this.BluetoothAddress = bluetoothAddress;
        this.isBind = isBind;
        this.Account = account;
        // Holds the day without the clock, so every row of one day has the same Date value.
        this.Date = mTime.getDateForDb();
        this.mTime = mTime;
        this.heartValue = heartValue;
        this.sportValue = sportValue;
        this.oxygenValue = oxygenValue;
        this.apneaResult = apneaResult;
        this.isHypoxia = isHypoxia;
        this.hypoxiaTime = hypoxiaTime;
        this.hypopnea = hypopnea;
        this.cardiacLoad = cardiacLoad;
        this.HRVariation = HRVariation;
        this.stepValue = stepValue;
        this.respirationRate = respirationRate;
        this.temp1 = temp1;
    }

    /**
     * Replaces the key outright. It is not rebuilt from the other fields.
     */
    public void setSODBFlag(String SODBFlag) {
        this.SODBFlag = SODBFlag;
    }

    public String getBluetoothAddress() {
        return BluetoothAddress;
    }

    public boolean isBind() {
        return isBind;
    }

    public String getAccount() {
        return Account;
    }

    public TimeBean getmTime() {
        return mTime;
    }

    /**
     * Changes only the time reference. SODBFlag and Date keep the values derived from the old
     * time.
     */
    public void setmTime(TimeBean mTime) {
        this.mTime = mTime;
    }

    /**
     * The only measured value with a setter. The change stays in memory until the row is saved
     * again.
     */
    public void setOxygenValue(int oxygenValue) {
        this.oxygenValue = oxygenValue;
    }

    public int getHeartValue() {
        return heartValue;
    }

    public int getSportValue() {
        return sportValue;
    }

    public int getOxygenValue() {
        return oxygenValue;
    }

    public int getApneaResult() {
        return apneaResult;
    }

    public int getIsHypoxia() {
        return isHypoxia;
    }

    public int getHypoxiaTime() {
        return hypoxiaTime;
    }

    public int getHypopnea() {
        return hypopnea;
    }

    public int getCardiacLoad() {
        return cardiacLoad;
    }

    public int getHRVariation() {
        return HRVariation;
    }

    public int getStepValue() {
        return stepValue;
    }

    public int getRespirationRate() {
        return respirationRate;
    }

    public int getTemp1() {
        return temp1;
    }
}
