/*
 * Reads stored sleep records from the band over BLE one day offset at a time, then decodes and
 * saves them. readSleepFirst empties the packet buffer and sends the request for offset 0. Each
 * notification reaches handlerCmd, which buffers packets until one carries the end marker; then
 * the day is marked as read, decoded and the next offset is requested. Decoding joins packet
 * payloads into a hex string, cuts it into 192-character sessions and builds a SleepBean with a
 * binary curve for each, saving it unless it overlaps a stored session. Bad data is reported to
 * the server through updateErrorSleep.
 */
package com.calratro.getfitone.ble.readmanager;

import android.content.Context;
import android.text.TextUtils;

import com.activeandroid.query.Select;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.calratro.getfitone.activity.callback.OnBleWriteCallback;
import com.calratro.getfitone.activity.callback.OnReadFinishCallBack;
import com.calratro.getfitone.httputil.HttpUtil;
import com.calratro.getfitone.modle.BindDataBean;
import com.calratro.getfitone.modle.DateVersionDown;
import com.calratro.getfitone.modle.DateVersionReadAgain;
import com.calratro.getfitone.modle.SleepBean;
import com.calratro.getfitone.modle.SleepItemBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.SpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

import rx.Subscriber;

public class SleepHandler implements BaseHandler {

    private static final String TAG = "SleepHandler";
    private Context mContext;
    /**
     * Raw packets of the day currently being read; handlerCmd appends to it and it is emptied
     * before each day's request, so it never mixes two days.
     */
    List<byte[]> sleepOneDayList = new ArrayList<>();
    /**
     * Value of packet byte 1 that marks the last packet of a day.
     */
    private byte SLEEP_READ_END = 0x00;

    /**
     * Number of day offsets to read, counting from 0 for today; with 3, offsets 0, 1 and 2 are
     * read. It is static, so all instances share it, and readSleepFirst reloads it from
     * preferences.
     */
    private static int SLEEP_DATA_DAY = 3;

    public SleepHandler(Context context) {
        this.mContext = context;
    }

    OnBleWriteCallback mBleWriterCall;

    OnReadFinishCallBack mReadFinishCallBack;

    BindDataBean mBindDataBean;

    /**
     * Must be called before readSleepFirst, since the write callback, finish callback and bind
     * data are used later without null checks.
     */
    @Override
    public void setContent(OnBleWriteCallback call, OnReadFinishCallBack readFinishCall, BindDataBean bindDataBean) {
        this.mBleWriterCall = call;
        this.mReadFinishCallBack = readFinishCall;
        this.mBindDataBean = bindDataBean;
    }

    /**
     * 更新数据
     *
     * @param bindDataBean
     */
    public void setBindDataBean(BindDataBean bindDataBean) {
        this.mBindDataBean = bindDataBean;
    }

    public void readSleepFirst() {
        // A stored value of 0 falls back to the default of 3 days.
        SLEEP_DATA_DAY = SpUtil.getInt(mContext, "fuction_data_day", 3);
        if (SLEEP_DATA_DAY == 0) {
            SLEEP_DATA_DAY = 3;
        }
        clearSleepItem();
        Logger.t(TAG).i("数据读取处理，读取0天数据");
        // Reset here and set true by conflictSleep whenever a session is accepted, so after the
        // read it tells whether any new sleep was stored.
        SpUtil.saveBoolean(mContext, "is_sleep_update", false);
        // Starts the chain with the today command; later days are requested by needReadDay with an
        // explicit offset.
        mBleWriterCall.bleWritecallback(BATTERY_SERVICE_UUID, BATTERY_CONFIG_UUID, SLEEP_READ_TODAY);
    }

    public void clearSleepItem() {
        if (!sleepOneDayList.isEmpty()) {
            sleepOneDayList.clear();
        }
    }

    /**
     * Packets shorter than 20 bytes are reported and dropped because the parsers index bytes 1 to
     * 19. Byte 1 is compared with the end marker and byte 3 is the day offset of the packet.
     */
    @Override
    public void handlerCmd(byte[] raw) {
        //断头夹板数据保护
        if (raw.length < 20) {
            updateErrorSleep("睡眠数据长度有误", ConvertHelper.byte2HexForShow(raw));
            Logger.t(TAG).e("睡眠数据长度有误");
            return;
        }
        int[] aInt = ConvertHelper.byte2HexToIntArr(raw);
        int finish = aInt[1];
        int secdays = aInt[3];
        // The final packet is buffered too, since its payload belongs to the same day.
        sleepOneDayList.add(raw);
        /**
         * 一天完成后在执行
         */
        if (finish == SLEEP_READ_END) {
            saveCurrentDayInfo(secdays);
        }
    }

