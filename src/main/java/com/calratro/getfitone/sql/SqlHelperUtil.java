/*
 * Reads and clears the app's locally stored health records (sleep, sport, heart rate, blood
 * oxygen, blood pressure, drink, alarms and more) through ActiveAndroid queries. getInstance must
 * run before the other calls, because it stores the application context and refreshes the static
 * device, bind and account state that every query reads. When a device is connected but not bound,
 * queries select rows by Bluetooth address with isBinds false; otherwise they select rows by
 * account with isBinds true. Several bound-mode getters also delete stored rows from other devices
 * once a result mixes device addresses.
 */
package com.calratro.getfitone.sql;

import android.content.Context;
import android.text.TextUtils;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.orhanobut.logger.Logger;
import com.calratro.getfitone.modle.BPBean;
import com.calratro.getfitone.modle.CalendarDataBean;
import com.calratro.getfitone.modle.DateVersionDown;
import com.calratro.getfitone.modle.DateVersionRead;
import com.calratro.getfitone.modle.DateVersionReadAgain;
import com.calratro.getfitone.modle.DrinkBean;
import com.calratro.getfitone.modle.FtgBean;
import com.calratro.getfitone.modle.HalfHourRate;
import com.calratro.getfitone.modle.LoginBean;
import com.calratro.getfitone.modle.MultiAlarmBean;
import com.calratro.getfitone.modle.OriginalDailyBean;
import com.calratro.getfitone.modle.SPBean;
import com.calratro.getfitone.modle.SleepBean;
import com.calratro.getfitone.modle.SpohHistoryBean;
import com.calratro.getfitone.modle.SpohOriginalDailyBean;
import com.calratro.getfitone.modle.SportBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.modle.WomenBean;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.SpUtil;

import java.util.List;

public class SqlHelperUtil {
    /**
     * Account of the current user, reset by updateState on each getInstance call; static methods
     * such as getLogin read it directly, so their result depends on the last getInstance call.
     */
    private static String account = "";
    /**
     * Address of the last connected device, used for unbound queries, alarm lookups and deciding
     * which rows survive the mixed-device cleanup.
     */
    private static String mac;
    private static boolean isBinder;
    private static boolean isConnected;
    private static boolean isTourist;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance to another thread.
     */
    private volatile static SqlHelperUtil instance;
    private static final String TAG = "SqlHelperUtil";
    /**
     * Set once, on the first getInstance call, and used by getUserbean; before that call it is
     * null.
     */
    private static Context mContext;

    private SqlHelperUtil() {
    }

