/*
 * Edits the heart-rate warning: a toggle and two pickers are seeded from SpUtil preferences, and
 * the send button packs them into a HeartWaringSetting for HeartWarningHandler while the stored
 * connection flag is true. The watch's reply arrives as a local "heart_waring_oprate" broadcast,
 * registered in initData and removed in onDestroy. The receiver gives the reply's bytes to a new
 * HeartWarningHandler and acts on the status it returns.
 */
package com.calratro.getfitone.activity.connected;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.ble.readmanager.HeartWarningHandler;
import com.calratro.getfitone.modle.HeartWaringSetting;
import com.calratro.getfitone.util.SpUtil;

/**
 * 心率报警: the watch warns when the heart rate leaves the range from the low to the high limit.
 * The limits come from disjoint ranges, so the high one always lies above the low one. The
 * watch's reply is stored by HeartWarningHandler, and a confirmed setting closes the screen.
 */
public class HeartWarningActivity extends BaseActivity {
    /**
     * Page label passed with this activity to the base class's onResume and onPause overloads.
     */
    private static final String TAG_UMENT = "心率报警设置界面";
    private Context mContext = this;
    private ToggleButton mToggle;
    private NumberPicker mHighPicker;
    private NumberPicker mLowPicker;

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_heartwarning, null);
    }

    @Override
    public void initData() {
        initHeadView(getString(R.string.head_title_heartWaring));
        mToggle = (ToggleButton) findViewById(R.id.heartwarning_toggle);
        mHighPicker = (NumberPicker) findViewById(R.id.heartwarning_high);
        mLowPicker = (NumberPicker) findViewById(R.id.heartwarning_low);
        // With nothing stored, the warning starts off, and the limits start at 200 and 30, the
        // widest span the pickers allow.
        mToggle.setChecked(SpUtil.getBoolean(mContext, "is_open_heart_waring", false));
        // Each range is set before its value, since NumberPicker keeps its value inside the
        // current min and max.
        mHighPicker.setMinValue(100);
        mHighPicker.setMaxValue(200);
        mHighPicker.setValue(SpUtil.getInt(mContext, "heart_waring_highrate", 200));
        mLowPicker.setMinValue(30);
        mLowPicker.setMaxValue(99);
        mLowPicker.setValue(SpUtil.getInt(mContext, "heart_waring_lowrate", 30));
        findViewById(R.id.heartwarning_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connection is judged from the stored flag; when it is false only a toast appears
                // and nothing is sent.
                if (!SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false)) {
                    Toast.makeText(mContext, R.string.command_ble_disconnect_toast, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The toggle travels with the limits in one setting, so switching the warning off
                // still sends both limits.
                new HeartWarningHandler(mContext).settingHeartWarning(new HeartWaringSetting(mHighPicker.getValue(),
                        mLowPicker.getValue(), mToggle.isChecked()));
            }
        });
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, new IntentFilter("heart_waring_oprate"));
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Open and close results are treated alike: success shows a toast and closes the
            // screen, failure shows a toast and keeps the screen open for another try, and any
            // other status is ignored.
            switch (new HeartWarningHandler(mContext).handler(intent.getByteArrayExtra("ble_cmd"), true).getStatus()) {
                case OPEN_SUCCESS:
                case CLOSE_SUCCESS:
                    Toast.makeText(mContext, R.string.command_setting_success, Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case OPEN_FAIL:
                case CLOSE_FAIL:
                    Toast.makeText(mContext, R.string.command_setting_fail, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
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