    /**
     * 保存当前睡眠数据
     *
     * @param secdays
     */
    private void saveCurrentDayInfo(int secdays) {
        Logger.t(TAG).i("读取" + secdays + "睡眠结束");
        // Order matters: the day is marked finished before its packets are decoded, then the next
        // offset is requested, which clears the buffer.
        saveDateVersion(secdays);
        saveByteData(sleepOneDayList);
        readNextDay(secdays + 1);
    }

    /**
     * 读取下一天数据
     *
     * @param nextDays
     */
    private void readNextDay(int nextDays) {
        Logger.t(TAG).i("数据读取处理，读取" + nextDays + "天数据");
        // Ends the chain once the offset passes the last wanted day; with SLEEP_DATA_DAY 3, offset
        // 3 triggers completeRead.
        if (nextDays > SLEEP_DATA_DAY - 1) {
            completeRead();
        } else {
            if (isNeedRead(nextDays)) {
                //读取数据吧
                needReadDay(nextDays);
            } else {
                Logger.t(TAG).i("数据读取处理，读取" + nextDays + "天数据," + "无需读取");
                // Skipped days recurse straight to the next offset without any BLE traffic, so
                // several finished days in a row are passed over in one call.
                readNextDay(nextDays + 1);
            }
        }
    }

    /**
     * 需要读取这样的数据
     *
     * @param day
     */
    private void needReadDay(int day) {
        clearSleepItem();
        // The request is HEAD_SLEEP followed by the low byte of the day offset.
        byte[] sleep_read_day = new byte[]{HEAD_SLEEP, ConvertHelper.loUint16((short) day)};
        mBleWriterCall.bleWritecallback(BATTERY_SERVICE_UUID, BATTERY_CONFIG_UUID, sleep_read_day);
    }

    private void saveByteData(List<byte[]> list) {
        // Fewer than 6 packets are dropped without decoding. Six packets of 16 payload bytes give
        // 96 bytes, or 192 hex characters, exactly one session block.
        if (list.size() < 6) return;
        List<SleepItemBean> sigleSleepList = new ArrayList<>();
        sigleSleepList.clear();
        for (int i = 0; i < list.size(); i++) {
            byte[] raw = list.get(i);
            SleepItemBean sleepItemBean = handSleepData(raw);
            sigleSleepList.add(sleepItemBean);
        }
        handlerOneDayData(sigleSleepList);
    }

    /**
     * @param day
     */
    private void saveDateVersion(int day) {
        // Offsets 0 and 1 are never marked finished, and isNeedRead always returns true for them,
        // so today and yesterday are read again every time.
        if (day != 0 && day != 1) {
            String dateStr = DateUtil.getoffetday(-day);
            DateVersionReadAgain dateVersion;
            if (isDayExits(dateStr)) {
                Logger.t(TAG).i("读取上传 the day is exits=" + day);
                dateVersion = getDateVersionReadAgain(dateStr);
            } else {
                Logger.t(TAG).i("读取上传 the day is not exits=" + day);
                dateVersion = new DateVersionReadAgain(mBindDataBean.getAccount(), mBindDataBean.getBluetoothAddress(), mBindDataBean.isBind(), dateStr);
                // A new record starts at version 1. If a downloaded version exists and is not 0,
                // the original-data flags are set as already done.
                dateVersion.setDateVersion(1);
                DateVersionDown dateVersionDown = SqlHelperUtil.getInstance(mContext).getDateVersionDown(dateStr);
                if (dateVersionDown != null && dateVersionDown.getVersionInt() != 0) {//存在下载信息
                    dateVersion.setFinishOriginal(true);
                    dateVersion.setFinishspo2hOriginal(1);
                }
            }
            // Setting finishSleep makes isNeedRead skip this day on the next read.
            dateVersion.setFinishSleep(true);
            dateVersion.save();
        }
    }

    private boolean isNeedRead(int day) {
        boolean needread = true;
        // Older days need reading only when they have no record or their record is not yet marked
        // finished.
        if (day != 0 && day != 1) {
            String dateStr = DateUtil.getoffetday(-day);
            if (isDayExits(dateStr)) {
                DateVersionReadAgain dateVersionRead = getDateVersionReadAgain(dateStr);
                needread = !dateVersionRead.isFinishSleep();
            }
            Logger.t(TAG).i("读取上传 the day is isNeedRead=" + day + "," + needread);
        }
        return needread;
    }

