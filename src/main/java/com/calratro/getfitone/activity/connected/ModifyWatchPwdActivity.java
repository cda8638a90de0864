/*
 * Reads a PIN from the edit box and checks it before anything is sent: a length other than four,
 * or a false stored connection flag, shows a toast and stops. Otherwise the PIN is kept in
 * mNewPwd, and PwdHandler sends it along with a flag for a Chinese device language. The receiver
 * listens for both outcome actions through the local broadcast bus, from initData until onDestroy.
 */
package com.calratro.getfitone.activity.connected;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.ble.readmanager.PwdHandler;
import com.calratro.getfitone.util.SpUtil;

import java.util.Locale;

/**
 * 修改手表密码: sends a new four-digit PIN to the watch. BluetoothService turns the watch's answer
 * into bbc_password_modify_success or _fail; on success the PIN is kept for the next connection.
 */
public class ModifyWatchPwdActivity extends BaseActivity {
    /**
     * Page label passed with this activity to the base class's onResume and onPause overloads.
     */
    private static final String TAG_UMENT = "修改手表密码界面";
    private Context mContext = this;
    private EditText mPwdEdit;
    /**
     * Holds the PIN that was sent, so a success broadcast stores that value rather than whatever
     * the edit box holds by then.
     */
    private String mNewPwd;

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_modifywatchpwd, null);
    }

    @Override
    public void initData() {
        initHeadView(getString(R.string.bleconnected_item_resetpwd));
        mPwdEdit = (EditText) findViewById(R.id.modifypwd_edit);
        findViewById(R.id.modifypwd_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = mPwdEdit.getText().toString();
                // Length is the only check made here: exactly four characters, so "123" and
                // "12345" are both refused.
                if (pwd.length() != 4) {
                    Toast.makeText(mContext, R.string.ble_connect_pwd_illegal, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false)) {
                    Toast.makeText(mContext, R.string.command_ble_disconnect_toast, Toast.LENGTH_SHORT).show();
                    return;
                }
                mNewPwd = pwd;
                // getLanguage() gives "zh" for every Chinese locale, such as zh_CN or zh_TW, so
                // all of them send true and every other language sends false.
                new PwdHandler(mContext).changWatchPassWord(pwd, Locale.getDefault().getLanguage().equals("zh"));
            }
        });
        // The filter takes both outcomes, so failures reach the receiver as well as success.
        IntentFilter filter = new IntentFilter("bbc_password_modify_success");
        filter.addAction("bbc_password_modify_fail");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, filter);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only the two actions, so anything other than success is handled as
            // a failure that keeps the screen open.
            if (intent.getAction().equals("bbc_password_modify_success")) {
                SpUtil.saveString(mContext, "ble_last_connect_pwd", mNewPwd);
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
        // The receiver is unregistered before super.onDestroy, so no late reply reaches a
        // finishing activity.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
