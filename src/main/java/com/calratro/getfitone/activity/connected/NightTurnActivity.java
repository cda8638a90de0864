/*
 * Shows the night wrist-turn window and switch from SpUtil's stored values, and sends new ones to
 * the watch. initData fills the controls, wires the save button and registers a local receiver for
 * "night_turn_opeate" before asking the watch for its current setting. Each broadcast is turned
 * into a result by a fresh NightTurnWristHandler: a read reply refreshes the controls from
 * storage, and an open or close reply closes the screen. The save button sends nothing while
 * SpUtil's connection flag is false.
 */
package com.calratro.getfitone.activity.connected;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.ble.readmanager.NightTurnWristHandler;
import com.calratro.getfitone.util.SpUtil;

/**
 * 夜间翻腕亮屏: the window in which turning the wrist lights the watch's screen, and its switch.
 * The screen asks the watch for its setting on opening; NightTurnWristHandler stores each reply
 * and shows its toasts, and a confirmed open or close ends the screen.
 */
public class NightTurnActivity extends BaseActivity {
    private static final String TAG_UMENT = "夜间翻腕设置界面";
    private Context mContext = this;
    private ToggleButton mToggle;
    private TimePicker mStartPicker;
    private TimePicker mEndPicker;

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_nightturn, null);
    }

    @Override
    public void initData() {
        initHeadView(getString(R.string.night_turn));
        mToggle = (ToggleButton) findViewById(R.id.nightturn_toggle);
        mStartPicker = (TimePicker) findViewById(R.id.nightturn_start);
        mEndPicker = (TimePicker) findViewById(R.id.nightturn_end);
        // AM/PM or 24-hour display follows the phone's system setting; the stored values are
        // minutes of the day either way.
        mStartPicker.setIs24HourView(DateFormat.is24HourFormat(mContext));
        mEndPicker.setIs24HourView(DateFormat.is24HourFormat(mContext));
        showSetting();
        findViewById(R.id.nightturn_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without this flag in SpUtil nothing is sent, and only a toast shows.
                if (!SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false)) {
                    Toast.makeText(mContext, R.string.command_ble_disconnect_toast, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Start and end go as minutes of the day, e.g. 22:30 becomes 1350, with the
                // toggle's state as the switch.
                new NightTurnWristHandler(mContext).setting(minutes(mStartPicker), minutes(mEndPicker), mToggle.isChecked());
            }
        });
        // Registered before read() is sent, so the watch's answer has a receiver to arrive at;
        // onDestroy removes it.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, new IntentFilter("night_turn_opeate"));
        new NightTurnWristHandler(mContext).read();
    }

    /** The stored window (minutes of the day, 08:00 to 18:00 until the watch gives one) and switch. */
    private void showSetting() {
        int start = SpUtil.getInt(mContext, "night_turn_start_time", 480);
        int end = SpUtil.getInt(mContext, "night_turn_end_time", 1080);
        // Splits minutes back into hour and minute: 1350 gives 22 and 30.
        mStartPicker.setCurrentHour(start / 60);
        mStartPicker.setCurrentMinute(start % 60);
        mEndPicker.setCurrentHour(end / 60);
        mEndPicker.setCurrentMinute(end % 60);
        mToggle.setChecked(SpUtil.getBoolean(mContext, "is_night_trun_wrist", false));
    }

    private static int minutes(TimePicker picker) {
        return picker.getCurrentHour() * 60 + picker.getCurrentMinute();
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast carries the watch's raw bytes under "ble_cmd"; any result other than
            // the three below is ignored.
            switch (new NightTurnWristHandler(mContext).getReturnData(intent.getByteArrayExtra("ble_cmd"))) {
                case READ_SUCCESS:
                    showSetting();
                    break;
                case OPEN_SUCCESS:
                case CLOSE_SUCCESS:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // BaseActivity's onResume(Context, String) overload, given this screen's page name;
        // onPause below mirrors it.
        onResume(this, TAG_UMENT);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause(this, TAG_UMENT);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no broadcast reaches a finished screen.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