    private boolean isDayExits(String yyyyMMdd) {
        return getDateVersionReadAgain(yyyyMMdd) != null;
    }

    private DateVersionReadAgain getDateVersionReadAgain(String yyyyMMdd) {
        return SqlHelperUtil.getInstance(mContext).getDateVersionRead(yyyyMMdd);
    }

    /**
     * 将各个数据转化为对象,或其他 以便操作
     *
     * @param raw
     * @return
     */
    private SleepItemBean handSleepData(byte[] raw) {
        // Bytes 4 to 19 are joined as hex, giving 32 characters per packet; bytes 1, 2 and 3 are
        // kept as the two counts and the day.
        int[] aInt = ConvertHelper.byte2HexToIntArr(raw);
        String[] aStr = ConvertHelper.byte2HexToStrArr(raw);
        int totalcount = aInt[1];
        int thisCount = aInt[2];
        int days = aInt[3];
        String contenStr = "";
        for (int i = 4; i < 20; i++) {
            contenStr += aStr[i];
        }
        SleepItemBean sleepItemBean = new SleepItemBean(totalcount, thisCount, days, contenStr);
        return sleepItemBean;
    }

    /**
     * 完毕了怎么处理
     */
    private void completeRead() {
        Logger.t(TAG).e("睡眠读取完成");
        mReadFinishCallBack.readFinish(OnReadFinishCallBack.Oprate.SLEEP);
    }

    /**
     * 处理一天里所有的睡眠数据
     */
    private void handlerOneDayData(List<SleepItemBean> sigleSleepList) {
        StringBuffer contentStr = new StringBuffer();
        if (contentStr.length() != 0) {
            contentStr.setLength(0);
        }
        int sleepCount = 1;
        for (SleepItemBean sleepItemBean : sigleSleepList) {
            /**
             * 一天内的睡眠组成的字符串
             */
            Logger.t(TAG).i(sleepItemBean.getContent());
            // The value from the last item wins and sets how many 192-character session blocks are
            // cut below.
            sleepCount = sleepItemBean.getSleepCount();
            contentStr.append(sleepItemBean.getContent());
        }

        Logger.t(TAG).d("mult" + ",content=" + contentStr.toString());
        Logger.t(TAG).d("mult" + ",sleepCount=" + sleepCount);
        String[] singleContentArr = new String[sleepCount];
        for (int i = 0; i < sleepCount; i++) {
            try {
                // Session i spans characters i*192 up to (i+1)*192. For example, a count of 2
                // needs 384 characters, or 12 packets. If the string is shorter, substring throws,
                // the error is reported and the loop stops, while sessions already saved stay
                // saved.
                singleContentArr[i] = contentStr.substring(i * 192, 192 * (i + 1));
                /**
                 * 单独的一段睡眠
                 * FE0A2101D1AA550B291D411F0D000100EF00000000000000000000000000000000
                 */
                Logger.t(TAG).d("singleContentArr=" + singleContentArr[i]);
                /**
                 * 多段睡眠
                 */
                String[] sleeps = ConvertHelper.spilt2word(singleContentArr[i]);//192再次分割
                // getSleepBean returns an empty SleepBean on bad data; saveSleep then skips it
                // through its SBFlag check.
                SleepBean sleepBean = getSleepBean(sleeps);
                Logger.t(TAG).d(" Save the Data,SleepBean=" + sleepBean.toString());
                saveSleep(sleepBean);
            } catch (StringIndexOutOfBoundsException e) {
                Logger.t(TAG).e("多断睡眠截取出错-StringIndexOutOfBoundsException");
                updateErrorSleep("多断睡眠截取出错-StringIndexOutOfBoundsException", Arrays.toString(singleContentArr));
                e.printStackTrace();
                break;
            } catch (ArrayIndexOutOfBoundsException e) {
                Logger.t(TAG).e("多断睡眠截取出错-ArrayIndexOutOfBoundsException");
                updateErrorSleep("多断睡眠截取出错-ArrayIndexOutOfBoundsException", Arrays.toString(singleContentArr));
                e.printStackTrace();
                break;
            } catch (Exception e) {
                Logger.t(TAG).e("多断睡眠截取出错-Exception");
                updateErrorSleep("多断睡眠截取出错-Exception", Arrays.toString(singleContentArr));
                e.printStackTrace();
                break;
            }
        }
    }

