/*
 * Holds one blood-pressure reading as five strings. The constructor sets all five, and they are
 * exposed both as public fields and through getters and setters. HealthDataBean keeps a list of
 * these for each day.
 */
package com.calratro.getfitone.httputil.bean;

/**
 * 血压数据实体
 */
public class TBlood {

    /**
     * Arguments go in the order time, diastolic, systolic, vein, isMan. All are String, so
     * swapping diastolic and systolic still compiles and stores each value in the other field. The
     * isMan argument is stored as IsManual.
     */
    public TBlood(String time, String diastolic, String systolic,
                  String vein, String isMan) {
        super();
        Time = time;
        Diastolic = diastolic;
        Systolic = systolic;
        Vein = vein;
        IsManual = isMan;
    }

    public String Time;
    public String Diastolic;
    public String Systolic;
    public String Vein;
    public String IsManual;

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getDiastolic() {
        return Diastolic;
    }

    public void setDiastolic(String diastolic) {
        Diastolic = diastolic;
    }

    public String getSystolic() {
        return Systolic;
    }

    public void setSystolic(String systolic) {
        Systolic = systolic;
    }

    public String getVein() {
        return Vein;
    }

    public void setVein(String vein) {
        Vein = vein;
    }

    public String getIsManual() {
        return IsManual;
    }

    public void setIsManual(String isManual) {
        IsManual = isManual;
    }

    @Override
    public String toString() {
        return "TBlood [Time=" + Time + ", Diastolic=" + Diastolic
                + ", Systolic=" + Systolic + ", Vein=" + Vein + ", IsManual="
                + IsManual + "]";
    }

}
