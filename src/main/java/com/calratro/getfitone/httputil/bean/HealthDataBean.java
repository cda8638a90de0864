/*
 * Holds one day of health data. It has a UUID, a Date and a DataVersion string, a single TSport
 * total, and lists of TRate, TSleep, TBlood and TDrink entries. Callers fill each part through
 * setters and read it back as stored, so any list that was never set stays null. The only logic is
 * in getDate, which trims the stored date in place.
 */
package com.calratro.getfitone.httputil.bean;

import java.util.List;

/**
 * <p/>
 * 健康数据、血压数据使用该类封装,对应一天的数据
 */
public class HealthDataBean {
    private String UUID;
    private String Date;
    private String DataVersion;
    /**
     * Hearts and FiveHearts share the TRate element type, so entries in both carry Time,
     * HeartValue, SportValue and stepValue strings.
     */
    private List<TRate> Hearts;
    private List<TRate> FiveHearts;
    /**
     * Sport is a single TSport rather than a list, so a day carries one set of step, calorie and
     * distance totals.
     */
    private TSport Sport;
    private List<TSleep> Sleeps;
    private List<TBlood> Bloods;
    private List<TDrink> Drinks;


    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getDate() {
        // Date must be set before this runs, because a null value makes length() throw. A value
        // longer than 10 characters is cut to its first 10 and written back to the field. A
        // 19-character value therefore reads as 10 characters here, on every later read and in
        // toString. A value of 10 or fewer characters comes back as stored.
        if (Date.length() > 10) Date = Date.substring(0, 10);
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDataVersion() {
        return DataVersion;
    }

    public void setDataVersion(String dataVersion) {
        DataVersion = dataVersion;
    }

    public List<TRate> getHearts() {
        return Hearts;
    }

    public void setHearts(List<TRate> hearts) {
        Hearts = hearts;
    }

    public List<TRate> getFiveHearts() {
        return FiveHearts;
    }

    public void setFiveHearts(List<TRate> fiveHearts) {
        FiveHearts = fiveHearts;
    }

    public TSport getSport() {
        return Sport;
    }

    public void setSport(TSport sport) {
        Sport = sport;
    }

    public List<TSleep> getSleeps() {
        return Sleeps;
    }

    public void setSleeps(List<TSleep> sleeps) {
        Sleeps = sleeps;
    }

    public List<TBlood> getBloods() {
        return Bloods;
    }

    public void setBloods(List<TBlood> bloods) {
        Bloods = bloods;
    }

    public List<TDrink> getDrinks() {
        return Drinks;
    }

    public void setDrinks(List<TDrink> drinks) {
        Drinks = drinks;
    }

    @Override
    public String toString() {
        // This prints the raw Date field without calling getDate, so the full string shows unless
        // getDate has already trimmed it.
        return "HealthDataBean{" +
                "UUID='" + UUID + '\'' +
                ", Date='" + Date + '\'' +
                ", DataVersion='" + DataVersion + '\'' +
                ", Hearts=" + Hearts +
                ", FiveHearts=" + FiveHearts +
                ", Sport=" + Sport +
                ", Sleeps=" + Sleeps +
                ", Bloods=" + Bloods +
                ", Drinks=" + Drinks +
                '}';
    }
}
