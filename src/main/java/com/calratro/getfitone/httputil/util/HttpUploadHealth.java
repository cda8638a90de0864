/*
 * Builds the JSON upload payload for one account and one day from locally stored health records: a
 * step summary, sleep sessions, half-hourly heart rate, raw daily samples, blood pressure and
 * drink entries. The constructor captures the bound device, the day, the version strings and the
 * last uploaded position times. getUploadString then calls each collector and adds only the
 * sections that have data. Several collectors first delete the day's rows that came from a
 * Bluetooth address other than the bound one and then re-query, so building a payload changes the
 * database. When isToday is set, heart-rate and raw samples are cut off at the stored position
 * times.
 */
package com.calratro.getfitone.httputil.util;

import com.activeandroid.query.Select;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.calratro.getfitone.modle.BPBean;
import com.calratro.getfitone.modle.BindDataBean;
import com.calratro.getfitone.modle.DateVersionUpload;
import com.calratro.getfitone.modle.DrinkBean;
import com.calratro.getfitone.modle.HalfHourRate;
import com.calratro.getfitone.modle.OriginalDailyBean;
import com.calratro.getfitone.modle.SleepBean;
import com.calratro.getfitone.modle.SpohOriginalDailyBean;
import com.calratro.getfitone.modle.SportBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.SportUtil;

import java.util.List;

/**
 * Holds per-upload state only; a new instance is needed for each day, device or position-time
 * pair.
 */
public class HttpUploadHealth {
    private static final String TAG = HttpUploadHealth.class.getSimpleName();
    BindDataBean mBindDataBean;
    String mDay;
    String mDeviceVersion;
    String mDataVersion;
    UserBean userBean;
    /**
     * Position time taken from DateVersionUpload and compared against each record's getHMValue;
     * stays 0 when no DateVersionUpload is given, which lets every record with a non-negative time
     * through the today filters.
     */
    int orginMaxTime = 0;
    /**
     * Threshold for getSpo2hJsonObj only, read the same way as orginMaxTime and also 0 when
     * DateVersionUpload is null.
     */
    int spo2hMaxTime = 0;
    /**
     * When false, every time filter below is skipped and all of the day's heart-rate, raw and SpO2
     * records are sent; getSportJsonObj ignores this flag and compares mDay with DateUtil.getToday
     * instead.
     */
    boolean isToday = false;
    /**
     * Passed through unchanged to SportUtil.getKcal1 for the calorie figure.
     */
    boolean kmisnew = false;

    public HttpUploadHealth(BindDataBean mBindDataBean, String mDay, String mDeviceVersion, String mDataVersion, DateVersionUpload dateVersionUpload, boolean isToday, boolean kmisnew) {
        this.mBindDataBean = mBindDataBean;
        this.mDay = mDay;
        // The user is read once here, so the stature used for calories and distance is the one
        // stored when the object was built.
        this.userBean = SqlHelperUtil.getUserbean();
        this.mDeviceVersion = mDeviceVersion;
        this.mDataVersion = mDataVersion;

        // A null DateVersionUpload leaves both thresholds at 0 rather than failing.
        if (dateVersionUpload != null) {
            this.orginMaxTime = dateVersionUpload.getPositionTime();
            this.spo2hMaxTime = dateVersionUpload.getPositionTimeSpo2h();
        }
        this.isToday = isToday;
        this.kmisnew = kmisnew;
    }

