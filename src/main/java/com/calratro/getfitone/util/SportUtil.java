/*
 * Turns a user's height, weight, gender and step count into step length, distance, calories, BMI
 * and a daily step goal. Step length feeds getDistance, and getKcal charges 65.4 kcal per km of
 * that distance. The goal runs the other way: getBaseKcal sets a calorie target from weight and
 * BMI band, getBaseDistance turns it into kilometres, and getAimSportCount divides by step length
 * and rounds up to a whole thousand steps. Most results go through BaseUtil.getPositionDouble with
 * the number of decimal places asked for.
 */
package com.calratro.getfitone.util;

import android.content.Context;

public class SportUtil {

    /**
     *  根据身高获得每一步的步长值（米）
     *
     * @param userHeight  用户身高值
     */
    public static double getStepLength(float userHeight) {
        // Height is in centimetres and each band has its own ratio: 170 cm gives 13*170/28 ≈ 78.93
        // cm, and the division by 100 below gives about 0.789 m.
        float stepLength = 0;
        if (userHeight < 155) {
            stepLength = 20 * userHeight / 42;
        } else if (userHeight < 174) {
            stepLength = 13 * userHeight / 28;
        } else {
            stepLength = 19 * userHeight / 42;
        }

        return BaseUtil.getPositionDouble(stepLength /100, 3) ;
    }
    /**
     * 计算获得相应步伐的千米数
     *
     * @param userHeight
     *            用户身高
     * @param stepCount
     *            步伐数
     */
    public static double getDistance(int stepCount, float userHeight,int position) {
        // Steps times metres per step gives metres, and /1000 gives kilometres, so 10000 steps at
        // 0.789 m come to 7.89 km.
        return BaseUtil.getPositionDouble((stepCount * getStepLength(userHeight)) / 1000, position);

    }
    public static double getDistance3(int stepCount, float userHeight) {
        return getDistance(stepCount, userHeight,3);
    }

    public static double getDistance2(int stepCount, float userHeight) {
        return getDistance(stepCount, userHeight,2);
    }
    public static double getDistance1(int stepCount, float userHeight) {
        return getDistance(stepCount, userHeight,1);
    }

    /**
     * Rounds a step count up to the next multiple of 1000 unless it already is one: 8953 becomes
     * 9000, while 8000 and 0 stay as they are.
     */
    private static int getKcount(int step){
        int result = step;
        if (step % 1000!= 0) {
            result = 1000 * (step / 1000 + 1) ;

        }
        return  result;
    }
    public static int getKcal0(int stepCount, float userHeight,Context context){
        // The int cast drops the fraction, so 515.9 kcal becomes 515.
        return (int) getKcal(stepCount,userHeight,0,context);
    }
    public static int getKcal0(int stepCount, float userHeight,boolean isKmNew){
        return (int) getKcal(stepCount,userHeight,0,isKmNew);
    }
    public static double getKcal1(int stepCount, float userHeight,Context context){
        return getKcal(stepCount,userHeight,1,context);
    }
    public static double getKcal1(int stepCount, float userHeight,boolean isKmNew){
        return getKcal(stepCount,userHeight,1,isKmNew);
    }

    /**
     * 根据步伐计算卡路里
     */
    public static double getKcal(int stepCount, float userHeight,int position,Context context) {

        // The stored "km_is_new" preference, false when unset, picks three decimal places for the
        // distance instead of one, so the calorie figure shifts slightly with it.
        boolean isKmNew = SpUtil.getBoolean(context, "km_is_new", false);
        double distance = 0;
        if (isKmNew) {
            distance = getDistance(stepCount, userHeight,3);
        } else {
            distance = getDistance(stepCount, userHeight,1);
        }
        //每跑步一千米消耗约65.4千卡。
        double kcal = distance * 65.4;

        return  BaseUtil.getPositionDouble(kcal, position);

    }
    /**
     * Same steps as the Context version, but the caller passes the preference value, so no Context
     * is needed.
     */
    public static double getKcal(int stepCount, float userHeight,int position,boolean isKmNew) {
        double distance = 0;
        if (isKmNew) {
            distance = getDistance(stepCount, userHeight,3);
        } else {
            distance = getDistance(stepCount, userHeight,1);
        }
        //每跑步一千米消耗约65.4千卡。
        double kcal = distance * 65.4;

        return  BaseUtil.getPositionDouble(kcal, position);

    }

    public static final String FEMALE = "F";
    public static final String MALE = "M";

    /**
     * 计算用户BMI值
     *
     * @param userHeight
     *            用户身高（cm）
     * @param userWeight
     *            用户体重（kg）
     */
    public static double getBMI(float userHeight, float userWeight) {
        final float heightMeter = userHeight / 100; // 身高的单位是米
        return BaseUtil.getPositionDouble(userWeight / (heightMeter * heightMeter), 1); // 已保留一位小数
    }

    /**
     * 计算健身目标值(以步数为单位)  增加 1000 整数倍取整操作
     *
     * @param gender
     *            用户性别
     * @param userWeight
     *            用户体重
     * @param userHeight
     *            用户身高
     */
    public static int getAimSportCount(String gender, float userWeight,
            float userHeight) {

        // Kilometres divided by metres per step, times 1000, gives steps: about 7.064 km at 0.789
        // m is about 8953, which the int cast truncates and getKcount raises to 9000.
        return getKcount((int) (getBaseDistance(gender, userWeight, userHeight)
                / getStepLength(userHeight) * 1000));
    }

    public static double getAimKcal(String gender, float userWeight,
            float userHeight,boolean isKmNew) {
        return getKcal1(getAimSportCount(gender,userWeight,userHeight),userHeight, isKmNew);
    }
    public static double getAimDistance(String gender, float userWeight,
            float userHeight) {
        return getDistance3(getAimSportCount(gender,userWeight,userHeight), userHeight);
    }

    /**
     * 计算健身目标值
     *
     * @param gender
     *            用户性别
     * @param userWeight
     *            用户体重
     * @param userHeight
     *            用户身高
     */
    public static double getBaseKcal(String gender, float userWeight,
            float userHeight) {
        // Stays 1 when gender is neither MALE nor FEMALE, because no branch then assigns it;
        // gender must not be null, since equals is called on it.
        double result = 1;
        double baseKcal = userWeight * 77; //基数
        double bmi = getBMI(userHeight, userWeight);  //体重指数
        if (bmi < 19) { // 体重过轻
            if (gender.equals(MALE)) {
                result = baseKcal * 0.08;
            } else if (gender.equals(FEMALE)) {
                result = baseKcal * 0.09;
            }
        }
        // The three BMI bands meet at 19 and 25 with no gap. For 60 kg at 170 cm the BMI is about
        // 20.8, which falls in this band, so a male gets 60*77*0.1 = 462.
        if (19 <=bmi && bmi<= 25 ) { // 体重正常
            if (gender.equals(MALE)) {
                result = baseKcal * 0.1;
            } else if (gender.equals(FEMALE)) {
               result = baseKcal * 0.15;
            }
        }

        if (bmi > 25) { // 体重过重
            if (gender.equals(MALE)) {
                result = baseKcal * 0.16;
            } else if (gender.equals(FEMALE)) {
                result = baseKcal * 0.17;
            }
        }
        return BaseUtil.getPositionDouble(result, 1);
    }
    public static double getBaseDistance(String gender, float userWeight,
            float userHeight){
        // Inverts the 65.4 kcal per km rate used in getKcal, so 462 kcal becomes about 7.064 km.
        return BaseUtil.getPositionDouble(getBaseKcal(gender,userWeight,userHeight)/65.4, 3);
    }
}
