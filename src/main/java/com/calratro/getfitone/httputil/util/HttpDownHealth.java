/*
 * Stores one downloaded day of health data in the local ActiveAndroid database. The constructor
 * picks the device address, preferring the bean's UUID, and parses the day's date into the
 * timebean field. That field then supplies the date for every bare HH:mm time string. saveToSQL
 * writes a data-version marker, then sport, five-minute, sleep, blood-pressure and drink records,
 * in that order. Each list saver first builds its model objects, then writes them in one
 * transaction, saving each TimeBean before the record that holds it; null or empty lists write
 * nothing.
 */
package com.calratro.getfitone.httputil.util;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.orhanobut.logger.Logger;
import com.calratro.getfitone.httputil.bean.HealthDataBean;
import com.calratro.getfitone.httputil.bean.TBlood;
import com.calratro.getfitone.httputil.bean.TDrink;
import com.calratro.getfitone.httputil.bean.TOxygens;
import com.calratro.getfitone.httputil.bean.TRate;
import com.calratro.getfitone.httputil.bean.TSleep;
import com.calratro.getfitone.httputil.bean.TSport;
import com.calratro.getfitone.modle.BPBean;
import com.calratro.getfitone.modle.DateVersionDown;
import com.calratro.getfitone.modle.DrinkBean;
import com.calratro.getfitone.modle.HalfHourRate;
import com.calratro.getfitone.modle.SleepBean;
import com.calratro.getfitone.modle.SpohHistoryBean;
import com.calratro.getfitone.modle.SpohOriginalDailyBean;
import com.calratro.getfitone.modle.SportBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.Spo2hUtil;

import java.util.ArrayList;
import java.util.List;

public class HttpDownHealth
{
    private static final String TAG = "HttpDownHealth";
    /**
     * Owner account written into every saved record and into the data-version row.
     */
    private String account;
    /**
     * Device address stamped on every record: the bean's UUID when it is non-empty, otherwise the
     * address passed to the constructor.
     */
    private String bluetoothAddress;
    private HealthDataBean healthData;
    /**
     * Date of the downloaded day (year, month and day only, hour and minute unset). getTimeBean
     * and getBloodTimeBean copy its date into each HH:mm time they parse, so it must be set before
     * either runs.
     */
    private TimeBean timebean;

    public HttpDownHealth(HealthDataBean healthData, String account, String deviceAddress)
    {
        this.healthData = healthData;
        this.account = account;
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
        // caller's deviceAddress.
        if (!TextUtils.isEmpty(healthData.getUUID()))
        {
            this.bluetoothAddress = healthData.getUUID();
        } else
        {
            this.bluetoothAddress = deviceAddress;
        }
        // Parsed once here because the savers and helpers read this field instead of re-parsing
        // healthData's date for each entry.
        this.timebean = getDateBean(healthData.getDate());
    }


    /**
     * The steps run in sequence with no catch, so an exception in one saver stops the later ones.
     * A transaction that has already committed stays committed.
     */
    public void saveToSQL()
    {
        saveDataVersion();
        saveSport(healthData.getSport());
        saveHalfRate(healthData.getFiveHearts());
        saveSleep(healthData.getSleeps());
        saveBP(healthData.getBloods());
        saveDrink(healthData.getDrinks());
    }

    private void saveDataVersion()
    {
        if (healthData != null)
        {
            // A day equal to today records no version row, so only past days get a DateVersionDown
            // saved.
            if (healthData.getDate().equals(DateUtil.getToday()))
            {
                return;
            }
            Logger.t(TAG).i("下载，数据版本号：" + healthData.getDate() + "," + healthData.getDataVersion());
            DateVersionDown dateVersionDown = new DateVersionDown(healthData.getDate(),
                    healthData.getDataVersion(), account, true);
            dateVersionDown.save();
        }
    }

    /**
     * 保存运动数据
     */
    private void saveSport(TSport mHSport)
    {
        Logger.t(TAG).i("saveSport");
        if (mHSport == null)
        {
            return;
        }
        // The cast narrows the downloaded step value to int before it is stored. The sport record
        // is dated by the day's timebean, not by a time of its own.
        int step = (int) mHSport.getStep();
        SportBean pSport = new SportBean(account, timebean, step, bluetoothAddress, true);
        Logger.t(TAG).i("pSport=" + pSport);
        pSport.save();

    }

