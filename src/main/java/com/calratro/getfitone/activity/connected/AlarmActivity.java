/*
 * Edits three alarms shown as time pickers and toggles, and talks to the watch only through local
 * broadcasts. initData fills the controls from saved values, wires the save button and the reply
 * receiver, then broadcasts a read. Commands go out on bbc_batter_server with the frame and a
 * label, and replies arrive on alarm_oprate. The receiver stores any successful reply. Then, by
 * the reply's operation, it either confirms a set and closes, or shows what the watch holds.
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
import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.modle.Alarm;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.SpUtil;

/**
 * 闹钟: the three alarms of a watch without multi_alarm (head 0xAB). The frame is AB, then hour,
 * minute and switch of each alarm, then the operation (01 set, 06 read, as in ALARM_DEFAULT and
 * ALARM_READ); the reply is AB status operation and the watch's three alarms. A successful reply
 * is kept as alarm_time_n (minutes of the day) and alarm_open_n.
 */
public class AlarmActivity extends BaseActivity {
    private static final String TAG_UMENT = "闹钟设置界面";
    /**
     * Index i of both arrays is alarm i+1, matching the alarm_time_(i+1) keys and the frame slots.
     */
    private static final int[] TIME_IDS = {R.id.alarm_time1, R.id.alarm_time2, R.id.alarm_time3};
    private static final int[] TOGGLE_IDS = {R.id.alarm_toggle1, R.id.alarm_toggle2, R.id.alarm_toggle3};
    private Context mContext = this;

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_alarm, null);
    }

    @Override
    public void initData() {
        initHeadView(getString(R.string.head_title_alarm));
        for (int id : TIME_IDS) {
            ((TimePicker) findViewById(id)).setIs24HourView(DateFormat.is24HourFormat(mContext));
        }
        showAlarms();
        findViewById(R.id.alarm_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is built or sent while the saved connection flag is off.
                if (!SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false)) {
                    Toast.makeText(mContext, R.string.command_ble_disconnect_toast, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cloned so the writes below leave the shared BleProfile template unchanged.
                byte[] cmd = BleProfile.ALARM_DEFAULT.clone();
                for (int i = 0; i < 3; i++) {
                    TimePicker time = (TimePicker) findViewById(TIME_IDS[i]);
                    Alarm alarm = new Alarm(time.getCurrentHour(), time.getCurrentMinute(),
                            ((ToggleButton) findViewById(TOGGLE_IDS[i])).isChecked());
                    // Alarm i fills bytes 1+3i to 3+3i. Example: alarm 2 (i=1) at 07:30, switched
                    // on, gives 450 minutes, so bytes 4, 5 and 6 become 7, 30 and 1.
                    cmd[1 + i * 3] = (byte) (alarm.getAlarmTime() / 60);
                    cmd[2 + i * 3] = (byte) (alarm.getAlarmTime() % 60);
                    cmd[3 + i * 3] = (byte) (alarm.isOpen() ? 1 : 0);
                }
                send(cmd, "设置闹钟");
            }
        });
        // Registered before the read below is broadcast, so its reply has a receiver.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, new IntentFilter("alarm_oprate"));
        send(BleProfile.ALARM_READ, "读取闹钟");
    }

    private void send(byte[] cmd, String option) {
        Intent intent = new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd", cmd);
        intent.putExtra("ble_optinon", option);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    private void showAlarms() {
        for (int i = 0; i < 3; i++) {
            // Anything never saved shows as 00:00 and off.
            Alarm alarm = new Alarm(SpUtil.getInt(mContext, "alarm_time_" + (i + 1), 0),
                    SpUtil.getBoolean(mContext, "alarm_open_" + (i + 1), false));
            TimePicker time = (TimePicker) findViewById(TIME_IDS[i]);
            time.setCurrentHour(alarm.getAlarmTime() / 60);
            time.setCurrentMinute(alarm.getAlarmTime() % 60);
            ((ToggleButton) findViewById(TOGGLE_IDS[i])).setChecked(alarm.isOpen());
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The reply as unsigned ints: [0] head, [1] status, [2] operation, then three values
            // for each alarm.
            int[] reply = ConvertHelper.byte2HexToIntArr(intent.getByteArrayExtra("ble_cmd"));
            // A reply shorter than 12 values, or with a status other than 1, is a failure and
            // nothing is stored.
            if (reply.length < 12 || reply[1] != 1) {
                Toast.makeText(mContext, R.string.command_setting_fail, Toast.LENGTH_SHORT).show();
                return;
            }
            for (int i = 0; i < 3; i++) {
                // Alarm i is read from 3+3i to 5+3i, two places later than in the outgoing frame
                // because status and operation come first.
                Alarm alarm = new Alarm(reply[3 + i * 3], reply[4 + i * 3], reply[5 + i * 3] == 1);
                SpUtil.saveInt(mContext, "alarm_time_" + (i + 1), alarm.getAlarmTime());
                SpUtil.saveBoolean(mContext, "alarm_open_" + (i + 1), alarm.isOpen());
            }
            // Operation 1 answers a set, so it confirms and closes. Anything else, such as the
            // read sent on opening, refreshes the pickers from what was just stored.
            if (reply[2] == 1) {
                Toast.makeText(mContext, R.string.command_setting_success, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                showAlarms();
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
        // Matches the registration in initData; without it the receiver would outlive the screen.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
