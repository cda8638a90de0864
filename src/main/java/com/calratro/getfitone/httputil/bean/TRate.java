/*
 * Holds one heart-rate sample as four public strings with accessors. HealthDataBean keeps two
 * lists of these, Hearts and FiveHearts.
 */
package com.calratro.getfitone.httputil.bean;

/**
 * 心率数据实体
 */
public class TRate {

    public String Time;
    public String HeartValue;
    public String SportValue;
    /**
     * Unlike the other three fields, this one starts lower-case, while its accessors and toString
     * use StepValue. Direct field access must therefore write stepValue.
     */
    public String stepValue;

    public String getStepValue() {
        return stepValue;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getHeartValue() {
        return HeartValue;
    }

    public void setHeartValue(String heartValue) {
        HeartValue = heartValue;
    }

    public String getSportValue() {
        return SportValue;
    }

    public void setSportValue(String sportValue) {
        SportValue = sportValue;
    }

    @Override
    public String toString() {
        // Each value is printed in quotes, so an unset field shows as 'null'.
        return "TRate{" +
                "Time='" + Time + '\'' +
                ", HeartValue='" + HeartValue + '\'' +
                ", SportValue='" + SportValue + '\'' +
                ", StepValue='" + stepValue + '\'' +
                '}';
    }

    public void setStepValue(String stepValue) {
        this.stepValue = stepValue;
    }
}