    /**
     * All six collectors run before anything is added, so their pruning deletes happen even for
     * sections that end up omitted. Sport is omitted when null, and each array is omitted when
     * empty. getSpo2hJsonObj is not part of this payload.
     */
    public JsonObject getUploadString() {
        JsonObject jsonObject = new JsonObject();
        JsonObject sportJsonObj = getSportJsonObj();
        JsonArray sleepJsonObj = getSleepJsonObj();
        JsonArray halfHeartJsonObj = getHalfHeartJsonObj();
        JsonArray originalJsonObj = getOriginalJsonObj();
        // Despite its name, this variable holds the blood pressure array that is sent as "Bloods".
        JsonArray sprotTypeJsonObj = getBloodJsonObj();
        JsonArray drinkJsonObj = getDrinkJsonObj();

        // The bound device's Bluetooth address is sent as the UUID.
        jsonObject.addProperty("UUID", mBindDataBean.getBluetoothAddress());
        jsonObject.addProperty("Date", mDay);

        jsonObject.addProperty("DataVersion", mDataVersion);
        jsonObject.addProperty("DeviceVersion", mDeviceVersion);

        //运动
        if (null != sportJsonObj) {
            jsonObject.add("Sport", sportJsonObj);
        }

        //睡眠
        if (sleepJsonObj.size() > 0) {
            jsonObject.add("Sleeps", sleepJsonObj);
        }
        //5分钟心率
        if (halfHeartJsonObj.size() > 0) {
            jsonObject.add("FiveHearts", halfHeartJsonObj);
        }
        //原始数据
        if (originalJsonObj.size() > 0) {
            jsonObject.add("OrigDataTwos", originalJsonObj);
        }
        //血压
        if (sprotTypeJsonObj.size() > 0) {
            jsonObject.add("Bloods", sprotTypeJsonObj);
        }
        //喝酒
        if (drinkJsonObj.size() > 0) {
            jsonObject.add("Drinks", drinkJsonObj);
        }
        return jsonObject;
    }

    /**
     * Returns Step, Cal and Dis, or null when neither SportBean nor HalfHourRate rows exist for
     * the day. For today, the first SportBean row is used as is. For other days, a non-empty
     * half-hour list replaces that result with a step sum, and the SportBean result is kept only
     * when no half-hour rows exist.
     */
    public JsonObject getSportJsonObj() {
        List<SportBean> mSportBeanList = new Select().from(SportBean.class)
                .where("Accounts=?", mBindDataBean.getAccount())
                .where("Dates=?", mDay)
                .where("isBinds=?", true)
                .execute();

        // Pruning rule shared by several collectors: nothing is deleted while every row carries
        // the first row's address, even if that address is not the bound one. Once any row
        // differs, every row whose address is not the bound device's is deleted. Example: rows A,
        // A, B with bound B deletes both A rows and leaves B.
        if (mSportBeanList != null && mSportBeanList.size() > 0) {
            String bindAddress = mSportBeanList.get(0).getBluetoothAddress();
            boolean isDeleteNot = false;
            for (SportBean sportBeanTemp : mSportBeanList       ) {
                if(!bindAddress.equals(sportBeanTemp.getBluetoothAddress())){
                    isDeleteNot = true;
                    break;
                }
            }
            if(isDeleteNot){
                for (SportBean sportBeanTemp : mSportBeanList       ) {
                    if(!sportBeanTemp.getBluetoothAddress().equals(mBindDataBean.getBluetoothAddress())){
                        sportBeanTemp.delete();
                    }
                }

                // Re-query so that the list holds only the rows that survived the deletes.
                mSportBeanList = new Select().from(SportBean.class)
                        .where("accounts=?", mBindDataBean.getAccount())
                        .where("isBinds=?", true)
                        .where("dates=?", mDay)
                        .execute();
            }

        }
        JsonObject jsonObject = null;
        if (mSportBeanList != null && mSportBeanList.size() > 0) {
            jsonObject = new JsonObject();
            // Only the first surviving row's step count is used; any further rows for the day are
            // ignored.
            int stepCount = mSportBeanList.get(0).getStepCount();
            // Stature is converted once and feeds both the calorie and the distance calculation.
            float f = BaseUtil.getFloatValue(userBean.getStature());
            jsonObject.addProperty("Step", stepCount);
            jsonObject.addProperty("Cal", SportUtil.getKcal1(stepCount, f,kmisnew));
            jsonObject.addProperty("Dis", SportUtil.getDistance3(stepCount, f));
        }
        // Plain string comparison, so mDay must use the same format as DateUtil.getToday for
        // today's early return to happen.
        if(mDay.equals(DateUtil.getToday())){
            return jsonObject;
        }

        //如果不是今天就使用 mHalfHourRateList 重新更新步数


        List<HalfHourRate> mHalfHourRateList = new Select().from(HalfHourRate.class)
                .where("accounts=?", mBindDataBean.getAccount())
                .where("isBinds=?", true)
                .where("dates=?", mDay)
                .execute();
        // Same address pruning as above, applied to the half-hour rows that the step total is
        // rebuilt from.
        if (mHalfHourRateList != null && mHalfHourRateList.size() > 0) {
            String bindAddress = mHalfHourRateList.get(0).getBluetoothAddress();
            boolean isDeleteNot = false;
            for (HalfHourRate halfHourRate : mHalfHourRateList       ) {
                if(!bindAddress.equals(halfHourRate.getBluetoothAddress())){
                    isDeleteNot = true;
                    break;
                }
            }
            if(isDeleteNot){
                for (HalfHourRate halfHourRateTemp : mHalfHourRateList       ) {
                    if(!halfHourRateTemp.getBluetoothAddress().equals(mBindDataBean.getBluetoothAddress())){
                        halfHourRateTemp.delete();
                    }
                }

                mHalfHourRateList = new Select().from(HalfHourRate.class)
                        .where("accounts=?", mBindDataBean.getAccount())
                        .where("isBinds=?", true)
                        .where("dates=?", mDay)
                        .execute();
            }

        }

        // Recomputes steps as the sum over all half-hour rows; for example, values 120, 0 and 340
        // give Step 460 with calories and distance derived from 460.
        if(mHalfHourRateList != null && !mHalfHourRateList.isEmpty()){
            jsonObject = new JsonObject();
            int  stepCount = 0;

            for (int i = 0; i < mHalfHourRateList.size(); i++) {
                stepCount+= mHalfHourRateList.get(i).getStepValue();
            }
            float f = BaseUtil.getFloatValue(userBean.getStature());
            jsonObject.addProperty("Step", stepCount);
            jsonObject.addProperty("Cal", SportUtil.getKcal1(stepCount, f,kmisnew));
            jsonObject.addProperty("Dis", SportUtil.getDistance3(stepCount, f));
        }

        return jsonObject;
    }

