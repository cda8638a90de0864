/*
 * Location helpers: a haversine great-circle distance in metres between two coordinates, a check
 * that the GPS or network provider is switched on, and a pace formatter that turns a distance in
 * kilometres and a TimeDisBean duration into minutes and seconds per kilometre.
 */
package com.calratro.getfitone.activity.gps.util;

import android.content.Context;
import android.location.LocationManager;

import com.calratro.getfitone.modle.TimeDisBean;

import java.math.BigDecimal;

public class GPSUtil {

	private static final String TAG = "GPSUtil";
	private static LocationManager locationManager;
	/**
	 * Equatorial Earth radius in kilometres; GetDistance multiplies by 1000 to get metres.
	 */
	private static double EARTH_RADIUS = 6378.137;
	private static double rad(double d) {
		return d * Math.PI / 180.0;
	}

	/**
	 * Longitude comes before latitude in each pair. This is the haversine formula: s is the
	 * central angle in radians, which is then scaled to metres.
	 */
	public static double GetDistance(double lng1, double lat1, double lng2, double lat2) {
		double RadLat1 = rad(lat1);
		double RadLat2 = rad(lat2);
		double a = RadLat1 - RadLat2;
		double b = rad(lng1) - rad(lng2);
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) +
				Math.cos(RadLat1)*Math.cos(RadLat2)*Math.pow(Math.sin(b/2),2)));
		s = s * EARTH_RADIUS;
		s = s * 1000;
		return s;
	}
	//判断GPS是否开启
	public static final boolean isOPen(final Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean isGPS =  locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);//GPS
		boolean isNetwork =  locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);//network
		if(isGPS || isNetwork){
			return true;
		}
		return false;
	}

    // 配速: 每公里所用的分和秒
    public static String getPeiSu(double 公里数, TimeDisBean time) {
        // Days are not counted; only the hour, minute and second fields are used.
        double 秒数 = time.getHour()*60*60+time.getMin()*60+time.getS();
        String 分 = "00";
        String 秒 = "00";
        if (秒数 != 0 && 公里数 != 0) {
            // For example, 1500 s over 4 km is 6.25 minutes per km: the whole part gives 06 and
            // 0.25 × 60 gives 15, so the result is 06'15''. A zero time or zero distance leaves
            // 00'00''.
            double 分钟数 =秒数 / 公里数 / 60;
            分钟数 = getDoublePosition(分钟数,2);
            int hour = (int) getDoublePosition(分钟数, 0);
            int min = (int) ((分钟数 - getDoublePosition(分钟数, 0))*60);
            if (hour <= 9) {
                分 = "0" + hour;
            }else{
                分 = String.valueOf(hour);
            }
            if (min <= 9) {
                秒 = "0" + min;
            }else{
                秒 = String.valueOf(min);
            }
        }

		return 分 + "'" + 秒 + "''";
	}
	
	/**
	 * Truncates toward zero to pos decimals; 6.259 with pos 2 becomes 6.25.
	 */
	private static double getDoublePosition(double doubleStr,int pos){
		BigDecimal b = new BigDecimal(doubleStr);  
		return b.setScale(pos,BigDecimal.ROUND_DOWN).doubleValue();
	}
	
	

}