    private void saveSleep(SleepBean sleepBean) {
        // Beans without an SBFlag are dropped silently; the checks below report and return on bad
        // dates or quality 255.
        if (!TextUtils.isEmpty(sleepBean.getSBFlag())) {
            String sleepdown = sleepBean.getSleepDown().getDateAndClockForDb();
            String sleepUp = sleepBean.getSleepUp().getDateAndClockForDb();
            if (!DateUtil.isDateVailt(sleepdown)) {
                String log = "睡眠日期不合法，睡下：" + sleepdown;
                updateErrorSleep(log, sleepBean.toLogString());
                Logger.t(TAG).e(log);
                return;
            }
            if (!DateUtil.isDateVailt(sleepUp)) {
                String log = "睡眠日期不合法，起床：" + sleepUp;
                updateErrorSleep(log, sleepBean.toLogString());
                Logger.t(TAG).e(log);
                return;
            }
            if (sleepBean.getSleepQulity() == 255) {
                String log = "睡眠质量等级是FF=" + sleepBean.getSleepQulity();
                updateErrorSleep(log, sleepBean.toLogString());
                Logger.t(TAG).e(log);
                return;
            }
            // A quality outside 1 to 5, other than 255, is only reported; the session still goes
            // on to the overlap check and may be saved.
            if ((sleepBean.getSleepQulity() > 5 || sleepBean.getSleepQulity() < 1)) {
                String log = "睡眠质量等级不是1-5=" + sleepBean.getSleepQulity();
                updateErrorSleep(log, sleepBean.toLogString());
                Logger.t(TAG).e(log);
            }
            // conflictSleep also updates the version table when there is no overlap. Both
            // TimeBeans are saved before the SleepBean that refers to them.
            if (!conflictSleep(sleepBean)) {
                sleepBean.getSleepUp().save();
                sleepBean.getSleepDown().save();
                sleepBean.save();
                Logger.t(TAG).e("睡眠保存");
            } else {
                Logger.t(TAG).e("睡眠跟当中睡眠有冲突，不保存");
            }
        }
    }


    /**
     * 多个睡眠的起床 和入睡 重叠 这样的数据不想要
     *
     * @param sleepBean
     * @return
     */
    private boolean conflictSleep(SleepBean sleepBean) {
        boolean flag = false;
        // Only sessions stored under the date of falling asleep are loaded and compared.
        String dbMonth = SleepBean.getSleepDate(sleepBean.getSleepDown());//睡到当天
        List<SleepBean> beanList = SqlHelperUtil.getInstance(mContext).getSleepList(dbMonth);
        String inputSleep = sleepBean.getSleepDown().getDateAndClockForDb();
        String inputGetup = sleepBean.getSleepUp().getDateAndClockForDb();
        for (SleepBean item : beanList) {
            String itemSleep = item.getSleepDown().getDateAndClockForDb();
            String itemGetup = item.getSleepUp().getDateAndClockForDb();
            // Two intervals overlap when the new start is before the stored end and the new end is
            // after the stored start. Sessions that only touch at an end do not conflict. The
            // comparison is done on the stored date-time strings.
            if (inputSleep.compareTo(itemGetup) < 0 && inputGetup.compareTo(itemSleep) > 0) {
                flag = true;
                break;
            }
        }
        if (!flag) {
            SpUtil.saveBoolean(mContext, "is_sleep_update", true);
            String account = SpUtil.getString(mContext, "info_account_name", "");
            // Version bookkeeping runs only when preferences say a band is bound.
            if (SpUtil.getBoolean(mContext, "ble_is_binder", false)) {
                DateVersionReadAgain dateVersionRead =
                        new Select().from(DateVersionReadAgain.class).where("Accounts=?", account).
                                where("isBinds=?", true).where("Dates=?", dbMonth).executeSingle();
                // With no read record, the version comes from the download record plus 1. For
                // example, download version 4 gives 5 with the original flags set, while version 0
                // gives 1 with them cleared.
                if (dateVersionRead == null) {//读取表没有,放入下载值
                    DateVersionDown dateVersionDown = new Select().from(DateVersionDown.class).where("Accounts=?", account).
                            where("Dates=?", dbMonth).executeSingle();
                    if (dateVersionDown != null) {//存在下载信息
                        Logger.t(TAG).i("读取上传插入睡眠,即不存在读取表，但存在下载表");
                        int versionInt = dateVersionDown.getVersionInt();
                        DateVersionReadAgain version = new DateVersionReadAgain(mBindDataBean.getAccount(), mBindDataBean.getBluetoothAddress(), mBindDataBean.isBind(), dbMonth);
                        version.setDateVersion(versionInt + 1);
                        if (versionInt == 0) {//版本没有数据,原始没有上传
                            version.setFinishOriginal(false);
                            version.setFinishspo2hOriginal(0);
                        } else {
                            version.setFinishOriginal(true);
                            version.setFinishspo2hOriginal(1);
                        }
                        version.save();
                    } else {//都没有数据，新增
                        Logger.t(TAG).i("读取上传插入睡眠,即不存在读取表，也不存在下载表");
                        DateVersionReadAgain version = new DateVersionReadAgain(mBindDataBean.getAccount(), mBindDataBean.getBluetoothAddress(), mBindDataBean.isBind(), dbMonth);
                        version.setDateVersion(1);
                        version.setFinishOriginal(false);
                        version.setFinishspo2hOriginal(0);
                        version.save();
                    }
                } else {
                    Logger.t(TAG).i("读取上传插入睡眠,存在读取表,版本号自动加1");
                    // An existing record gains one version for every session saved for that date.
                    dateVersionRead.setDateVersion(dateVersionRead.getDateVersion() + 1);
                    dateVersionRead.save();
                }
            }
        }
        return flag;
    }

