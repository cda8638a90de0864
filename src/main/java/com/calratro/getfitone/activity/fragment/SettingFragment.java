/*
 * Builds and refreshes a settings screen: a header with avatar and nickname, and a list with rows
 * for the last-connected watch, the step and sleep goals, an optional unit choice, about,
 * feedback, an optional sport-app row and a logout button. The row list is rebuilt from shared
 * preferences and the stored user record on every resume and on every connection broadcast. Single
 * rows are then patched in place and the adapter is told to redraw. Row taps come back through
 * OnRecycleViewClick, which routes by position or by the row's first text. Watch commands leave as
 * local broadcasts, and watch events arrive through a local receiver registered in onResume.
 */
package com.calratro.getfitone.activity.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.account.LoginActivity;
import com.calratro.getfitone.activity.callback.OnRecycleViewClickCallback;
import com.calratro.getfitone.activity.connected.BleConnectSuccess;
import com.calratro.getfitone.activity.connected.DEMOActivity;
import com.calratro.getfitone.activity.setting.FeedbackActivity;
import com.calratro.getfitone.activity.setting.ProfileActivity;
import com.calratro.getfitone.activity.setting.SetSleepGoalActivity;
import com.calratro.getfitone.activity.setting.SetSportGoalActivity;
import com.calratro.getfitone.activity.setting.WechatSportActivity;
import com.calratro.getfitone.adapter.DividerItemDecoration;
import com.calratro.getfitone.adapter.LinearLayoutManager;
import com.calratro.getfitone.adapter.ListItemType;
import com.calratro.getfitone.adapter.RecleViewBaseAdapterSetting;
import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.ble.BleScanActivity;
import com.calratro.getfitone.modle.SettingItemContent;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.BleInfoUtil;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.view.HeadIconCircleImg;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is also the adapter's click callback. It keeps its inflated root view, so binding
 * and list setup happen once per fragment instance.
 */
public class SettingFragment extends Fragment implements OnRecycleViewClickCallback {
    @BindView(R.id.fragment_setting_headicon)
    HeadIconCircleImg mHeadIcon;
    @BindView(R.id.fragment_setting_nickname)
    TextView mNickNameView;
    @BindView(R.id.fragment_setting_list)
    RecyclerView mSettingRecycleView;

    @BindView(R.id.head_img_left)
    ImageView mHeadImgLeft;

    @BindView(R.id.head_tv_center)
    TextView mHeadTv;

    @BindView(R.id.head_img_right)
    ImageView mHeadImgRight;

    @BindString(R.string.fgm_setting_unconnect)
    String mStrUnconnect;
    @BindString(R.string.fgm_setting_item_setgoal)
    String mStrSetgoal;
    @BindString(R.string.fgm_setting_item_mydevice)
    String mStrMyDevice;
    @BindString(R.string.fgm_setting_item_more)
    String mStrMore;
    @BindString(R.string.fgm_setting_item_exit)
    String mStrExit;
    @BindString(R.string.fgm_setting_content_activity)
    String mStrActivity;
    @BindString(R.string.fgm_setting_content_sleep)
    String mStrSleep;
    @BindString(R.string.fgm_setting_content_aboutus)
    String mStrAbout;
    @BindString(R.string.command_setting_success)
    String mSettingSuccess;
    @BindString(R.string.main_tab_setting)
    String mStrSettingTitle;
    @BindString(R.string.setting_fragment_feedback)
    String mStrFeedback;
    @BindString(R.string.setting_fragment_wechatsport)
    String mStrWechatSport;

    @BindString(R.string.setting_fragment_title_threeapp)
    String mStrThreeapp;

    @BindString(R.string.settingfragment_inch)
    String mStringInch;
    @BindString(R.string.settingfragment_kg)
    String mStringKg;
    @BindString(R.string.pwsetting_milekm)
    String mileKm;

    private Context mContext;

    /**
     * The adapter is given this same list object, so it is cleared and refilled rather than
     * replaced. After initDataList runs, index 1 is the device row, which updateBattery,
     * updateDeviceName and the position check in OnRecycleViewClick depend on.
     */
    private
    List<SettingItemContent> mSettingDataList = new ArrayList<>(16);

    RecleViewBaseAdapterSetting settingAdateter;

