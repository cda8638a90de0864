package com.calratro.getfitone.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Imperial units: pounds, inches and miles, shown to one decimal (miles as the km values are cut). */
public class LButil {
    private static final float LB_PER_KG = 2.2046226f;
    private static final float CM_PER_INCH = 2.54f;
    private static final double KM_PER_MILE = 1.609344;

    public static float kgToLBKG(float kg) {
        return (float) getPositionDoubleUP(kg * LB_PER_KG, 1);
    }

    public static float lbkgToKG(float lb) {
        return (float) getPositionDoubleUP(lb / LB_PER_KG, 1);
    }

    public static float cmToLBCM(float cm) {
        return (float) getPositionDoubleUP(cm / CM_PER_INCH, 1);
    }

    public static float lbcmToCM(float inch) {
        return (float) getPositionDoubleUP(inch * CM_PER_INCH, 1);
    }

    /** Miles to one decimal, cut as SportUtil.getDistance1 cuts km. */
    public static double kmToLBKM1(double km) {
        return BaseUtil.getPositionDouble(km / KM_PER_MILE, 1);
    }

    /** Miles to two decimals, cut as SportUtil.getDistance2 cuts km. */
    public static double kmToLBKM2(double km) {
        return BaseUtil.getPositionDouble(km / KM_PER_MILE, 2);
    }

    /** The value rounded half up to places decimals (2.9999 gives 3.0 at 0 places). */
    public static double getPositionDoubleUP(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }
}
