/*
 * Lets the user choose between automatic and manual screen brightness for the connected device,
 * and sends each choice through ScreenLightHanlder as a ScreenData. The toggle switches modes:
 * checked hides the seek bar and sends a fixed automatic setting, while unchecked shows the seek
 * bar and sends the current level. Releasing the seek bar turns its progress into a level and
 * sends that level. Replies from the device arrive as local broadcasts carrying raw command bytes,
 * which go back to ScreenLightHanlder and can become a success or failure toast. onResume restores
 * both controls from values read through SpUtil.
 */
package com.calratro.getfitone.activity.connected;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindString;
import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.ble.readmanager.ScreenLightHanlder;
import com.calratro.getfitone.modle.ScreenData;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.SpUtil;

/**
 * Listens to its own toggle and seek bar, so this one instance handles both controls once
 * setOnClickListener has attached it.
 */
public class ScreenLightActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Page label passed only to the base class's onResume and onPause overloads, never to the
     * logger.
     */
    private static final String TAG_UMENT="亮度调节界面";
    private static final String TAG = ScreenLightActivity.class.getSimpleName();
    @BindView(R.id.screenlight_toggle)
    ToggleButton mToggleScreenLight;
    @BindView(R.id.screenlight_layout)
    LinearLayout mSettingLayout;
    @BindView(R.id.screenlight_seekbar)
    SeekBar mSeekBar;
    @BindString(R.string.bleconnect_screenlight)
    String mStrHeadTitle;
    private Context mContext = this;

    /**
     * Kept in step with the seek bar by progress = level * 10 - 10 and level = progress / 10 + 1.
     * The default 4 maps to progress 30.
     */
    int mScreenLevel=4;
    /**
     * Loaded from preferences in setDefaultView and read only there. Toggle changes do not update
     * it.
     */
    boolean isAutoScreen= true;
    /**
     * Set to true when the seek bar is clicked or released, and never set back to false in this
     * class. After that, every reply can show a toast. Using only the toggle never sets it.
     */
    boolean isClick=false;

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_screenlight, null);
    }

    @Override
    public void initData() {
        // The receiver is registered here and removed in onDestroy, so replies are handled while
        // the screen is paused as well.
        initHeadView(mStrHeadTitle);
        registerBroadcaseter();
        setOnClickListener();
    }

    /**
     * Stored values default to automatic mode and level 4 when nothing is saved. If the toggle
     * listener is already attached, setChecked calls onCheckedChanged whenever the stored flag
     * differs from the toggle's current state, and that sends a command to the device.
     */
    private void setDefaultView(){
        isAutoScreen= SpUtil.getBoolean(mContext,"screenlight_autosetting",true);
        mScreenLevel=SpUtil.getInt(mContext,"screenlight_level",4);
        Logger.t(TAG).e("上次的默认值:"+mScreenLevel);

        mToggleScreenLight.setChecked(isAutoScreen);
        // Example: level 4 gives 4 * 10 - 10 = 30, and level 1 gives 0.
        mSeekBar.setProgress((mScreenLevel * 10) - 10);
        if(isAutoScreen){
            mSettingLayout.setVisibility(View.GONE);
        }else {
            mSettingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Despite its name, this wires both controls to this activity. The extra click listener only
     * records that the user touched the seek bar.
     */
    private void setOnClickListener(){
        mToggleScreenLight.setOnCheckedChangeListener(this);
        mSeekBar.setOnSeekBarChangeListener(this);
        mSeekBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClick=true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        onResume(this, TAG_UMENT);
        // Runs on every resume, so the controls are rebuilt from stored values each time the
        // screen returns.
        setDefaultView();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause(this, TAG_UMENT);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        changeToggleView(isChecked);
    }

    /**
     * Each change of the toggle sends exactly one command: the fixed automatic setting when
     * checked, or the current level when unchecked.
     */
    private void changeToggleView(boolean isChecked) {
        if (isChecked) {
            mSettingLayout.setVisibility(View.GONE);
            autoSettingScreenLight();
        } else {
            mSettingLayout.setVisibility(View.VISIBLE);
            // mScreenLevel follows the last dragged level, so switching to manual sends the
            // level the user last picked on the seek bar.
            mSeekBar.setProgress((mScreenLevel * 10) - 10);
            customSettingScreenLight(mScreenLevel);

        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isClick=true;
        Logger.t(TAG).i("seekBar progress=" + seekBar.getProgress());
        // Integer division maps each band of ten progress steps to one level. For example,
        // progress 37 gives 37 / 10 + 1 = 4, and progress 0 gives 1. The result is also the level
        // reused when manual mode is chosen again.
        mScreenLevel = (seekBar.getProgress()/10)+1;
        customSettingScreenLight(mScreenLevel);
    }


    /**
     * Sends the same fixed values 22, 0, 7, 0, 2, 4 whatever the seek bar shows. A new
     * ScreenLightHanlder is created for each call.
     */
    private void autoSettingScreenLight(){
        Logger.t(TAG).e("自动调节");
        ScreenData data = new ScreenData(22, 0,
                7, 0,
                2, 4);
        new ScreenLightHanlder(mContext).settingScreenLight(data);

    }

    /**
     * The parameter is a level, not raw seek-bar progress. It fills both of the last two
     * ScreenData slots, while the first four are fixed at 0, 0, 23 and 59.
     */
    private void customSettingScreenLight(int progress) {
        Logger.t(TAG).e("手动调节=" + progress);

        ScreenData data =new ScreenData(0, 0,
        23, 59,
        progress,progress);

        new ScreenLightHanlder(mContext).settingScreenLight(data);

    }

    private void registerBroadcaseter() {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        lbm.registerReceiver(mScreenBroadcaster, getFilter());
    }

    /**
     * Matches only the action that the receiver checks, so every delivered intent passes that
     * check.
     */
    private IntentFilter getFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("screen_ligth_oprate");
        return intentFilter;
    }


    /**
     * Called from onDestroy to undo the registration made in initData.
     */
    public void unregisterBroadcaseter() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mScreenBroadcaster);
    }

    private final BroadcastReceiver mScreenBroadcaster = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("screen_ligth_oprate")) {
                // The raw reply bytes under ble_cmd are logged as hex and then parsed in
                // handlerScreenLight.
                byte[] data = intent.getByteArrayExtra("ble_cmd");
                Logger.t(TAG).e("data=" + ConvertHelper.byte2HexForShow(data));
                handlerScreenLight(data);
            }
        }
    };

    /**
     * The bytes always go to ScreenLightHanlder.handler before the isClick check, so the reply is
     * processed even when no toast is shown. They are then parsed again for a status. Any status
     * other than SETTING_SUCCESS or SETTING_FAIL shows nothing.
     */
    private void handlerScreenLight(byte[] data) {
        String successTip=mContext.getString(R.string.setting_nightturn_open_success);
        String failTip=mContext.getString(R.string.setting_nightturn_open_fail);

        new ScreenLightHanlder(mContext).handler(data);
        ScreenLightHanlder.ScreenLight mState = ScreenLightHanlder.getScreenLightStatus(data);
        //只在用户操作过之后才提示
        if(!isClick){
            return;
        }
        switch (mState) {
            case SETTING_SUCCESS:
                Toast.makeText(mContext, successTip, Toast.LENGTH_SHORT).show();
                break;
            case SETTING_FAIL:
                Toast.makeText(mContext, failTip, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver before the base class runs its own teardown.
        unregisterBroadcaseter();
        super.onDestroy();
    }
}
