/*
 * Shows the settings screen for a connected watch. It builds setting rows from feature flags and
 * saved values in SpUtil, hands them to a RecyclerView adapter, and reacts to row clicks and
 * switch toggles through the two callback interfaces. Clicks open detail screens or disconnect.
 * Toggles either send a setting to the watch through a handler object, or change the account
 * binding on the server (or, for tourist accounts, in the local user record). A local broadcast
 * receiver, registered in initData and removed in onDestroy, takes the watch's replies and battery
 * updates. Rows are found by comparing their first content string with the bound resource strings,
 * so initDataList must run before any update method.
 */
package com.calratro.getfitone.activity.connected;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.activity.MainActivity;
import com.calratro.getfitone.activity.callback.OnRecycleViewClickCallback;
import com.calratro.getfitone.activity.callback.OnRecycleViewToggleCallback;
import com.calratro.getfitone.activity.connected.camera.CameraActivity;
import com.calratro.getfitone.adapter.DividerItemDecoration;
import com.calratro.getfitone.adapter.LinearLayoutManager;
import com.calratro.getfitone.adapter.ListItemType;
import com.calratro.getfitone.adapter.RecleViewBaseAdapter;
import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.ble.readmanager.BPSettingHandler;
import com.calratro.getfitone.ble.readmanager.HeartWarningHandler;
import com.calratro.getfitone.ble.readmanager.LongseatHanlder;
import com.calratro.getfitone.ble.readmanager.NightTurnWristHandler;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.httputil.bean.TUserBean;
import com.calratro.getfitone.modle.DrinkBean;
import com.calratro.getfitone.modle.HeartWaringSetting;
import com.calratro.getfitone.modle.SettingItemContent;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.BleInfoUtil;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Subscriber;

/**
 * Serves as both the row-click and the switch-toggle listener of the adapter. The adapter reports
 * only a row position, which is looked up in mConnectDataList.
 */