    /**
     * Sends one object per stored sleep session with no address pruning; Deep and Light are the
     * stored times divided by 60 and rounded to three decimals, then sent as strings, so 95
     * becomes "1.583".
     */
    public JsonArray getSleepJsonObj() {
        List<SleepBean> mSleepBeanList = new Select().from(SleepBean.class).where("accounts=?", mBindDataBean.getAccount()).where("isBinds=?", true).where("dates=?", mDay).execute();
        JsonArray jsonArray = new JsonArray();
        if (mSleepBeanList != null && !mSleepBeanList.isEmpty()) {
            for (int i = 0; i < mSleepBeanList.size(); i++) {
                JsonObject jsonObject = new JsonObject();
                SleepBean sB = mSleepBeanList.get(i);
                double dSleep = getSleepDoubleVaule(sB.getDeepSleepTime(), 60,3);
                double lSleep = getSleepDoubleVaule(sB.getLowSleepTime(), 60,3);

                jsonObject.addProperty("Deep", "" + dSleep);
                jsonObject.addProperty("Light", "" + lSleep);

                // Both ends of the session are formatted with getDateAndClockForSleep, so the date
                // is part of the value, unlike the clock-only Time fields elsewhere.
                jsonObject.addProperty("SleepTime", sB.getSleepDown().getDateAndClockForSleep());
                jsonObject.addProperty("WakeTime", sB.getSleepUp().getDateAndClockForSleep());
                jsonObject.addProperty("Quality", "" + sB.getSleepQulity());
                jsonObject.addProperty("Line", sB.getSleepLine());
                jsonObject.addProperty("GetUpNum", "" + sB.getWakeCount());
                // HeartBasic is always sent as 0, not taken from the record.
                jsonObject.addProperty("HeartBasic", 0);
                jsonArray.add(jsonObject);
            }
        }
        return jsonArray;
    }


