/*
 * Holds one blood-oxygen sample as 13 string fields, each public and also reachable through its
 * own getter and setter. There is only the default constructor and no toString override, so every
 * field starts null and printing shows Object's default text. HealthDataBean holds no list of this
 * type.
 */
package com.calratro.getfitone.httputil.bean;

/**
 * 血氧数据实体
 */
public class TOxygens {

    /**
     * Time and every sample value below are kept as text; nothing here converts them to numbers or
     * checks ranges.
     */
    public String Time;
    public String OxygenValue;
    public String ApneaResult;
    public String IsHypoxia;
    public String HypoxiaTime;
    public String Hypopnea;
    public String CardiacLoad;
    public String HRV;
    /**
     * SportValue, HeartValue and StepValue repeat field names from TRate, where the step field is
     * spelled stepValue instead.
     */
    public String SportValue;
    public String HeartValue;
    public String StepValue;
    public String RespirationRate;
    public String Temp1;


    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getOxygenValue() {
        return OxygenValue;
    }

    public void setOxygenValue(String oxygenValue) {
        OxygenValue = oxygenValue;
    }

    public String getApneaResult() {
        return ApneaResult;
    }

    public void setApneaResult(String apneaResult) {
        ApneaResult = apneaResult;
    }

    public String getIsHypoxia() {
        return IsHypoxia;
    }

    public void setIsHypoxia(String isHypoxia) {
        IsHypoxia = isHypoxia;
    }

    public String getHypoxiaTime() {
        return HypoxiaTime;
    }

    public void setHypoxiaTime(String hypoxiaTime) {
        HypoxiaTime = hypoxiaTime;
    }

    public String getHypopnea() {
        return Hypopnea;
    }

    public void setHypopnea(String hypopnea) {
        Hypopnea = hypopnea;
    }

    public String getCardiacLoad() {
        return CardiacLoad;
    }

    public void setCardiacLoad(String cardiacLoad) {
        CardiacLoad = cardiacLoad;
    }

    /**
     * The accessors keep the all-caps name, so the getter is getHRV and the setter's parameter is
     * hRV.
     */
    public String getHRV() {
        return HRV;
    }

    public void setHRV(String hRV) {
        HRV = hRV;
    }

    public String getSportValue() {
        return SportValue;
    }

    public void setSportValue(String sportValue) {
        SportValue = sportValue;
    }

    public String getHeartValue() {
        return HeartValue;
    }

    public void setHeartValue(String heartValue) {
        HeartValue = heartValue;
    }

    public String getStepValue() {
        return StepValue;
    }

    public void setStepValue(String stepValue) {
        StepValue = stepValue;
    }

    public String getRespirationRate() {
        return RespirationRate;
    }

    public void setRespirationRate(String respirationRate) {
        RespirationRate = respirationRate;
    }

    public String getTemp1() {
        return Temp1;
    }

    public void setTemp1(String temp1) {
        Temp1 = temp1;
    }

}
