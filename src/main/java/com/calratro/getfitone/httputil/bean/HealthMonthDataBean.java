/*
 * Pairs a date string with a version string, set together by the constructor and changeable
 * through setters.
 */
package com.calratro.getfitone.httputil.bean;

/**
 * <p/>
 * 月数据封装类,包含日期和数据版本
 */
public class HealthMonthDataBean {

    String Date;
    String Dateversion;


    public HealthMonthDataBean(String date, String dateversion) {
        Date = date;
        Dateversion = dateversion;
    }

    public String getDate() {
        // This trims in place the same way as HealthDataBean.getDate. Over 10 characters, Date
        // keeps only its first 10 and the field is rewritten, and a null Date throws here.
        if (Date.length() > 10) Date = Date.substring(0, 10);
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDateversion() {
        return Dateversion;
    }

    public void setDateversion(String dateversion) {
        Dateversion = dateversion;
    }

    @Override
    public String toString() {
        // toString reads through getDate, so printing also trims the stored date; Dateversion is
        // left out.
        return "MD{" +
                "formatDate='" + getDate() + '\'' +
                '}';
    }
}