    /**
     * Creates the singleton on first use; every call, first or later, refreshes the static state
     * from shared preferences, so calling this again after a bind, connect or login change picks
     * up the new values.
     */
    public static SqlHelperUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (SqlHelperUtil.class) {
                if (instance == null) {
                    instance = new SqlHelperUtil();
                    SqlHelperUtil.mContext = context.getApplicationContext();
                    updateState(context.getApplicationContext());
                }
            }
        } else {
            updateState(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Copies the bind, connect, tourist and last-address flags from SpUtil into the static fields,
     * then derives account. getUserbean reads mContext, so the first call must come after mContext
     * is set.
     */
    private static void updateState(Context context) {
        isBinder = SpUtil.getBoolean(context, "ble_is_binder", true);
        isConnected = SpUtil.getBoolean(context, "ble_is_connect_device_success", false);
        isTourist = SpUtil.getBoolean(context, "account_is_tourist", false);
        mac = SpUtil.getString(context, "ble_last_connect_address", "");
        // account is taken from whichever UserBean getUserbean selects for the current tourist
        // flag; before any user is stored (a fresh install) it is empty.
        UserBean userBean = getUserbean();
        account = userBean == null ? "" : userBean.getAccount();
    }

    //睡眠
    public List<SleepBean> getSleepList(String dateStr) {
        List<SleepBean> sleepList;
        // Unbound-but-connected mode: rows belong to the device, not to an account, so they are
        // looked up by address with isBinds false.
        if (isConnected && !isBinder) {
            Logger.t(TAG).i("连接情况示未绑定下");
            sleepList = new Select().from(SleepBean.class)
                    .where("BluetoothAddresss=?", mac)
                    .where("Dates=?", dateStr)
                    .where("isBinds=?", false)
                    .execute();
        } else {
            Logger.t(TAG).i("kkk");
            sleepList = new Select().from(SleepBean.class)
                    .where("Accounts=?", account)
                    .where("Dates=?", dateStr)
                    .where("isBinds=?", true)
                    .execute();
        }
        return sleepList;
    }


    /**
     * Returns every drink row for the current device or account, with no date filter.
     */
    public List<DrinkBean> getDrinkList() {
        List<DrinkBean> list;
        if (isConnected && !isBinder) {
            list = new Select().from(DrinkBean.class)
                    .where("BluetoothAddresss=?", mac)
                    .where("isBinds=?", false)
                    .execute();
        } else {
            list = new Select().from(DrinkBean.class)
                    .where("Accounts=?", account)
                    .where("isBinds=?", true)
                    .execute();

            // Bound mode may hold rows written by several devices for the same account. If any
            // row's address differs from the first row's, rows not from the current mac are
            // deleted. Example: addresses A, A, B with mac B gives A then B, so removeOldData is
            // true and both A rows are deleted. The returned list is the one read before the
            // deletes, so it still holds those beans.
            if (null != list && list.size() > 0) {
                String address = list.get(0).getBluetoothAddress();
                boolean removeOldData = false;
                for (DrinkBean sb : list) {
                    if (!address.equals(sb.getBluetoothAddress())) {
                        removeOldData = true;
                        break;
                    }
                }

                if (removeOldData) {
                    for (DrinkBean sb : list) {
                        if (!sb.getBluetoothAddress().equals(mac)) {
                            sb.delete();
                        }
                    }
                }
            }
        }
        return list;
    }

    public SportBean getSport(String dateStr) {
        List<SportBean> list;
        // Unlike the other getters, this unbound branch filters by account rather than by mac.
        if (isConnected && !isBinder) {
            list = new Select().from(SportBean.class).where("Accounts=?", account)
                    .where("Dates=?", dateStr)
                    .where("isBinds=?", false)
                    .execute();
        } else {
            list = new Select().from(SportBean.class).where("Accounts=?", account)
                    .where("Dates=?", dateStr)
                    .where("isBinds=?", true)
                    .execute();
            // Same mixed-device cleanup as getDrinkList; the list keeps the deleted beans, which
            // the selection below can still return.
            if (null != list && list.size() > 0) {
                String address = list.get(0).getBluetoothAddress();
                boolean removeOldData = false;
                for (SportBean sb : list) {
                    if (!address.equals(sb.getBluetoothAddress())) {
                        removeOldData = true;
                        break;
                    }
                }

                if (removeOldData) {
                    for (SportBean sb : list) {
                        if (!sb.getBluetoothAddress().equals(mac)) {
                            sb.delete();
                        }
                    }
                }
            }

        }

        SportBean sb = null;

        // A single row is returned whatever its address. With several rows, the last one whose
        // address equals mac wins, so addresses A, B, B with mac B returns the third row. An empty
        // list or no matching address gives null.
        if (null == list) {
            return null;
        } else {
            if (list.size() == 1) {
                sb = list.get(0);
            } else {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getBluetoothAddress().equals(mac)) {
                        sb = list.get(i);
                    }
                }
            }
        }
        return sb;
    }

    //心率
    public List<HalfHourRate> getHalfRate(String dateStr) {
        List<HalfHourRate> list;
        if (isConnected && !isBinder) {
            list = new Select().from(HalfHourRate.class)
                    .where("BluetoothAddresss=?", mac)
                    .where("Dates=?", dateStr)
                    .where("isBinds=?", false)
                    .execute();
        } else {
            list = new Select().from(HalfHourRate.class)
                    .where("Accounts=?", account)
                    .where("Dates=?", dateStr)
                    .where("isBinds=?", true)
                    .execute();
            // Same mixed-device cleanup as getDrinkList, applied to the half-hour heart-rate rows
            // of this date.
            if (null != list && list.size() > 0) {
                String address = list.get(0).getBluetoothAddress();
                boolean removeOldData = false;
                for (HalfHourRate sb : list) {
                    if (!address.equals(sb.getBluetoothAddress())) {
                        removeOldData = true;
                        break;
                    }
                }

                if (removeOldData) {
                    for (HalfHourRate sb : list) {
                        if (!sb.getBluetoothAddress().equals(mac)) {
                            sb.delete();
                        }
                    }
                }
            }
        }
        return list;
    }

    //血氧
    public List<SpohHistoryBean> getHistorySpo2h(String dateStr) {
        List<SpohHistoryBean> list;
        if (isConnected && !isBinder) {
            list = new Select().from(SpohHistoryBean.class)
                    .where("BluetoothAddresss=?", mac)
                    .where("Dates=?", dateStr)
                    .where("isBinds=?", false)
                    .execute();
        } else {
            list = new Select().from(SpohHistoryBean.class)
                    .where("Accounts=?", account)
                    .where("Dates=?", dateStr)
                    .where("isBinds=?", true)
                    .execute();
            // Rows with an empty address are skipped in the difference check, so rows A, empty, A
            // do not trigger cleanup; only two different non-empty addresses do.
            if (null != list && list.size() > 0) {
                String address = list.get(0).getBluetoothAddress();
                boolean removeOldData = false;
                for (SpohHistoryBean sb : list) {
                    if (!TextUtils.isEmpty(sb.getBluetoothAddress())) {
                        if (!address.equals(sb.getBluetoothAddress())) {
                            removeOldData = true;
                            break;
                        }
                    }
                }

                if (removeOldData) {
                    for (SpohHistoryBean sb : list) {
                        if (!sb.getBluetoothAddress().equals(mac)) {
                            sb.delete();
                        }
                    }
                }
            }
        }
        return list;
    }

    //血压
    public List<BPBean> getBP(String dateStr) {
        List<BPBean> list;
        if (isConnected && !isBinder) {
            list = new Select().from(BPBean.class)
                    .where("BluetoothAddresss=?", mac)
                    .where("Dates=?", dateStr)
                    .where("isBinds=?", false)
                    .execute();
        } else {
            list = new Select().from(BPBean.class)
                    .where("Accounts=?", account)
                    .where("Dates=?", dateStr)
                    .where("isBinds=?", true)
                    .execute();
            // Same mixed-device cleanup as getDrinkList, applied to blood-pressure rows of this
            // date.
            if (null != list && list.size() > 0) {
                String address = list.get(0).getBluetoothAddress();
                boolean removeOldData = false;
                for (BPBean sb : list) {
                    if (!address.equals(sb.getBluetoothAddress())) {
                        removeOldData = true;
                        break;
                    }
                }

                if (removeOldData) {
                    for (BPBean sb : list) {
                        if (!sb.getBluetoothAddress().equals(mac)) {
                            sb.delete();
                        }
                    }
                }
            }
        }
        return list;
    }


    /**
     * Static and always bound-mode: it ignores the connect and bind flags and filters only by
     * account, isBinds true and date.
     */
    public static List<SpohOriginalDailyBean> getOriginSpo2h(String dateStr) {
        List<SpohOriginalDailyBean> list = new Select().from(SpohOriginalDailyBean.class)
                .where("Accounts=?", account)
                .where("isBinds=?", true)
                .where("Dates=?", dateStr)
                .execute();
        if (null != list && list.size() > 0) {
            String address = list.get(0).getBluetoothAddress();
            boolean removeOldData = false;
            for (SpohOriginalDailyBean sb : list) {
                if (!address.equals(sb.getBluetoothAddress())) {
                    removeOldData = true;
                    break;
                }
            }
            // After deleting rows from other devices it re-reads the table, so unlike the instance
            // getters the returned list holds only the surviving rows.
            if (removeOldData) {
                for (SpohOriginalDailyBean sb : list) {
                    if (!sb.getBluetoothAddress().equals(mac)) {
                        sb.delete();
                    }
                }
                list = new Select().from(SpohOriginalDailyBean.class).where("Accounts=?", account)
                        .where("isBinds=?", true)
                        .where("Dates=?", dateStr)
                        .execute();
            }
        }
        return list;
    }

    //读取日期
    public DateVersionReadAgain getDateVersionRead(String dateStr) {
        // executeSingle yields one matching row or null when none exists.
        if (isConnected && !isBinder) {
            return new Select().
                    from(DateVersionReadAgain.class).
                    where("BluetoothAddresss=?", mac).
                    where("Dates=?", dateStr).
                    where("isBinds=?", false).
                    executeSingle();
        } else {
            return new Select().
                    from(DateVersionReadAgain.class).
                    where("Accounts=?", account).
                    where("Dates=?", dateStr).
                    where("isBinds=?", true).
                    executeSingle();
        }
    }

    /**
     * Returns null whenever a device is connected but unbound; the bound query filters by account
     * and date only, not by isBinds.
     */
    public DateVersionDown getDateVersionDown(String dateStr) {
        if (isConnected && !isBinder) {
            return null;
        } else {
            return new Select().
                    from(DateVersionDown.class).
                    where("Accounts=?", account).
                    where("Dates=?", dateStr).
                    executeSingle();
        }
    }

    /**
     * No date filter: all SP rows for the device or account are returned.
     */
    public List<SPBean> getSpDate() {
        if (isConnected && !isBinder) {
            return new Select().
                    from(SPBean.class).
                    where("BluetoothAddresss=?", mac).
                    where("isBinds=?", false)
                    .execute();
        } else {
            return new Select().
                    from(SPBean.class).
                    where("Accounts=?", account).
                    where("isBinds=?", true)
                    .execute();
        }
    }

    /**
     * Same device-or-account split as getSpDate, over FtgBean rows.
     */
    public List<FtgBean> getFtgDate() {
        if (isConnected && !isBinder) {
            return new Select().
                    from(FtgBean.class).
                    where("BluetoothAddresss=?", mac).
                    where("isBinds=?", false)
                    .execute();
        } else {
            return new Select().
                    from(FtgBean.class).
                    where("Accounts=?", account).
                    where("isBinds=?", true)
                    .execute();
        }
    }

    //获取登陆信息
    public static LoginBean getLogin() {
        // Filters only by the static account, so an empty account from a fresh install selects
        // login rows stored with an empty account, if any.
        return new Select().
                from(LoginBean.class).
                where("Accounts=?", account).
                executeSingle();
    }

    //清除 今日的 数据
    public static void clearTodaydata() {
        // Deletes today's rows from nine tables for every account, device and bind state, since
        // only the date is filtered; DateUtil.getToday must produce the same string format stored
        // in the Dates column.
        String today = DateUtil.getToday();
        new Delete().from(SportBean.class).where("Dates=?", today).execute();
        new Delete().from(OriginalDailyBean.class).where("Dates=?", today).execute();
        new Delete().from(HalfHourRate.class).where("Dates=?", today).execute();
        new Delete().from(DateVersionRead.class).where("Dates=?", today).execute();
        new Delete().from(DateVersionReadAgain.class).where("Dates=?", today).execute();
        new Delete().from(BPBean.class).where("Dates=?", today).execute();
        new Delete().from(DrinkBean.class).where("Dates=?", today).execute();
        new Delete().from(SpohHistoryBean.class).where("Dates=?", today).execute();
        new Delete().from(SpohOriginalDailyBean.class).where("Dates=?", today).execute();

    }

    public static void clearAllUnBinder() {
        // Removes unbound rows, which are keyed by device address, from ten tables regardless of
        // account or date; bound rows are kept.
        new Delete().from(SportBean.class).where("isBinds=?", false).execute();
        new Delete().from(OriginalDailyBean.class).where("isBinds=?", false).execute();
        new Delete().from(HalfHourRate.class).where("isBinds=?", false).execute();
        new Delete().from(DateVersionRead.class).where("isBinds=?", false).execute();
        new Delete().from(DateVersionReadAgain.class).where("isBinds=?", false).execute();
        new Delete().from(SleepBean.class).where("isBinds=?", false).execute();
        new Delete().from(BPBean.class).where("isBinds=?", false).execute();
        new Delete().from(DrinkBean.class).where("isBinds=?", false).execute();
        new Delete().from(SpohHistoryBean.class).where("isBinds=?", false).execute();
        new Delete().from(SpohOriginalDailyBean.class).where("isBinds=?", false).execute();
    }

    //清除所有的 数据
    public static void clearAllData() {
        // Wipes thirteen record tables outright; user, login, women, calendar and Ftg rows are
        // kept.
        new Delete().from(SportBean.class).execute();
        new Delete().from(DateVersionRead.class).execute();
        new Delete().from(DateVersionReadAgain.class).execute();
        new Delete().from(DateVersionDown.class).execute();
        new Delete().from(OriginalDailyBean.class).execute();
        new Delete().from(HalfHourRate.class).execute();
        new Delete().from(BPBean.class).execute();
        new Delete().from(DrinkBean.class).execute();
        new Delete().from(SleepBean.class).execute();
        new Delete().from(MultiAlarmBean.class).execute();
        new Delete().from(SPBean.class).execute();
        new Delete().from(SpohHistoryBean.class).execute();
        new Delete().from(SpohOriginalDailyBean.class).execute();
    }

    //清除该设备的读取版本记录
    public static void updateSuccessClearReadVersion(String bluetoothAddress) {
        // Deletes both read-version marker tables for the given device, whatever the account or
        // date, so the next sync treats that device's data as unread.
        new Delete().from(DateVersionRead.class).where("BluetoothAddresss=?", bluetoothAddress).execute();
        new Delete().from(DateVersionReadAgain.class).where("BluetoothAddresss=?", bluetoothAddress).execute();
    }

    //游客取非唯一用户，否则取唯一用户
    public static UserBean getUserbean() {
        // Re-reads the tourist flag from preferences instead of trusting the static copy, so it
        // reflects the latest value even between getInstance calls. It needs mContext, so
        // getInstance must have run first.
        isTourist = SpUtil.getBoolean(mContext, "account_is_tourist", false);
        List<UserBean> users = new Select().from(UserBean.class).execute();
        UserBean user = null;
        // A non-tourist gets the first user marked isOnlyOne; a tourist gets the first user not so
        // marked. If no user fits, or the table is empty, it returns null.
        if (!isTourist) {
            for (UserBean u : users) {
                if (u.isOnlyOne()) {
                    user = u;
                    break;
                }
            }
        } else {
            for (UserBean u : users) {
                if (!u.isOnlyOne()) {
                    user = u;
                    break;
                }
            }
        }
        return user;
    }

    /**
     * Alarms are stored per device, so these lookups and deletes use mac, not account, and ignore
     * the bind state.
     */
    public List<MultiAlarmBean> getMultiAlarmListbyMac() {
        List<MultiAlarmBean> list = new Select()
                .from(MultiAlarmBean.class)
                .where("BluetoothAddresss=?", mac).execute();
        return list;
    }

    /**
     * An alarm is identified by device address plus alarm id; executeSingle returns null when that
     * pair is absent.
     */
    public MultiAlarmBean getMultiAlarmbyId(int id) {
        MultiAlarmBean bean = new Select()
                .from(MultiAlarmBean.class)
                .where("BluetoothAddresss=?", mac)
                .where("alarmIds=?", id)
                .executeSingle();
        return bean;

    }

    /**
     * Returns alarms of every device, grouped by address through the ascending sort.
     */
    public List<MultiAlarmBean> getMultiAlarmListAll() {
        List<MultiAlarmBean> list = new Select()
                .from(MultiAlarmBean.class)
                .orderBy("BluetoothAddresss ASC").execute();
        return list;
    }

    /**
     * Deletes only the alarm with this id on the current device; the same id on another device is
     * untouched.
     */
    public void clearMultiAlarmById(int id) {
        new Delete()
                .from(MultiAlarmBean.class)
                .where("BluetoothAddresss=?", mac)
                .where("alarmIds=?", id).execute();
    }


    /**
     * Clears all alarms of the current device while other devices' alarms stay stored.
     */
    public void clearAllMultiAlarm() {
        new Delete()
                .from(MultiAlarmBean.class)
                .where("BluetoothAddresss=?", mac).execute();
    }

    //get woman info
    public WomenBean getWomen() {
        // Looks up by account alone, returning one row or null.
        return new Select().
                from(WomenBean.class).
                where("Accounts=?", account).
                executeSingle();
    }

    //历史血氧
    public List<SpohHistoryBean> getSpohHistoryListTenTest(String dateStr) {
        // Filters only by date, so rows from every account, device and bind state are included.
        List<SpohHistoryBean> list = new Select().from(SpohHistoryBean.class).where("Dates=?", dateStr).execute();
        return list;
    }

    public List<SpohHistoryBean> getSpohHistoryListTen() {
        // Returns every stored blood-oxygen history row with no filter at all.
        List<SpohHistoryBean> list = new Select().from(SpohHistoryBean.class).execute();
        return list;
    }

    //历史血氧
    public List<SpohOriginalDailyBean> getSpohHistoryListAll() {
        // Returns every raw daily blood-oxygen row, unlike getOriginSpo2h which limits by account,
        // bind and date.
        List<SpohOriginalDailyBean> list = new Select()
                .from(SpohOriginalDailyBean.class)
                .execute();
        return list;
    }


    //get calendar data of the account
    public List<CalendarDataBean> getCalendarData() {
        // Calendar rows are scoped by account only, with no device or bind filter.
        return new Select().from(CalendarDataBean.class).
                where("Accounts=?", account).
                execute();
    }

    /**
     * One row or null for this account and date; the date string must match the stored Dates
     * format exactly.
     */
    public CalendarDataBean getCalendarDataBydate(String date) {
        return new Select().from(CalendarDataBean.class)
                .where("Accounts=?", account)
                .where("Dates=?",date)
                .executeSingle();

    }

}