    /**
     * Defaults used until update() reads a stored user. targetSport keeps the raw value handed to
     * the goal screen, and only its displayed copy is rounded.
     */
    String targetSport = "5000";
    String targetSleep = "7";
    String nickname = "nickname";
    /**
     * Appended after the stored device name to form the device row text.
     */
    String mSettingStr = "settings";

    private ImageLoader imageLoader;

    private DisplayImageOptions options;
    /**
     * Read once in initView; when true, initAvatar also tries the local tourist head image.
     */
    boolean isTourist;
    private static final String TAG = "SettingFragment";

    /**
     * Page name given to the analytics page start and end calls in onResume and onPause.
     */
    private final static String TAG_UMENT = "设置主界面";

    /**
     * Cached between onCreateView calls so the same view tree and bindings are reused.
     */
    private View settingRootView;

    /**
     * 本地游客登陆所建立的文件夹名称
     */
    public final static String TOURISTFILE = "tourist";
    /**
     * 本地账户登录所建立的文件夹名称
     */
    public final static String ACCOUNTFILE = "account";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.t(TAG).d("SettingFragment creat view");
        // Inflation, binding and initView run only on the first call; later calls reuse the cached
        // tree.
        if (settingRootView == null) {
            settingRootView = inflater.inflate(R.layout.fragment_settings, null);
            ButterKnife.bind(this, settingRootView);
            initView();
        }
        // 缓存的settingRootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生settingRootView已经有parent的错误。
        ViewGroup parent = (ViewGroup) settingRootView.getParent();
        if (parent != null) {
            parent.removeView(settingRootView);

        }
        return settingRootView;
    }

    private void initView() {
        mContext = getActivity();
        //获取该属性去判断是游客返回还是退出返回
        isTourist = SpUtil.getBoolean(mContext, "account_is_tourist", false);
        //给头像设置边框
        mHeadIcon.setBorderColor(getResources().getColor(R.color.white));
        // Destroys a loader this fragment already holds before the shared singleton is initialised
        // with this context's default configuration.
        if (imageLoader != null) imageLoader.destroy();
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(mContext);
        // Images are cached on disk only and drawn with rounded corners of radius 5.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)//设置是否缓存图片在内存中
                .cacheOnDisc(true)//设置是否缓存图片在磁盘中
                .displayer(new RoundedBitmapDisplayer(5)).build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
        // The header and the empty list are set up here; rows are filled in onResume.
        initHeadView();
        initRecyleView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG_UMENT); //手动统计页面
        // Order matters: initDataList fills the list, then update() rebuilds it through
        // disConnnectView and patches the goal rows and nickname.
        initAvatar();
        initDataList();
        update();
        // Unregistering first keeps repeated resumes from registering the receiver twice. Nothing
        // unregisters in onPause, so broadcasts are still handled while paused until
        // onDestroyView.
        unRegisterLocalBroadCaster();
        registerLocalBroadCaster();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG_UMENT); //手动统计页面
    }

    private void update() {
        // Rebuilds the list and device row first, so the goal rows patched below exist.
        disConnnectView();
        UserBean userbean = SqlHelperUtil.getUserbean();
        if (userbean != null) {
            targetSport = userbean.getTargetStep();
            targetSleep = userbean.getTargetSleepTime();
            nickname = userbean.getNickname();
            int int_goalsport = BaseUtil.getInterValue(targetSport);
            // Rounds the step goal up to the next multiple of 1000 for display. For example, 5000
            // stays "5000", while 7300 gives 7300/1000 = 7, plus 1, times 1000, which is "8000".
            String amount = (int_goalsport % 1000) == 0 ? "" + int_goalsport : "" + ((int_goalsport / 1000 + 1) * 1000);
            updateGoalSport(amount);
            updateGoalSleep(targetSleep);
            updateNickName(nickname);
        }
    }

    private void getDevicenameAndBattery() {
        // -1 when no level is stored, which updateBattery turns into image id 0.
        int batteryId = SpUtil.getInt(mContext, "info_battery_level", -1);
        updateBattery(batteryId);
        // Falls back to "None" when no name is stored.
        String deviceName = SpUtil.getString(mContext, "ble_last_connect_name", "None") + " " + mSettingStr;
        updateDeviceName(deviceName);
    }

    private void initHeadView() {
        mHeadImgLeft.setVisibility(View.GONE);
        mHeadTv.setText(mStrSettingTitle);
        mHeadImgRight.setVisibility(View.INVISIBLE);
    }

    private void initRecyleView() {
        // This LinearLayoutManager comes from the app's adapter package, not from the RecyclerView
        // library.
        mSettingRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        settingAdateter = new RecleViewBaseAdapterSetting(mContext, mSettingDataList);
        settingAdateter.setBleItemOnclick(this);
        // Row changes never change the RecyclerView's own size, so it can skip remeasuring itself
        // on content updates.
        mSettingRecycleView.setHasFixedSize(true);
        mSettingRecycleView.setAdapter(settingAdateter);
        mSettingRecycleView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext
                , LinearLayoutManager.VERTICAL, false);
        Logger.t(TAG).e("Draw line...");
        mSettingRecycleView.addItemDecoration(dividerItemDecoration);
    }


    /**
     * First shows the stored icon URL, if any. For a tourist, a local head.jpg that exists is then
     * requested for the same view after it.
     */
    public void initAvatar() {
        UserBean userbean = SqlHelperUtil.getUserbean();
        if (userbean != null && !TextUtils.isEmpty(userbean.getIcon())) {
            imageLoader.displayImage(userbean.getIcon(), mHeadIcon, options);
        }
        //游客登陆
        if (isTourist) {
            // Path is <external storage>/hband/tourist/head.jpg; it is used only when the file
            // exists.
            String path = Environment.getExternalStorageDirectory() + File.separator
                    + "hband" + File.separator + TOURISTFILE + File.separator + "head.jpg";
            if (new File(path).exists()) {
                String imageUri = Uri.fromFile(new File(path)).toString();
                imageLoader.displayImage(imageUri, mHeadIcon, options);
            }
        }
    }

    /**
     * 主动加载初始化数据包：我的设备 + 运动目标 + 睡眠目标 + 更多
     */
    private void initDataList() {
        // Cleared first, because this runs on every resume, every connect or disconnect broadcast
        // and inside update(), and rows would otherwise pile up.
        if (!mSettingDataList.isEmpty()) mSettingDataList.clear();
        int int_goalsport = BaseUtil.getInterValue(targetSport);
        // Same rounding as in update(): 7300 shows as "8000".
        String amount = (int_goalsport % 1000) == 0 ? "" + int_goalsport : "" + ((int_goalsport / 1000 + 1) * 1000);

        // Gives the device row its starting text; disConnnectView overwrites it right after with
        // the connected or unconnected text.
        String deviceName = SpUtil.getString(mContext, "ble_last_connect_name", "None") + " " + mSettingStr;

        // The fixed rows come first: index 0 is the device title, 1 the device, 2 the goal title,
        // 3 activity, 4 sleep and 5 the "more" title.
        mSettingDataList.add(new SettingItemContent.Builder()
                .setItemType(ListItemType.ITEM_TITLE).setTitle(mStrMyDevice).build());
        //添加设备信息
        mSettingDataList.add(new SettingItemContent.Builder()
                .setItemType(ListItemType.ITEM_BATTERY).setImg(R.drawable.fgm_setting_watch)
                .setContent0(deviceName).setBatteryImgId(0).build());
        mSettingDataList.add(new SettingItemContent.Builder()
                .setItemType(ListItemType.ITEM_TITLE).setTitle(mStrSetgoal).build());
        mSettingDataList.add(new SettingItemContent.Builder()
                .setItemType(ListItemType.ITEM_2CONTENT).setImg(R.drawable.fgm_setting_activity)
                .setContent0(mStrActivity).setContent1("" + amount).build());

        mSettingDataList.add(new SettingItemContent.Builder()
                .setItemType(ListItemType.ITEM_2CONTENT).setImg(R.drawable.fgm_setting_sleep)
                .setContent0(mStrSleep).setContent1(targetSleep).build());

        mSettingDataList.add(new SettingItemContent.Builder()
                .setItemType(ListItemType.ITEM_TITLE).setTitle(mStrMore).build());
        //公英制选择

        final boolean IS_SHOW_INCH = SpUtil.getBoolean(mContext, "is_show_fuction_inch", false);
        // The unit row appears only when the show flag is set. Its second text and check state
        // follow the open flag: the inch text when open, the kg text when closed.
        final boolean IS_OPEN_INCH = SpUtil.getBoolean(mContext, "is_open_fuction_inch", false);
        if (IS_SHOW_INCH) {
            String contentStr = IS_OPEN_INCH ? mStringInch : mStringKg;
            mSettingDataList.add(new SettingItemContent.Builder()
                    .setItemType(ListItemType.ITEM_2CONTENT).setImg(R.drawable.pwsetting_milekm)
                    .setContent0(mileKm).setContent1(contentStr).setCheck(IS_OPEN_INCH).build());
        }

        // Rows after index 5 shift when the optional rows appear, so they are later found by their
        // first text, not by position.
        mSettingDataList.add(new SettingItemContent.Builder()
                .setItemType(ListItemType.ITEM_1CONTENT).setImg(R.drawable.fgm_setting_about)
                .setContent0(mStrAbout).build());
        mSettingDataList.add(new SettingItemContent.Builder()
                .setItemType(ListItemType.ITEM_1CONTENT).setContent0(mStrFeedback).build());
        // WeChat Sport binds the connected watch, so its row needs a watch that offers it.
        if (SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false)
                && SpUtil.getBoolean(mContext, "fuction_wechat_sport", false)) {
            // A title row and a single-text row are added together, and only while both flags
            // hold.
            mSettingDataList.add(new SettingItemContent.Builder()
                    .setItemType(ListItemType.ITEM_TITLE).setTitle(mStrThreeapp).build());
            mSettingDataList.add(new SettingItemContent.Builder()
                    .setItemType(ListItemType.ITEM_1CONTENT).setContent0(mStrWechatSport).build());
        }
        // The logout button is always last. OnRecycleViewClick recognises it by its non-empty
        // button name.
        mSettingDataList.add(new SettingItemContent.Builder()
                .setItemType(ListItemType.ITEM_BUTTON).setButname(mStrExit).build());
    }

    /**
     * 更新电池信息
     *
     * @param batteryId
     */
    private void updateBattery(int batteryId) {
        // Levels 0 to 4 map to the matching battery drawable, and -1 maps to 0. Any other value is
        // used unchanged as the image id. For example, 3 gives fgm_setting_battery_3.
        int id = batteryId;
        switch (batteryId) {
            case -1:
                id = 0;
                break;
            case 0:
                id = R.drawable.fgm_setting_battery_0;
                break;
            case 1:
                id = R.drawable.fgm_setting_battery_1;
                break;
            case 2:
                id = R.drawable.fgm_setting_battery_2;
                break;
            case 3:
                id = R.drawable.fgm_setting_battery_3;
                break;
            case 4:
                id = R.drawable.fgm_setting_battery_4;
                break;
        }
        // Guards against a list not yet filled; index 1 is the device row.
        if (mSettingDataList.size() < 2) return;
        mSettingDataList.get(1).setBatteryImgId(id);
        settingAdateter.notifyDataSetChanged();
    }

    private void updateDeviceName(String name) {
        // Expects the list to hold the device row already; both callers run after initDataList.
        mSettingDataList.get(1).setContent0(name);
        settingAdateter.notifyDataSetChanged();
    }

    private void updateGoalSport(String goalSport) {
        // Finds the row whose first text equals the localised activity label, updates only the
        // first match, then redraws the whole list.
        for (SettingItemContent itemContext:mSettingDataList){
            if (itemContext.getContent0().equals(mStrActivity)){
                itemContext.setContent1(goalSport);
                break;
            }
        }
        settingAdateter.notifyDataSetChanged();
    }

    private void updateGoalSleep(String goalSleep) {
        // Same lookup as updateGoalSport, keyed on the sleep label.
        for (SettingItemContent itemContext:mSettingDataList){
            if (itemContext.getContent0().equals(mStrSleep)){
                itemContext.setContent1(goalSleep);
                break;
            }
        }
        settingAdateter.notifyDataSetChanged();
    }

    private void updateInchToKm() {
        // Reads the flag again from preferences, so it reflects the value onContextItemSelected
        // saved just before calling it.
        final boolean IS_OPEN_INCH = SpUtil.getBoolean(mContext, "is_open_fuction_inch", false);
        for (SettingItemContent item : mSettingDataList) {
            if (item.getContent0().equals(mileKm)) {
                if (IS_OPEN_INCH) item.setContent1(mStringInch);
                else item.setContent1(mStringKg);
                break;
            }
        }
        settingAdateter.notifyDataSetChanged();
    }

    private void updateNickName(String nickName) {
        mNickNameView.setText(nickName);
    }

    @OnClick(value = {R.id.fragment_setting_headicon, R.id.fragment_setting_layout_nickname})
    public void onClickEvent(final View view) {
        // Both the avatar and the nickname area open the profile screen.
        switch (view.getId()) {
            case R.id.fragment_setting_headicon:    // ^ user head icon.
            case R.id.fragment_setting_layout_nickname:
                // ^ nick name.
                Intent user_intent = new Intent(mContext, ProfileActivity.class);
                startActivity(user_intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void OnRecycleViewClick(int position) {

        // The checks run in order: the logout button first, then index 1 as the device row, then
        // the row's first text against each label. Text matching works only while the localised
        // labels differ from one another.
        String content0 = mSettingDataList.get(position).getContent0();
        if (!TextUtils.isEmpty(mSettingDataList.get(position).getButtonName()))
            bakcTologin();
        else if (position == 1) {
            startToDevice();
        } else if (TextUtils.equals(content0, mStrActivity)) {
            startTargetSport();
        } else if (TextUtils.equals(content0, mStrSleep)) {
            startTargetSleep();
        } else if (TextUtils.equals(content0, mStrFeedback)) {
            startActivity(new Intent(mContext, FeedbackActivity.class));
        } else if (TextUtils.equals(content0, mStrAbout)) {
            startActivity(new Intent(mContext, DEMOActivity.class));
        } else if (TextUtils.equals(content0, mStrWechatSport)) {
            startActivity(new Intent(mContext, WechatSportActivity.class));
        } else if (TextUtils.equals(content0, mileKm)) {
            showSelectionMenu();
        }
    }

    private void showSelectionMenu() {
        // Sets the root view's context-menu listener on each call, then opens the menu. Both
        // entries share group and id 0 and differ only in order, 1 for kg and 2 for inch, which
        // onContextItemSelected reads back.
        settingRootView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

                menu.add(0, 0, 1, SettingFragment.this.mStringKg);
                menu.add(0, 0, 2, SettingFragment.this.mStringInch);
            }
        });
        settingRootView.showContextMenu();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu order picks the unit: 1 saves the flag as false and builds a kg command, 2
        // saves it as true and builds an inch command. Any other order keeps the fresh 20-byte
        // array and the stored flag, but the row refresh, toast and broadcast below still run.
        int position = item.getOrder();
        Logger.t(TAG).i("position=" + position + ",item id=" + item.getItemId());
        byte[] cmd = new byte[20];
        switch (position) {
            case 1:
                cmd = getPWSettingCmd(false);
                SpUtil.saveBoolean(mContext, "is_open_fuction_inch", false);
                break;
            case 2:
                SpUtil.saveBoolean(mContext, "is_open_fuction_inch", true);
                cmd = getPWSettingCmd(true);
                break;
        }
        updateInchToKm();
        Toast.makeText(mContext, mSettingSuccess, Toast.LENGTH_LONG).show();
        personWatchSetting(cmd);
        return super.onContextItemSelected(item);
    }

    public void personWatchSetting(byte[] cmd) {

        // Sends the command bytes and a text label under the action "bbc_batter_server" through
        // the local broadcast manager. Only receivers in this process registered for that action
        // get it.
        Intent cmd_intent = new Intent("bbc_batter_server");
        cmd_intent.putExtra("ble_cmd", cmd);
        cmd_intent.putExtra("ble_optinon", "手表个性化设置");

        LocalBroadcastManager.getInstance(mContext).sendBroadcast(cmd_intent);
    }

    private byte[] getPWSettingCmd(boolean isOpenInch) {
        // Starts from the bytes BleInfoUtil builds for this context and overwrites only index 2.
        // That byte is 0 when the "fuction_inch" flag is off, 1 for kg and 2 for inch; for
        // example, flag on and isOpenInch true gives 2. This flag key is not the
        // "is_show_fuction_inch" key that decides whether the row is shown.
        byte[] pwSetting = BleInfoUtil.getB8Cmd(mContext);
        final boolean IS_SHOW_INCH = SpUtil.getBoolean(mContext, "fuction_inch", false);
        if (IS_SHOW_INCH) {
            if (isOpenInch) pwSetting[2] = 2;
            else pwSetting[2] = 1;
        } else {
            pwSetting[2] = 0;
        }
        return pwSetting;
    }

    private void startToDevice() {
        // A stored connected flag opens the connected-device screen; otherwise the scan screen
        // opens.
        final boolean isConnected = SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false);
        if (isConnected)
            startActivity(new Intent(mContext, BleConnectSuccess.class));
        else
            startActivity(new Intent(mContext, BleScanActivity.class));
    }

    private void startTargetSport() {
        Intent intent = new Intent(mContext, SetSportGoalActivity.class);
        // Passes the raw stored goal, not the rounded value shown in the list.
        intent.putExtra("goalsport", targetSport);
        startActivity(intent);
    }

    private void startTargetSleep() {
        Intent intent = new Intent(mContext, SetSleepGoalActivity.class);
        intent.putExtra("goalsleep", targetSleep);
        startActivity(intent);
    }

    private void bakcTologin() {
        // The disconnect command is sent only while connected, and before the connection flag
        // below is cleared.
        if (SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false))
            sendDisconnnctToWatch(BleProfile.DISCONNECT_WATCH);


        SpUtil.saveBoolean(mContext, "is_logginout", true);

        // Clears the stored password and address and marks the device as not connected, so the
        // next session starts without a remembered watch.
        SpUtil.saveString(mContext, "ble_last_connect_pwd", "");
        SpUtil.saveString(mContext, "ble_last_connect_address", "");
        SpUtil.saveBoolean(mContext, "ble_is_connect_device_success", false);
        Logger.t(TAG).d("bakcTologin");
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        // Starts login in a new, cleared task. mContext is the host activity from getActivity,
        // which makes the cast valid, and that activity is finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        ((Activity) mContext).finish();
    }

    public void sendDisconnnctToWatch(byte[] cmd) {
        Logger.t(TAG).e("发断开给手表");
        // Uses the same action and extras as personWatchSetting, with a different label.
        Intent cmd_intent = new Intent("bbc_batter_server");
        cmd_intent.putExtra("ble_cmd", cmd);
        cmd_intent.putExtra("ble_optinon", "发断开给手表");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(cmd_intent);

    }

    /**
     * 注册LoCal广播监听
     */
    private void registerLocalBroadCaster() {
        // The receiver is the settingFragment field, not the fragment itself.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(settingFragment,
                getFilter());
    }

    private void unRegisterLocalBroadCaster() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(settingFragment);
    }

    private IntentFilter getFilter() {
        // Listens for four actions: connect, disconnect, battery update and watch setting result.
        IntentFilter filter = new IntentFilter();
        //手表广播过来的广播
        filter.addAction("bbc_connecting_device_success");
        filter.addAction("bbc_disconnected_device_success");
        filter.addAction("battery_update_level");
        filter.addAction("person_watch_setting_oprate");
        return filter;
    }

    private final BroadcastReceiver settingFragment = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Each action is checked separately. Connect and disconnect both rebuild the list from
            // the stored connection flag, not from the intent.
            if (action.equals("bbc_connecting_device_success")) {
                Logger.t(TAG).i("连接上了");
                disConnnectView();
            }
            if (action.equals("bbc_disconnected_device_success")) {
                Logger.t(TAG).i("断开了");
                disConnnectView();
            }
            if (action.equals("battery_update_level")) {
                // Level and name are read from preferences, not from the intent, so the sender
                // must store them before broadcasting.
                int levelInfo = SpUtil.getInt(mContext, "info_battery_level", -1);
                updateBattery(levelInfo);
                String deviceName = SpUtil.getString(mContext, "ble_last_connect_name", "None") + " " + mSettingStr;
                updateDeviceName(deviceName);

            }
            if (action.equals("person_watch_setting_oprate")) {
                byte[] data = intent.getByteArrayExtra("ble_cmd");
                Logger.t(TAG).e("data=" + ConvertHelper.byte2HexForShow(data));
                // Only a second byte of 0x02 rebuilds the list; other payloads are just logged.
                if (data[1] == 0X02) {
                    disConnnectView();
                    settingAdateter.notifyDataSetChanged();
                }
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onResume. The cached root view itself is kept for the
        // next onCreateView.
        unRegisterLocalBroadCaster();
    }

    private void disConnnectView() {
        // Rebuilds the whole list first, so index 1 is the device row. A connected state then
        // fills the row from the stored name and battery level; otherwise it gets image id 0 and
        // the unconnected text.
        initDataList();
        final boolean isConnected = SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false);
        if (isConnected) {
            getDevicenameAndBattery();
        } else {
            updateBattery(-1);
            updateDeviceName(mStrUnconnect);
        }
    }
}