    /**
     * Sends half-hourly heart-rate rows after the same address pruning, and for today only those
     * near or after the last uploaded position.
     */
    public JsonArray getHalfHeartJsonObj() {
        List<HalfHourRate> mHalfHourRateList = new Select().from(HalfHourRate.class).where("accounts=?", mBindDataBean.getAccount()).where("isBinds=?", true).where("dates=?", mDay).execute();
        JsonArray jsonArray = new JsonArray();

        Logger.t(TAG).d("HalfHourRateList="+ mHalfHourRateList.size());


        if (mHalfHourRateList != null && mHalfHourRateList.size() > 0) {
            String bindAddress = mHalfHourRateList.get(0).getBluetoothAddress();
            boolean isDeleteNot = false;
            for (HalfHourRate halfHourRate : mHalfHourRateList       ) {
                if(!bindAddress.equals(halfHourRate.getBluetoothAddress())){
                    isDeleteNot = true;
                    break;
                }
            }
            if(isDeleteNot){
                for (HalfHourRate halfHourRateTemp : mHalfHourRateList       ) {
                    if(!halfHourRateTemp.getBluetoothAddress().equals(mBindDataBean.getBluetoothAddress())){
                        halfHourRateTemp.delete();
                    }
                }

                mHalfHourRateList = new Select().from(HalfHourRate.class)
                        .where("accounts=?", mBindDataBean.getAccount())
                        .where("isBinds=?", true)
                        .where("dates=?", mDay)
                        .execute();
            }

        }


        Logger.t(TAG).d("HalfHourRateList delete="+ mHalfHourRateList.size());


        if (mHalfHourRateList != null && !mHalfHourRateList.isEmpty()) {

              for (HalfHourRate halfHourRate : mHalfHourRateList) {
                  int iTime = halfHourRate.getTime().getHMValue();
                  // The today filter keeps a 30-unit overlap before orginMaxTime: with
                  // orginMaxTime 600, rows whose getHMValue is 570 or more are sent and earlier
                  // ones are only logged. The overlap resends the rows just before the last
                  // position.
                  if(!isToday || iTime >= orginMaxTime-30){
                      JsonObject jsonObject = new JsonObject();
                      HalfHourRate hhRate = halfHourRate;
                      jsonObject.addProperty("Time", hhRate.getTime().getColck());
                      jsonObject.addProperty("HeartValue", hhRate.getRate());
                      jsonObject.addProperty("SportValue", hhRate.getSportValue());
                      // The key is "stepValue" with a lower-case s, while the SpO2 section uses
                      // "StepValue"; the receiver matches keys exactly, so renaming either changes
                      // what it reads.
                      jsonObject.addProperty("stepValue", hhRate.getStepValue());
                      jsonArray.add(jsonObject);
                      if(isToday) {
                          Logger.t(TAG).i("上传[心率]：" + iTime + "," + hhRate.getTime().getColck() + ":" + hhRate.getRate());

                      }
                  }else {
                      Logger.t(TAG).i("不要上传[心率]："+orginMaxTime+"," + halfHourRate.getTime().getColck()+"," +iTime   );

                  }

            }

        }
        return jsonArray;
    }

