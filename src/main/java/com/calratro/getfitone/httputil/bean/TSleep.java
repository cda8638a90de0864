/*
 * Holds one sleep record as eight strings: deep and light values, sleep and wake times, a quality
 * score, a Line value, a get-up count and a heart-rate flag. One constructor sets all eight, and
 * each can then be read or replaced through its accessors. HealthDataBean keeps a list of these
 * for each day.
 */
package com.calratro.getfitone.httputil.bean;

/**
 * 睡眠数据实体
 */
public class TSleep {
    private String Deep;
    private String Light;
    private String SleepTime;
    private String WakeTime;
    // 睡眠评分
    private String Quality;
    private String Line;
    // 起夜次数
    private String GetUpNum;
    // 心率偏高或者偏低
    private String HeartBasic;

    /**
     * Arguments follow field order: deep, light, sleepTime, wakeTime, quality, line, getUpNum,
     * HeartBasic. All are String, so a swapped pair still compiles and lands in the wrong field.
     */
    public TSleep(String deep, String light, String sleepTime,
                  String wakeTime, String quality, String line, String getUpNum,
                  String HeartBasic) {
        super();
        Deep = deep;
        Light = light;
        SleepTime = sleepTime;
        WakeTime = wakeTime;
        Quality = quality;
        Line = line;
        this.GetUpNum = getUpNum;
        // The parameter HeartBasic has the same name as the field, so this. is required. A bare
        // HeartBasic = HeartBasic would assign the parameter to itself and leave the field null.
        this.HeartBasic = HeartBasic;
    }

    public String getHeartBasic() {
        return HeartBasic;
    }

    /**
     * The parameter shadows the field here too, so the assignment must go through this.
     */
    public void setHeartBasic(String HeartBasic) {
        this.HeartBasic = HeartBasic;
    }

    public String getDeep() {
        return Deep;
    }

    public void setDeep(String deep) {
        Deep = deep;
    }

    public String getLight() {
        return Light;
    }

    public void setLight(String light) {
        Light = light;
    }

    public String getSleepTime() {
        return SleepTime;
    }

    public void setSleepTime(String sleepTime) {
        SleepTime = sleepTime;
    }

    public String getWakeTime() {
        return WakeTime;
    }

    public void setWakeTime(String wakeTime) {
        WakeTime = wakeTime;
    }

    public String getQuality() {
        return Quality;
    }

    public void setQuality(String quality) {
        Quality = quality;
    }

    public String getLine() {
        return Line;
    }

    public void setLine(String line) {
        Line = line;
    }

    public String getGetUpNum() {
        return GetUpNum;
    }

    public void setGetUpNum(String getUpNum) {
        GetUpNum = getUpNum;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order.
        return "TSleep [Deep=" + Deep + ", Light=" + Light + ", SleepTime="
                + SleepTime + ", WakeTime=" + WakeTime + ", Quality=" + Quality
                + ", Line=" + Line + ", GetUpNum=" + GetUpNum + ", HeartBasic="
                + HeartBasic + "]";
    }

}
