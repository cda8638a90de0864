/*
 * Wraps one SharedPreferences file in static get and save pairs for booleans, ints, strings and
 * floats. Every call goes through sp(), and each getter returns its default when the key is
 * absent.
 */
package com.calratro.getfitone.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: one preferences file for the whole app (keys in config.SputilVari), usable
 * from any context and thread.
 */
public class SpUtil {
    private static final String FILE_NAME = "getfitone_sp";

    private static SharedPreferences sp(Context context) {
        // Going through the application context means any Context, an Activity or a Service,
        // reaches the same file. Android gives back one shared instance per file name within the
        // process.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        // apply() writes to disk in the background. The new value is visible to the getters at
        // once, but a failed write is not reported.
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static float getFloat(Context context, String key, float defValue) {
        return sp(context).getFloat(key, defValue);
    }

    public static void saveFloat(Context context, String key, float value) {
        sp(context).edit().putFloat(key, value).apply();
    }
}