    /**
     * Reads SpO2 samples through SqlHelperUtil.getOriginSpo2h by day alone, with no account filter
     * or address pruning in this method. For today, only samples at or after spo2hMaxTime are
     * kept, with no overlap margin.
     */
    public JsonArray getSpo2hJsonObj() {
        List<SpohOriginalDailyBean> mSpohOriginalDailyBeanList = SqlHelperUtil.getOriginSpo2h(mDay);
        Logger.t(TAG).d("getSpo2hJsonObj="+mSpohOriginalDailyBeanList.size());

        JsonArray jsonArray = new JsonArray();

        if (mSpohOriginalDailyBeanList != null && !mSpohOriginalDailyBeanList.isEmpty()) {
                for (SpohOriginalDailyBean sODBean : mSpohOriginalDailyBeanList) {
                    int iTime = sODBean.getmTime().getHMValue();
                    // With spo2hMaxTime 600, a sample at 599 is skipped and one at 600 is sent.
                    if (!isToday || iTime >= spo2hMaxTime) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("Time", sODBean.getmTime().getColck());
                        jsonObject.addProperty("OxygenValue", sODBean.getOxygenValue());
                        jsonObject.addProperty("ApneaResult", sODBean.getApneaResult());
                        jsonObject.addProperty("IsHypoxia", sODBean.getIsHypoxia());
                        jsonObject.addProperty("HypoxiaTime", sODBean.getHypoxiaTime());
                        jsonObject.addProperty("Hypopnea", sODBean.getHypopnea());
                        jsonObject.addProperty("CardiacLoad", sODBean.getCardiacLoad());
                        jsonObject.addProperty("HRV", sODBean.getHRVariation());
                        jsonObject.addProperty("SportValue", sODBean.getSportValue());
                        jsonObject.addProperty("HeartValue", sODBean.getHeartValue());
                        jsonObject.addProperty("StepValue", sODBean.getStepValue());
                        jsonObject.addProperty("RespirationRate", sODBean.getRespirationRate());
                        jsonObject.addProperty("Temp1", sODBean.getTemp1());
                        jsonArray.add(jsonObject);

                    } else {
                        Logger.t(TAG).i("少于当天最后一包，不要上传[原始]：" + iTime);
                    }
                }
            }
        return jsonArray;
    }

    /**
     * Sends raw daily samples after the same address pruning. Unlike heart rate, the today cutoff
     * has no 30-unit margin: with orginMaxTime 600, a sample at 599 is dropped and one at 600 is
     * sent.
     */
    public JsonArray getOriginalJsonObj() {
        Logger.t(TAG).d("getOriginalJsonObj");

        List<OriginalDailyBean> mOriginalDailyBeanList = new Select().from(OriginalDailyBean.class).where("Accounts=?", mBindDataBean.getAccount()).where("isBinds=?", true).where("Dates=?", mDay).execute();

        if (mOriginalDailyBeanList != null && mOriginalDailyBeanList.size() > 0) {
            String bindAddress = mOriginalDailyBeanList.get(0).getBluetoothAddress();
            boolean isDeleteNot = false;
            for (OriginalDailyBean OriginalDailyBeanTemp : mOriginalDailyBeanList       ) {
                if(!bindAddress.equals(OriginalDailyBeanTemp.getBluetoothAddress())){
                    isDeleteNot = true;
                    break;
                }
            }
            if(isDeleteNot){
                for (OriginalDailyBean OriginalDailyBeanTemp : mOriginalDailyBeanList       ) {
                    if(!OriginalDailyBeanTemp.getBluetoothAddress().equals(mBindDataBean.getBluetoothAddress())){
                        OriginalDailyBeanTemp.delete();
                    }
                }

                mOriginalDailyBeanList = new Select().from(OriginalDailyBean.class)
                        .where("Accounts=?", mBindDataBean.getAccount())
                        .where("isBinds=?", true)
                        .where("Dates=?", mDay)
                        .execute();
            }

        }

        // The count is logged after pruning, so it reflects the surviving rows rather than the
        // first query.
        Logger.t(TAG).d("getOriginalJsonObj="+mOriginalDailyBeanList.size());

        JsonArray jsonArray = new JsonArray();
        if (mOriginalDailyBeanList != null && !mOriginalDailyBeanList.isEmpty()) {
            for (int i = 0; i < mOriginalDailyBeanList.size(); i++) {

                OriginalDailyBean sODBean = mOriginalDailyBeanList.get(i);
                int iTime = sODBean.getmTime().getHMValue();
                if(!isToday || iTime >= orginMaxTime ){
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("Time", sODBean.getmTime().getColck());
                    jsonObject.addProperty("HeartValue", sODBean.getRateValue());
                    jsonObject.addProperty("SportValue", sODBean.getSportValue());
                    jsonObject.addProperty("Step", sODBean.getStepValue());
                    // High and low values are sent under the lower-case keys systolic and
                    // diastolic, the same keys used in the Bloods section.
                    jsonObject.addProperty("systolic", sODBean.getHighValue());
                    jsonObject.addProperty("diastolic", sODBean.getLowValue());
                    jsonObject.addProperty("Wear", sODBean.getWear());
                    jsonObject.addProperty("TempOne", sODBean.getTempOne());
                    jsonObject.addProperty("TempTwo", sODBean.getTempTwo());
                    jsonArray.add(jsonObject);
                }else {
                    Logger.t(TAG).i("少于当天最后一包，不要上传[原始]：" + iTime);
                }


            }
        }


        return jsonArray;
    }

    //血压
    public JsonArray getBloodJsonObj() {
        Logger.t(TAG).d("getBloodJsonObj");
        List<BPBean> mBPBeanList = new Select().from(BPBean.class).where("Accounts=?", mBindDataBean.getAccount()).where("isBinds=?", true).where("Dates=?", mDay).execute();

        Logger.t(TAG).d("getBloodJsonObj="+mBPBeanList.size());


        if (mBPBeanList != null && mBPBeanList.size() > 0) {
            String bindAddress = mBPBeanList.get(0).getBluetoothAddress();
            boolean isDeleteNot = false;
            for (BPBean BPBeanTemp : mBPBeanList       ) {
                if(!bindAddress.equals(BPBeanTemp.getBluetoothAddress())){
                    isDeleteNot = true;
                    break;
                }
            }
            if(isDeleteNot){
                for (BPBean BPBeanTemp : mBPBeanList       ) {
                    if(!BPBeanTemp.getBluetoothAddress().equals(mBindDataBean.getBluetoothAddress())){
                        BPBeanTemp.delete();
                    }
                }

                mBPBeanList = new Select().from(BPBean.class)
                        .where("Accounts=?", mBindDataBean.getAccount())
                        .where("isBinds=?", true)
                        .where("Dates=?", mDay)
                        .execute();
            }

        }

        JsonArray jsonArray = new JsonArray();
        if (mBPBeanList != null && !mBPBeanList.isEmpty()) {
            Logger.t(TAG).i("[血压全上传]");
            for (BPBean BPBean : mBPBeanList) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("Time", BPBean.getTime().getColck());
                jsonObject.addProperty("systolic", BPBean.getHighValue());
                jsonObject.addProperty("diastolic", BPBean.getLowValue());
                // isManual is sent as a JSON boolean, whereas most other flags in this payload
                // come straight from their getters.
                jsonObject.addProperty("isManual", BPBean.isManual());
                jsonArray.add(jsonObject);
            }
        }

        return jsonArray;
    }

    //喝酒
    public JsonArray getDrinkJsonObj() {
        Logger.t(TAG).d("getDrinkJsonObj");
        List<DrinkBean> mDrinkBeanList = new Select().from(DrinkBean.class)
                .where("Accounts=?", mBindDataBean.getAccount())
                .where("BluetoothAddresss=?", mBindDataBean.getBluetoothAddress())
                .where("isBinds=?", true)
                .where("Dates=?", mDay).execute();
        Logger.t(TAG).d("getDrinkJsonObj="+mDrinkBeanList.size());

        JsonArray jsonArray = new JsonArray();
        if (mDrinkBeanList != null && !mDrinkBeanList.isEmpty()) {
            for (DrinkBean drinkBean : mDrinkBeanList) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("DrinkLevel", drinkBean.getDrinkLevel());
                jsonObject.addProperty("DirnkAllergy", drinkBean.getIsDrinkAllergy());
                // DrinkDamageKidney is always sent as the string "0", not taken from the record.
                jsonObject.addProperty("DrinkDamageKidney", "0");
                // Start and end times use the same date-and-clock format as the sleep section.
                jsonObject.addProperty("DrinkTime", drinkBean.getDrinkStartTime().getDateAndClockForSleep());
                jsonObject.addProperty("DrinkOverTime", drinkBean.getDrinkWakeupTime().getDateAndClockForSleep());
                jsonArray.add(jsonObject);
            }
        }
        return jsonArray;
    }

    // value / dev, rounded to the given number of decimal places
    public static double getSleepDoubleVaule(int value,int dev,int round){
        double r =(double)value / (double)dev;
        double pow = Math.pow(10,round);
        // Math.round returns a long, and dividing by the double pow restores the decimal places.
        return Math.round(r * pow) / pow;
    }


}
