/*
 * Shows a choice between normal and private measuring, plus pickers for a high and a low value,
 * all seeded from SpUtil preferences. While the stored connection flag is true, the send button
 * builds a BPSettingHandler from the picker values and calls the method for the checked mode.
 * Replies come back as local "bp_model_oprate" broadcasts, registered in initData and removed in
 * onDestroy. A fresh handler judges each reply, and the result is shown as a toast.
 */
package com.calratro.getfitone.activity.connected;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.ble.readmanager.BPSettingHandler;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.SpUtil;

/**
 * 血压模式: normal or private measuring, with the private mode's reference values. Opened with
 * "fistimesetting" when private mode is switched on before any values were set, so private mode is
 * chosen already. BPSettingHandler stores the watch's reply; a confirmed setting closes the screen.
 */
public class BPSettingActivity extends BaseActivity {
    /**
     * Page label passed with this activity to the base class's onResume and onPause overloads
     * below.
     */
    private static final String TAG_UMENT = "血压模式设置界面";
    private Context mContext = this;
    private RadioButton mPrivate;
    private NumberPicker mHighPicker;
    private NumberPicker mLowPicker;

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_bpsetting, null);
    }

    @Override
    public void initData() {
        initHeadView(getString(R.string.bleconnected_item_bpModel));
        mPrivate = (RadioButton) findViewById(R.id.bpsetting_private);
        mHighPicker = (NumberPicker) findViewById(R.id.bpsetting_high);
        mLowPicker = (NumberPicker) findViewById(R.id.bpsetting_low);
        // The extra wins over the stored mode: when it is true, private is checked even if
        // "bp_setting_model" still reads "0". Otherwise only a stored "1" gives private, and any
        // other value gives normal.
        boolean isPrivate = getIntent().getBooleanExtra("fistimesetting", false)
                || SpUtil.getString(mContext, "bp_setting_model", "0").equals("1");
        ((RadioButton) findViewById(isPrivate ? R.id.bpsetting_private : R.id.bpsetting_normal)).setChecked(true);
        // "0" marks values never set (as BPDetectActivity reads them); the pickers then start at 120/80.
        int high = BaseUtil.getInterValue(SpUtil.getString(mContext, "bp_setting_hight", "0"));
        int low = BaseUtil.getInterValue(SpUtil.getString(mContext, "bp_setting_low", "0"));
        // Each range is set before setValue, since NumberPicker keeps its value inside the current
        // min and max.
        mHighPicker.setMinValue(90);
        mHighPicker.setMaxValue(200);
        mHighPicker.setValue(high == 0 ? 120 : high);
        // The low range ends at 89, just under the high picker's minimum of 90, so any chosen pair
        // has high above low.
        mLowPicker.setMinValue(40);
        mLowPicker.setMaxValue(89);
        mLowPicker.setValue(low == 0 ? 80 : low);
        findViewById(R.id.bpsetting_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connection is judged from the stored flag, not from the link itself; when the
                // flag is false only a toast appears and nothing is sent.
                if (!SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false)) {
                    Toast.makeText(mContext, R.string.command_ble_disconnect_toast, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both modes take the picker values through the constructor, so the call that
                // follows depends on the radio button alone.
                BPSettingHandler handler = new BPSettingHandler(mContext, mHighPicker.getValue(), mLowPicker.getValue());
                if (mPrivate.isChecked()) {
                    handler.settingPrivate(false);
                } else {
                    handler.settingNormal(false);
                }
            }
        });
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, new IntentFilter("bp_model_oprate"));
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The reply's raw "ble_cmd" bytes decide the outcome; on failure the screen stays open
            // so the user can send again with other values.
            BPSettingHandler handler = new BPSettingHandler(mContext, mHighPicker.getValue(), mLowPicker.getValue());
            if (handler.getReturnData(intent.getByteArrayExtra("ble_cmd"))) {
                Toast.makeText(mContext, R.string.command_setting_success, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(mContext, R.string.command_setting_fail, Toast.LENGTH_SHORT).show();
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
        // The receiver is unregistered before super.onDestroy, so no reply reaches it while the
        // activity is being torn down.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