    /**
     * 获取睡眠
     *
     * @param sleep
     * @return 包含字节
     */
    private SleepBean getSleepBean(String[] sleep) {
        int[] sItems = new int[sleep.length];
        for (int i = 0; i < sleep.length; i++) {
            // Each hex pair becomes an int; index 0 is not used below.
            sItems[i] = Integer.valueOf(sleep[i], 16);
        }
        /****************************时间******************************/
        TimeBean sleepDown = new TimeBean(sItems[1], sItems[2], sItems[3], sItems[4]);//年月日时
        // Bytes 1 to 4 give year, month, day and hour of falling asleep, and bytes 5 to 8 the same
        // for waking.
        TimeBean sleepUp = new TimeBean(sItems[5], sItems[6], sItems[7], sItems[8]);//年月日时
        // Falling asleep after waking is reported and yields an empty bean, which saveSleep skips.
        if (sleepDown.getDateAndClockForDb().compareTo(sleepUp.getDateAndClockForDb()) > 0) {
            String log = "入睡时间大于起床时间,入睡=" + sleepDown.getDateAndClockForDb() + ",起床=" + sleepUp.getDateAndClockForDb();
            Logger.t(TAG).e(log);
            updateErrorSleep(log, Arrays.toString(sleep));
            return new SleepBean();
        }
        /****************************参数******************************/
        int senflag = sItems[9];//苏醒标记
        // Byte 9 is the wake flag, byte 10 the wake data and byte 11 the value passed as the
        // score.
        int senData = sItems[10];//苏醒数据
        int waketime = sItems[11];
        String str1 = "";
        // Bytes 12 to 42 are 31 bytes, or 62 hex digits, which expand to a 248-bit curve.
        for (int i = 12; i < 43; i++) {
            str1 += sleep[i];
        }
        // Byte 43 is how many curve points to keep; more than 248 cannot be cut and is rejected.
        int length = sItems[43];//曲线截取长度
        Logger.t(TAG).e("1.16进制，总长31->" + str1);
        str1 = hexString2binaryString(str1);
        Logger.t(TAG).e("2.16进制转8位，总共248->" + str1);
        if (length > 248) {
            Logger.t(TAG).e("2.截取超过248");
            updateErrorSleep("2.截取超过248", Arrays.toString(sleep));
            return new SleepBean();
        }
        // For example, a length of 96 keeps the first 96 bits. Each point counts 5 in the total
        // duration passed below.
        str1 = str1.substring(0, length);//截取总长
        Logger.t(TAG).e("3.16进制转8位，总共248，截取" + length + "位->" + str1);

        // Byte 55 is the wake count; more than 6 is reported but still processed.
        int wakeCount = sItems[55];
        if (wakeCount > 6) {
            Logger.t(TAG).e("苏醒时间大于6次");
            updateErrorSleep("苏醒时间大于6次", Arrays.toString(sleep));
        }
        String str2 = "";
        for (int i = 44; i <= 54; i++) {
            str2 += sleep[i];
        }
        String str3 = "";
        for (int i = 56; i <= 66; i++) {
            str3 += sleep[i];
        }
        // Wake start points come from bytes 45 onward and end points from bytes 57 onward, one of
        // each per wake.
        int[] wakeup = new int[wakeCount];
        int[] goTo = new int[wakeCount];
        for (int i = 0; i < wakeCount; i++) {
            Logger.t(TAG).e("4.拿到睡眠起始点" + i + "," + sItems[45 + i]);
            wakeup[i] = sItems[45 + i];
        }
        for (int i = 0; i < wakeCount; i++) {
            Logger.t(TAG).e("5.拿到睡眠结束点" + i + "," + sItems[57 + i]);
            goTo[i] = sItems[57 + i];
        }
        /*重叠*/
        if (senflag != 0) {
            // Wake segments are written into the curve only when the wake flag is not 0.
            str1 = insertWakeTime(wakeCount, wakeup, goTo, str1, senData);
        }
        Logger.t(TAG).e("8.最终结果：" + str1);
        // The wake flag, wake data and curve length are all passed multiplied by 5.
        SleepBean sleepBean = new SleepBean(
                mBindDataBean.getAccount()
                , 0
                , waketime/*睡眠得分*/
                , wakeCount
                , senflag * 5
                , senData * 5
                , length * 5/*睡眠总时长*/
                , str1 /*曲线*/
                , sleepDown
                , sleepUp
                , mBindDataBean.getBluetoothAddress()
                , mBindDataBean.isBind());
        return sleepBean;
    }

