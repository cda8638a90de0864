/*
 * Loads the alarm with the given id through SqlHelperUtil. When the alarm exists, its time,
 * weekday boxes, date and scene fill the screen; for a new alarm the delete button is hidden and
 * the pickers keep their defaults. Save and delete share one click listener and both require the
 * stored connection flag: delete hands the loaded alarm to MultiAlarmHandler, and save rebuilds
 * the repeat mask from the day boxes and sends a new MultiAlarmBean. The receiver for
 * "multi_alarm_oprate" is registered in initData and removed in onDestroy.
 */
package com.calratro.getfitone.activity.connected;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.adapter.MultiAlarmGridAdatper;
import com.calratro.getfitone.ble.readmanager.MultiAlarmHandler;
import com.calratro.getfitone.modle.ImageState;
import com.calratro.getfitone.modle.MultiAlarmBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.SpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 新闹钟设置: one alarm of the watch, by the id in "alarmsid" (a free id for a new alarm): its time,
 * the weekdays it repeats on, the date of a one-off alarm and its scene. MultiAlarmHandler sends
 * the alarm or its deletion; the list below this screen stores the watch's reply and shows its
 * toast, and a confirmed reply closes this screen.
 */
public class MultiAlarmSettingActivity extends BaseActivity {
    /**
     * Page label passed with this activity to the base class's onResume and onPause overloads.
     */
    private static final String TAG_UMENT = "新闹钟设置界面";
    /** The repeat mask's characters in order: index 0 is multialarm_7, index 6 multialarm_1. */
    private static final int[] DAY_IDS = {R.id.multialarm_day7, R.id.multialarm_day6, R.id.multialarm_day5,
            R.id.multialarm_day4, R.id.multialarm_day3, R.id.multialarm_day2, R.id.multialarm_day1};
    private Context mContext = this;
    /**
     * Taken from the "alarmsid" extra, or 1 when the extra is missing.
     */
    private int mAlarmId;
    private MultiAlarmBean mAlarm;
    private TimePicker mTimePicker;
    private DatePicker mDatePicker;
    private final List<ImageState> mScenes = new ArrayList<>();
    private MultiAlarmGridAdatper mSceneAdapter;
    private int mScene;

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_multialarm_setting, null);
    }

    @Override
    public void initData() {
        initHeadView(getString(R.string.head_title_alarm));
        mAlarmId = getIntent().getIntExtra("alarmsid", 1);
        mAlarm = SqlHelperUtil.getInstance(mContext).getMultiAlarmbyId(mAlarmId);
        mTimePicker = (TimePicker) findViewById(R.id.multialarm_time);
        mDatePicker = (DatePicker) findViewById(R.id.multialarm_date);
        mTimePicker.setIs24HourView(DateFormat.is24HourFormat(mContext));
        // "0000000" repeats on no day, so a new alarm starts with every day box unchecked.
        String repeat = "0000000";
        if (mAlarm == null) {
            findViewById(R.id.multialarm_delete).setVisibility(View.GONE);
        } else {
            mTimePicker.setCurrentHour(mAlarm.getAlarmHour());
            mTimePicker.setCurrentMinute(mAlarm.getAlarmMinute());
            repeat = mAlarm.getRepeatStatus();
            mScene = mAlarm.getScene();
            // "0000-00-00" marks an alarm without a one-off date. A stored date is shifted to
            // DatePicker's zero-based months, so a stored month 5 goes to the picker as 4.
            if (!mAlarm.getUnRepeatDate().equals("0000-00-00")) {
                TimeBean date = DateUtil.getDateBean(mAlarm.getUnRepeatDate());
                mDatePicker.updateDate(date.getYear(), date.getMonth() - 1, date.getDay());
            }
        }
        // Character i of the mask sets box DAY_IDS[i]; the loop reads seven characters, so the
        // mask must be at least that long.
        for (int i = 0; i < DAY_IDS.length; i++) {
            ((CompoundButton) findViewById(DAY_IDS[i])).setChecked(repeat.charAt(i) == '1');
        }
        // Called after mScene has been read from the alarm, since initScenes marks that scene as
        // checked.
        initScenes();
        findViewById(R.id.multialarm_save).setOnClickListener(mOnClickListener);
        findViewById(R.id.multialarm_delete).setOnClickListener(mOnClickListener);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, new IntentFilter("multi_alarm_oprate"));
    }

    /** The scene grid of the watch's alarm type, as MultiAlarmListActivity picks its icons. */
    private void initScenes() {
        // Type 1 and type 3 pick their own arrays, while 0, 2 and any other value use the gongban
        // array.
        int sceneType = SpUtil.getInt(mContext, "multi_alarm_type", 0);
        int arrayId = R.array.multi_alarm_scene_gongban_draw;
        if (sceneType == 1) {
            arrayId = R.array.multi_alarm_scene_jiamei_draw;
        } else if (sceneType == 3) {
            arrayId = R.array.multi_alarm_scene_gongban2_draw;
        }
        TypedArray drawables = getResources().obtainTypedArray(arrayId);
        for (int i = 0; i < drawables.length(); i++) {
            // Each entry falls back to mulit_alarm_select when it has no resource. Only the entry
            // at index mScene starts checked, so a new alarm, with mScene 0, selects the first
            // scene.
            mScenes.add(new ImageState(drawables.getResourceId(i, R.drawable.mulit_alarm_select), i == mScene));
        }
        drawables.recycle();
        GridView grid = (GridView) findViewById(R.id.multialarm_scene);
        mSceneAdapter = new MultiAlarmGridAdatper(mContext, mScenes);
        grid.setAdapter(mSceneAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: the tapped position becomes mScene, which is what save sends,
                // and every other entry is unchecked.
                mScene = position;
                for (int i = 0; i < mScenes.size(); i++) {
                    mScenes.get(i).setCheck(i == position);
                }
                mSceneAdapter.notifyDataSetChanged();
            }
        });
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false)) {
                Toast.makeText(mContext, R.string.command_ble_disconnect_toast, Toast.LENGTH_SHORT).show();
                return;
            }
            if (v.getId() == R.id.multialarm_delete) {
                // mAlarm is not null here, because the delete button is set to GONE whenever no
                // alarm was loaded.
                new MultiAlarmHandler(mContext).clearAlarm(mAlarm);
                return;
            }
            // The mask follows DAY_IDS order, so checking only multialarm_day7 and multialarm_day1
            // gives "1000001".
            StringBuilder repeat = new StringBuilder();
            for (int dayId : DAY_IDS) {
                repeat.append(((CompoundButton) findViewById(dayId)).isChecked() ? '1' : '0');
            }
            // Only an alarm that repeats on no day rings on a date.
            String date = repeat.indexOf("1") >= 0 ? "0000-00-00" : String.format(Locale.US, "%04d-%02d-%02d",
                    mDatePicker.getYear(), mDatePicker.getMonth() + 1, mDatePicker.getDayOfMonth());
            // DatePicker months are zero-based, so month 0 is written as "01", zero-padded with
            // Locale.US digits. The bean carries the last-connected address, the alarm id, the
            // picked time, the mask, the scene, the date and true.
            new MultiAlarmHandler(mContext).settingAlarm(new MultiAlarmBean(SpUtil.getString(mContext,
                    "ble_last_connect_address", ""), mAlarmId, mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute(),
                    repeat.toString(), mScene, date, true));
        }
    };

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            byte[] data = intent.getByteArrayExtra("ble_cmd");
            // Set and clear replies echo the alarm; reads belong to BluetoothService.
            if (data.length == 20 && data[1] == 1 && (data[4] == 1 || data[4] == 0) && (data[5] & 0xFF) == mAlarmId) {
                // A reply for another alarm id leaves the screen open.
                finish();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        onResume(this, TAG_UMENT);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause(this, TAG_UMENT);
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy, so no late reply reaches a
        // finishing activity.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
