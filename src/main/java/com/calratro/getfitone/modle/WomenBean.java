/*
 * Stores per-account settings in the women table through ActiveAndroid: a status code, cycle
 * figures, a prediction flag, and baby and due-date details. Account is unique with REPLACE on
 * conflict, so saving another instance for the same account replaces the earlier row and keeps one
 * row per account. The fields are public and also have getters and setters, and both routes read
 * and write the same values.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "women")
public class WomenBean extends Model {
    @Column(name = "Accounts",unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String Account;
    @Column(name = "Womenstatuss")
    public int womenstatus;
    /**
     * Cycle length, interval and the dates are kept as strings with no parsing or range checks
     * here, so callers convert them and must handle null.
     */
    @Column(name = "MenesMenseLength")
    public String menseLength;    //经期长度
    @Column(name = "MenesIntervals")
    public String menesInterval;  //经期间隔
    @Column(name = "MenesLasterDays")
    public String meneslasterday;  //最后一次经期开始的日子
    /**
     * A new instance reads false until set, because no initial value is assigned.
     */
    @Column(name = "MenesPredictions")
    public boolean menesprediction;
    @Column(name = "BabyGenders")
    public String babygender;  //宝宝性别
    @Column(name = "BabyBirthdays")
    public String babybirthday;  //宝宝生日
    @Column(name = "Expectedays")
    public String expecteday;  //预产期

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public int getWomenstatus() {
        return womenstatus;
    }

    public void setWomenstatus(int womenstatus) {
        this.womenstatus = womenstatus;
    }

    public String getMenseLength() {
        return menseLength;
    }

    public void setMenseLength(String menseLength) {
        this.menseLength = menseLength;
    }

    public String getMenesInterval() {
        return menesInterval;
    }

    public void setMenesInterval(String menesInterval) {
        this.menesInterval = menesInterval;
    }

    public String getMeneslasterday() {
        return meneslasterday;
    }

    public void setMeneslasterday(String meneslasterday) {
        this.meneslasterday = meneslasterday;
    }

    public boolean isMenesprediction() {
        return menesprediction;
    }

    public void setMenesprediction(boolean menesprediction) {
        this.menesprediction = menesprediction;
    }

    public String getBabygender() {
        return babygender;
    }

    public void setBabygender(String babygender) {
        this.babygender = babygender;
    }

    public String getBabybirthday() {
        return babybirthday;
    }

    public void setBabybirthday(String babybirthday) {
        this.babybirthday = babybirthday;
    }

    public String getExpecteday() {
        return expecteday;
    }

    public void setExpecteday(String expecteday) {
        this.expecteday = expecteday;
    }

    /**
     * Single-line dump that lists every declared field, including the public ones written
     * directly.
     */
    @Override
    public String toString() {
        return "WomenBean{" +
                "Account='" + Account + '\'' +
                ", womenstatus=" + womenstatus +
                ", menseLength='" + menseLength + '\'' +
                ", menesInterval='" + menesInterval + '\'' +
                ", meneslasterday='" + meneslasterday + '\'' +
                ", menesprediction=" + menesprediction +
                ", babygender='" + babygender + '\'' +
                ", babybirthday='" + babybirthday + '\'' +
                ", expecteday='" + expecteday + '\'' +
                '}';
    }
}
