/*
 * Turns a day of blood-oxygen readings into averages per 10-unit row, a daily average and chart
 * points. Each reading's time value is split into a row (time / 10) and a column (time % 10) of a
 * 144 x 10 grid, which covers time values 0 to 1439. The constructor clears the static result
 * lists and fills them, so each new instance replaces the results of the previous one. Readings
 * from 75 to 99 are valid, and valid readings of 94 or less are also kept as low points.
 */
package com.calratro.getfitone.util;

import android.util.ArrayMap;

import com.calratro.getfitone.modle.SpohHistoryBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Spo2hUtil {


    public static final int SPO2H_REMIND_VALUE = 94;
    public static final int SPO2H_MAX_VALUE = 99;
    public static final int SPO2H_MIN_VALUE = 75;

    public static final int YESTERDAY_HOUR = 22;
    public static final int TODAY_HOUR = 8;
    /**
     * Holds the last reading stored in each cell; a cell that was never written stays 0, which the
     * range filter rejects.
     */
    private int[][] tenItemToday = new int[144][10];

    public int averageOneDayValue = 0;// 一天的平均值

    List<SpohHistoryBean> mSpList;
    
    /**
     * Static, so shared by all instances: averageList holds the integer averages per row,
     * chartList the same averages rescaled by changeToBig, and lowList the rescaled low readings.
     */
    static List<Map<String, Integer>> averageList = new ArrayList<Map<String, Integer>>();
    static List<Map<String, Float>> chartList = new ArrayList<Map<String, Float>>();
    static List<Map<String, Float>> lowList = new ArrayList<Map<String, Float>>();
    /**
     * Set once chartList has been appended to lowList, so repeated getChartData calls do not add
     * the averages again; calcData resets it.
     */
    private static boolean chartMerged = false;

    public Spo2hUtil(List<SpohHistoryBean> mSpList) {
        super();
        this.mSpList = mSpList;
        calcData();
    }

    /**
     * 功能：clear static list
     */
    private void calcData() {
        chartList.clear();
        averageList.clear();
        lowList.clear();
        chartMerged = false;
        if (mSpList == null || mSpList.isEmpty()) {
            return;
        }

        calcOneDayListAverage(mSpList);
    }

    /**
     * 功能：得到一天的平均值
     * @return
     */
    public int getAverageOneDayValue() {

        return averageOneDayValue;
    }

    /**
     * 功能：数据转换成Map格式并按时间排序
     * @return
     */
    public List<Map<String, Integer>> getListAveragerData() {
        if (averageList == null || averageList.isEmpty()) {
            return averageList;
        } else {
            // Sorts the shared list in place, newest first, so later readers also see it in that
            // order.
            Collections.sort(averageList, new SpHistoryComparatorList());
        }
        return averageList;
    }

    /**
     * 数据转换成Map格式并按时间排序
     * @return
     */
    public List<Map<String, Float>> getChartData() {
        if (!chartMerged) {
            // The first call mixes the row averages into the low points, so the list returned
            // holds both kinds, sorted by day and then by time ascending.
            lowList.addAll(chartList);
            chartMerged = true;
        }

        if (lowList == null || lowList.isEmpty()) {
            return lowList;
        } else {
            Collections.sort(lowList, new SpHistoryComparatorChart());
        }
        return lowList;

    }

    /**
     * 功能：转换成Map格式数据
     */
    public List<Map<String, Integer>> getDetailList(int row) {

        List<Map<String, Integer>> mlist = new ArrayList<Map<String, Integer>>();
        if (!mlist.isEmpty()) {
            mlist.clear();

        }
        for (int j = 0; j < 10; j++) {
            if (filter(tenItemToday[row][j])) {
                // Only cells within 75 to 99 are returned; time is the grid position row * 10 + j,
                // and row must lie between 0 and 143.
                mlist.add(getIntMap(tenItemToday[row][j], row * 10 + j, isYesterday(row)));
            }
        }
        return mlist;
    }


    /**
     * 功能：key:{day,time,value}
     * @param value
     * @param time time 应该是 minutes 计算出来的
     * @param isYesterday
     * @return Map<String, Float>
     */
    private Map<String, Float> getFloatMap(float value, int time, boolean isYesterday) {
        Map<String, Float> map = new HashMap<String, Float>();
        if (isYesterday) {
            map.put("day", -1f);
        } else {
            map.put("day", 0f);
        }

        map.put("time", (float) time);
        map.put("value", (float) value);
        return map;
    }

    /**
     * 功能：key:{day,time,value}
     * @param value
     * @param time time 应该是 minutes 计算出来的
     * @param isYesterday
     * @return Map<String, Integer>
     */
    private Map<String, Integer> getIntMap(int value, int time, boolean isYesterday) {
        Map<String, Integer> map = new ArrayMap<String, Integer>();
        if (isYesterday) {
            map.put("day", -1);
        } else {
            map.put("day", 0);
        }

        map.put("time", time);
        map.put("value", value);
        return map;
    }


    /**
     * 功能：得到当天每个时间点的血氧的数据的平局值
     *
     * @param lt
     */
    public void calcOneDayListAverage(List<SpohHistoryBean> lt) {
        int[] averg = new int[144];
        int[] count = new int[144];
        int[] sumHour = new int[144];
        int sumAverage = 0, sumCount = 0;
        Map<String, Float> map;
        for (SpohHistoryBean historyBean : lt) {
            int time = historyBean.getmTime().getHMValue();
            int value = historyBean.getOxygenValue();
            int m = time / 10;
            int n = time % 10;
            // A later reading for the same cell overwrites that cell, yet both readings still add
            // to count and sumHour.
            tenItemToday[m][n] = value;
            if (filter(tenItemToday[m][n])) {
                count[m]++;
                sumHour[m] += tenItemToday[m][n];

                if (tenItemToday[m][n] <= SPO2H_REMIND_VALUE) {
                    // Example: a reading of 90 at time 1325 falls in row 132, is flagged as
                    // yesterday, and is stored as about 90.86.
                    map = getFloatMap(changeToBig(tenItemToday[m][n]), m * 10 + n, isYesterday(m));
                    lowList.add(map);
                }
            }
        }

        for (int i = 0; i < 144; i++) {
            if (count[i] != 0) {
                // Example: readings of 96 and 97 in one row average 96.5, which
                // getPositionDoubleUP turns into 96.
                averg[i] = getPositionDoubleUP((double) (sumHour[i]) / (double) (count[i]));
                {

                    averageList.add(getIntMap(averg[i], i * 10, isYesterday(i)));
                    chartList.add(getFloatMap(changeToBig(averg[i]), i * 10, isYesterday(i)));
                    sumAverage += sumHour[i];
                    sumCount += count[i];
                }
            }

        }

        if (sumCount != 0) {
            // The daily figure averages all valid readings together rather than the row averages,
            // and it stays 0 when no reading is valid.
            averageOneDayValue = getPositionDoubleUP((double) (sumAverage) / (double) (sumCount));
        }

    }

    /**
     * 功能：得到double值的整数部分
     * @param midValue
     * @return
     */
    public static int getPositionDoubleUP(double midValue) {
        int va;

        // Rounds to one decimal half-up and then truncates, so 96.94 gives 96 while 96.96 rounds
        // to 97.0 and gives 97.
        BigDecimal b = new BigDecimal(midValue);
        double d = b.setScale(1, RoundingMode.HALF_UP).doubleValue();
        va = (int) d;

        return va;
    }

    public static int changeToLow(float values) {

        // The inverse of changeToBig below 91: for example, 90 maps to 2 / 3 * 21 + 70 = 84;
        // values of 91 and above only pass through the rounding.
        if (values < 91) {
            values = (values - 88) / 3 * 21 + 70;

        }
        return getPositionDoubleUP(values);
    }

    public float changeToBig(int values) {

        float va;
        if (values < 91) {
            // Readings below 91 are rescaled from the span 70 to 91 onto 88 to 91, so 75 becomes
            // about 88.71 and 90 about 90.86; readings of 91 and above are kept as they are.
            va = ((float) values - 70) / 21 * 3 + 88;
        } else {
            va = values;
        }
        return va;
    }

    private boolean filter(int value) {
        if ( value >= SPO2H_MIN_VALUE && value <= SPO2H_MAX_VALUE) {
            return true;
        }
        return false;
    }

    /**
     * Passes only when stepValue is 0, sportValue is at most 10, hour is below 8 or at least 22,
     * and oxygenValue is within 75-99.
     */
    public static boolean filter(int oxygenValue, int stepValue, int sportValue, int hour) {
        if (stepValue == 0) {
            if (sportValue <= 10) {

                // For example, hours 7 and 22 can pass, while hours 8 through 21 are always
                // rejected.
                if (hour >= TODAY_HOUR && hour < YESTERDAY_HOUR) {
                    return false;
                }
                if ( oxygenValue >= SPO2H_MIN_VALUE && oxygenValue <= SPO2H_MAX_VALUE) {
                    return true;
                }
            }
        }
        return false;
    }

    // 每行为10分钟，22点以后的行算作昨天
    private boolean isYesterday(int m) {
        // With rows of 10 units, row 132 (22 * 60 / 10) is the first row flagged as yesterday.
        if (m >= (YESTERDAY_HOUR * 60) / 10) {
            return true;
        } else {
            return false;
        }
    }

}