    /**
     * 插入清醒
     *
     * @param wakeCount
     * @param wakeUps
     * @param goSleep
     * @param str1
     * @param waketime
     * @return
     */
    private String insertWakeTime(int wakeCount, int[] wakeUps, int[] goSleep, String str1, int waketime) {
        int length;//替换长度
        Logger.t(TAG).e("6.." + "----替换" + wakeCount + "次曲线");
        for (int i = 0; i < wakeCount; i++) {
            // A segment is overwritten only if it is no longer than the wake data. For example, a
            // start of 10, end of 14 and wake data of 5 give length 4, so positions 10 to 13
            // become '2'.
            if (waketime >= goSleep[i] - wakeUps[i]) {
                length = goSleep[i] - wakeUps[i];
                str1 = repalce(str1, wakeUps[i], length);
            }
            Logger.t(TAG).e("7." + "----替换" + i + "次曲线：" + str1);
        }
        return str1;
    }

    /**
     * @desc 十六进制转成二进制
     */
    public static String hexString2binaryString(String hexString) {
        // A null or odd-length input returns null. Each hex digit is padded to 4 bits, so "A3"
        // becomes "10100011".
        if (hexString == null || !(hexString.length() % 2 == 0)) {
            return null;
        }
        String bString = "", singleBinary = "";
        String tmp;
        for (int i = 0; i < hexString.length(); i++) {
            tmp = "0000"
                    + Integer.toBinaryString(Integer.parseInt(hexString
                    .substring(i, i + 1), 16));
            singleBinary = tmp.substring(tmp.length() - 4);
            bString += singleBinary;
        }
        return bString;
    }

    /**
     * Overwrites positions start to start+length-1 with '2'. A range past the end throws
     * ArrayIndexOutOfBoundsException, which handlerOneDayData catches and reports.
     */
    public static String repalce(String str, int start, int length) {
        Logger.t(TAG).e("position=" + start + ",length=" + length);
        char[] chars = str.toCharArray();
        for (int i = start; i < start + length; i++) {
            chars[i] = '2';//修改一个字符
        }
        return new String(chars);
    }

    /**
     * Fire-and-forget report: the subscriber only logs, and Mac is left out when no bind data has
     * been set.
     */
    public void updateErrorSleep(String ErrorNote, String data) {
        Subscriber<Response<String>> sub = new Subscriber<Response<String>>() {
            @Override
            public void onCompleted() {
                Logger.t(TAG).d("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).d("onError");
            }

            @Override
            public void onNext(Response<String> stringResponse) {
                Logger.t(TAG).d("onNext");
            }
        };
        JsonObject param = new JsonObject();
        param.addProperty("DataType", "睡眠错误-Android");
        if (mBindDataBean != null) {
            param.addProperty("Mac", mBindDataBean.getBluetoothAddress());
        }
        param.addProperty("ErrorNote", ErrorNote);
        JsonArray dataArray = new JsonArray();
        // Data is sent as a one-element array holding the given string.
        dataArray.add(data);
        param.add("Data", dataArray);
        HttpUtil.getInstance().updateErrorSleep(param, sub);
    }
}