public class BleConnectSuccess extends BaseActivity implements OnRecycleViewClickCallback,
        OnRecycleViewToggleCallback {

    @BindView(R.id.bleconnect_success_list)
    RecyclerView mBCSRecycleView;

    @BindView(R.id.bleconnect_success_battery)
    ImageView mBCSBatteryImg;
    @BindView(R.id.bleconnect_success_devicename)
    TextView mBCSDeviceNameTv;

    @BindString(R.string.main_token_unuse)
    String mStrTokenUnuse;
    @BindString(R.string.main_unbinder_success)
    String mStrUnBinderSuccess;
    @BindString(R.string.main_unbinder_fail)
    String mStrUnBinderFail;
    @BindString(R.string.main_binder_success)
    String mStrBinderSuccess;
    @BindString(R.string.main_binder_fail)
    String mStrBinderFail;
    @BindString(R.string.drink_no_data)
    String mStrNodata;
    @BindString(R.string.command_ble_device_isreading)
    String mStrDeviceisReading;

    @BindString(R.string.bp_setting_content_normal)
    String mModelNormal;
    @BindString(R.string.bp_setting_content_private)
    String mModelPrivate;
    @BindString(R.string.bleconnected_title_notifi)
    String mStrNotifi;
    @BindString(R.string.bleconnected_title_more)
    String mStrMore;
    @BindString(R.string.aboutus_isnew)
    String mStrisNews;
    @BindString(R.string.head_title_mydevice)
    public String mStrHeadTitle;

    /**
     * These row labels also act as keys: click, toggle and update code compare them with each
     * row's first content string. Two rows sharing the same text would be treated as the same
     * setting.
     */
    @BindString(R.string.bleconnected_item_longseat)
    String longseat;
    @BindString(R.string.bleconnected_item_drink)
    String drink;
    @BindString(R.string.bleconnected_item_bpModel)
    String bpModel;
    @BindString(R.string.bleconnected_item_alarm)
    String alarm;
    @BindString(R.string.bleconnected_item_firmware)
    String firmware;
    @BindString(R.string.bleconnected_item_messageSetting)
    String messageSetting;
    @BindString(R.string.bleconnected_item_resetpwd)
    String resetpwd;
    @BindString(R.string.bleconnected_item_pairaccount)
    String pairaccount;
    @BindString(R.string.bleconnected_item_button)
    String mDisconnect;

    @BindString(R.string.title_camera)
    String mStrCamera;
    @BindString(R.string.count_down)
    String mCountdown;
    @BindString(R.string.head_title_heartWaring)
    String heartWarning;
    @BindString(R.string.night_turn)
    String nightTurnWirst;
    @BindString(R.string.bp_model_private)
    String bpModelPrivate;
    @BindString(R.string.bleconnect_screenlight)
    String mScreenLight;
    @BindString(R.string.command_ble_disconnect_toast)
    String isNotConnected;
    @BindString(R.string.head_title_personwatchsetting)
    String personWatchSeting;

    /**
     * Held as a field so that every SpUtil call, Toast and Intent in the class uses this activity
     * as its context.
     */
    private Context mContext = this;
    private static final String TAG = BleConnectSuccess.class.getSimpleName();
    private static final String TAG_UMENT = "设备设置主界面";
    /**
     * Rows in display order. This same list object is passed to the adapter, and the update
     * methods change its items in place before calling notifyDataSetChanged.
     */
    private List<SettingItemContent> mConnectDataList = new ArrayList<>(16);
    RecleViewBaseAdapter bleConnectAdaper;

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_bleconnect_success, null);
    }

    @Override
    public void initData() {
        initHeadView();
    }

    /**
     * The tourist flag is read here, before the list is built, because the pairing toggle later
     * chooses between the local path and the server path with it. The receiver is registered once
     * per activity instance and is removed only in onDestroy.
     */
    private void initHeadView() {
        isTourist = SpUtil.getBoolean(mContext, "account_is_tourist", false);
        baseHeadTv.setText(mStrHeadTitle);
        baseImgRight.setVisibility(View.INVISIBLE);
        initRecyleView();
        scrollToTop();
        registerBroadcaseter();
    }

    /**
     * Makes the battery image focusable and requests focus for it, so focus sits on the header
     * view rather than on a list row.
     */
    private void scrollToTop() {
        mBCSBatteryImg.setFocusable(true);
        mBCSBatteryImg.setFocusableInTouchMode(true);
        mBCSBatteryImg.requestFocus();
    }

    /**
     * The list is filled before the adapter is created, so the first layout already has every row.
     * Both callbacks are set to this activity, so clicks and toggles arrive at OnRecycleViewClick
     * and OnRecycleViewToggleClick.
     */
    private void initRecyleView() {
        initDataList();
        mBCSRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        bleConnectAdaper = new RecleViewBaseAdapter(mContext, mConnectDataList);
        bleConnectAdaper.setBleItemOnclick(this);
        bleConnectAdaper.setToggleOnclick(this);
        mBCSRecycleView.setHasFixedSize(true);
        mBCSRecycleView.setAdapter(bleConnectAdaper);
        mBCSRecycleView.setItemAnimator(new DefaultItemAnimator());
        mBCSRecycleView.addItemDecoration(new DividerItemDecoration(mContext, 1, false));
    }

    /**
     * Rebuilds the rows in a fixed order: notification title, message setting, alarm, then
     * optional toggles. Next come the "more" title, pairing, optional rows, reset, firmware,
     * optional drink, and finally the disconnect button. Optional rows appear only when their
     * feature flag in SpUtil is true.
     */
    private void initDataList() {
        // Clearing first lets this method run again without duplicating rows.
        if (!mConnectDataList.isEmpty()) {
            mConnectDataList.clear();
        }
        //long seat
        boolean isLongSeatOpen = SpUtil.getBoolean(mContext, "is_open_longseat", false);
        //night wrist
        boolean isOpenNightWrist = SpUtil.getBoolean(mContext, "is_night_trun_wrist", false);
        //pair
        boolean isBinder = SpUtil.getBoolean(mContext, "ble_is_binder", false);
        //firmware
        String firmwareVersion = SpUtil.getString(mContext, "info_oadverison", "");

        String bpModelPrivateSP = SpUtil.getString(mContext, "bp_setting_model","0");
        String bpContent = "";
        if(bpModelPrivateSP.equals("1")){
            bpContent = mModelPrivate;
        }else{
            bpContent = mModelNormal;
        }
        //notifi
        mConnectDataList.add(new SettingItemContent.Builder().setItemType(ListItemType
                .ITEM_TITLE).setTitle
                (mStrNotifi).build());
        mConnectDataList.add(new SettingItemContent.Builder().setItemType(ListItemType
                .ITEM_1CONTENT).setImg(R.drawable.connect_success_newmsg).setContent0
                (messageSetting)
                .build());
        mConnectDataList.add(new SettingItemContent.Builder().setItemType(ListItemType
                .ITEM_1CONTENT).setImg(R.drawable.connect_success_alarm).setContent0(alarm)
                .build());

        // The long-seat row shows only when the device reports that function. Its switch starts
        // from the saved is_open_longseat value.
        boolean toggle = SpUtil.getBoolean(mContext, "fuction_longseat", false);
        if (toggle == true) {
            mConnectDataList.add(new SettingItemContent.Builder().setItemType(ListItemType.ITEM_TOGGLE).setImg(R.drawable.connect_success_longseat).setContent0(longseat).setCheck(isLongSeatOpen).build());
        }

        boolean havaHeartWaning = SpUtil.getBoolean(mContext, "heartWaringFuction", false);
        if(havaHeartWaning){
            // The heart-warning switch starts unchecked. onResume then calls
            // updateToggleHeartWaring, which sets it from is_open_heart_waring.
            mConnectDataList.add(new SettingItemContent.Builder().setItemType(ListItemType
                    .ITEM_TOGGLE).setImg(R.drawable.connect_success_heart_warning)
                    .setContent0(heartWarning).setCheck(false)
                    .build());
        }

        boolean isNightSetting = SpUtil.getBoolean(mContext, "nightTurnsettingFuction", false);
        if (isNightSetting) {
            mConnectDataList.add(new SettingItemContent.Builder().setItemType(ListItemType.ITEM_TOGGLE)
                    .setImg(R.drawable.connect_success_nightturn).setContent0(nightTurnWirst)
                    .setCheck(isOpenNightWrist).build());
        }

        mConnectDataList.add(new SettingItemContent.Builder().setItemType(ListItemType
                .ITEM_TITLE).setTitle
                (mStrMore).build());

        // The pairing row is always present, and its switch mirrors ble_is_binder.
        mConnectDataList.add(new SettingItemContent.Builder().setItemType(ListItemType
                .ITEM_TOGGLE).setImg(R.drawable.connect_success_pair).setContent0(pairaccount)
                .setCheck(isBinder)
                .build());

        boolean fuction_bp = SpUtil.getBoolean(mContext, "fuction_bp", false);
        if(fuction_bp) {
            // The BP switch is on only when the saved model string is exactly "1"; any other
            // value, including the default "0", leaves it off.
            boolean bpSetting = SpUtil.getString(mContext, "bp_setting_model", "0").equals("1");
            mConnectDataList.add(new SettingItemContent.Builder().setItemType(ListItemType.ITEM_TOGGLE)
                    .setImg(R.drawable.connect_success_bp).setContent0(bpModelPrivate)
                    .setCheck(bpSetting)
                    .build());
        }

        boolean isHaveFindPhone = SpUtil.getBoolean(mContext, "fuction_find_phone", false);
        boolean isHaveCheckWear = SpUtil.getBoolean(mContext, "fuction_check_wear", false);
        boolean isB8Zero = SpUtil.getBoolean(mContext, "is_b8_all_zreo", false);
        // Both skin keys default to true, so when neither key is saved the check-wear flag keeps
        // its stored value.
        boolean isHaveSkin = SpUtil.getBoolean(mContext, "fuction_skin", true);
        boolean isOpenWearDetectSkin = SpUtil.getBoolean(mContext, "is_open_wear_detect_skin", true);
        // Check-wear is treated as absent when the device has the skin function but skin detection
        // is turned off. Example: check_wear true, skin true, detect false gives isHaveCheckWear
        // false.
        if (isHaveCheckWear && isHaveSkin && !isOpenWearDetectSkin) {
            isHaveCheckWear = false;
        }
        Logger.t(TAG).i("isHaveFindPhone="+isHaveFindPhone);
        Logger.t(TAG).i("isHaveCheckWear="+isHaveCheckWear);
        Logger.t(TAG).i("isB8Zero="+isB8Zero);
        Logger.t(TAG).i("isNightSetting="+isNightSetting);
        // The person-watch row is hidden only when all four conditions hold: no find-phone,
        // isB8Zero true, no check-wear, and night setting present. Example: false, true, false,
        // true hides it; changing any one of these shows the row.
        boolean isShow = (!isHaveFindPhone && isB8Zero && !isHaveCheckWear && isNightSetting);
        if(!isShow){
            mConnectDataList.add(new SettingItemContent.Builder().setItemType(ListItemType
                    .ITEM_1CONTENT).setImg(R.drawable.connect_success_pwseting).setContent0(personWatchSeting)
                    .build());
        }
        if(SpUtil.getBoolean(mContext, "have_connect_screenlight", false)){
            mConnectDataList.add(new SettingItemContent.Builder().setItemType(ListItemType
                    .ITEM_1CONTENT).setImg(R.drawable.connect_success_screenlight).setContent0(mScreenLight)
                    .build());
        }
        if(SpUtil.getBoolean(mContext, "fuction_camera", false)){
            mConnectDataList.add(new SettingItemContent.Builder().setItemType(ListItemType
                    .ITEM_1CONTENT).setImg(R.drawable.connect_success_camera).setContent0(mStrCamera)
                    .build());
        }
        if (SpUtil.getBoolean(mContext, "fuction_countdown", false)) {
            mConnectDataList.add(new SettingItemContent.Builder().setItemType(ListItemType
                    .ITEM_1CONTENT).setImg(R.drawable.connect_success_countdown).setContent0(mCountdown)
                    .build());
        }
        // The reset and firmware rows are always added. Firmware shows the saved version as its
        // second text, which is empty when none is stored.
        mConnectDataList.add(new SettingItemContent.Builder().setItemType(ListItemType
                .ITEM_1CONTENT).setImg(R.drawable.connect_success_reset).setContent0(resetpwd)
                .build());
        mConnectDataList.add(new SettingItemContent.Builder().setItemType(ListItemType
                .ITEM_2CONTENT).setImg(R.drawable.connect_success_firm).setContent0(firmware)
                .setContent1(firmwareVersion).build());

        boolean havaDrink = SpUtil.getBoolean(mContext, "fuction_drink", false);
        if (havaDrink) {
            mConnectDataList.add(new SettingItemContent.Builder().setItemType(ListItemType
                    .ITEM_1CONTENT).setImg(R.drawable.connect_success_drink).setContent0(drink)
                    .build());
        }

        // The button row is the only row given a button name, and OnRecycleViewClick uses that
        // name to recognise disconnect.
        mConnectDataList.add(new SettingItemContent.Builder().setItemType(ListItemType
                .ITEM_BUTTON).setButname(mDisconnect).build());

    }

    /**
     * Each return to this screen refreshes the header and every switch from SpUtil, so changes
     * made in the detail screens show up. The row set itself is not rebuilt here, so a changed
     * feature flag only adds or removes rows when initDataList runs again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onResume(this, TAG_UMENT);
        updateDeviceInfo();
        updateBattery();
        updateBPmodel();
        updateToggleBP();
        updateToggleLongSeat();
        updateToggleNightTurn();
        updateToggleHeartWaring();
    }

    /**
     * With nothing saved, the header reads "device(address)[" followed by the device number from
     * BleInfoUtil and "]". After saveSP has run, the address between the brackets is empty.
     */
    private void updateDeviceInfo() {
        String lastAddress = SpUtil.getString(mContext, "ble_last_connect_address",
                "address");
        String lastName = SpUtil.getString(mContext, "ble_last_connect_name", "device");
        String mac = BleInfoUtil.getDeviceNumber(mContext);

        String content = lastName + "(" + lastAddress + ")" + "[" + mac + "]";
        mBCSDeviceNameTv.setText(content);


    }


    /**
     * The saved level defaults to 2 when unset. Levels 0 to 4 each pick their own image; any other
     * value leaves the current image in place.
     */
    private void updateBattery() {
        int levelBattery = SpUtil.getInt(mContext, "info_battery_level", 2);

        switch (levelBattery) {
            case 0:
                mBCSBatteryImg.setImageResource(R.drawable.fgm_setting_battery_whith0);
                break;
            case 1:
                mBCSBatteryImg.setImageResource(R.drawable.fgm_setting_battery_whith1);
                break;
            case 2:
                mBCSBatteryImg.setImageResource(R.drawable.fgm_setting_battery_whith2);
                break;
            case 3:
                mBCSBatteryImg.setImageResource(R.drawable.fgm_setting_battery_whith3);
                break;
            case 4:
                mBCSBatteryImg.setImageResource(R.drawable.fgm_setting_battery_whith4);
                break;
            default:
                break;

        }


    }

    /**
     * Picks the private or normal label from the saved model ("1" means private). It writes that
     * label as the second text of the first row whose first text equals bpModel, then refreshes
     * the adapter.
     */
    public void updateBPmodel() {
        String bpSetting = SpUtil.getString(mContext, "bp_setting_model", "0");
        String status = null;
        if (bpSetting.equals("1")) {
            status = mModelPrivate;
        } else {
            status = mModelNormal;
        }

        for (SettingItemContent item : mConnectDataList) {
            if (item.getContent0().equals(bpModel)) {
                item.setContent1(status);
                break;
            }
        }
        bleConnectAdaper.notifyDataSetChanged();
    }

    /**
     * Stops at the first row labelled bpModelPrivate and sets its switch from the saved model. If
     * the row is absent, only the adapter refresh happens.
     */
    public void updateToggleBP() {
        boolean isOpen = SpUtil.getString(mContext, "bp_setting_model", "0").equals("1");
        for (SettingItemContent item : mConnectDataList) {
            if (item.getContent0().equals(bpModelPrivate)) {
                item.setCheck(isOpen);
                break;
            }
        }
        bleConnectAdaper.notifyDataSetChanged();
    }


    /**
     * Dispatches a row click by the row's first text. Rows whose text matches no label (titles,
     * for example) do nothing.
     */
    @Override
    public void OnRecycleViewClick(int position) {
        SettingItemContent spi = mConnectDataList.get(position);
        String txt1 = spi.getContent0();

        // The button check runs before the connection check, so disconnect still works when the
        // saved state already says not connected.
        if (!TextUtils.isEmpty(mConnectDataList.get(position).getButtonName())) {
            // Clears the saved connection first, removes unbound data, sends the disconnect
            // command to the watch service, waits, then broadcasts the disconnect request and
            // closes the screen.
            saveSP();
            Logger.t(TAG).d("disConnect");
            SqlHelperUtil.clearAllUnBinder();
            sendDisconnnctToWatch(BleProfile.DISCONNECT_WATCH);
            try {
                // Blocks the calling thread for 500 ms between the command broadcast and the
                // disconnect broadcast. An interrupt only prints the trace, and the disconnect
                // continues.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            sendBroadCastToUSForDisConnect();
            finish();
            return;
        }

        // Every other row opens a screen that talks to the watch, so each of them is refused with
        // a toast while not connected.
        if (!isConnected()) {
            Toast.makeText(mContext, isNotConnected, Toast.LENGTH_SHORT).show();
            return;
        }
        if (txt1.equals(longseat)) {
            startActivity(new Intent(mContext, LongSeatActivity.class));
        } else if (txt1.equals(alarm)) {

            // The multi_alarm flag chooses between the alarm list screen and the single-alarm
            // screen.
            boolean isMutiAlarm = SpUtil.getBoolean(mContext, "multi_alarm", false);
            if (isMutiAlarm) {
                startActivity(new Intent(mContext, MultiAlarmListActivity.class));
            } else {
                startActivity(new Intent(mContext, AlarmActivity.class));
            }

        } else if (txt1.equals(resetpwd)) {
            startActivity(new Intent(mContext, ModifyWatchPwdActivity.class));
        } else if (txt1.equals(bpModel)) {
            startActivity(new Intent(mContext, BPSettingActivity.class));
        } else if (txt1.equals(messageSetting)) {
            startActivity(new Intent(mContext, MessageSettingActivity.class));

        } else if (txt1.equals(firmware)) {
            startActivity(new Intent(mContext, OadActivity.class));
        } else if (txt1.equals(drink)) {
            // The drink screen opens only when the database returns at least one record. A null or
            // empty list shows the no-data toast instead.
            SqlHelperUtil sql = SqlHelperUtil.getInstance(mContext);
            List<DrinkBean> list = sql.getDrinkList();
            if (list == null || list.isEmpty()) {
                Toast.makeText(mContext, mStrNodata, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(mContext, DrinkActivity.class));
        } else if (txt1.equals(personWatchSeting)) {
            startActivity(new Intent(mContext, PersonWatchSettingActivity.class));
        } else if (txt1.equals(mStrCamera)) {
            startActivity(new Intent(mContext, CameraActivity.class));
        } else if (txt1.equals(heartWarning)) {
            startActivity(new Intent(mContext, HeartWarningActivity.class));
        } else if (txt1.equals(nightTurnWirst)) {
            startActivity(new Intent(mContext, NightTurnActivity.class));
        } else if (txt1.equals(bpModelPrivate)) {
            startActivity(new Intent(mContext, BPSettingActivity.class));
        } else if (txt1.equals(mScreenLight)) {
            startActivity(new Intent(mContext, ScreenLightActivity.class));
        } else if (txt1.equals(mCountdown)) {
            startActivity(new Intent(mContext, CountdownActivity.class));
        }


    }

    /**
     * Asks whoever listens for bbc_want_disconnecting_device to drop the link. The option extra is
     * only a label that travels with the intent.
     */
    private void sendBroadCastToUSForDisConnect() {
        Logger.t(TAG).d("WANT_DISCONNECTING_DEVICE");
        Intent intent;
        intent = new Intent("bbc_want_disconnecting_device");
        intent.putExtra("ble_optinon", "断开连接");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Wraps the raw command bytes under ble_cmd in a bbc_batter_server broadcast, so the command
     * reaches the watch through that broadcast's receiver rather than directly from here.
     */
    public void sendDisconnnctToWatch(byte[] buffer) {
        Logger.t(TAG).e("发断开给手表");
        Intent intent = new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd", buffer);
        intent.putExtra("ble_optinon", "发断开给手表");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * After this, isConnected returns false and the saved address and password are empty strings.
     */
    void saveSP() {
        SpUtil.saveBoolean(mContext, "ble_is_connect_device_success", false);
        SpUtil.saveString(mContext, "ble_last_connect_address", "");
        SpUtil.saveString(mContext, "ble_last_connect_pwd", "");
    }


    /**
     * Reflects only the saved flag that saveSP clears, not a live check of the Bluetooth link.
     */
    private boolean isConnected() {
        return SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false);
    }

    /**
     * Each flag is set when the user flips the matching switch and cleared when the watch's reply
     * is handled. The receiver ignores replies while its flag is false.
     */
    boolean isClickLongSeat = false;
    boolean isClickHeartWarning = false;
    boolean isClickNightTurn = false;
    boolean isClickBp = false;

    /**
     * Handles a switch change, where flag is the new state. When a setting has never been
     * configured, it opens that setting's screen and resets the switch from SpUtil instead of
     * sending anything.
     */
    @Override
    public void OnRecycleViewToggleClick(int position, boolean flag) {

        if (!isConnected()) {
            Toast.makeText(mContext, isNotConnected, Toast.LENGTH_SHORT).show();
            return;
        }


        SettingItemContent spi = mConnectDataList.get(position);
        String txt1 = spi.getContent0();
        if (txt1.equals(longseat)) {
            isClickLongSeat = true;
            // A saved duration of 0, which is also the value when the key is missing, means long
            // seat was never set up.
            int longseatHowlong = SpUtil.getInt(mContext, "long_seat_howlong_time", 0);

            if (longseatHowlong == 0) {
                startActivity(new Intent(mContext, LongSeatActivity.class));
                updateToggleLongSeat();
                return;
            }

            // The handler is built from the current saved times. Its reply arrives later as
            // long_seat_oprate.
            if (flag) {
                Logger.t(TAG).i("getLongseatHanlder-openLongSeat");
                getLongseatHanlder().openLongSeat();

            } else {
                Logger.t(TAG).i("getLongseatHanlder-closeLongSeat");
                getLongseatHanlder().closeLongSeat();
            }
        }


        if (txt1.equals(bpModelPrivate)) {
            isClickBp = true;
            // With the defaults 120 and 80 nothing special happens. Only when both are saved as
            // "0" does the BP screen open with fistimesetting set to true.
            String top = SpUtil.getString(mContext, "bp_setting_hight", "120");
            String bottom = SpUtil.getString(mContext, "bp_setting_low", "80");
            if (top.equals(bottom) && TextUtils.equals(top, "0")) {
                Intent intent = new Intent(mContext, BPSettingActivity.class);
                intent.putExtra("fistimesetting", true);
                startActivity(intent);
                updateToggleBP();
                return;
            }
            // Sends private mode when the switch is turned on and normal mode when it is turned
            // off. The reply arrives as bp_model_oprate.
            settingBp(flag);
        }


        if (txt1.equals(nightTurnWirst)) {
            isClickNightTurn = true;
            int openTime = SpUtil.getInt(mContext, "night_turn_start_time", 0);

            // Opens the night-turn screen only when start and end are equal and both are 0.
            // Example: 0 and 0 opens the screen; 0 and 360 sends the setting.
            if (openTime == SpUtil.getInt(mContext, "night_turn_end_time", 0)) {
                if (openTime == 0) {
                    startActivity(new Intent(mContext, NightTurnActivity.class));
                    updateToggleNightTurn();
                    return;
                }
            }
            settingNightTurn(flag);
        }
        if (txt1.equals(heartWarning)) {
            isClickHeartWarning = true;
            // A high rate of 0, which is also the value for a missing key, opens the heart-warning
            // screen. Any other value sends the setting with the new state.
            int highrate = SpUtil.getInt(mContext, "heart_waring_highrate", 0);
            if(highrate==0){
                startActivity(new Intent(mContext, HeartWarningActivity.class));
                updateToggleHeartWaring();
                return;
            }
            settingHeartWaring(flag);
        }
        if (txt1.equals(pairaccount)) {
            // The user record from the database and the last connected address are what get bound.
            // Unbinding sends an empty address instead.
            UserBean bean = SqlHelperUtil.getUserbean();
            String mac = SpUtil.getString(mContext, "ble_last_connect_address", "");
            // While MainActivity reports that data is being read, binding changes are refused and
            // the switch is reset from ble_is_binder.
            if(MainActivity.isReadData){
                Toast.makeText(mContext, mStrDeviceisReading, Toast.LENGTH_SHORT).show();
                updatetToggleBinder();
                return;
            }
            if (flag) {
                //binder
                SpUtil.saveBoolean(mContext, "ble_is_binder", true);
                if (!isTourist) {
                    updateMAC(bean, mac, 1);
                } else {
                    // Tourist accounts never call the server: the address is stored on the local
                    // user record and the result is reported at once.
                    bean.setUUID(mac);
                    bean.save();
                    readWatchDate();
                    Toast.makeText(mContext, mStrBinderSuccess, Toast.LENGTH_SHORT).show();
                    updatetToggleBinder();
                }

            } else {
                //unbinder
                SpUtil.saveBoolean(mContext, "ble_is_binder", false);
                if (!isTourist) {
                    updateMAC(bean, "", 0);
                } else {
                    bean.setUUID("");
                    bean.save();
                    readWatchDate();
                    Toast.makeText(mContext, mStrUnBinderSuccess, Toast.LENGTH_SHORT).show();
                    SpUtil.saveBoolean(mContext, "ble_is_binder", false);
                    updatetToggleBinder();
                }
            }
        }

    }

    /**
     * Sends the new UUID to the server and settles ble_is_binder and the switch from the answer.
     * An option of 1 means bind and 0 means unbind.
     */
    private void updateMAC(final UserBean user, final String mac, final int option) {
        Subscriber<Response<TUserBean>> subscriber = new Subscriber<Response<TUserBean>>() {
            @Override
            public void onCompleted() {
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                // On a failed request the flag returns to its state before the switch. Bind gives
                // false and unbind gives true, and the failure message matches the option.
                String content = mStrBinderFail;
                Logger.t(TAG).d("update info onError");
                SpUtil.saveBoolean(mContext, "ble_is_binder", false);

                if (option == 0) {
                    content = mStrUnBinderFail;
                    SpUtil.saveBoolean(mContext, "ble_is_binder", true);
                }
                updatetToggleBinder();
                Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Response<TUserBean> tUserBeanResponse) {
                // Any other response code puts ble_is_binder back to its value before the switch,
                // and the switch is refreshed. Only 401 shows a message.
                if (tUserBeanResponse.isSuccessful()) {
                    Logger.t(TAG).d("update info success");
                    // The user record gets the sent value, so after a successful unbind its UUID
                    // is the empty string.
                    user.setUUID(mac);
                    user.save();
                    // Bind ends with the flag true; unbind overwrites it with false. Only bind
                    // also clears today's data before the device data is read again.
                    SpUtil.saveBoolean(mContext, "ble_is_binder", true);
                    String content = mStrBinderSuccess;

                    if (option == 0) {
                        content = mStrUnBinderSuccess;
                        SpUtil.saveBoolean(mContext, "ble_is_binder", false);
                    } else {
                        SqlHelperUtil.clearTodaydata();
                    }
                    updatetToggleBinder();
                    readWatchDate();
                    Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
                } else {
                    SpUtil.saveBoolean(mContext, "ble_is_binder", option == 0);
                    updatetToggleBinder();
                    if (tUserBeanResponse.code() == 401) {
                        Toast.makeText(mContext, mStrTokenUnuse, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        // The request carries a single UUID field, holding the address for bind or an empty string
        // for unbind.
        Map<String, String> map = new HashMap<>();
        map.put("UUID", mac);
        CHttpUtilCommon.getInstance().updatePersonInfo(map, subscriber);
    }

    /**
     * Removes unbound data, then broadcasts read_device_data_after_binder so the device data is
     * read again for the new binding.
     */
    private void readWatchDate() {
        SqlHelperUtil.clearAllUnBinder();
        LocalBroadcastManager.getInstance(this).sendBroadcast
                (new Intent("read_device_data_after_binder"));
    }

    /**
     * A new handler is made on every call from the current saved values, so edits made on the
     * long-seat screen take effect. The defaults are 480, 1080 and 60 when nothing is saved.
     */
    private LongseatHanlder getLongseatHanlder() {
        int struat = SpUtil.getInt(mContext, "long_seat_start_time", 480);
        int end = SpUtil.getInt(mContext, "long_seat_end_time", 1080);
        int howlong = SpUtil.getInt(mContext, "long_seat_howlong_time", 60);

        return new LongseatHanlder(mContext, struat, end, howlong);
    }

    /**
     * The defaults 200 and 30 apply only to missing keys. The toggle path reaches this method only
     * after a nonzero high rate was found.
     */
    private void settingHeartWaring(boolean isOpen) {
        int highrate = SpUtil.getInt(mContext, "heart_waring_highrate", 200);
        int lowrate = SpUtil.getInt(mContext, "heart_waring_lowrate", 30);
        HeartWaringSetting item = new HeartWaringSetting(highrate, lowrate, isOpen);

        HeartWarningHandler hanlder = new HeartWarningHandler(mContext);
        hanlder.settingHeartWarning(item);
    }

    /**
     * Sends the saved start and end with the new on or off state. The reply arrives as
     * night_turn_opeate.
     */
    private void settingNightTurn(boolean isOpen) {
        int start = SpUtil.getInt(mContext, "night_turn_start_time", 480);
        int end = SpUtil.getInt(mContext, "night_turn_end_time", 1080);

        NightTurnWristHandler handler = new NightTurnWristHandler(mContext);
        handler.setting(start, end, isOpen);
    }

    /**
     * The false argument is passed for both modes. Only the choice between private and normal
     * depends on the switch.
     */
    private void settingBp(boolean isOpen) {
        BPSettingHandler bPSettingHandler = getBPhandler();
        if (isOpen) {
            bPSettingHandler.settingPrivate(false);
        } else {
            bPSettingHandler.settingNormal(false);
        }
    }

    /**
     * Converts the saved strings with BaseUtil.getInterValue and builds a handler for those two
     * values, falling back to "120" and "80" when unset.
     */
    private BPSettingHandler getBPhandler() {
        String top = SpUtil.getString(mContext, "bp_setting_hight", "120");
        String bottom = SpUtil.getString(mContext, "bp_setting_low", "80");
        int topInterger = BaseUtil.getInterValue(top);
        int bInterger = BaseUtil.getInterValue(bottom);
        return new BPSettingHandler(mContext, topInterger, bInterger);
    }


    /**
     * Handles the watch replies and battery updates listed in getFilter. Each reply branch works
     * only after the matching switch was flipped here, then resets the switch from SpUtil.
     */
    private final BroadcastReceiver mConnectedBroadcaster = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("long_seat_oprate")) {
                byte[] buffer = intent.getByteArrayExtra("ble_cmd");

                // Replies that arrive without a preceding long-seat toggle on this screen are
                // ignored.
                if (!isClickLongSeat) {
                    return;
                }

                Logger.t(TAG).e("data=" + ConvertHelper.byte2HexForShow(buffer));


                // A second byte of 0x10 leaves the flag set, so the next long-seat reply is still
                // handled. Any other reply is parsed, the switch is refreshed, and the flag is
                // cleared.
                if (buffer[1] == 0x10) {
                    isClickLongSeat = true;
                } else {
                    getLongseatHanlder().handlerLongseat(buffer, true);
                    updateToggleLongSeat();
                    isClickLongSeat = false;
                }


            } else if (action.equals("bbc_disconnected_device_success")) {
                // nothing to do on disconnect

            } else if (action.equals("battery_update_level")) {
                // Redraws the battery image from the level saved in SpUtil; the broadcast carries
                // no level itself.
                updateBattery();
            } else if (action.equals("heart_waring_oprate")) {

                // Only a reply that follows a heart-warning toggle is parsed; the handler stores
                // the result and the switch is refreshed from is_open_heart_waring.
                if (!isClickHeartWarning) {
                    return;
                }


                byte[] buffer = intent.getByteArrayExtra("ble_cmd");
                HeartWarningHandler hand = new HeartWarningHandler(mContext);
                hand.handler(buffer, true);
                updateToggleHeartWaring();
                isClickHeartWarning = false;


            } else if (action.equals("night_turn_opeate")) {
                // The same gate applies to night turn: the reply is parsed only after a toggle
                // here, then the switch is refreshed from is_night_trun_wrist.
                if (!isClickNightTurn) {
                    return;
                }

                byte[] buffer = intent.getByteArrayExtra("ble_cmd");
                NightTurnWristHandler hand = new NightTurnWristHandler(mContext);
                hand.getReturnData(buffer);

                updateToggleNightTurn();
                isClickNightTurn = false;
            } else if (action.equals("bp_model_oprate")) {
                // The BP reply is parsed by a handler built from the current saved limits, then
                // the switch is refreshed from the saved model.
                if (!isClickBp) {
                    return;
                }
                byte[] buffer = intent.getByteArrayExtra("ble_cmd");
                BPSettingHandler handler = getBPhandler();
                handler.getReturnData(buffer);
                updateToggleBP();

                isClickBp = false;
            }
        }
    };

    /**
     * These six actions must match the branches in mConnectedBroadcaster; an action missing here
     * would never reach the receiver.
     */
    private IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("long_seat_oprate");
        filter.addAction("heart_waring_oprate");
        filter.addAction("night_turn_opeate");
        filter.addAction("bp_model_oprate");
        filter.addAction("bbc_disconnected_device_success");
        filter.addAction("battery_update_level");
        return filter;
    }

    /**
     * Registered with LocalBroadcastManager, so only broadcasts sent inside this app through the
     * same manager arrive.
     */
    private void registerBroadcaseter() {
        LocalBroadcastManager.getInstance(this).registerReceiver(mConnectedBroadcaster,
                getFilter());
    }

    /**
     * Called from onDestroy to pair with the registration made in initHeadView.
     */
    public void unregisterBroadcaseter() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mConnectedBroadcaster);
    }


    /**
     * Each of these update methods stops at the first row whose label matches, copies the saved
     * state into its switch, and refreshes the whole adapter.
     */
    public void updateToggleLongSeat() {
        for (SettingItemContent item : mConnectDataList) {
            if (item.getContent0().equals(longseat)) {
                item.setCheck(SpUtil.getBoolean(mContext, "is_open_longseat", false));
                break;
            }
        }
        bleConnectAdaper.notifyDataSetChanged();

    }

    public void updateToggleHeartWaring() {
        for (SettingItemContent item : mConnectDataList) {
            if (item.getContent0().equals(heartWarning)) {
                item.setCheck(SpUtil.getBoolean(mContext, "is_open_heart_waring", false));
                break;
            }
        }
        bleConnectAdaper.notifyDataSetChanged();
    }

    public void updateToggleNightTurn() {
        for (SettingItemContent item : mConnectDataList) {
            if (item.getContent0().equals(nightTurnWirst)) {
                item.setCheck(SpUtil.getBoolean(mContext, "is_night_trun_wrist", false));
                break;
            }
        }
        bleConnectAdaper.notifyDataSetChanged();
    }

    /**
     * Called after every binding outcome, whether success, failure, tourist or refused, so the
     * switch always ends up showing ble_is_binder.
     */
    public void updatetToggleBinder() {
        for (SettingItemContent item : mConnectDataList) {
            if (item.getContent0().equals(pairaccount)) {
                item.setCheck(SpUtil.getBoolean(mContext, "ble_is_binder", false));
                break;
            }
        }
        bleConnectAdaper.notifyDataSetChanged();
    }

    /**
     * Set in initHeadView from account_is_tourist. A value of true makes binding changes purely
     * local.
     */
    boolean isTourist;
    final int CANCLE_BINDER = 0;
    final int ADD_BINDER = 1;

    @Override
    protected void onDestroy() {
        // Removes the receiver so that replies arriving after the screen is gone do not reach this
        // instance.
        super.onDestroy();
        unregisterBroadcaseter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the same page tag as onResume to BaseActivity's onPause overload, keeping the two
        // calls paired.
        onPause(this, TAG_UMENT);
    }
}
