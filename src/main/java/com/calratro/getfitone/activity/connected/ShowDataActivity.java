/*
 * Debug screen that lists the stored records of one kind as plain text rows. initData reads the
 * "view" extra, sets the title and calls one loader. Each loader queries a table, either through
 * an ActiveAndroid Select or through SqlHelperUtil, turns every record into a string prefixed with
 * its index as "【i】.", and installs a new ShowDataBaseAdapter on the shared RecyclerList.
 * RecyclerList is assigned by the generated view binding, and every loader writes to it. The
 * bonded-device loader lists paired Bluetooth devices only when the adapter reports a connected
 * state.
 */
package com.calratro.getfitone.activity.connected;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.activeandroid.query.Select;
import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.adapter.DividerItemDecoration;
import com.calratro.getfitone.adapter.LinearLayoutManager;
import com.calratro.getfitone.adapter.ShowDataBaseAdapter;
import com.calratro.getfitone.modle.BPBean;
import com.calratro.getfitone.modle.DateVersionDown;
import com.calratro.getfitone.modle.DateVersionRead;
import com.calratro.getfitone.modle.DateVersionReadAgain;
import com.calratro.getfitone.modle.DateVersionUpload;
import com.calratro.getfitone.modle.DrinkBean;
import com.calratro.getfitone.modle.HalfHourRate;
import com.calratro.getfitone.modle.MultiAlarmBean;
import com.calratro.getfitone.modle.OriginalDailyBean;
import com.calratro.getfitone.modle.SleepBean;
import com.calratro.getfitone.modle.SpohHistoryBean;
import com.calratro.getfitone.modle.SpohOriginalDailyBean;
import com.calratro.getfitone.modle.SportBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.SpUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ShowDataActivity extends BaseActivity {
    /**
     * Tag passed to Logger.t so the loaders' log lines can be filtered together.
     */
    private static final String TAG = "ShowDataActivity";
    /**
     * The activity itself, used as the context for the inflater, every adapter and SqlHelperUtil.
     */
    private Context mContext = this;
    StringBuffer sb = new StringBuffer();

    /**
     * Assigned by ShowDataActivity_ViewBinding from the inflated layout; null after unbind.
     */
    @BindView(R.id.show_itemsRecyclerView)
    RecyclerView RecyclerList;
    /**
     * Replaced with a fresh instance by whichever loader runs; there is no shared adapter whose
     * data is updated in place.
     */
    ShowDataBaseAdapter showDataBaseAdapter;

    @Override
    public View initVew() {
        // Inflated without a parent view; the returned view is handed back to the base class to
        // show.
        return LayoutInflater.from(mContext).inflate(R.layout.activity_showdata, null);
    }

    @Override
    public void initData() {
        // Default title; it is overwritten below when the extra matches a key, and stays with an
        // empty list when no key matches.
        initHeadView("历史数据");
        RecyclerList.setLayoutManager(new LinearLayoutManager(mContext));

        RecyclerList.setItemAnimator(new DefaultItemAnimator());
        // The decoration is added once here, before any loader, so it applies to whatever adapter
        // is installed later.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, 1, true);

        RecyclerList.addItemDecoration(itemDecoration);
        // The caller must pass a "view" extra; without one str is null and the first equals call
        // below throws.
        String str = getIntent().getStringExtra("view");

        // Keys are matched exactly and case-sensitively, so "readagin" must be sent spelled as
        // written.
        if (str.equals("sport")) {
            initHeadView("计步");
            getSportListView();
        } else if (str.equals("rate")) {
            initHeadView("半小时心率列表");
            getRateListView();
        } else if (str.equals("origin")) {
            initHeadView("原始数据列表");
            getOriginListView();
        } else if (str.equals("sleep")) {
            initHeadView("睡眠列表");
            getSleepListView();
        } else if (str.equals("bp")) {
            initHeadView("血压列表");
            getBPListView();
        } else if (str.equals("drink")) {
            initHeadView("饮酒列表");
            getDrinkListView();
        } else if (str.equals("readagin")) {
            initHeadView("读取信息");
            getReadListViewAgain();
        } else if (str.equals("read")) {
            initHeadView("读取新信息");
            getReadListView();
        } else if (str.equals("download")) {
            initHeadView("下载信息");
            getdownLoadListView();
        } else if (str.equals("uploadtime")) {
            initHeadView("上传包信息");
            getUploadTimeListView();
        } else if (str.equals("alarm")) {
            initHeadView("闹钟信息");
            getAlarmListView();
        } else if (str.equals("spo2hdb")) {
            initHeadView("血氧原始信息-10分钟");
            getSpo2hListView();
        } else if (str.equals("spo2hdball")) {
            initHeadView("血氧原始信息-全");
            getSpo2hAllListView();
        } else if (str.equals("binder")) {
            initHeadView("绑定列表");
            getBindBlues();
        }
    }

    /**
     * 运动列表
     */
    private void getSportListView() {
        // Loads every SportBean row in the order the query returns them; this list is not sorted.
        List<SportBean> sportBeanList = new Select().from(SportBean.class).execute();
        // On a null or empty result no adapter is set, so the list stays blank and the header
        // title is the only feedback.
        if (sportBeanList != null && !sportBeanList.isEmpty()) {
            List<String> dataList = new ArrayList<>(sportBeanList.size());
            for (int i = 0; i < sportBeanList.size(); i++) {
                // For the first record this yields "【0】." followed by that record's toLogString
                // text; the index is the position after loading, not a database id.
                dataList.add("【" + i + "】." + sportBeanList.get(i).toLogString());
            }
            showDataBaseAdapter = new ShowDataBaseAdapter(mContext, dataList);
            RecyclerList.setAdapter(showDataBaseAdapter);
            showDataBaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 心率列表
     */
    private void getRateListView() {
        List<HalfHourRate> rateList = new Select().from(HalfHourRate.class).execute();
        if (rateList != null && !rateList.isEmpty()) {
            // Sorting needs HalfHourRate to be Comparable; the row order and the printed indexes
            // follow its compareTo.
            Collections.sort(rateList);
            List<String> dataList = new ArrayList<>(rateList.size());
            for (int i = 0; i < rateList.size(); i++) {
                dataList.add("【" + i + "】." + rateList.get(i).toString());
            }
            showDataBaseAdapter = new ShowDataBaseAdapter(mContext, dataList);
            RecyclerList.setAdapter(showDataBaseAdapter);
            showDataBaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 原始数据
     */
    private void getOriginListView() {
        // Logged on entry so an empty table can be told apart from a loader that never ran.
        Logger.t(TAG).i("getOriginListView");

        // Rows are shown through toString rather than toLogString, unlike the sport, sleep and
        // blood-pressure lists.
        List<OriginalDailyBean> originList = new Select().from(OriginalDailyBean.class).execute();
        if (originList != null && !originList.isEmpty()) {
            Logger.t(TAG).i("originlist=" + originList.size());
            List<String> dataList = new ArrayList<>(originList.size());
            for (int i = 0; i < originList.size(); i++) {
                dataList.add("【" + i + "】." + originList.get(i).toString());
            }
            Logger.t(TAG).i("originlist," + dataList);
            showDataBaseAdapter = new ShowDataBaseAdapter(mContext, dataList);
            // setAdapter alone makes the RecyclerView lay out the new data, so no notify call
            // follows here.
            RecyclerList.setAdapter(showDataBaseAdapter);
        }
    }

    /**
     * 睡眠列表
     */
    private void getSleepListView() {
        Logger.t(TAG).i("getsleepListView");
        List<SleepBean> sleepLists = new Select().from(SleepBean.class).execute();
        if (sleepLists != null && !sleepLists.isEmpty()) {
            // Sorted with SleepBean's compareTo before the indexes are assigned, so "【0】" is the
            // first record in that order.
            Collections.sort(sleepLists);
            Logger.t(TAG).i("sleepLists=" + sleepLists.size());
            List<String> sleepListStr = new ArrayList(sleepLists.size());
            for (int i = 0; i < sleepLists.size(); i++) {

                sleepListStr.add("【" + i + "】." + sleepLists.get(i).toLogString());
            }
            Logger.t(TAG).i("sleepListStr," + sleepListStr);
            showDataBaseAdapter = new ShowDataBaseAdapter(mContext, sleepListStr);
            RecyclerList.setAdapter(showDataBaseAdapter);
        }
    }

    /**
     * 血压列表
     */
    private void getBPListView() {
        // Blood-pressure rows are sorted like the heart-rate and sleep rows; the other
        // ActiveAndroid tables keep query order.
        List<BPBean> bpBeanList = new Select().from(BPBean.class).execute();
        if (bpBeanList != null && !bpBeanList.isEmpty()) {
            Collections.sort(bpBeanList);
            List<String> dataList = new ArrayList<>(bpBeanList.size());
            for (int i = 0; i < bpBeanList.size(); i++) {
                dataList.add("【" + i + "】." + bpBeanList.get(i).toLogString());
            }
            showDataBaseAdapter = new ShowDataBaseAdapter(mContext, dataList);
            RecyclerList.setAdapter(showDataBaseAdapter);
            showDataBaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 饮酒列表
     */
    private void getDrinkListView() {
        List<DrinkBean> drinkList = new Select().from(DrinkBean.class).execute();
        if (drinkList != null && !drinkList.isEmpty()) {
            List<String> dataList = new ArrayList<>(drinkList.size());
            for (int i = 0; i < drinkList.size(); i++) {
                dataList.add("【" + i + "】." + drinkList.get(i).toLogString());
            }
            showDataBaseAdapter = new ShowDataBaseAdapter(mContext, dataList);
            RecyclerList.setAdapter(showDataBaseAdapter);
            showDataBaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 读取新信息
     */
    private void getReadListView() {
        // Each DateVersionRead row is printed with its own toLogString.
        List<DateVersionRead> drinkList = new Select().from(DateVersionRead.class).execute();
        if (drinkList != null && !drinkList.isEmpty()) {
            List<String> dataList = new ArrayList<>(drinkList.size());
            for (int i = 0; i < drinkList.size(); i++) {
                dataList.add("【" + i + "】." + drinkList.get(i).toLogString());
            }
            showDataBaseAdapter = new ShowDataBaseAdapter(mContext, dataList);
            RecyclerList.setAdapter(showDataBaseAdapter);
            showDataBaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 读取信息
     */
    private void getReadListViewAgain() {
        // Reads the DateVersionReadAgain table, which is kept apart from the one read by
        // getReadListView.
        List<DateVersionReadAgain> drinkList = new Select().from(DateVersionReadAgain.class).execute();

        if (drinkList != null && !drinkList.isEmpty()) {
            List<String> dataList = new ArrayList<>(drinkList.size());
            for (int i = 0; i < drinkList.size(); i++) {
                dataList.add("【" + i + "】." + drinkList.get(i).toLogString());
            }
            showDataBaseAdapter = new ShowDataBaseAdapter(mContext, dataList);
            RecyclerList.setAdapter(showDataBaseAdapter);
            showDataBaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 下载信息
     */
    private void getdownLoadListView() {
        // Lists every DateVersionDown row in query order.
        List<DateVersionDown> downloadList = new Select().from(DateVersionDown.class).execute();

        if (downloadList != null && !downloadList.isEmpty()) {
            List<String> dataList = new ArrayList<>(downloadList.size());
            for (int i = 0; i < downloadList.size(); i++) {
                dataList.add("【" + i + "】." + downloadList.get(i).toLogString());
            }
            showDataBaseAdapter = new ShowDataBaseAdapter(mContext, dataList);
            RecyclerList.setAdapter(showDataBaseAdapter);
            showDataBaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传包信息
     */
    private void getUploadTimeListView() {
        // Lists every DateVersionUpload row in query order.
        List<DateVersionUpload> drinkList = new Select().from(DateVersionUpload.class).execute();

        if (drinkList != null && !drinkList.isEmpty()) {
            List<String> dataList = new ArrayList<>(drinkList.size());
            for (int i = 0; i < drinkList.size(); i++) {
                dataList.add("【" + i + "】." + drinkList.get(i).toLogString());
            }
            showDataBaseAdapter = new ShowDataBaseAdapter(mContext, dataList);
            RecyclerList.setAdapter(showDataBaseAdapter);
            showDataBaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 闹钟列表
     */
    private void getAlarmListView() {
        // Alarms come from SqlHelperUtil rather than an ActiveAndroid Select, so filtering and
        // ordering are whatever that helper applies.
        List<MultiAlarmBean> alarmList = SqlHelperUtil.getInstance(mContext).getMultiAlarmListAll();

        if (alarmList != null && !alarmList.isEmpty()) {
            List<String> dataList = new ArrayList<>(alarmList.size());
            for (int i = 0; i < alarmList.size(); i++) {
                dataList.add("【" + i + "】." + alarmList.get(i).toString());
            }
            showDataBaseAdapter = new ShowDataBaseAdapter(mContext, dataList);
            RecyclerList.setAdapter(showDataBaseAdapter);
            showDataBaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 血氧10min列表
     */
    private void getSpo2hListView() {
        // Same pattern as the alarm list, backed by SqlHelperUtil.getSpohHistoryListTen.
        List<SpohHistoryBean> alarmList = SqlHelperUtil.getInstance(mContext).getSpohHistoryListTen();

        if (alarmList != null && !alarmList.isEmpty()) {
            List<String> dataList = new ArrayList<>(alarmList.size());
            for (int i = 0; i < alarmList.size(); i++) {
                dataList.add("【" + i + "】." + alarmList.get(i).toString());
            }
            showDataBaseAdapter = new ShowDataBaseAdapter(mContext, dataList);
            RecyclerList.setAdapter(showDataBaseAdapter);
            showDataBaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 血氧全部列表
     */
    private void getSpo2hAllListView() {
        // Despite sharing the spo2h prefix, this helper returns SpohOriginalDailyBean rows, each
        // printed through toString.
        List<SpohOriginalDailyBean> alarmList = SqlHelperUtil.getInstance(mContext).getSpohHistoryListAll();

        if (alarmList != null && !alarmList.isEmpty()) {
            List<String> dataList = new ArrayList<>(alarmList.size());
            for (int i = 0; i < alarmList.size(); i++) {
                dataList.add("【" + i + "】." + alarmList.get(i).toString());
            }
            showDataBaseAdapter = new ShowDataBaseAdapter(mContext, dataList);
            RecyclerList.setAdapter(showDataBaseAdapter);
            showDataBaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 已绑定设备列表
     */
    private void getBindBlues() {
        // Unlike the other loaders, this one always installs an adapter, so an empty or failed
        // lookup shows an empty list.
        List<String> bondAddress = new ArrayList<String>();
        // getDefaultAdapter returns null on a device with no Bluetooth, in which case the next
        // call throws outside the try block.
        BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        // Reading bonded devices needs the app's Bluetooth permission.
        Set<BluetoothDevice> pairedDevices = mBtAdapter.getBondedDevices();

        try {
            //通过反射得到BluetoothAdapter类的getConnectionState方法
            Method getConnectionState = BluetoothAdapter.class.getDeclaredMethod(
                    "getConnectionState", (Class[]) null);
            // getConnectionState is not public API, so it is looked up and invoked through
            // reflection and made accessible first.
            getConnectionState.setAccessible(true);
            // invoke returns a boxed Integer, which the cast unboxes into state.
            int state = (int) getConnectionState.invoke(mBtAdapter, (Object[]) null);
            //如果连接状态为BluetoothProfile.STATE_CONNECTED,则列出已配对的设备
            if (state == BluetoothProfile.STATE_CONNECTED) {
                // The check is adapter-wide: when any profile is connected, every bonded device is
                // listed, not only the connected one.
                for (BluetoothDevice device : pairedDevices) {
                    System.out.println("add the STATE_CONNECTED");
                    // Each row reads as the device name, a dash, then BluetoothDevice.toString,
                    // which is the hardware address.
                    bondAddress.add(device.getName() + "-" + device.toString());
                }
            }
        } catch (Exception e) {
            // Any reflection failure, such as the method being absent, skips the listing and
            // leaves bondAddress empty.
            e.printStackTrace();
        }
        showDataBaseAdapter = new ShowDataBaseAdapter(mContext, bondAddress);
        RecyclerList.setAdapter(showDataBaseAdapter);
        showDataBaseAdapter.notifyDataSetChanged();
    }


    /**
     * Saves six fixed MultiAlarmBean rows under the last connected address read from preferences,
     * or under an empty string when none is stored.
     */
    private void addAlarm() {
        String address = SpUtil.getString(mContext, "ble_last_connect_address", "");
        // Each save inserts a new row, so calling this method twice stores every alarm twice.
        new MultiAlarmBean(address, 5, 1, 1, "0111111", 5, "0000-00-00", true).save();
        new MultiAlarmBean(address, 3, 2, 2, "0000000", 3, "2017-10-08", true).save();
        new MultiAlarmBean(address, 4, 3, 3, "0000000", 4, "2016-09-03", true).save();
        new MultiAlarmBean(address, 1, 4, 4, "0111111", 1, "0000-00-00", false).save();
        new MultiAlarmBean(address, 2, 5, 5, "0000000", 2, "0000-00-00", false).save();
        new MultiAlarmBean(address, 6, 6, 6, "0000000", 6, "2017-05-11", true).save();

    }
}
