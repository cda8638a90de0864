/*
 * Intent action and extra-key strings that the sending and receiving code must share exactly. Only
 * the accuracy key is final, so the other three can be reassigned at runtime.
 */
package com.calratro.getfitone.activity.gps.service;

public class Constants {
    public static String INTENT_ACTION_UPDATE_DATA = "com.veepoo.pulseware.map.service.LocationService" +
            ".locationReciverAction";
    public static String INTENT_ACTION_UPDATE_DATA_EXTRA_LATITUDE = "lattude";
    public static String INTENT_ACTION_UPDATE_DATA_EXTRA_LONGITUDE = "longttued";
    public static final String INTENT_ACTION_UPDATE_DATA_EXTRA_ACCURACY = "accuracy";

}
