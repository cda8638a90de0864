/*
 * Screen that reads and changes a watch's countdown over BLE. initData creates a CountDownHandler,
 * registers a local receiver and sends a read request. Each device reply arrives as a
 * "count_down_oprate" broadcast carrying bytes under "ble_cmd"; the handler parses it into a
 * CountDownBackBean, and changeView copies it into the shared flags (isCounting,
 * isCountDownByWatch, isOpenWatchUI, timeWatchDefault) and the views. Times chosen in a
 * PopTimeCountTime popup come back through OnPopClickC, which sends a setting request. A
 * "bbc_disconnected_device_success" broadcast closes the screen, and the receiver is unregistered
 * in onDestroy.
 */
package com.calratro.getfitone.activity.connected;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.activity.callback.OnPopClickCallback;
import com.calratro.getfitone.ble.readmanager.CountDownHandler;
import com.calratro.getfitone.modle.CountDownBackBean;
import com.calratro.getfitone.modle.CountDownBean;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.view.PopTimeCountTime;

public class CountdownActivity extends BaseActivity implements OnPopClickCallback, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    // 倒计时界面
    private static final String TAG = CountdownActivity.class.getSimpleName();
    private static final String TAG_UMENT = "倒计时界面";
    /**
     * Starting watch default in seconds, so the default row reads 00:01:00 until a device reply
     * replaces it.
     */
    private static final int TIME_WATCH_DEFAULT = 60;
    @BindView(R.id.countdown_count_time) TextView mCurrentCountTimeTv;
    @BindView(R.id.countdown_setting_toggle) ToggleButton mCurrentToggle;
    @BindView(R.id.countdown_setting_default) TextView mDefaultCountTimeTv;
    @BindView(R.id.countdown_setting_start) Button mCountStartBut;
    @BindView(R.id.countdown_count_time_lineview) View lineView;
    @BindView(R.id.countdown_count_time_toggleview) RelativeLayout toggleRelative;
    @BindString(R.string.count_down_settingtime) String plsSettingTime;
    @BindString(R.string.command_setting_success) String settingSuccess;
    @BindString(R.string.command_setting_fail) String settingFail;
    @BindString(R.string.count_downing) String mCountdowning;
    @BindString(R.string.main_oad_dialog_title) String mStringTitle;
    @BindString(R.string.main_oad_dialog_ok) String mStringOk;
    @BindString(R.string.fgm_home_binder_dialog_no) String mStringNo;
    @BindString(R.string.count_down_close_remind) String mStringContent;
    @BindString(R.string.count_down) String mStrHeadTitle;
    @BindString(R.string.count_down_hour) String mCountdownStrHour;
    @BindString(R.string.count_down_minute) String mCountdownStrMinute;
    @BindString(R.string.count_down_seconds) String mCountdownStrSecond;
    AlertDialog openUIDialog;
    CountDownHandler countDownHandler;
    PopTimeCountTime popTimeCountTime;
    /**
     * Hour, minute and second labels for the popup; this order matches the three values
     * OnPopClickC receives in msg.
     */
    String[] formatStr;

    View rootView;
    //其他参数
    private Context mContext=this;
    private int timeWatchDefault=TIME_WATCH_DEFAULT;//手表默认倒计时时间，秒
    private int timeAppSetting=0;//app设置的时间，秒
    /**
     * This flag is packed into every CountDownBean sent, so the toggle state travels with each
     * read and setting request.
     */
    private boolean isOpenWatchUI=false;//是否打开倒计时UI
    private boolean isCountDownByWatch=false;//倒计时是否为手表默认
    private boolean isCounting=false;//手表是否处于倒计时状态


    /**
     * 初始化布局
     */
    @Override
    public View initVew() {
        // rootView is kept because it is also the anchor for every PopTimeCountTime shown at the
        // bottom of the screen.
        rootView= LayoutInflater.from(mContext).inflate(R.layout.activity_countdown,null);
        return rootView;
    }

    @Override
    public void initData() {
        // The handler must exist before the receiver is registered, because onReceive calls
        // countDownHandler.handler on each reply.
        countDownHandler=new CountDownHandler(mContext);
        initHeadView(mStrHeadTitle);
        formatStr=new String[]{mCountdownStrHour,mCountdownStrMinute,mCountdownStrSecond};
        // Registering before readWatchDefault ensures the reply to that first read has a receiver
        // waiting.
        registerBroadcaseter();
        // The toggle has two listeners: onCheckedChanged only updates local state and row
        // visibility, while onClick decides which request or dialog follows.
        mCurrentToggle.setOnClickListener(this);
        mCurrentToggle.setOnCheckedChangeListener(this);
        readWatchDefault();
    }

    private void readWatchDefault(){
        // Read request with zero times and the current flags; the device's answer is applied later
        // in changeView, not returned here.
        CountDownBean countDownBean=new CountDownBean(0,0,
                isOpenWatchUI,isCountDownByWatch);
        countDownHandler.readCountDown(countDownBean);
    }
    //手动设置
    @OnClick(R.id.countdown_setting_start)
    public void onOprate(View view){
        // A manual start counts as an app setting, so OnPopClickC will store the chosen time in
        // timeAppSetting rather than in the default.
        isCountDownByWatch=false;
        // The popup opens at {"00","00","00"} because timeForStrings(0) splits zero seconds.
        popTimeCountTime=new PopTimeCountTime(mContext,plsSettingTime,timeForStrings(0),formatStr,this);
        popTimeCountTime.showAtLocation(rootView,Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,0);
    }


    //默认值设置
    @OnClick(R.id.countdown_setting_default)
    public void onSettingDefault(){
        if(isCounting){
            Toast.makeText(mContext,mCountdowning,Toast.LENGTH_SHORT).show();
            return;
        }
        isCountDownByWatch=true;
        // The popup is prefilled with the current default, e.g. 60 seconds becomes
        // {"00","01","00"}.
        popTimeCountTime=new PopTimeCountTime(mContext,plsSettingTime,timeForStrings(timeWatchDefault),formatStr,this);
        popTimeCountTime.showAtLocation(rootView,Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,0);
    }


    @Override
    public void onResume() {
        super.onResume();
        onResume(this,TAG_UMENT);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause(this,TAG_UMENT);
    }


    // 广播接收者，接收关于倒计时
    private void registerBroadcaseter(){
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(mCountDownBroadcaster,getFilter());
    }
    private IntentFilter getFilter(){
        IntentFilter intentFilter=new IntentFilter();
        // These action strings must match exactly the ones the BLE layer broadcasts, or onReceive
        // never runs.
        intentFilter.addAction("count_down_oprate");
        intentFilter.addAction("bbc_disconnected_device_success");
        return intentFilter;
    }
    public void unregisterBroadcaseter(){
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mCountDownBroadcaster);
    }

    private final BroadcastReceiver mCountDownBroadcaster=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if (action.equals("count_down_oprate")) {
                // The raw reply bytes are logged as hex before being parsed into a
                // CountDownBackBean.
                byte[] data=intent.getByteArrayExtra("ble_cmd");
                Logger.t(TAG).e("data="+ConvertHelper.byte2HexForShow(data));
                CountDownBackBean countDownBackBean=countDownHandler.handler(data);
                changeView(countDownBackBean);

            }
            if(action.equals("bbc_disconnected_device_success")){
                CountdownActivity.this.finish();
            }
        }
    };



    private void changeView(CountDownBackBean countDownBackBean){
        Logger.t(TAG).i(countDownBackBean.toString());
        // A failed reply changes no flags and no views; it only shows the failure toast.
        if(!countDownBackBean.isOprateSuccess()){
            Toast.makeText(mContext,settingFail,Toast.LENGTH_SHORT).show();
            return;
        }
        //返回是否为手表默认
        isCountDownByWatch=countDownBackBean.isCountDownByWatch();
        // COUNT_SETTING only confirms with a toast and leaves isCounting as it was.
        switch (countDownBackBean.getStatus()){
            case COUNT_READ:
                isCounting=false;
                break;
            case COUNT_ING:
                isCounting=true;
                break;
            case COUNT_END:
                isCounting=false;
                break;
            case COUNT_SETTING:
                Toast.makeText(mContext,settingSuccess,Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        // The default is refreshed from every successful reply, overwriting any value OnPopClickC
        // set locally.
        timeWatchDefault=countDownBackBean.getCountDownSecondDefault();
        mDefaultCountTimeTv.setText(timeForString(timeWatchDefault));

        // While counting, the start button is hidden and the app-side seconds are shown instead,
        // e.g. 90 shows as 00:01:30.
        if(isCounting){
            mCurrentCountTimeTv.setVisibility(View.VISIBLE);
            mCountStartBut.setVisibility(View.GONE);
            mCurrentCountTimeTv.setText(timeForString(countDownBackBean.getCountDownSecondApp()));
        }else{
            mCurrentCountTimeTv.setVisibility(View.GONE);
            mCountStartBut.setVisibility(View.VISIBLE);
        }

        isOpenWatchUI=countDownBackBean.isOpenWatchUI();
        // setChecked fires onCheckedChanged when the checked state changes, and that callback
        // shows or hides the toggle row; while isCounting is true it returns early, so the row
        // visibility is left untouched.
        if(isOpenWatchUI){
            mCurrentToggle.setChecked(true);
        }else{
            mCurrentToggle.setChecked(false);
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in initData.
        unregisterBroadcaseter();
        super.onDestroy();
    }

    /**
     * Each part goes through BaseUtil.getInterValue and is weighted by 3600, 60 and 1, e.g.
     * "01","02","03" gives 3723 seconds.
     */
    private int StrForInt(String hour,String minute,String second){
        return BaseUtil.getInterValue(hour)*3600+BaseUtil.getInterValue(minute)*60+BaseUtil.getInterValue(second);
    }
    /**
     * 3723 becomes "01:02:03"; hours are not wrapped at 24, so 90000 gives "25:00:00".
     */
    private String timeForString(int secondTime){
        int hour=secondTime/3600;
        int minute=(secondTime-hour*3600)/60;
        int second=secondTime%60;
        return get2Str(hour)+":"+get2Str(minute)+":"+get2Str(second);
    }
    /**
     * Same split as timeForString but returned as three parts for the popup, e.g. 125 gives
     * {"00","02","05"}.
     */
    private String[] timeForStrings(int secondTime){
        int hour=secondTime/3600;
        int minute=(secondTime-hour*3600)/60;
        int second=secondTime%60;
        return new String[]{get2Str(hour),get2Str(minute),get2Str(second)};
    }
    /**
     * Pads only single digits, so 7 becomes "07" while 100 stays "100".
     */
    private String get2Str(int time){
        return time>=10?String.valueOf(time):"0"+time;
    }


    @Override
    public void OnPopClickC(String[] msg) {
        // msg is read as hour, minute, second, the same order as formatStr.
        int secondTime=StrForInt(msg[0],msg[1],msg[2]);
        // isCountDownByWatch was set by whichever control opened the popup, and it decides whether
        // the chosen time becomes the watch default.
        if(isCountDownByWatch){
            timeWatchDefault=secondTime;
            mDefaultCountTimeTv.setText(timeForString(timeWatchDefault));
        }else{
            timeAppSetting=secondTime;
        }
        // Both branches send the time to the watch, tagged with whether it is the watch default.
        settingCountDown(secondTime,isCountDownByWatch);

    }

    private void settingCountDown(int secondTime,boolean isCountWatchDefault){
        //secondTime 倒计时时间  isCountWatchDefault 是否为手表默认
        CountDownBean countDownBean=new CountDownBean(0,secondTime,
                isOpenWatchUI,isCountWatchDefault);
        Logger.t(TAG).i("设置倒计时："+countDownBean.toString());
        countDownHandler.settingCountDown(countDownBean);
    }

    //  打开倒计时界面
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Logger.t(TAG).i("onCheckedChanged="+isChecked);
        if(isCounting){
            Toast.makeText(mContext,mCountdowning,Toast.LENGTH_SHORT).show();
            return;
        }
        // Only local state and the row's visibility change here; any request to the watch is sent
        // from onClick.
        if(isChecked){
            isOpenWatchUI=true;
            toggleRelative.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);

        }else{
            isOpenWatchUI=false;
            toggleRelative.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A CompoundButton toggles, and so fires onCheckedChanged, before its click listener runs,
        // so isOpenWatchUI already holds the new state at this point.
        if(v.getId()==R.id.countdown_setting_toggle){
            if(isCounting){
                Toast.makeText(mContext,mCountdowning,Toast.LENGTH_SHORT).show();
                return;
            }
            // A false value here means the user has just switched the UI off, which is confirmed
            // through the dialog before anything is sent.
            if(!isOpenWatchUI){
                showOpenUiDialog();
            }else{
                // A nonzero default is sent straight away as the watch default; otherwise the user
                // picks one in a popup prefilled with 60 seconds.
                if(timeWatchDefault!=0){//手表默认不为0
                    settingCountDown(timeWatchDefault,true);
                }else{
                    isCountDownByWatch=true;
                    popTimeCountTime=new PopTimeCountTime(mContext,plsSettingTime,timeForStrings(60),formatStr,this);
                    popTimeCountTime.showAtLocation(rootView,Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,0);
                }
            }
        }
    }

    private void showOpenUiDialog(){
        // The dialog cannot be cancelled or dismissed by an outside touch, so one of its two
        // buttons always decides the outcome.
        openUIDialog=new AlertDialog.Builder(mContext)
                .setTitle(mStringTitle)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(false)
                .setMessage(mStringContent)
                .setPositiveButton(mStringOk, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Sends the current default while isOpenWatchUI is already false, so the
                        // request carries the UI-off state.
                        settingCountDown(timeWatchDefault,true);
                    }
                })
                .setNegativeButton(mStringNo, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Reverting the toggle fires onCheckedChanged again, which restores
                        // isOpenWatchUI and the row, but it does not fire onClick, so no request
                        // is sent.
                        mCurrentToggle.setChecked(!mCurrentToggle.isChecked());
                    }
                }).create();
        openUIDialog.setCanceledOnTouchOutside(false);
        openUIDialog.show();
    }


}
