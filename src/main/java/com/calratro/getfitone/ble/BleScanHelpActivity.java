/*
 * Shows a fixed BLE scan help screen. The layout is inflated with no parent, and initData passes
 * the title string from resources to the base class header. Resume and pause also call base-class
 * overloads with a constant screen label.
 */
package com.calratro.getfitone.ble;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindString;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;

public class BleScanHelpActivity extends BaseActivity {
    /**
     * The initializer runs on the constructed activity, so the activity itself is the inflation
     * context.
     */
    private Context mContext = this;
    private static final String TAG = "BleScanHelpActivity";
    private static final String TAG_UMENT="蓝牙扫描帮助界面";
    @BindString(R.string.head_title_blescan_help)
    String mStrHeadTitle;
    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_blescan_help,null);
    }

    @Override
    public void initData() {
        initHeadView(mStrHeadTitle);
    }

    @Override
    public void onResume() {
        super.onResume();
        onResume(BleScanHelpActivity.this, TAG_UMENT);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause(BleScanHelpActivity.this, TAG_UMENT);
    }
}
