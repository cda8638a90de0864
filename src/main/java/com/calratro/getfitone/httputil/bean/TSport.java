/*
 * Holds step, calorie and distance totals as doubles that start at 0.0 and are set through
 * setters.
 */
package com.calratro.getfitone.httputil.bean;

/**
 * 运动数据实体
 */
public class TSport {

    private double Step;
    private double Cal;
    private double Dis;

    public double getStep() {
        return Step;
    }

    public void setStep(double step) {
        Step = step;
    }

    public double getCal() {
        return Cal;
    }

    public void setCal(double cal) {
        Cal = cal;
    }

    public double getDis() {
        return Dis;
    }

    public void setDis(double dis) {
        Dis = dis;
    }

    @Override
    public String toString() {
        // Values print in double form, so a step total of 1200 appears as Step=1200.0; the label
        // reads TSportBean.
        return "TSportBean [Step=" + Step + ", Cal=" + Cal + ", Dis=" + Dis
                + "]";
    }
}
