/*
 * Static helpers used across the app: network checks through the Android connectivity service,
 * number parsing that falls back to 0, time arithmetic on the 14-character yyyyMMddHHmmss strings
 * from getCurrtime, stepping the last byte of a Bluetooth address, in-place array reversal, and a
 * blood-pressure grade. The methods keep no state. The comma, version and age helpers reuse
 * getInterValue, and getDiffereTime relies on fixed character positions in the time string.
 */
package com.calratro.getfitone.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaseUtil {

    /**
     * Returns true only when there is an active network whose info reports both isConnected and
     * the CONNECTED state. A missing service or no active network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scans every network, not just the active one, so this is true whenever any network of type
     * "WIFI" is connected.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
        if (networkInfo != null) {
            for (int i = 0; i < networkInfo.length; i++) {
                String typeName = networkInfo[i].getTypeName();
                if (typeName.equals("WIFI") && networkInfo[i].isConnected()) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /*
     * 随机生成验证码 得到长度位length的字符串
     */
    public static String getRandomCode(int length) {
        // Each digit is drawn independently from 0 to 9, so leading zeros are kept and the result
        // has exactly length characters. A length of 0 yields an empty string.
        int[] array = new int[length];
        for (int i = 0; i < array.length; ++i) {
            int num = new SecureRandom().nextInt(10);
            array[i] = num;
        }
        StringBuffer sb = new StringBuffer();
        for (int s : array) {
            sb.append(s);
        }
        return sb.toString();
    }

    public static String getLanguage(Context context) {
        String language = context.getResources().getConfiguration().locale.getLanguage();
        return language;
    }

    /**
     * Characters 0–7 hold the date, 8–9 the hour and 10–11 the minute; getDiffereTime reads this
     * layout.
     */
    public static String getCurrtime() {
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        String cutrntime = simpleDate.format(date);
        return cutrntime;
    }

    /**
     * Returns cur minus pre in minutes when the first eight characters (the day) match. For
     * different days it returns Integer.MAX_VALUE, so callers must test for that value before
     * treating the result as a duration.
     */
    public static int getDiffereTime(String cur, String pre) {
        String curStr = cur.substring(0, 8);
        String preStr = pre.substring(0, 8);

        if (!curStr.equals(preStr)) {
            return Integer.MAX_VALUE;
        } else {
            return getMinuteByCurrentTime(cur) - getMinuteByCurrentTime(pre);
        }
    }

    /**
     * Strings shorter than 13 characters count as 0 minutes. Otherwise, if characters 8–11 are
     * "1230", the result is 12*60+30 = 750.
     */
    private static int getMinuteByCurrentTime(String curstue) {
        if (curstue.length() < 13) {
            return 0;
        }
        String subStr = curstue.substring(8, 10);
        String subStr1 = curstue.substring(10, 12);
        int hour = Integer.valueOf(subStr);
        int minute = Integer.valueOf(subStr1);
        int allMinute = 60 * hour + minute;
        return allMinute;
    }

    /**
     * Parses through Float, so decimals are accepted and truncated toward zero: "12.7" gives 12
     * and "-3.9" gives -3. Null, empty or unparseable text gives 0, which cannot be told apart
     * from a real 0.
     */
    public static int getInterValue(String text) {
        int tem = 0;
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            tem = (int) Float.valueOf(text).floatValue();
        } catch (Exception e) {
        }
        return tem;
    }

    /**
     * Follows the same rule as getInterValue without truncation; getDoubleValue below works the
     * same way for double.
     */
    public static float getFloatValue(String text) {
        float tem = 0;
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            tem = Float.valueOf(text).floatValue();
        } catch (Exception e) {
        }
        return tem;
    }

    public static double getDoubleValue(String text) {
        double tem = 0;
        if (TextUtils.isEmpty(text)) {
            return 0;
        }

        try {
            tem = Double.valueOf(text).doubleValue();
        } catch (Exception e) {
        }
        return tem;
    }

    /**
     * 格式化的数字字符串 转换成int类型
     */
    public static int getIntByFormatString(String data) {
        // Removes every comma before parsing, so "1,234" becomes 1234. Any decimal part is then
        // truncated by getInterValue.
        StringBuffer buffer = new StringBuffer();
        String[] dataCh = data.split(",");
        for (int i = 0; i < dataCh.length; i++) {
            buffer.append(dataCh[i]);
        }
        String dataChange = buffer.toString();
        int dataInt = BaseUtil.getInterValue(dataChange);
        return dataInt;
    }

    /**
     * Uses only the difference between calendar years, taken from the first four characters, and
     * ignores month and day. A future year gives 0.
     */
    public static int getAge(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        }
        String yearStr = birthday.substring(0, 4);
        int year = getInterValue(yearStr);
        Calendar cal = Calendar.getInstance();
        int yearCur = cal.get(Calendar.YEAR);
        if (yearCur >= year) {
            return yearCur - year;
        } else {
            return 0;
        }
    }

    public static String getAppVersion(Context context) {
        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Joins the dot-separated parts, so "1.2.3" becomes 123.
     */
    public static int VerisonStrTranInt(String ver) {
        String[] array = ver.split("\\.");
        String str = "";
        for (int i = 0; i < array.length; i++) {
            str += array[i];
        }
        int verInt = getInterValue(str);
        return verInt;
    }

    /**
     * Adds one to the last two hex characters and upper-cases the result, so an ending of "0F"
     * becomes "10". A one-character address is returned unchanged, and null or empty gives "".
     */
    public static String TranslateBlueAddressAdd(String blueAddress) {
        String newString = "" ;
        if(blueAddress!=null && !blueAddress.isEmpty()){
            int strlen = blueAddress.length() ;
            if(strlen>=2){
                String head = blueAddress.substring(0, strlen-2) ;
                String enda = blueAddress.substring(strlen-2, strlen);
                enda = TranslateBlueStr(enda) ;
                newString = head+enda ;
                newString = newString.toUpperCase() ;
                System.out.println(blueAddress+"-->"+newString);
                return newString ;
            }
            return blueAddress ;
        }else{
            return "" ;
        }
    }
    /**
     * Wraps within one byte: "FF" becomes 256, whose hex "100" is cut to "00". Values up to 15 get
     * a leading zero, so "09" becomes "0a". Text that is not hex is returned unchanged.
     */
    public static String TranslateBlueStr(String blueStr){
        try {
            int anumb = Integer.valueOf(blueStr, 16) ;
            anumb++ ;
            String result = Integer.toHexString(anumb) ;
            if(anumb<=15){
                result = "0"+result ;
            }
            if(result.length()>2){
                result = result.substring(1, 3) ;
            }
            return result ;
        } catch (Exception e) {
        }
        return blueStr ;
    }
    /**
     * Applying TranslateBlueAddressAdd and then this method returns a hex address in upper case.
     */
    public static String TranslateBlueAddressDelete(String blueAddress) {
        String newString = "" ;
        if(blueAddress!=null && !blueAddress.isEmpty()){
            int strlen = blueAddress.length() ;
            if(strlen>=2){
                String head = blueAddress.substring(0, strlen-2) ;
                String enda = blueAddress.substring(strlen-2, strlen);
                enda = TranslateBlueStrDelete(enda) ;
                newString = head+enda ;
                newString = newString.toUpperCase() ;
                System.out.println(blueAddress+"-->"+newString);
                return newString ;
            }
            return blueAddress ;
        }else{
            return "" ;
        }
    }
    /**
     * "00" becomes -1, whose hex is "ffffffff". The zero prefix applies because -1 is at most 15,
     * and substring(1, 3) then leaves "ff".
     */
    public static String TranslateBlueStrDelete(String blueStr){
        try {
            int anumb = Integer.valueOf(blueStr, 16) ;
            anumb-- ;
            String result = Integer.toHexString(anumb) ;
            if(anumb<=15){
                result = "0"+result ;
            }
            if(result.length()>2){
                result = result.substring(1, 3) ;
            }
            return result ;
        } catch (Exception e) {
        }
        return blueStr ;
    }
    /**
     * Swaps elements from both ends toward the middle, in place; reverseStr does the same for
     * strings. An odd-length array keeps its middle element.
     */
    public static void reverseInt(int[] arrays){
        for(int i=0;i<arrays.length/2;i++){
            int temp = arrays[i] ;
            arrays[i] = arrays[arrays.length-1-i] ;
            arrays[arrays.length-1-i] = temp ;
        }
    }

    public static void reverseStr(String[] arrays){
        for(int i=0;i<arrays.length/2;i++){
            String temp = arrays[i] ;
            arrays[i] = arrays[arrays.length-1-i] ;
            arrays[arrays.length-1-i] = temp ;
        }
    }

    /***
     * 两个日期相差的分钟数
     * (date1 - date2)
     *
     * @param date1
     * @param date2
     * @return
     */
    public static  int getDatePoor(Date date1,Date date2){
        // Recombining days, hours and minutes equals diff / 60000 truncated toward zero: 90 min 30
        // s gives 90. A date1 earlier than date2 gives a negative result.
        long diff = date1.getTime() - date2.getTime() ;
        long day = diff/(24*60*60*1000) ;
        long hour = (diff%(24*60*60*1000))/(60*60*1000);
        long min = ((diff%(24*60*60*1000))%(60*60*1000))/(60*1000);
        return (int)(day*24*60+hour*60+min) ;
    }

    /**
     * Maps minutes since midnight to a 12-hour clock: 0–59 gives 12, 720 gives 12, 780 gives 1 and
     * 1440 gives 0.
     */
    public static int getTimeFormatHour(int allMinute) {
        int hour = allMinute / 60;
        if(hour==0){
            hour = 12;
        }
        if (hour > 12) {
            hour = hour % 12;
        }
        return hour;
    }

    public static boolean isAm(int allMinute) {
        int hour = allMinute / 60;
        if (hour < 12) {
            return true;
        }
        return false;
    }

    /**
     * 小数位数截取  int 强制转换后除以10的posi次方
     * @param value
     * @param posi
     * @return
     */
    public static double getPositionDouble(double value, int posi) {
        // Truncates rather than rounds: 3.14159 with posi 2 gives 314 and then 3.14.
        double vs = (int) (value * Math.pow(10, posi));
        return vs * 1.0 / Math.pow(10, posi);
    }

    /**
     * 判断是否是oppo或vivo手机
     *
     * @return
     */
    public static boolean isOppoOrVivo() {
        // "vivo" must match exactly in lower case, while "oppo" is matched ignoring case.
        String getManufacturer = android.os.Build.MANUFACTURER;
        if (getManufacturer.equals("vivo") || getManufacturer.equalsIgnoreCase("oppo")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 血压分级
     * @param sbp 收缩压
     * @param dbp  舒张压
     * @return
     */
    public static int getBloodLevel(int sbp, int dbp) {
        // A pressure outside 60–300 systolic or 20–200 diastolic returns 255. Otherwise each
        // reading adds -1 when low (up to 90 systolic, up to 60 diastolic), 0 when normal, or 2
        // when high.
        int level = 255;
        int step = 0;
        //收缩压
        if (sbp >= 60 && sbp <= 300) {
            if (sbp < 60 || sbp <= 90) {
                step += -1;
            } else if (sbp > 90 && sbp < 140) {
                step += 0;
            } else if (sbp >= 140 && sbp <= 300) {
                step += 2;
            }
        } else {
            return level;
        }

        //舒张压
        if (dbp >= 20 && dbp <= 200) {
            if (dbp < 20 || dbp <= 60) {
                step += -1;
            } else if (dbp > 60 && dbp < 90) {
                step += 0;
            } else if (dbp >= 90 && dbp <= 200) {
                step += 2;
            }
        } else {
            return level;
        }

        // The step sum is between -2 and 4: 120/80 gives level 0, 85/50 gives -1 and 150/95 gives
        // 1. A mixed pair such as 85/95 sums to 1 and is graded 1.
        if (step == 0) {
            level = 0;
        } else if (step < 0) {
            level = -1;
        } else if (step>0&&step<=4) {
            level = 1;
        }
       return level;
    }
}
