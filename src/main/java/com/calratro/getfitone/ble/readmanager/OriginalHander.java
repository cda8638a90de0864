/*
 * Reads the device's stored five-minute records (heart rate, steps, motion, blood pressure) one
 * day at a time over BLE and writes them to the ActiveAndroid database. readOriginalFirst requests
 * today (day 0) and arms a 35-second timer. handlerCmd buffers packets until a day's last packet
 * arrives, then saveCurrentDayInfo cancels the timer, records the day's read state, saves the
 * parsed packets and calls readNextDay. readNextDay skips days isNeedRead rejects and stops after
 * ORIGIN_DATA_DAY days via completeRead. setContent must be called first, since writes, saves and
 * the finish call use its callbacks and BindDataBean.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.activeandroid.ActiveAndroid;
import com.orhanobut.logger.Logger;
import com.calratro.getfitone.activity.callback.OnBleWriteCallback;
import com.calratro.getfitone.activity.callback.OnReadFinishCallBack;
import com.calratro.getfitone.modle.BPBean;
import com.calratro.getfitone.modle.BindDataBean;
import com.calratro.getfitone.modle.DateVersionDown;
import com.calratro.getfitone.modle.DateVersionReadAgain;
import com.calratro.getfitone.modle.HalfHourRate;
import com.calratro.getfitone.modle.OriginalDailyBean;
import com.calratro.getfitone.modle.SportBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.SpUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OriginalHander implements BaseHandler {

    /**
     * Raw packets of the day currently being read; emptied only by clear(), which runs when a new
     * day's request is sent.
     */
    List<byte[]> originOnedayData = new ArrayList<>();
    OnBleWriteCallback mBleWriterCall;
    OnReadFinishCallBack mReadFinishCallBack;
    BindDataBean mBindDataBean;
    private Context mContext;
    /**
     * Timeout in milliseconds (35 s) before a stalled day is given up and StopTask takes over.
     */
    final int MAX_ONE_DAY_READING_TIME = 1000 * 35;
    private static final String TAG = OriginalHander.class.getSimpleName();
    private final byte ORIGINAL_NULL = (byte) 0x00;
    /**
     * Static, so it is shared by every instance; readOriginalFirst reloads it from preferences,
     * with 0 replaced by 3.
     */
    private static int ORIGIN_DATA_DAY = 3;

    public OriginalHander(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void setContent(OnBleWriteCallback bleWriterCall, OnReadFinishCallBack readFinishCallBack, BindDataBean mBindDataBean2) {
        mBindDataBean = mBindDataBean2;
        mBleWriterCall = bleWriterCall;
        mReadFinishCallBack = readFinishCallBack;
    }

    public void setBindDataBean(BindDataBean mBindDataBean2) {
        mBindDataBean = mBindDataBean2;
    }

    /**
     * Set by StopTask on timeout and reset by clearTime or completeRead; saveCurrentDayInfo reads
     * it to skip the version record.
     */
    boolean isStopByOverTime = false;
    Timer mTimer = null;

    @Override
    public synchronized void handlerCmd(byte[] value) {

        // Shorter packets are dropped without being buffered, so handOriginalData can always read
        // bytes up to index 19.
        if (value.length < 20) {
            Logger.t(TAG).e("原始数据长度有误");
            return;
        }

        originOnedayData.add(value);

        byte dayCount = value[5];
        //包序号与总包数一致，或者包数都为0时，这一天读取结束
        if (value[1] == value[3] && value[2] == value[4]) {
            Logger.t(TAG).i("数据读取处理，正常包数相同");
            saveCurrentDayInfo(value);
        } else if ((value[3] == value[4] && value[3] == 0)
                || (value[1] == value[2] && value[1] == 0)) {
            Logger.t(TAG).i("数据读取处理，不正常包数相同，都为0包");
            saveCurrentDayInfo(value);
            Logger.t(TAG).i("5分钟原始[心率]数据," + (int) dayCount + "天，为空读取结束||只有一包读取结束");
        }
    }

    private void saveCurrentDayInfo(byte[] value) {

        int[] dataInt = ConvertHelper.byte2HexToIntArr(value);
        String[] dataString = ConvertHelper.byte2HexToStrArr(value);
        // Total packs come from bytes 1-2 with byte 2 as the high part, e.g. byte 1 = 0x10 and
        // byte 2 = 0x01 give "01" + "10" = 0x0110 = 272.
        int totalpacks = Integer.valueOf(dataString[2] + dataString[1], 16);

        int day = dataInt[5];

        // Captured before clearTime, because clearTime resets the flag.
        boolean stoppedByOverTime = isStopByOverTime;
        clearTime(day);
        Logger.t(TAG).i("数据读取处理，5分钟原始[心率]数据," + day + "天，读取结束");

        // After a timeout the flag stays set until the next day finishes, so that next day gets no
        // version record and isNeedRead will offer it again on a later run.
        if (!stoppedByOverTime) {
            saveDateVersion(DateUtil.getoffetday(-day), totalpacks);
        }

        saveByteData(originOnedayData, day);

        // With ORIGIN_DATA_DAY = 3, days 0, 1 and 2 are read; finishing day 2 ends the run.
        if (day > ORIGIN_DATA_DAY - 1) {
            completeRead();
        } else {
            readNextDay(day + 1);
        }
    }

    //添加超时判断
    private void createTime(int day) {
        // mTimer is assigned before StopTask is built, so the task's owner field captures this new
        // timer.
        mTimer = new Timer();
        mTimer.schedule(new StopTask(day), MAX_ONE_DAY_READING_TIME);
        Logger.t(TAG).i("数据读取处理，添加" + day + "天的超时判断");
    }

    private void clearTime(int day) {
        isStopByOverTime = false;

        Logger.t(TAG).i("数据读取处理，清除" + day + "天的超时判断");
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 清除集合
     */
    public synchronized void clear() {
        if (!originOnedayData.isEmpty()) {
            originOnedayData.clear();
        }
    }

    /**
     * 第一次开启读取
     */
    public synchronized void readOriginalFirst() {
        Logger.t(TAG).i("数据读取处理，读取第0天数据");
        clear();
        ORIGIN_DATA_DAY = SpUtil.getInt(mContext, "fuction_data_day", 3);
        // A stored 0 would make readNextDay finish straight after today, so it falls back to the
        // default of 3.
        if (ORIGIN_DATA_DAY == 0) {
            ORIGIN_DATA_DAY = 3;
        }
        int day = 0;
        createTime(day);
        // Day 0 is always requested without asking isNeedRead, so today is re-read on every run.
        mBleWriterCall.bleWritecallback(BATTERY_SERVICE_UUID, BATTERY_CONFIG_UUID, ORIGA_READ_TODAY);
    }

    /**
     * 接下来读取下一天的数据
     *
     * @param day
     */
    private void readNextDay(int day) {
        Logger.t(TAG).i("数据读取处理，读取第" + day + "天数据");
        // Days are read in ascending offset order; the recursion through skipped days ends at this
        // bound.
        if (day > ORIGIN_DATA_DAY - 1) {
            completeRead();
            return;
        }
        if (isNeedRead(DateUtil.getoffetday(-day))) {
            needReadDay(day);
        } else {
            Logger.t(TAG).i("数据读取处理，读取第" + day + "天数据,无需读取");
            readNextDay(day + 1);
        }
    }

    private void needReadDay(int day) {
        clear();
        createTime(day);
        // The request is HEAD_ORIGAL, 1, 0 and the day offset passed through
        // ConvertHelper.loUint16.
        byte[] cmd = {HEAD_ORIGAL, 1, 0, ConvertHelper.loUint16((short) day)};
        mBleWriterCall.bleWritecallback(BATTERY_SERVICE_UUID, BATTERY_CONFIG_UUID, cmd);
    }

    /**
     * 保存这一天的数据版本
     *
     * @param originalTime
     * @param position
     */
    private void saveDateVersion(String originalTime, int position) {
        DateVersionReadAgain mDateVersion;
        // Reuses the day's existing record so its stored version is kept; otherwise a new one is
        // built from the bound account and device.
        if (isDayReadExits(originalTime)) {
            Logger.t(TAG).i("the day is exits=" + originalTime);
            mDateVersion = getDateVersionReadAgain(originalTime);
        } else {
            Logger.t(TAG).i("the day is not exits=" + originalTime);
            mDateVersion = new DateVersionReadAgain(mBindDataBean.getAccount(), mBindDataBean.getBluetoothAddress(), mBindDataBean.isBind(), originalTime);
        }

        mDateVersion.setOriginalPosition(position);
        // Today is left unfinished with version 0 so it is read again later; past days are marked
        // finished with a version of at least 1, which isNeedRead treats as not needing another
        // read.
        if (originalTime.equals(DateUtil.getToday())) {
            mDateVersion.setFinishOriginal(false);
            mDateVersion.setDateVersion(0);
        } else {
            int version = mDateVersion.getDateVersion();
            if (version <= 1) {
                version = 1;
            }
            mDateVersion.setFinishOriginal(true);
            mDateVersion.setDateVersion(version);
        }
        mDateVersion.save();
    }


    /**
     * 存储蓝牙接收的原始数据byte,并解析成一天数据.
     */
    private synchronized void saveByteData(List<byte[]> listData, int day) {

        if (listData == null || listData.isEmpty()) {
            return;
        }

        Logger.t(TAG).e("数据读取处理，开始保存第" + day + "天数据,共" + listData.size() + "条");


        List<OriginalDailyBean> datas = new ArrayList<OriginalDailyBean>();

        for (int i = 0; i < listData.size(); i++) {
            OriginalDailyBean data = handOriginalData(listData.get(i));
            // Packets whose day of month doesn't match the requested day come back null and are
            // dropped.
            if (data != null) {
                datas.add(data);
            }
        }

        if (datas.isEmpty()) {
            return;
        }

        // Raw records, blood pressure, step totals and half-hour rates are committed in one
        // transaction, so a failure in either save rolls back both.
        ActiveAndroid.beginTransaction();

        try {
            Logger.t(TAG).i("数据读取处理，保存原始数据，保存计步，保存血压");
            saveOriginal(datas);
            saveRate(datas, day);
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
            // Sent in finally, so listeners for today's data are told even if saving threw.
            if (day == 0) {
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("original_date_update"));
            }
        }

        Logger.t(TAG).e("数据读取处理，结束保存第" + day + "天数据");
        Logger.t(TAG).e("数据读取处理，********------********------********------********");
    }

    private void saveOriginal(List<OriginalDailyBean> datas) {
        int countAll = 0;
        for (OriginalDailyBean item : datas) {
            TimeBean tmpTime = item.getmTime();
            if (tmpTime == null) {
                continue;
            }
            tmpTime.save();
            item.save();
            String date = tmpTime.getDateAndClockForDb();
            // Records with an invalid date are still saved raw but add no blood pressure and no
            // steps to the day total.
            if (!DateUtil.isDateVailt(date)) {
                Logger.t(TAG).e("Original日期不合法：" + date);
                continue;
            }
            int high = item.getHighValue();
            int low = item.getLowValue();
            // Blood pressure is kept only in plausible ranges, e.g. 120/80 is saved, while 0/0
            // from a pack without a reading is not.
            if (high >= 60 && high <= 300 && low >= 20 && low <= 200) {
                BPBean mBPBean = new BPBean(mBindDataBean.getAccount(), tmpTime, high, low, false, mBindDataBean.getBluetoothAddress(), mBindDataBean.isBind());
                Logger.t(TAG).i("细节数据，血压时间:" + tmpTime.getColck());
                tmpTime.save();
                mBPBean.save();
            }

            countAll = countAll + item.getStepValue();
            Logger.t(TAG).i("细节数据，计步" + tmpTime.getDateAndClockForDb() + "," + item.getStepValue());
        }
        TimeBean tmpTime = null;
        // The day total is dated by the first record that has a time.
        for (OriginalDailyBean item : datas) {
            tmpTime = item.getmTime();

            if (tmpTime != null) {
                break;
            }
        }
        if (tmpTime == null) {
            return;
        }

        Logger.t(TAG).i("细节数据，总计步" + tmpTime.getDate() + "," + countAll);

        String date = tmpTime.getDateForDb();
        //当前日期不保存
        if (date.equals(DateUtil.getToday())) {
            return;
        }
        SportBean sportBean = new SportBean(mBindDataBean.getAccount(), tmpTime, countAll, mBindDataBean.getBluetoothAddress(), mBindDataBean.isBind());
        tmpTime.save();
        sportBean.save();
    }


    private void saveRate(List<OriginalDailyBean> datas, int day) {

        Iterator<OriginalDailyBean> iterator = datas.iterator();
        // One slot per half hour of the day, 48 in all; rates are summed here and divided later.
        int[] rateCounts = new int[48];
        int[] rateValues = new int[48];
        int[] step = new int[48];
        int[] sport = new int[48];
        TimeBean tmpTime = null;
        while (iterator.hasNext()) {
            OriginalDailyBean item = iterator.next();
            tmpTime = item.getmTime();
            String date = tmpTime.getDateAndClockForDb();
            // One bad date aborts the whole day, so no half-hour rows are written for it.
            if (!DateUtil.isDateVailt(date)) {
                return;
            }
            // e.g. 13:45 gives (13 * 60 + 45) / 30 = 825 / 30 = 27.
            int idx = (tmpTime.getHour() * 60 + tmpTime.getMinute()) / 30;
            step[idx] = step[idx] + item.getStepValue();
            sport[idx] = sport[idx] + item.getSportValue();
            // Only readings from 30 to 200 count toward the average; others still add their steps
            // and motion.
            if (item.getRateValue() <= 200 && item.getRateValue() >= 30) {
                rateValues[idx] = rateValues[idx] + item.getRateValue();
                rateCounts[idx]++;
                Logger.t(TAG).d("细节数据，合法心率=" + tmpTime.getDateAndClockForDb() + ",postion=" + idx + ",心率：" + item.getRateValue());
            }
        }

        // 当天只保存到当前时间所在的半小时
        int nexturePostion = 47;
        // For today, rows stop at the current half hour, e.g. at 09:10 the last slot is 550 / 30 =
        // 18.
        if (day == 0) {
            int minuteOfDay = TimeBean.getSysHour() * 60 + TimeBean.getSysMiute();
            nexturePostion = (minuteOfDay / 30);
        }

        for (int i = 0; i <= nexturePostion; i++) {
            TimeBean tmpSecond = new TimeBean();
            // The date comes from the last record processed, so every row belongs to the day being
            // read.
            tmpSecond.setYear(tmpTime.getYear());
            tmpSecond.setMonth(tmpTime.getMonth());
            tmpSecond.setDay(tmpTime.getDay());
            tmpSecond.setHour(i / 2);
            tmpSecond.setMinute(i % 2 == 0 ? 0 : 30);
            tmpSecond.save();
            int rate = 0;
            if (!(rateValues[i] == 0 || rateCounts[i] == 0)) {
                // Integer average, e.g. readings 70, 72 and 75 give 217 / 3 = 72; a slot with no
                // valid reading is saved with rate 0.
                rate = rateValues[i] / rateCounts[i];// 同一个半小时内的心率取平均
                Logger.t(TAG).i(
                        "细节数据，半小时心率=" + tmpSecond.getDateAndClockForDb() + "心率平均："
                                + rateValues[i] + "/" + rateCounts[i] + "="
                                + (rateValues[i] / rateCounts[i]));
            }

            String date = tmpSecond.getDateAndClockForDb();
            if (!DateUtil.isDateVailt(date)) {
                Logger.t(TAG).e("5分钟原始[心率]数据 日期不合法：" + date);
                return;
            }

            HalfHourRate item = new HalfHourRate(
                    mBindDataBean.getAccount(), tmpSecond, rate,
                    step[i], sport[i], mBindDataBean.getBluetoothAddress(),
                    mBindDataBean.isBind());

            item.save();
        }
    }

    /**
     * 读取完成
     */
    private void completeRead() {
        // Also cancels the timer when the run ends through readNextDay, so no timeout fires after
        // the finish callback.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        isStopByOverTime = false;
        Logger.t(TAG).e("数据读取处理，原始读取完成");
        mReadFinishCallBack.readFinish(OnReadFinishCallBack.Oprate.ORIGINAL);
    }


    /**
     * 解析一包原始数据（心率、计步、血压）
     */
    private OriginalDailyBean handOriginalData(byte[] item) {

        int[] dataInt = ConvertHelper.byte2HexToIntArr(item);
        String[] dataString = ConvertHelper.byte2HexToStrArr(item);
        int day = dataInt[5];
        // Byte 5 is the requested day offset and bytes 7 to 9 the record's day of month, hour and
        // minute.
        int originalDay = dataInt[7];
        int hour = dataInt[8];
        int minute = dataInt[9];
        int rate = dataInt[14];
        int high = dataInt[15];
        int low = dataInt[16];
        int totalpacks = Integer.valueOf(dataString[2] + dataString[1], 16);

        // Steps and motion are big-endian two-byte values, unlike the pack count, e.g. byte 10 =
        // 0x01 and byte 11 = 0x2C give 0x012C = 300 steps.
        int step = Integer.valueOf(dataString[10] + dataString[11], 16);
        int motionAmout = Integer.valueOf(dataString[12] + dataString[13], 16);
        int progress = -1;
        int blood = -1;
        int age = -1;

        if (item.length >= 20) {
            progress = dataInt[17];
            blood = dataInt[18];
            age = dataInt[19];
        }

        int dayOffect = -day;

        //当前日期
        TimeBean mCurrentTime = DateUtil.getDateBean(DateUtil.getoffetday(dayOffect));

        //当天的几号
        int currentDay = mCurrentTime.getDay();

        // Guards against records from another day, e.g. offset 1 on the 15th expects day of month
        // 14.
        if (originalDay != currentDay) {
            return null;
        }

        TimeBean mTime = new TimeBean(mCurrentTime.getYear(), mCurrentTime.getMonth(), originalDay, hour, minute);

        mTime.save();

        OriginalDailyBean result = new OriginalDailyBean(
                mBindDataBean.getBluetoothAddress(),
                mBindDataBean.getAccount(),
                totalpacks,
                mTime, rate, motionAmout, step, high, low, progress, blood, age, mBindDataBean.isBind());
        Logger.t(TAG).d("[心率]数据,细节" + day + "天：" + result.toString());
        return result;
    }

    /**
     * 判断这一天是否需要读取
     */
    private boolean isNeedRead(String date) {
        String currentMac = mBindDataBean.getBluetoothAddress();
        boolean isNeed = true;
        if (isDayReadExits(date)) {
            DateVersionReadAgain mDateVersion = getDateVersionReadAgain(date);
            Logger.t(TAG).e("读取上传 isNeedRead 这天读取过了=" + date);
            String lastMac = mDateVersion.getBluetoothAddress();
            // A record left unfinished (today, or a day cut off mid-read) is read again.
            if (!mDateVersion.isFinishOriginal()) {
                Logger.t(TAG).e("读取上传 isNeedRead 这天读取过了=" + date
                        + ",读取没有结束，还要读取=true，currentMac=" + currentMac + ",lasterMac=" + lastMac);
            } else {
                Logger.t(TAG).e("读取上传 isNeedRead 这天读取过了=" + date
                        + ", 并且标志读取结束，所以不要读取了，isNeedRead=false");
                // A finished past day has its version raised to at least 1 so later checks keep
                // skipping it.
                if (!date.equals(DateUtil.getToday())) {
                    int version = mDateVersion.getDateVersion();
                    mDateVersion.setDateVersion(version <= 1 ? 1 : version);
                    mDateVersion.save();
                }
                isNeed = false;
            }
        } else if (SpUtil.getBoolean(mContext, "ble_is_binder", true) && isDayDownExits(date)) {
            if (getDateVersionDown(date).getVersionInt() == 0) {
                Logger.t(TAG).e("读取上传 isNeedRead 这天没有读取过了，但是下载过了，版本号为0，再读取一次="
                        + date + ", 还要读取=true，currentMac=" + currentMac + ",lasterMac=");
            } else {
                saveDateVersion(date, 1);
                Logger.t(TAG).e("读取上传 isNeedRead 这天没有读取过，但是下载过了，版本号不为0，不读取了=" + date);
                isNeed = false;
            }
        }
        Logger.t(TAG).i("the day is isNeedRead=" + date + "," + isNeed);
        return isNeed;
    }

    private boolean isDayReadExits(String date) {
        return getDateVersionReadAgain(date) != null;
    }

    private boolean isDayDownExits(String date) {
        return getDateVersionDown(date) != null;
    }

    private DateVersionReadAgain getDateVersionReadAgain(String date) {
        Logger.t(TAG).e("getDateVersionReadAgain=" + mBindDataBean.toString());
        return SqlHelperUtil.getInstance(mContext).getDateVersionRead(date);
    }

    private DateVersionDown getDateVersionDown(String date) {
        Logger.t(TAG).e("getDateVersionDown=" + mBindDataBean.toString());
        return SqlHelperUtil.getInstance(mContext).getDateVersionDown(date);
    }

    class StopTask extends TimerTask {
        int readDay;
        /**
         * Initialised while createTime is building the task, so it holds the timer this task was
         * scheduled on.
         */
        Timer owner = mTimer;

        public StopTask(int day) {
            this.readDay = day;
        }

        @Override
        public void run() {
            // Locks the handler so a timeout cannot interleave with handlerCmd or
            // readOriginalFirst.
            synchronized (OriginalHander.this) {
                // If the day finished or a newer timer was created before this ran, mTimer no
                // longer matches and the timeout is ignored.
                if (owner != mTimer) {
                    return;
                }
                Logger.t(TAG).e("数据读取处理,执行35秒超时判断");
                //超时后仍连接就继续读取下一天，已断开就结束读取
                isStopByOverTime = true;
                boolean isConnectSuccess = SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false);
                if (isConnectSuccess) {
                    Logger.t(TAG).e("数据读取处理,因为读取卡住了");
                    // Still connected means the device stalled, so the day is abandoned and the
                    // next one requested; the buffered packets of the stalled day are not saved.
                    readNextDay(readDay + 1);
                } else {
                    Logger.t(TAG).e("数据读取处理,因为读取到一半断开了");
                    completeRead();
                }
            }
        }

    }
}
