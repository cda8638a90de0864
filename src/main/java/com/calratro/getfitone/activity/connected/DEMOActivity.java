/*
 * Minimal screen that inflates the about-us layout and sets the header title from a bound string;
 * it holds no other state or behaviour.
 */
package com.calratro.getfitone.activity.connected;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindString;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;

public class DEMOActivity extends BaseActivity {

    private static final String TAG = DEMOActivity.class.getSimpleName();
    @BindString(R.string.head_title_aboutus) String mStrHeadTitle;
    private Context mContext=this;

    /**
     * 初始化布局
     */
    @Override
    public View initVew() {
        // Inflated with no parent and returned to BaseActivity, which uses it as this screen's
        // content.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_aboutus, null);

        return view;
    }

    @Override
    public void initData() {
        initHeadView(mStrHeadTitle);

    }

}
