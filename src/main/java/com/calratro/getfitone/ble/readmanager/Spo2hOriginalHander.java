/*
 * Reads the device's stored five-minute blood-oxygen records over BLE, one day at a time, and
 * writes them to the local database. readSpo2hOriginalFirst starts at the configured number of
 * days back. readNextDay then walks toward today (offset 0), skipping days that the date-version
 * tables mark as done and requesting the first day that still needs reading. Packets collect in
 * spo2hOriginOnedayData until handlerCmd sees a final or empty packet; the day is then parsed and
 * saved, and the walk resumes from that packet's day offset. A timer for each requested day lets a
 * stalled read move on or end the run, and completeRead reports the end through the finish
 * callback.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.activeandroid.ActiveAndroid;
import com.orhanobut.logger.Logger;
import com.calratro.getfitone.activity.callback.OnBleWriteCallback;
import com.calratro.getfitone.activity.callback.OnReadFinishCallBack;
import com.calratro.getfitone.modle.BindDataBean;
import com.calratro.getfitone.modle.DateVersionDown;
import com.calratro.getfitone.modle.DateVersionReadAgain;
import com.calratro.getfitone.modle.SpohHistoryBean;
import com.calratro.getfitone.modle.SpohOriginalDailyBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.util.Spo2hUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Spo2hOriginalHander implements BaseHandler {
    private static final String TAG = "Spo2hOriginalHander";
    OnReadFinishCallBack mReadFinishCallBack;//数据回调接口
    OnBleWriteCallback mBleWriterCall;
    List<byte[]> spo2hOriginOnedayData = new ArrayList<>();//一天内的所有原始数据
    private Context mContext;
    /**
     * Seventy seconds; a day whose closing packet has not arrived by then is handled by StopTask.
     */
    final int MAX_ONE_DAY_READING_TIME = 70 * 1000;//最大读取一天数据的时间
    private final byte ORIGINAL_NULL = 0;//下位机空数据上传，包数都是0
    /**
     * Static, so every instance shares one day count; readSpo2hOriginalFirst reloads it from
     * preferences on each run.
     */
    private static int ORIGIN_DATA_DAY = 3;
    /**
     * Set only by StopTask and cleared by clearTime and completeRead; saveCurrentDayInfo reads it
     * to decide whether to write the date-version record.
     */
    boolean isStopByOverTime = false;
    Timer mTimer = null;
    BindDataBean mBindDataBean;

    public Spo2hOriginalHander(Context context) {
        mContext = context;
    }

    @Override
    public void setContent(OnBleWriteCallback callback, OnReadFinishCallBack readFinishCallBack, BindDataBean bindDataBean) {
        this.mBindDataBean = bindDataBean;
        this.mBleWriterCall = callback;
        mReadFinishCallBack = readFinishCallBack;
    }

    public void setBindDataBean(BindDataBean bindDataBean) {
        mBindDataBean = bindDataBean;
    }

    /**
     * Synchronized, as StopTask.run is on this same object, so a timeout and an arriving packet
     * never work on a day at the same moment. Packets shorter than 20 bytes are dropped because
     * parsing reads up to byte 19.
     */
    @Override
    public synchronized void handlerCmd(byte[] data) {
        if (data.length < 20) {
            Logger.t(TAG).e("血氧原始数据长度有误");
            return;
        }
        // Every packet, the closing one included, is buffered before the end checks, so it is
        // saved with the rest of its day.
        spo2hOriginOnedayData.add(data);
        int index = data[5];
        // Bytes 1-2 hold the packet index and bytes 3-4 the total count; equal pairs mark the last
        // packet of the day. For example, index 0C 00 with total 0C 00 closes a twelve-packet day.
        if (data[1] == data[3] && data[2] == data[4]) {
            Logger.t(TAG).i("数据读取处理，正常包数相同");
            saveCurrentDayInfo(data);
        } else if ((data[3] == data[4] && data[3] == 0) || (data[1] == data[2] && data[1] == 0)) {
            Logger.t(TAG).i("数据读取处理，不正常包数相同，都为0包");
            saveCurrentDayInfo(data);
            Logger.t(TAG).i("5分钟血氧原始[心率]数据," + index + "天，为空读取结束||只有一包读取结束");
        }
    }

    /**
     * The flag is copied before clearTime resets it, so a day closed after a timeout does not get
     * its read position or finished mark written.
     */
    private void saveCurrentDayInfo(byte[] data) {
        String[] dataStr = ConvertHelper.byte2HexToStrArr(data);
        // Joined high byte first: hex[2]=00 and hex[1]=0C give 0x000C = 12.
        int packageCurrent = Integer.valueOf(dataStr[2] + dataStr[1], 16);//得到当前header包的索引
        int index = ConvertHelper.byte2HexToIntArr(data)[5];
        boolean stoppedByOverTime = isStopByOverTime;
        clearTime(index);
        Logger.t(TAG).i("数据读取处理，5分钟血氧原始[心率]数据," + index + "天，读取结束");
        if (!stoppedByOverTime) {//如果超时了，就不保存了
            saveDateVersion(DateUtil.getoffetday(-index), packageCurrent);
        }
        saveByteData(spo2hOriginOnedayData, index);
        // Offset 0 is today, the last day of the walk; otherwise readNextDay goes on with offset
        // index-1, the next day closer to today.
        if (index <= 0) {
            completeRead();
        } else {
            readNextDay(index);
        }
    }

    /**
     * mTimer is assigned before StopTask is built, so the task's owner field captures this timer
     * and can later tell whether it has been replaced.
     */
    private void createTime(int readDay) {
        mTimer = new Timer();
        StopTask stopTask = new StopTask(readDay);
        mTimer.schedule(stopTask, MAX_ONE_DAY_READING_TIME);
        Logger.t(TAG).i("数据读取处理，添加" + readDay + "天的超时判断");
    }

    private void clearTime(int readDay) {
        isStopByOverTime = false;
        Logger.t(TAG).i("数据读取处理，清除" + readDay + "天的超时判断");
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public synchronized void clear() {
        if (!spo2hOriginOnedayData.isEmpty()) {
            spo2hOriginOnedayData.clear();
        }
    }

    /**
     * A stored day count of 0 falls back to 3, so offsets 2, 1 and 0 are considered in that order.
     */
    public synchronized void readSpo2hOriginalFirst() {
        Logger.t(TAG).i("read_battery_spo2h_original,start");
        clear();
        ORIGIN_DATA_DAY = SpUtil.getInt(mContext, "fuction_data_day", 3);
        if (ORIGIN_DATA_DAY == 0)
            ORIGIN_DATA_DAY = 3;
        readNextDay(ORIGIN_DATA_DAY);
    }

    /**
     * Takes the offset just finished, or the starting count, and checks offset day-1. Days that
     * need no read are skipped by recursion, so with nothing to read the walk goes straight to
     * completeRead.
     */
    private void readNextDay(int day) {
        if (day <= 0) {
            completeRead();
            return;
        }
        int nextDay = day - 1;
        Logger.t(TAG).i("数据读取处理，读取第" + nextDay + "天数据");
        if (isNeedRead(DateUtil.getoffetday(-nextDay))) {
            Logger.t(TAG).i("数据读取处理，读取" + nextDay + "天数据,需要读取");
            needReadDay(nextDay);
        } else {
            Logger.t(TAG).i("数据读取处理，读取" + nextDay + "天数据,无需读取");
            readNextDay(nextDay);
        }
    }

    /**
     * 发送请求分包读取5分钟血氧原始数据的指令
     *
     * @param nextDay 0序列号纪录的是当天的数据
     */
    private void needReadDay(int nextDay) {
        Logger.t(TAG).i("read_battery_spo2h_original,nextDay=" + nextDay);
        // Drops leftover packets so the buffer holds only this day's reply.
        clear();
        createTime(nextDay);
        // The four-byte request is the command head, the fixed bytes 1 and 0, and then the day
        // offset converted by ConvertHelper.loUint16.
        byte[] bytes = new byte[4];
        bytes[0] = HEAD_SPO2H_ORIGAL;
        bytes[1] = 1;
        bytes[2] = 0;
        bytes[3] = ConvertHelper.loUint16((short) nextDay);
        mBleWriterCall.bleWritecallback(BATTERY_SERVICE_UUID, BATTERY_CONFIG_UUID, bytes);
    }


    /**
     * Updates the day's read record, or creates one for the bound account and device, and stores
     * the last packet index in it.
     */
    private void saveDateVersion(String beforeDay, int position) {
        DateVersionReadAgain dateVersionReadAgain;
        if (isDayReadExits(beforeDay)) {
            Logger.t(TAG).i("the day is exits=" + beforeDay);
            dateVersionReadAgain = getDateVersionReadAgain(beforeDay);
        } else {
            Logger.t(TAG).i("the day is not exits=" + beforeDay);
            dateVersionReadAgain = new DateVersionReadAgain(mBindDataBean.getAccount(), mBindDataBean.getBluetoothAddress(), mBindDataBean.isBind(), beforeDay);
        }
        dateVersionReadAgain.setSpo2hOriginalPosition(position);
        // Today's record stays unfinished with version 0, so isNeedRead asks for today again on
        // the next run.
        if (beforeDay.equals(DateUtil.getToday())) {
            //当天的数据不标记读取结束，下一次重新读取
            dateVersionReadAgain.setFinishspo2hOriginal(0);//标识没有读取结束
            dateVersionReadAgain.setDateVersion(0);
        } else {
            int version = dateVersionReadAgain.getDateVersion();
            // An older day is marked finished and its version raised to at least 1: a stored 0
            // becomes 1, while a 4 stays 4.
            version = version <= 1 ? 1 : version;
            dateVersionReadAgain.setFinishspo2hOriginal(1);//标识一次历史数据读完了
            dateVersionReadAgain.setDateVersion(version);
        }
        dateVersionReadAgain.save();
    }

    /**
     * An empty buffer, for example after a timeout before any packet, saves nothing.
     */
    private synchronized void saveByteData(List<byte[]> originOnedayData, int index) {
        List<SpohOriginalDailyBean> spohOriginalDailyBeen;
        if (originOnedayData == null || originOnedayData.isEmpty())
            return;
        Logger.t(TAG).e("数据读取处理，开始保存第" + index + "天数据,共" + originOnedayData.size() + "条");
        spohOriginalDailyBeen = getSpohOriginalDailyBeen(originOnedayData);
        //开始保存
        saveListSpo2hOrigina(spohOriginalDailyBeen);
    }

    /**
     * Passes oxygen, steps, sport value and hour to Spo2hUtil.filter; true means the record is
     * also copied into the history table.
     */
    boolean filterHistory(SpohOriginalDailyBean originalDailyBean) {
        int oxygenValue = originalDailyBean.getOxygenValue();
        int hour = originalDailyBean.getmTime().getHour();
        int sportValue = originalDailyBean.getSportValue();
        int step = originalDailyBean.getStepValue();
        boolean compare = Spo2hUtil.filter(oxygenValue, step, sportValue, hour);
        return compare;
    }

    /**
     * Both lists are written in one ActiveAndroid transaction, each time row before the record
     * that uses it. If any save throws, endTransaction runs without the success mark and the whole
     * batch is rolled back.
     */
    private void saveListSpo2hOrigina(List<SpohOriginalDailyBean> spohOriginalDailyBeen) {
        List<SpohHistoryBean> spo2hHistoryBeen;
        if (spohOriginalDailyBeen == null || spohOriginalDailyBeen.size() <= 0)
            return;
        spo2hHistoryBeen = getHistorylist(spohOriginalDailyBeen);

        Logger.t(TAG).i("数据读取处理，过滤血氧原始数据=" + spo2hHistoryBeen.size());
        ActiveAndroid.beginTransaction();
        try {
            Logger.t(TAG).i("数据读取处理，保存血氧原始数据");
            for (SpohOriginalDailyBean spo2hOriginalData : spohOriginalDailyBeen) {
                spo2hOriginalData.getmTime().save();
                spo2hOriginalData.save();
            }

            for (SpohHistoryBean spo2hHistoryBean : spo2hHistoryBeen) {
                spo2hHistoryBean.getmTime().save();
                spo2hHistoryBean.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    @NonNull
    private List<SpohHistoryBean> getHistorylist(List<SpohOriginalDailyBean> spohOriginalDailyBeen) {
        List<SpohHistoryBean> spo2hHistoryBeen = new ArrayList<>();
        for (SpohOriginalDailyBean spo2hOriginalData : spohOriginalDailyBeen) {
            if (filterHistory(spo2hOriginalData)) {
                TimeBean timeBean = spo2hOriginalData.getmTime();
                String date = timeBean.getDateForDb();
                // Records at or after Spo2hUtil.YESTERDAY_HOUR are filed under the following date
                // through DateUtil.getOffsetDate(date, 1).
                if (timeBean.getHour() >= Spo2hUtil.YESTERDAY_HOUR) {
                    date = DateUtil.getOffsetDate(date, 1);
                }
                SpohHistoryBean spo2hHistoryBean = new SpohHistoryBean(spo2hOriginalData.getBluetoothAddress(), spo2hOriginalData.isBind(),
                        spo2hOriginalData.getAccount(), timeBean, date,
                        spo2hOriginalData.getOxygenValue(),
                        spo2hOriginalData.getRespirationRate(), spo2hOriginalData.getApneaResult());
                spo2hHistoryBeen.add(spo2hHistoryBean);
            }

        }
        return spo2hHistoryBeen;
    }

    @Nullable
    private List<SpohOriginalDailyBean> getSpohOriginalDailyBeen(List<byte[]> originOnedayData) {
        List<SpohOriginalDailyBean> spohOriginalDailyBeen = new ArrayList<>();
        for (int i = 0; i < originOnedayData.size(); i++) {
            SpohOriginalDailyBean spohOriginalDailyBean = handSpo2hOriginalData(originOnedayData.get(i));
            if (spohOriginalDailyBean != null) {
                spohOriginalDailyBeen.add(spohOriginalDailyBean);
            }
        }
        return spohOriginalDailyBeen;
    }


    /**
     * Cancels any pending timeout and resets the flag before notifying, so a late StopTask cannot
     * restart the walk after it has ended.
     */
    private void completeRead() {
        Logger.t(TAG).i("read_battery_spo2h_original,completeRead");
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        isStopByOverTime = false;
        Logger.t(TAG).e("数据读取处理，血氧原始读取完成");
        mReadFinishCallBack.readFinish(OnReadFinishCallBack.Oprate.SPO2H_ORIGINAL);
    }

    /**
     * Decodes one 20-byte record from unsigned byte values: bytes 6-7 hold hour and minute, bytes
     * 8-19 hold oxygen, apnea, hypoxia flag and time, hypopnea, cardiac load, heart-rate
     * variation, heart rate, sport, steps, respiration and temp1.
     */
    private SpohOriginalDailyBean handSpo2hOriginalData(byte[] data) {
        int[] parsedData = ConvertHelper.byte2HexToIntArr(data);
        String[] hexData = ConvertHelper.byte2HexToStrArr(data);
        int packageCurrent = Integer.valueOf(hexData[2] + hexData[1], 16);//得到当前header包的索引
        int packageCount = Integer.valueOf(hexData[4] + hexData[3], 16);
        int nextDay = parsedData[5];//距今的天数，0代表当天
        int hour = parsedData[6];//一天的中的小时，0-23

        int min = parsedData[7];//得到分钟,0-59
        int oxygenValue = parsedData[8];
        int apneaResult = parsedData[9];
        int isHypoxia = parsedData[10];
        int hypoxiaTime = parsedData[11];
        int hypopnea = parsedData[12];
        int cardiacLoad = parsedData[13];
        int hrVariation = parsedData[14];
        int heartValue = parsedData[15];

        int sportValue = parsedData[16];
        int stepValue = parsedData[17];
        int respirationRate = parsedData[18];
        int temp1 = parsedData[19];

        // The date is counted back from today by the offset; for example, an offset of 1 gives
        // yesterday.
        String date = DateUtil.getoffetday(-nextDay);
        TimeBean rateTime = DateUtil.getDateBean(date);
        rateTime.setHour(hour);
        rateTime.setMinute(min);
        // This time row is saved even when the checks below then reject the packet.
        rateTime.save();
        // An hour above 23, a minute above 59 or a zero packet total yields null, so nothing is
        // stored for that packet.
        if (hour < 24 && min < 60 && packageCount != 0) {//总包数是0的数据不保存
            SpohOriginalDailyBean rateRealTimeBean = new SpohOriginalDailyBean(mBindDataBean.getBluetoothAddress(), mBindDataBean.isBind(),
                    mBindDataBean.getAccount(), rateTime, heartValue, sportValue, oxygenValue, apneaResult, isHypoxia, hypoxiaTime,
                    hypopnea, cardiacLoad, hrVariation, stepValue, respirationRate, temp1);
            return rateRealTimeBean;
        }
        return null;
    }

    /**
     * Fires once when a requested day has not finished within MAX_ONE_DAY_READING_TIME.
     */
    class StopTask extends TimerTask {

        int readDay;
        /**
         * Initialised while createTime builds the task, when mTimer already holds the new timer.
         */
        Timer owner = mTimer;

        public StopTask(int readDay) {
            this.readDay = readDay;
        }

        @Override
        public void run() {
            synchronized (Spo2hOriginalHander.this) {
                // Once clearTime or a later createTime has replaced the timer, this firing is
                // stale and does nothing.
                if (owner != mTimer) {
                    return;
                }
                Logger.t(TAG).e("数据读取处理,执行35秒超时判断");
                isStopByOverTime = true;
                //根据连接状态区分读取卡住和读取到一半断开
                boolean isConnect = SpUtil.getBoolean(mContext,
                        "ble_is_connect_device_success", false);
                if (isConnect) {
                    Logger.t(TAG).e("数据读取处理,因为读取卡住了");
                    readNextDay(readDay);
                } else {
                    Logger.t(TAG).e("数据读取处理,因为读取到一半断开了");
                    completeRead();
                }
            }
        }
    }

    private boolean isNeedRead(String date) {
        String address = mBindDataBean.getBluetoothAddress();
        boolean isNeedRead = true;
        if (isDayReadExits(date)) {//如果不包含这个键，就要读取
            DateVersionReadAgain dateVersion = getDateVersionReadAgain(date);
            Logger.t(TAG).e("读取上传 isNeedRead 这天读取过了=" + date);
            // Only a finished mark of 1 stops a day from being read again.
            if (dateVersion.isFinishspo2hOriginal() != 1) {//标识还没有读完
                Logger.t(TAG).e("读取上传 isNeedRead 这天读取过了=" + date + ",读取没有结束，还要读取=" + true + "，currentMac=" + address);
            } else {
                Logger.t(TAG).e("读取上传 isNeedRead 这天读取过了=" + date + ", 并且标志读取结束，所以不要读取了，isNeedRead=" + (isNeedRead = false));
                // A finished older day gets its version raised to at least 1; today's record is
                // left untouched.
                if (!date.equals(DateUtil.getToday())) {
                    int version = dateVersion.getDateVersion();
                    version = version <= 1 ? 1 : version;
                    dateVersion.setDateVersion(version);
                    dateVersion.save();
                }
            }
        } else {
            // A day with no read record is checked against the download table only when the bound
            // flag is set, which defaults to true.
            boolean isBinder = SpUtil.getBoolean(mContext, "ble_is_binder", true);
            if (isBinder) {
                if (isDayDownExits(date)) {// 如果有，说明后台下载过这一天的数据了
                    int version = getDateVersionDown(date).getVersionInt();
                    // A downloaded day with version 0 is read again; any other version is recorded
                    // through saveDateVersion with position 1 and then skipped.
                    if (version == 0) {
                        Logger.t(TAG).e("读取上传 isNeedRead 这天没有读取过了，但是下载过了，版本号为0，再读取一次=" + date + ", 还要读取=" + true + "，currentMac=" + address);
                    } else {
                        saveDateVersion(date, 1);
                        Logger.t(TAG).e("读取上传 isNeedRead 这天没有读取过，但是下载过了，版本号不为0，不读取了=" + date);
                        isNeedRead = false;
                    }
                }
            }
        }
        Logger.t(TAG).i("the day is isNeedRead=" + date + "," + isNeedRead);
        return isNeedRead;
    }

    private boolean isDayReadExits(String day) {
        return getDateVersionReadAgain(day) != null;
    }

    private boolean isDayDownExits(String day) {
        return getDateVersionDown(day) != null;
    }

    private DateVersionReadAgain getDateVersionReadAgain(String date) {
        Logger.t(TAG).e("getDateVersionReadAgain=" + mBindDataBean.toString());
        return SqlHelperUtil.getInstance(mContext).getDateVersionRead(date);
    }

    private DateVersionDown getDateVersionDown(String date) {
        Logger.t(TAG).e("getDateVersionDown=" + mBindDataBean.toString());
        return SqlHelperUtil.getInstance(mContext).getDateVersionDown(date);
    }

}
