/*
 * Persists one travel record through ActiveAndroid in the Travel table, with each private field
 * bound to a column whose name differs from the field, such as distnce stored in distnces. The
 * getters and setters only move values in and out of memory, while saving and loading go through
 * the inherited Model methods. Instances compare by startTime, so sorting a list of them puts the
 * records in descending string order of their start times.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

@Table(name = "Travel")
public class Travel extends Model implements Comparable {
    /**
     * Column names add a trailing s and do not match the field names, so any raw query or where
     * clause must use travelIds, startTimes and so on, not the Java names.
     */
    @com.activeandroid.annotation.Column(name = "travelIds")
    private String travelId;
    @com.activeandroid.annotation.Column(name = "startTimes")
    private String startTime;
    @com.activeandroid.annotation.Column(name = "endTimes")
    private String endTime;
    @com.activeandroid.annotation.Column(name = "distnces")
    private double distnce;
    @com.activeandroid.annotation.Column(name = "descriptions")
    private String description;
    @com.activeandroid.annotation.Column(name = "cals")
    private double cal;
    @com.activeandroid.annotation.Column(name = "useTimes")
    private String useTime;
    @com.activeandroid.annotation.Column(name = "peiSus")
    private String peiSu;


    public String getTravelId() {
        return travelId;
    }

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }



    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getDistnce() {
        return distnce;
    }

    public void setDistnce(double distnce) {
        this.distnce = distnce;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getCal() {
        return cal;
    }

    public void setCal(double cal) {
        this.cal = cal;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getPeiSu() {
        return peiSu;
    }

    public void setPeiSu(String peiSu) {
        this.peiSu = peiSu;
    }

    @Override
    public String toString() {
        return "Travel [travelId=" + travelId + ", startTime=" + startTime + ", endTime=" + endTime + ", distnce=" + distnce + ", description=" + description + ", cal=" + cal + ", useTime="
                + useTime + ", peiSu=" + peiSu + "]";
    }

    /**
     * Casts the argument, so a non-Travel object throws ClassCastException, and a null startTime
     * on either side throws NullPointerException. Negating String.compareTo gives reverse
     * character order, not numeric order: for start times "9" and "10", "9".compareTo("10") is
     * positive and the negation makes it negative, so "9" sorts ahead of "10".
     */
    @Override
    public int compareTo(Object o) {
        Travel o1 = (Travel) o;
        return -startTime.compareTo(o1.getStartTime());

    }
}