    /**
     * 保存5分钟计步数据
     */
    private void saveHalfRate(List<TRate> mHRates)
    {
        Logger.t(TAG).i("saveRate");
        List<HalfHourRate> halfHourRates = new ArrayList<>();
        // The null check comes before any iteration, so a missing list is skipped without error.
        if (mHRates == null || mHRates.isEmpty())
        {
            return;
        }
        for (TRate mHRate : mHRates)
        {
            // This local shadows the field; getTimeBean still reads the field for the date. For
            // example, entry time "07:45" on the downloaded day gives hour 7, minute 45 of that
            // day.
            TimeBean timebean = getTimeBean(mHRate.getTime());
            int rateUnit = BaseUtil.getInterValue(mHRate.getHeartValue());
            int sportUnit = BaseUtil.getInterValue(mHRate.getSportValue());
            int step = BaseUtil.getInterValue(mHRate.getStepValue());
            halfHourRates.add(new HalfHourRate(account, timebean, rateUnit,
                    step, sportUnit,
                    bluetoothAddress, true));

        }

        // Without setTransactionSuccessful, endTransaction rolls back, so a failing save leaves
        // none of this batch stored.
        ActiveAndroid.beginTransaction();
        try
        {
            for (HalfHourRate pHalfHourRate : halfHourRates)
            {
                // The time row is saved first so it already has a database id when the
                // HalfHourRate that refers to it is written.
                pHalfHourRate.getTime().save();
                pHalfHourRate.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally
        {
            ActiveAndroid.endTransaction();
            halfHourRates.clear();
        }

    }

    /**
     * 保存睡眠数据
     */
    private void saveSleep(List<TSleep> mHSleeps)
    {
        Logger.t(TAG).i("saveSleep");
        List<SleepBean> sleepBeans = new ArrayList<>();
        if (mHSleeps == null || mHSleeps.isEmpty())
        {
            return;
        }
        for (TSleep mHSleep : mHSleeps)
        {
            int quality = BaseUtil.getInterValue(mHSleep.getQuality());
            int getUPNum = BaseUtil.getInterValue(mHSleep.getGetUpNum());
            int heart = BaseUtil.getInterValue(mHSleep.getHeartBasic());
            double deep = BaseUtil.getDoubleValue(mHSleep.getDeep());
            double light = BaseUtil.getDoubleValue(mHSleep.getLight());
            // Deep and light values are multiplied by 60 and rounded to whole minutes. For
            // example, deep 1.25 gives 75, light 3.5 gives 210, and sleepAllTime is 285.
            int deepInInt = getSleepIntVaule(deep, 60);
            int lightInInt = getSleepIntVaule(light, 60);
            int sleepAllTime = deepInInt + lightInInt;
            String sleepType = mHSleep.getLine();
            // Sleep start and wake times are full date-and-time strings, so they carry their own
            // date rather than the day's timebean.
            TimeBean sleepBigenTime = getSleepTimeBean(mHSleep.getSleepTime());
            TimeBean sleepEndTime = getSleepTimeBean(mHSleep.getWakeTime());
            sleepBeans.add(new SleepBean(account, heart, quality, getUPNum, deepInInt,
                    lightInInt, sleepAllTime, sleepType, sleepBigenTime, sleepEndTime, bluetoothAddress, true));
        }

        ActiveAndroid.beginTransaction();
        try
        {
            for (SleepBean sleepBean : sleepBeans)
            {
                Logger.t(TAG).i("sleepBean=" + sleepBean);
                // Both time rows are saved before the sleep record so that the record's references
                // point at stored rows.
                sleepBean.getSleepUp().save();
                sleepBean.getSleepDown().save();
                sleepBean.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally
        {
            ActiveAndroid.endTransaction();
            sleepBeans.clear();
        }

    }


    /**
     * 存BP
     */
    public void saveBP(List<TBlood> mBloodBeans)
    {

        List<BPBean> bloodBeans = new ArrayList<>();
        if (mBloodBeans == null || mBloodBeans.isEmpty())
        {
            return;
        }

        for (TBlood mBloodBean : mBloodBeans)
        {
            Logger.t(TAG).i("TBlood.getTime()=" + mBloodBean.getTime());
            // Blood-pressure times are HH:mm only, so the date comes from the downloaded day.
            TimeBean timeBean = getBloodTimeBean(mBloodBean.getTime());
            Logger.t(TAG).i("TBlood.getSystolic()" + mBloodBean.getSystolic() + ",TBlood.getDiastolic()" + mBloodBean.getDiastolic() + ",TBlood.getVein()=" + mBloodBean.getVein());
            int systolic = BaseUtil.getInterValue(mBloodBean.getSystolic());
            int diastolic = BaseUtil.getInterValue(mBloodBean.getDiastolic());
            // Readings are kept only when systolic is within 60..300 and diastolic within 20..200,
            // inclusive. For example, 120/80 is saved, while 310/90 and 55/40 are skipped. Skipped
            // entries are not logged beyond the preceding line.
            if (systolic < 60 || systolic > 300 || diastolic < 20 || diastolic > 200)
            {
                continue;
            } else
            {
                BPBean bpBean = new BPBean(account, timeBean, systolic, diastolic, false, bluetoothAddress, true);
                bloodBeans.add(bpBean);
            }
        }
        // The transaction still opens when every reading was filtered out; it then commits an
        // empty batch.
        ActiveAndroid.beginTransaction();
        try
        {
            for (BPBean bpBean : bloodBeans)
            {
                Logger.t(TAG).i("BPBean=" + bpBean);
                bpBean.getTime().save();
                bpBean.save();
            }
            ActiveAndroid.setTransactionSuccessful();

        } finally
        {
            ActiveAndroid.endTransaction();
            bloodBeans.clear();
        }


    }

    /**
     * 保存饮酒数据
     */
    private void saveDrink(List<TDrink> mDrinkBeans)
    {
        List<DrinkBean> drinkBeans = new ArrayList<>();
        if (mDrinkBeans == null || mDrinkBeans.isEmpty())
        {
            return;
        }

        for (TDrink mdb : mDrinkBeans)
        {
            // Drink start and end are parsed as full date-time strings. A missing or short string
            // yields a blank TimeBean, whose getDateForDb value then keys the DrinkBean.
            TimeBean drinkStartTime = getSleepTimeBean(mdb.getDrinkTime());
            TimeBean drinkEndTime = getSleepTimeBean(mdb.getDrinkOverTime());
            int level = mdb.getDrinkLevel();
            boolean allergy = mdb.isDirnkAllergy();
            drinkBeans.add(new DrinkBean(bluetoothAddress, drinkStartTime.getDateForDb(),
                    true, account, drinkStartTime, drinkEndTime, level, allergy));
        }
        ActiveAndroid.beginTransaction();
        try
        {
            for (DrinkBean drinkBean : drinkBeans)
            {
                Logger.t(TAG).i("sleepBean=" + drinkBean);
                // Both time rows are saved ahead of the drink record, the same ordering as in the
                // other savers.
                drinkBean.getDrinkStartTime().save();
                drinkBean.getDrinkWakeupTime().save();

                drinkBean.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally
        {
            ActiveAndroid.endTransaction();
            drinkBeans.clear();
        }
    }

    /**
     * 保存SpOh数据
     */
    private void saveOxgens(List<TOxygens> mOxygenss)
    {
        Logger.t(TAG).i("saveRate");
        List<SpohOriginalDailyBean> OriginalDailyBeans = new ArrayList<>();
        List<SpohHistoryBean> HistoryBeans = new ArrayList<>();
        if (mOxygenss == null || mOxygenss.isEmpty())
        {
            return;
        }
        for (TOxygens mHRate : mOxygenss)
        {
            TimeBean timebean = getTimeBean(mHRate.getTime());
            int rateUnit = BaseUtil.getInterValue(mHRate.getHeartValue());
            int sportUnit = BaseUtil.getInterValue(mHRate.getSportValue());
            int step = BaseUtil.getInterValue(mHRate.getStepValue());
            int oxygenValue = BaseUtil.getInterValue(mHRate.getOxygenValue());
            int apneaResult = BaseUtil.getInterValue(mHRate.getApneaResult());
            int isoHypoxia = BaseUtil.getInterValue(mHRate.getIsHypoxia());
            int hypoxiaTime = BaseUtil.getInterValue(mHRate.getHypoxiaTime());
            int hypopnea = BaseUtil.getInterValue(mHRate.getHypopnea());
            int cardiacLoad = BaseUtil.getInterValue(mHRate.getCardiacLoad());
            int heartRate = BaseUtil.getInterValue(mHRate.getHeartValue());
            int breathRate = BaseUtil.getInterValue(mHRate.getRespirationRate());
            int temperature = BaseUtil.getInterValue(mHRate.getTemp1());

            OriginalDailyBeans.add(new SpohOriginalDailyBean(bluetoothAddress,
                    true, account, timebean, rateUnit, sportUnit, oxygenValue, apneaResult, isoHypoxia,
                    hypoxiaTime, hypopnea, cardiacLoad, heartRate, step, breathRate, temperature));

            //保存血氧历史
            if (Spo2hUtil.filter(oxygenValue, step, sportUnit, timebean.getHour()))
            {
                String savaDate = timebean.getDateForDb();
                if (timebean.getHour() >= Spo2hUtil.YESTERDAY_HOUR)
                {
                    //晚上之后的数据去明天早上
                    savaDate = DateUtil.getOffsetDate(savaDate, 1);
                }
                HistoryBeans.add(new SpohHistoryBean(bluetoothAddress, true,
                        account, timebean, savaDate, oxygenValue, breathRate, apneaResult));
            }
        }

        ActiveAndroid.beginTransaction();
        try
        {
            for (SpohOriginalDailyBean bean : OriginalDailyBeans)
            {
                bean.getmTime().save();
                bean.save();
            }
            for (SpohHistoryBean bean : HistoryBeans)
            {
                bean.getmTime().save();
                bean.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally
        {
            ActiveAndroid.endTransaction();
            OriginalDailyBeans.clear();
            HistoryBeans.clear();
        }

    }

    /**
     * Reads fixed character positions of a yyyy-MM-dd string: 0-3 give the year, 5-6 the month,
     * 8-9 the day. The separators are never checked. Input shorter than 10 characters returns a
     * TimeBean with nothing set.
     */
    private TimeBean getDateBean(String dateString)
    {
        TimeBean dateBean = new TimeBean();
        int dateLenght = dateString.length();
        if (dateLenght < 10)
        {
            return dateBean;
        }

        String mDate = dateString.substring(0, 4);//年
        int year = BaseUtil.getInterValue(mDate);
        String mMonth = dateString.substring(5, 7);//月
        int month = BaseUtil.getInterValue(mMonth);
        String mDay = dateString.substring(8, 10);//天
        int day = BaseUtil.getInterValue(mDay);

        dateBean.setYear(year);
        dateBean.setMonth(month);
        dateBean.setDay(day);

        return dateBean;
    }

    /**
     * Parses an HH:mm string at fixed positions, hour from characters 0-1 and minute from 3-4, and
     * takes year, month and day from the timebean field. Null, empty or shorter-than-5 input
     * returns a blank TimeBean with no date.
     */
    private TimeBean getTimeBean(String timeString)
    {
        if (TextUtils.isEmpty(timeString))
        {
            return new TimeBean();
        }
        int dateLenght = timeString.length();
        if (dateLenght < 5)
        {
            return new TimeBean();
        }
        String mHour = timeString.substring(0, 2);//时
        int hour = BaseUtil.getInterValue(mHour);
        String mMinute = timeString.substring(3, 5);//分
        int minute = BaseUtil.getInterValue(mMinute);
        TimeBean timeBean = new TimeBean();
        timeBean.setYear(timebean.getYear());
        timeBean.setMonth(timebean.getMonth());
        timeBean.setDay(timebean.getDay());
        timeBean.setHour(hour);
        timeBean.setMinute(minute);
        return timeBean;
    }

    private int getSleepIntVaule(double doubleValue, int hours)
    {
        // The value is multiplied by the second argument and rounded half up before narrowing. For
        // example, 0.6 times 60 gives 36.
        return (int) Math.round(doubleValue * hours);
    }

    /**
     * Expects yyyy-MM-dd HH:mm. The first ten characters go through getDateBean and characters
     * 11-15 through getTimeBean. Only hour and minute are taken from the second result, because
     * getTimeBean fills its date from the field rather than from this string. Input under 16
     * characters returns a blank TimeBean.
     */
    private TimeBean getSleepTimeBean(String timeString)
    {
        if (TextUtils.isEmpty(timeString))
        {
            return new TimeBean();
        }
        int dateLenght = timeString.length();
        if (dateLenght < 16)
        {
            return new TimeBean();
        }
        // For example, a string ending in "23:10" yields the date parsed from its first ten
        // characters with hour 23 and minute 10.
        TimeBean dateBean = getDateBean(timeString.substring(0, 10));
        TimeBean timeBean = getTimeBean(timeString.substring(11, 16));
        TimeBean timebean = new TimeBean();
        timebean.setYear(dateBean.getYear());
        timebean.setMonth(dateBean.getMonth());
        timebean.setDay(dateBean.getDay());
        timebean.setHour(timeBean.getHour());
        timebean.setMinute(timeBean.getMinute());
        return timebean;
    }


    /**
     * 解析HH:mm格式的血压时间，日期取当天数据的日期
     */
    public TimeBean getBloodTimeBean(String timeString)
    {
        if (TextUtils.isEmpty(timeString))
        {
            return new TimeBean();
        }
        int dateLenght = timeString.length();
        if (dateLenght < 5)
        {
            return new TimeBean();
        }
        String mHour = timeString.substring(0, 2);//时
        int hour = BaseUtil.getInterValue(mHour);
        String mMinute = timeString.substring(3, 5);//分
        int minute = BaseUtil.getInterValue(mMinute);
        TimeBean timeBean = new TimeBean();
        timeBean.setYear(timebean.getYear());
        timeBean.setMonth(timebean.getMonth());
        timeBean.setDay(timebean.getDay());
        timeBean.setHour(hour);
        timeBean.setMinute(minute);
        return timeBean;
    }

}
