/*
 * Static helpers that report the Android release string, the device model, the SDK level and the
 * telephony device id.
 */
package com.calratro.getfitone.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class PhoneUtil {
	/**
	 * 获取系统版本
	 * 
	 * @return
	 */
	public static String getSysversion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 获取机器识别码
	 * 
	 * @param context
	 * @return
	 */
	public static String getIME(Context context) {
		// The Context must be able to supply TELEPHONY_SERVICE; getDeviceId also needs the
		// READ_PHONE_STATE permission.
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}

	/**
	 * @return 手机型号
	 */
	public static String getBand() {
		return Build.MODEL;
	}

	/**
	 * 获取SDK_INT版本号
	 * 
	 * @return
	 */
	public static int getAPIVersion() {
		int version;
		try {
			version = Integer.valueOf(Build.VERSION.SDK_INT);
		} catch (NumberFormatException e) {
			version = 0;
		}
		return version;
	}
}
