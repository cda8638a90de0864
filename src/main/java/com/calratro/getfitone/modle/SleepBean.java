/*
 * Persists one sleep session as a row of the Sleep table through ActiveAndroid. Each row holds the
 * quality, wake count, deep, low and total sleep values, a sleep line string, and the fall-asleep
 * and wake-up times, tagged with the account, Bluetooth address and bind flag. The full
 * constructor derives the unique SBFlag key and the Date column from the fall-asleep time, and
 * getSleepDate moves early-morning sessions to the previous date. compareTo sorts sessions by
 * fall-asleep time, earliest first.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.calratro.getfitone.util.DateUtil;

@Table(name = "Sleep")
public class SleepBean extends Model implements Comparable<Object> {
    /**
     * Unique key with IGNORE on conflict. A second save with the same key leaves the stored row in
     * place and drops the new one, so the first saved session wins. SPBean and SportBean use
     * REPLACE instead.
     */
    @Column(name = "SBFlags", unique = true, onUniqueConflict = Column.ConflictAction.IGNORE)
    String SBFlag;
    @Column(name = "Dates")
    String Date;//当天日期，按照08:00到第二天08:00计算一天，所以在统计时间是0点到8点之间的入睡，日期要按照前一天计算
    @Column(name = "Accounts")
    public String Account;
    @Column(name = "BluetoothAddresss")
    String BluetoothAddress;
    @Column(name = "cali_flags")
    int cali_flag;
    @Column(name = "sleepQulitys")
    int sleepQulity;
    @Column(name = "wakeCounts")
    int wakeCount;
    @Column(name = "deepSleepTimes")

    int deepSleepTime;
    @Column(name = "lowSleepTimes")

    int lowSleepTime;
    @Column(name = "allSleepTimes")

    int allSleepTime;
    @Column(name = "sleepLines")

    String sleepLine;

    public int getAllSleepTime() {
        return allSleepTime;
    }

    public void setAllSleepTime(int allSleepTime) {
        this.allSleepTime = allSleepTime;
    }

    @Column(name = "sleepDowns")
    TimeBean sleepDown;
    @Column(name = "sleepUps")
    TimeBean sleepUp;
    @Column(name = "isBinds")
    boolean isBind;

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public SleepBean() {
        super();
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

    /**
     * Has the same effect as setSBFlags below; both write SBFlag.
     */
    public void setSBFlag(String Flag) {
        SBFlag = Flag;
    }

    public String getSBFlag() {
        return SBFlag;
    }

    public SleepBean(String Account, int cali_flag, int sleepQulity,
                     int wakeCount, int deepSleepTime, int lowSleepTime,
                     int allSleepTime, String sleepLine, TimeBean sleepDown,
                     TimeBean sleepUp, String bluetoothAddress, boolean isBind) {
        this.Account = Account;
        // Example: account "a", isBind true and address "X" give "a-true-X-" followed by
        // sleepDown's date-and-clock string. sleepDown must therefore be non-null, and two
        // sessions from the same account and device collide only when they share that string.
        this.SBFlag = Account + "-" + isBind + "-" + bluetoothAddress + "-" + sleepDown.getDateAndClockForDb();
        // Date is derived here rather than passed in, so it follows getSleepDate's shift for
        // sessions that start before 08:00.
        this.Date = getSleepDate(sleepDown);
        this.cali_flag = cali_flag;
        this.sleepQulity = sleepQulity;
        this.wakeCount = wakeCount;
        this.deepSleepTime = deepSleepTime;
        this.lowSleepTime = lowSleepTime;
        this.allSleepTime = allSleepTime;
        this.sleepLine = sleepLine;
        this.sleepDown = sleepDown;
        this.sleepUp = sleepUp;
        BluetoothAddress = bluetoothAddress;
        this.isBind = isBind;
    }

    public void setSBFlags(String sBFlag) {
        this.SBFlag = sBFlag;
    }

    /*按照08:00到第二天08:00计算一天，所以在统计时间是0点到8点之间的入睡，日期要按照前一天计算*/
    public static String getSleepDate(TimeBean sleepDown) {
        String sleepDate;
        String date = sleepDown.getDateForDb();
        int hour = sleepDown.getHour();
        // Only the hour decides the shift. Hours 3 and 7 both go through
        // DateUtil.getOffsetDate(date, -1), while hour 8 or later keeps date unchanged.
        if (hour < 8) {
            sleepDate = DateUtil.getOffsetDate(date, -1);
        } else {
            sleepDate = date;
        }
        return sleepDate;

    }

    public String getDate() {
        return Date;
    }

    public void setDate(String data) {
        this.Date = data;
    }

    public int getCali_flag() {
        return cali_flag;
    }

    public void setCali_flag(int cali_flag) {
        this.cali_flag = cali_flag;
    }

    public int getSleepQulity() {
        return sleepQulity;
    }

    public void setSleepQulity(int sleepQulity) {
        this.sleepQulity = sleepQulity;
    }

    public int getWakeCount() {
        return wakeCount;
    }

    public void setWakeCount(int wakeCount) {
        this.wakeCount = wakeCount;
    }

    public int getDeepSleepTime() {
        return deepSleepTime;
    }

    public void setDeepSleepTime(int deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    public int getLowSleepTime() {
        return lowSleepTime;
    }

    public void setLowSleepTime(int lowSleepTime) {
        this.lowSleepTime = lowSleepTime;
    }

    public String getSleepLine() {
        return sleepLine;
    }

    public void setSleepLine(String sleepLine) {
        this.sleepLine = sleepLine;
    }

    public TimeBean getSleepDown() {
        return sleepDown;
    }

    public void setSleepDown(TimeBean sleepDown) {
        this.sleepDown = sleepDown;
    }

    public TimeBean getSleepUp() {
        return sleepUp;
    }

    public void setSleepUp(TimeBean sleepUp) {
        this.sleepUp = sleepUp;
    }

    @Override
    public String toString() {
        return "SleepBean{" + //
                "SBFlag='" + SBFlag + '\'' + //
                ", Date='" + Date + '\'' + //
                ", Account='" + Account + '\'' + //
                ", BluetoothAddress='" + BluetoothAddress + '\'' + //
                ", cali_flag=" + cali_flag + //
                ", sleepQulity=" + sleepQulity + //
                ", wakeCount=" + wakeCount + //
                ", deepSleepTime=" + deepSleepTime + //
                ", lowSleepTime=" + lowSleepTime + //
                ", allSleepTime=" + allSleepTime + //
                ", sleepLine='" + sleepLine + '\'' + //
                ", sleepDown=" + sleepDown + //
                ", sleepUp=" + sleepUp + //
                ", isBind=" + isBind + //
                '}';
    }

    /**
     * Shorter log form with Chinese labels. It leaves out the account, address, bind flag,
     * cali_flag and total sleep. sleepDown's date and clock still appear because they are inside
     * SBFlag.
     */
    public String toLogString() {

        return SBFlag + '\'' + //
                ", 日期='" + Date + '\'' + //
                ", 睡眠Level=" + sleepQulity + //
                ", 起床次数=" + wakeCount + //
                ", 深睡=" + deepSleepTime + //
                ", 浅睡=" + lowSleepTime + //
                ", 曲线=" + sleepLine + //
                ", 起床=" + sleepUp;//
    }

    @Override
    public int compareTo(Object another) {
        // This bean's sleepDown must be non-null, and so must the other bean's when it is a
        // SleepBean.
        String downDate = sleepDown.getDateAndClockForDb();
        String downDateAnother = null;
        int i = 0;
        // Any object that is not a SleepBean compares as equal (0) and does not throw.
        if ((another instanceof SleepBean)) {
            SleepBean sleepAnother = (SleepBean) another;
            downDateAnother = sleepAnother.getSleepDown().getDateAndClockForDb();
            // Plain ascending string comparison of the two date-and-clock strings, with no
            // tie-break, so two sessions with equal strings compare as 0.
            i = downDate.compareTo(downDateAnother);
        }
        return i;
    }
}
