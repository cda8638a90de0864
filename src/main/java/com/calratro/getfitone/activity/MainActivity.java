/*
 * Main tab screen that drives the watch session: it binds the Bluetooth service and reacts to its
 * local broadcasts for connection, password failure, read completion, firmware updates and
 * find-phone. On connection it stores the watch address as the user's bound device and starts a
 * full read; static isReadData is set for the read, cleared by the finish broadcast, and pauses
 * the current-sport poll meanwhile. Non-tourist users get 30 days of health data downloaded at
 * start, and after a bound read, days not covered by downloaded versions are uploaded and
 * recorded. A 401 response clears the saved connection and returns to login.
 */
package com.calratro.getfitone.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTabHost;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.account.LoginActivity;
import com.calratro.getfitone.activity.connected.OadActivity;
import com.calratro.getfitone.activity.fragment.FitFragment;
import com.calratro.getfitone.activity.fragment.HomeFragment;
import com.calratro.getfitone.activity.fragment.SettingFragment;
import com.calratro.getfitone.activity.setting.ProfileActivity;
import com.calratro.getfitone.ble.BluetoothService;
import com.calratro.getfitone.ble.readmanager.PwdHandler;
import com.calratro.getfitone.ble.readmanager.SportHandler;
import com.calratro.getfitone.config.SputilVari;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.httputil.HttpService;
import com.calratro.getfitone.httputil.HttpUtil;
import com.calratro.getfitone.httputil.bean.HealthDataBean;
import com.calratro.getfitone.httputil.bean.TUserBean;
import com.calratro.getfitone.httputil.util.HttpDownHealth;
import com.calratro.getfitone.httputil.util.HttpUploadHealth;
import com.calratro.getfitone.modle.BindDataBean;
import com.calratro.getfitone.modle.DateVersionDown;
import com.calratro.getfitone.modle.DateVersionRead;
import com.calratro.getfitone.modle.DateVersionReadAgain;
import com.calratro.getfitone.modle.DateVersionUpload;
import com.calratro.getfitone.modle.OriginalDailyBean;
import com.calratro.getfitone.modle.SleepBean;
import com.calratro.getfitone.modle.SpohOriginalDailyBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.modle.WomenBean;
import com.calratro.getfitone.phone.MessageNotifiCollectService;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.BleInfoUtil;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.SettingUtil;
import com.calratro.getfitone.util.SpUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;

/**
 * The activity is also the tab-change listener, which recolours the tab labels, and the click
 * listener for the password dialog's two buttons.
 */
public class MainActivity extends FragmentActivity implements TabHost.OnTabChangeListener, View.OnClickListener {
    /**
     * TAG_UMENT is the page name reported to analytics in onResume and onPause.
     */
    private static final String TAG = MainActivity.class.getSimpleName(),
            TAG_UMENT = "主界面";
    /**
     * Request code of the enable-Bluetooth prompt; onActivityResult rechecks the adapter for it
     * whatever the result code.
     */
    private static final int REQUEST_CODE = 0;
    /**
     * These string fields are filled by ButterKnife.bind in onCreate. initView and the dialog
     * builders read them, so the bind must run first.
     */
    @BindString(R.string.main_tab_home)
    String mStrTabHome;
    @BindString(R.string.main_tab_setting)
    String mStrTabSetting;
    @BindString(R.string.main_tab_fitness)
    String mStrTabfitness;
    @BindString(R.string.ble_connect_pwd_illegal)
    String mStrPwdIllegal;
    @BindString(R.string.main_token_unuse)
    String mStrTokenUnuse;
    @BindString(R.string.main_token_unuse)
    String mStrTokenUnuser;
    @BindString(R.string.main_binder_success)
    String mStrBinderSuccess;
    @BindString(R.string.main_binder_fail)
    String mStrBinderFail;

    @BindString(R.string.connected_success)
    String mConnectSucces;
    @BindString(R.string.fgm_home_binder_dialog_no)
    String mStringNo;
    @BindString(R.string.main_oad_dialog_ok)
    String mStringOk;
    @BindString(R.string.main_oad_dialog_title)
    String mStringTitle;
    @BindString(R.string.fgm_home_binder_dialog_ok)
    String mDialogoK;
    @BindString(R.string.fgm_home_binder_dialog_no)
    String mDialogNo;
    @BindString(R.string.fgm_home_binder_dialog_title)
    String mDialogTitle;
    @BindString(R.string.fgm_home_binder_dialog_content)
    String mDialogContent;
    @BindString(R.string.main_oad_dialog_content)
    String mStringContent;
    @BindString(R.string.login_fail_wrong_pwd)
    String mPwdWrong;
    @BindString(R.string.main_dialog_remandwoman)
    String mWomanContent;
    /**
     * The activity itself; bakcTologin and addPersonInfo cast it back to Activity to finish it.
     */
    Context mContext = this;
    LayoutInflater mLayoutInflater;
    HttpService mHttpServer;
    private FragmentTabHost mTabHost;
    BluetoothService mBleService = null;
    /**
     * Holds the result of bindService so onDestroy unbinds only a binding that actually succeeded.
     */
    private boolean bindstateble = false;
    private boolean registerBleClient = false;
    private boolean have_connect_women_watch = false;
    /**
     * Polling periods in seconds: the current-sport read runs every 3 s and the auth check every 5
     * s.
     */
    private static volatile int SPORT_LOOP_TIME = 3;
    private static volatile int AUTH_LOOP_TIME = 5;
    /**
     * mImageArray, mFragmentArray and the title array built in initView are matched by index, so a
     * tab added to one needs an entry in all three.
     */
    private int[] mImageArray = new int[]{R.drawable.main_tab_home,
            R.drawable.main_tab_fitness, R.drawable.main_tab_setting};
    private Class[] mFragmentArray = new Class[]{HomeFragment.class, FitFragment.class, SettingFragment.class};
    SportHandler mSportHandler;
    ScheduledExecutorService scheduledSport;
    ScheduledExecutorService scheduledAuth;
    private Dialog mPassWordDialog;
    private EditText mEdit;
    private TextView yes, no;
    /**
     * isReadData is true while a full device read runs. Each readData call sets it first, and
     * read_device_data_finish clears it; schedReadSport skips polling while it is true.
     */
    public static boolean isDetectRate, isDetectBP, isOAD, isReadData;
    /**
     * mDisalog is cleared by the bind and skip-bind listeners and dismissed in onDestroy if still
     * held.
     */
    AlertDialog mDisalog, mOadMustDisalog, mOadHaveDisalog, mWomenDialog;
    boolean isTourist;
    /**
     * Set when the user submits a 4-digit password and reset on disconnect. It limits the
     * wrong-password toast to failures that follow a manual entry.
     */
    boolean isHandClickConnect=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Starts with the connection flag false, so schedReadSport does not poll until a fresh
        // connection sets it.
        SpUtil.saveBoolean(MainActivity.this, "ble_is_connect_device_success", false);
        checkStoragePermiss();
        // Binding is asynchronous; mBleService stays null until onServiceConnected runs.
        bleServiceInit();//初始化蓝牙相关
        registerBroadCast();
        // Also creates the firmware and women dialogs that the broadcast handlers and
        // showWomenFunction call isShowing on.
        initView();
        setEditDialog();
        isTourist = SpUtil.getBoolean(mContext, "account_is_tourist", false);
        // Must follow the isTourist read above, since downloadThread skips the server download for
        // tourists.
        downloadThread();
        showWomenFunction();
        copyDateVersionRead();
        SpUtil.saveBoolean(mContext, "is_firstime_use", false);
        SpUtil.saveBoolean(mContext, "is_logginout", false);

    }

    /**
     * Runs the download on a new worker thread so the network and database work stays off the main
     * thread.
     */
    private void downloadThread() {
        if (!isTourist)
            new Thread(new Runnable() {
                @Override
                public void run() {
                    download();
                }
            }).start();
    }

    /**
     * Sends the user to login when the profile is incomplete. That is the case for no stored user,
     * an empty birth date, skin colour 0 or a stature below 1.
     */
    private void addPersonInfo() {
        UserBean bean = SqlHelperUtil.getUserbean();
        if (bean == null || TextUtils.isEmpty(bean.getBirthDate()) || bean.getSkinColor() == 0 || BaseUtil.getInterValue(bean.getStature()) < 1) {

            Intent intent = new Intent();

            intent.setClass(mContext, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ((Activity) mContext).finish();

        }
    }


    /**
     * Moves every DateVersionRead row into the DateVersionReadAgain table and deletes the
     * original. A later start therefore finds nothing left to copy.
     */
    private void copyDateVersionRead() {
        List<DateVersionRead> list = new Select().from(DateVersionRead.class).execute();
        if (list == null) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            DateVersionRead item = list.get(i);
            DateVersionReadAgain again;
            int version;
            // 旧表版本读取失败时按0处理
            try {
                version = item.getDateVersion();
            } catch (Exception e) {
                version = 0;
            }
            again = new DateVersionReadAgain(item.getAccount(), item.getBluetoothAddress(), item.isBind(), item.getDate(), version);
            again.setDateVersion(version);
            again.setFinishOriginal(item.isFinishOriginal());
            again.setFinishSleep(item.isFinishSleep());
            again.save();
            // The old row is deleted only after its copy is saved, so each row is moved once.
            item.delete();
        }
    }

    //型号14且固件为00.06.22时必须升级，否则提示可升级
    private void needUpdateOAD() {
        // The stored firmware version defaults to 00.01.01, which falls into the optional-update
        // branch.
        String devNumber = BleInfoUtil.getDeviceNumber(mContext);
        String oadversion = SpUtil.getString(mContext, "info_oadverison", "00.01.01");
        Logger.t(TAG).e("deviceNumber=" + devNumber + ",oadversion=" + oadversion);
        if (TextUtils.equals(devNumber, "14") && TextUtils.equals(oadversion, "00.06.22")) {
            // The must-update dialog has no negative button and cannot be cancelled, so its only
            // exit leads to OadActivity.
            if (!mOadMustDisalog.isShowing()) {

                mOadMustDisalog.show();
            }
        } else {
            if (!mOadHaveDisalog.isShowing()) {
                mOadHaveDisalog.show();
            }
        }
    }


    /**
     * Builds the password dialog once; later broadcasts only show or dismiss it. Input is numeric
     * and at most 4 characters, and onClick accepts exactly 4.
     */
    private void setEditDialog() {
        mPassWordDialog = new Dialog(mContext, R.style.loading_dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_connect_pop, null);
        mEdit = (EditText) view.findViewById(R.id.conect_dialog_edit);
        mEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        yes = (TextView) view.findViewById(R.id.connect_dialog_yes);
        no = (TextView) view.findViewById(R.id.connect_dialog_no);
        mPassWordDialog.setContentView(view);
        // The dialog cannot be cancelled, so it closes only through the No button or the
        // connect-success and disconnect broadcasts.
        mPassWordDialog.setCancelable(false);
        mPassWordDialog.setCanceledOnTouchOutside(false);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }


    private List<DateVersionDown> getDownVersionList(String account) {
        // Download version rows record, per day and account, which data version the server copy
        // has.
        return new Select().from(DateVersionDown.class).where("Accounts=?", account).execute();
    }

    private void deleteDownloadToday(String account) {
        // Removes only today's download-version row for the account; other days keep theirs.
        new Delete().from(DateVersionDown.class).where("Accounts=?", account).where("Dates=?", DateUtil.getToday()).execute();
    }

    private List<DateVersionReadAgain> getReadVersionList(BindDataBean b) {
        // Read version rows for the account, filtered by their bind flag so bound and unbound data
        // stay apart.
        return new Select().from(DateVersionReadAgain.class).where("Accounts=?", b.getAccount()).where("isBinds=?", b.isBind()).execute();
    }


    /**
     * Requests the last 30 days of health data for the saved account. It hands over the stored
     * download versions with the request and saves the reply under the account and the last
     * connected address.
     */
    private void download() {

        String account = SpUtil.getString(mContext, "info_account_name", "");
        String bluetooth = SpUtil.getString(mContext, "ble_last_connect_address", "");
        List<DateVersionDown> downList = getDownVersionList(account);
        Logger.t(TAG).d("name=" + account);

        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("UserName", account);
        requestMap.put("Days", "30");

        Subscriber<Response<HealthDataBean>> subscriber = new Subscriber<Response<HealthDataBean>>() {
            @Override
            public void onCompleted() {
                Logger.t(TAG).i("healthData,onCompleted");
                // Tells listeners in the app that downloaded data was stored so they can refresh.
                Intent intent = new Intent("original_date_update");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).i("healthData,err=" + e.getMessage());
            }

            @Override
            public void onNext(Response<HealthDataBean> response) {
                Logger.t(TAG).i("healthData=" + response.body());
                // On 401 nothing is saved. The expired-token toast is posted with runOnUiThread so
                // it shows on the main thread whichever thread delivers this callback.
                if (response.code() == 401) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, mStrTokenUnuser, Toast.LENGTH_SHORT).show();
                        }
                    });
                    bakcTologin();
                    return;
                }
                HealthDataBean bean = response.body();
                new HttpDownHealth(bean, account, bluetooth).saveToSQL();

            }
        };
        CHttpUtilCommon.getInstance().downloadHealthData(account, requestMap, downList, subscriber);
    }








    /**
     * Runs on a worker thread after a bound read finishes. It sends all eligible days in one
     * request and, on success, records today's upload positions and the versions of past days.
     */
    private void upload() {
        BindDataBean bdb = mBleService.getUseDataBean();
        // Today's highest time values are captured before sending, so a success stores what
        // existed when the request was built.
        int savePositionTime = getTodayMaxPositionFormWatch(bdb);
        int saveSpo2hPositionTime = getTodayMaxPositionFormWatchSpo2h(bdb);//spo2h
        final List<DateVersionReadAgain> uploadList = getReadVersionList(bdb);
        for (DateVersionReadAgain d : uploadList) {
            Logger.t(TAG).d(" 读取上传 uploadList,date=" + d.getDate());
        }

        final List<DateVersionDown> downListList = getDownVersionList(bdb.getAccount());
        for (DateVersionDown dl : downListList) {
            // Deletes today's stored download version while downListList keeps it in memory. Today
            // skips the download filter below, so it is still sent.
            if (dl.getDate().equals(DateUtil.getToday())) {
                deleteDownloadToday(bdb.getAccount());
            }
            Logger.t(TAG).d(" 读取上传 downListList,date=" + dl.getDate());
        }
        Logger.t(TAG).i("读取上传读取上传当天最后一包时间：" + savePositionTime);

        final BindDataBean bindDataBean = bdb;
        Subscriber<Response<String>> subscriber = new Subscriber<Response<String>>() {
            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).i(" 读取上传,fail=" + e.getLocalizedMessage());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Response<String> response) {
                Logger.t(TAG).i(" 读取上传,success=" + response.code() + ",当天最后一包时间：" + savePositionTime);
                // onNext runs for any HTTP status, so positions and day versions are stored only
                // for a successful response.
                if (bindDataBean != null && response.isSuccessful()) {
                    // The positions are stored under account plus today's date; the next upload of
                    // today reads them back through getTodayMaxPositionFromDb.
                    saveUploadMaxPosition(bindDataBean, savePositionTime,saveSpo2hPositionTime);
                    if (uploadList != null) {
                        saveUploadDay(uploadList, downListList, bindDataBean);
                    }
                }

                // A 401 can arrive together with the save above being skipped, because that save
                // needs a successful response.
                if (response.code() == 401) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, mStrTokenUnuser, Toast.LENGTH_SHORT).show();
                        }
                    });
                    bakcTologin();
                }
            }
        };
        String devNumber = BleInfoUtil.getDeviceNumber(MainActivity.this);
        String sDevCode = SpUtil.getString(MainActivity.this, "info_oadverison_fortest", "00.01.01.00") + "-" + devNumber;
        boolean isHandleUpload = SpUtil.getBoolean(MainActivity.this, "km_is_new", false);

        //过滤掉当前天存在下载版本的
        List<String> downs = new ArrayList<>();
        for (int i = 0; i < downListList.size(); i++) {
            downs.add(downListList.get(i).getDate());
        }
        JsonArray array = new JsonArray();
        List<DateVersionReadAgain> lists = uploadList;
        for (int i = 0; i < lists.size(); i++) {
            DateVersionReadAgain item = lists.get(i);
            int saveVeris = item.getDateVersion();
            String date = item.getDate();
            boolean isToday = false;
            if (date.equals(DateUtil.getToday())) {
                isToday = true;
            }
            // Days with neither daily nor sleep rows are left out entirely.
            if (isDataNull(date)) {
                Logger.t(TAG).i(" 读取上传,数据为空，remove=" + date);
                continue;
            }
            // Only past days are checked against the server copy; today is sent whenever it has
            // data.
            if (!isToday && downs.contains(date)) {
                if (compareDownAndReadVersion(downListList, item)) {
                    continue;// 下载版本较新或相同，不上传
                }
            }
            DateVersionUpload dvu = null;
            if (isToday) {
                // Today always goes as version 0 with the stored upload position, which may be
                // null when no upload was recorded today.
                saveVeris = 0;
                dvu = getTodayMaxPositionFromDb(bdb);
            } else {
                // Past days with version 0 are sent as 1, the same bump saveUploadDay applies when
                // it records them.
                if (saveVeris == 0) {
                    saveVeris = 1;
                }
            }
            Logger.t(TAG).i(" 读取上传,add=" + date);
            HttpUploadHealth uploadHealth = new HttpUploadHealth(bdb, date, sDevCode, saveVeris + "", dvu, isToday, isHandleUpload);
            array.add(uploadHealth.getUploadString());
        }
        CHttpUtilCommon.getInstance().uploadMultHealthData(array, subscriber);

    }

    /**
     * Returns true when the day should be skipped, and the first download row with the same date
     * decides. For example, read 2 with download 3 is skipped, 2 and 2 is skipped, 0 and 0 is
     * uploaded, and 3 with download 2 is uploaded; with no matching date the day is uploaded.
     */
    private boolean compareDownAndReadVersion(List<DateVersionDown> downs, DateVersionReadAgain again) {
        String date = again.getDate();
        int dateversion = again.getDateVersion();
        String downdate;
        int downVersion;
        for (DateVersionDown item : downs) {
            downdate = item.getDate();
            downVersion = item.getVersionInt();
            if (downdate.equals(date)) {
                if (downVersion > dateversion) {
                    Logger.t(TAG).e("读取上传 compareDownAndReadVersion 因下载>读取 ，要进行过滤,不要进行上传=" + date);
                    return true;
                } else if (downVersion == dateversion) {
                    if (downVersion == 0) {
                        Logger.t(TAG).e("读取上传 compareDownAndReadVersion 因下载和读取版本都是0，要进行上传=" + date);
                        return false;
                    }
                    Logger.t(TAG).e("读取上传 compareDownAndReadVersion 因下载和读取版本相等，不是0，不要进行上传=" + date);
                    return true;
                } else {
                    Logger.t(TAG).e("读取上传 compareDownAndReadVersion 因读取>下载 ，要进行上传=" + date);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * True only when there are no bound daily rows for the account, last address and date, and
     * also no sleep rows for that date. A day with sleep rows but no daily rows is still uploaded.
     */
    private boolean isDataNull(String date) {
        String bluetooth = SpUtil.getString(mContext, "ble_last_connect_address", "");
        String account = SpUtil.getString(mContext, "info_account_name", "");

        List<OriginalDailyBean> list = new Select().from(OriginalDailyBean.class)
                .where("Accounts=?", account)
                .where("BluetoothAddresss=?", bluetooth)
                .where("Dates=?", date)
                .where("isBinds=?", true).execute();
        List<SleepBean> list3 = SqlHelperUtil.getInstance(mContext).getSleepList(date);

        if (list == null || list.isEmpty()) {
            Logger.t(TAG).e("isDataNull 因这天没有数据，过滤=" + date);
            return list3 == null || list3.isEmpty();
        }
        return false;
    }

    /**
     * Called after a successful upload to record each past day's read version as its download
     * version, so the next comparison treats the day as synced. It walks the whole read list, not
     * only the days that were sent.
     */
    private void saveUploadDay(List<DateVersionReadAgain> lists, List<DateVersionDown> downListList, BindDataBean bindDataBean) {
        //过滤掉当前天存在下载版本的
        List<String> downs = new ArrayList<>();
        for (int i = 0; i < downListList.size(); i++) {
            downs.add(downListList.get(i).getDate());
        }
        for (int i = 0; i < lists.size(); i++) {
            DateVersionReadAgain item = lists.get(i);
            String date = item.getDate();
            if (date.equals(DateUtil.getToday()))
                continue;
            int saveVersion = item.getDateVersion();
            if (saveVersion == 0) {
                Logger.t(TAG).e("读取上传 save ReadVersion 因存在下载版本，要进行保存版本=readDate=0，强制变换1" + date + "," + saveVersion);
                saveVersion = 1;
            }
            // For a day with download rows, a row is saved only when the stored version is lower.
            // With download 1 and read 3, version 3 is saved; with 3 and 3, nothing is saved.
            if (downs.contains(date)) {
                for (DateVersionDown db : downListList) {
                    String downdate = db.getDate();
                    int downverion = db.getVersionInt();
                    if (downdate.equals(date) && downverion < saveVersion) {
                        Logger.t(TAG).e("读取上传 save ReadVersion 因存在下载版本，要进行保存版本=readDate=" + date + "," + saveVersion);
                        new DateVersionDown(date, "" + saveVersion, bindDataBean.getAccount(), true).save();
                    }
                }
            } else {
                Logger.t(TAG).e("读取上传 save ReadVersion 因存在下载版本，要进行保存版本=readDate=" + date + "," + saveVersion);
                new DateVersionDown(date, "" + saveVersion, bindDataBean.getAccount(), true).save();
            }
        }
    }

    /**
     * One upload-position record for today, flagged as account plus "-" plus today's date, holding
     * both the daily and the SpO2 high marks.
     */
    private void saveUploadMaxPosition(BindDataBean b, int savePositionTime,int saveSpo2hPositionTime) {
        DateVersionUpload dvu = new DateVersionUpload();
        dvu.setDataVersionUploadFlag(b.getAccount() + "-" + DateUtil.getToday());
        dvu.setAccount(b.getAccount());
        dvu.setBluetoothAddress(b.getBluetoothAddress());
        dvu.setDate(DateUtil.getToday());
        dvu.setPositionTime(savePositionTime);
        dvu.setPositionTimeSpo2h(saveSpo2hPositionTime);
        dvu.save();
    }

    /**
     * Returns the largest getHMValue among today's bound daily rows for this account and address,
     * or 0 when there are none. For values 480 and 615 it returns 615.
     */
    private int getTodayMaxPositionFormWatch(BindDataBean b) {
        int maxPostion = 0;
        List<OriginalDailyBean> list = new Select().from(OriginalDailyBean.class)
                .where("Accounts=?", b.getAccount())
                .where("BluetoothAddresss=?", b.getBluetoothAddress())
                .where("isBinds=?", true)
                .where("Dates=?", DateUtil.getToday())
                .execute();

        for (OriginalDailyBean item : list) {
            int time = item.getmTime().getHMValue();
            if (time > maxPostion)
                maxPostion = time;
        }
        return maxPostion;
    }
    /**
     * Same maximum as above, taken over today's bound SpO2 rows.
     */
    private int getTodayMaxPositionFormWatchSpo2h(BindDataBean b) {
        int maxPostion = 0;
        List<SpohOriginalDailyBean> list = new Select().from(SpohOriginalDailyBean.class)
                .where("Accounts=?", b.getAccount())
                .where("BluetoothAddresss=?", b.getBluetoothAddress())
                .where("isBinds=?", true)
                .where("Dates=?", DateUtil.getToday())
                .execute();

        for (SpohOriginalDailyBean item : list) {
            int time = item.getmTime().getHMValue();
            if (time > maxPostion)
                maxPostion = time;
        }
        return maxPostion;
    }
    /**
     * ActiveAndroid's executeSingle yields one matching row, or null when none is stored for
     * today.
     */
    private DateVersionUpload getTodayMaxPositionFromDb(BindDataBean b) {
        @SuppressWarnings("unchecked") DateVersionUpload dvu = new Select().from(DateVersionUpload.class)
                .where("Accounts=?", b.getAccount())
                .where("BluetoothAddresss=?", b.getBluetoothAddress())
                .where("Dates=?", DateUtil.getToday())
                .executeSingle();
        return dvu;
    }

    /**
     * Builds the three tabs and highlights the first label directly instead of waiting for the
     * change listener to fire.
     */
    private void initView() {
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        int count = mFragmentArray.length;
        String[] tabTitles = new String[]{mStrTabHome, mStrTabfitness, mStrTabSetting};
        for (int i = 0; i < count; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tabTitles[i]).setIndicator(getTabItemView(i, tabTitles));
            mTabHost.addTab(tabSpec, mFragmentArray[i], null);

        }
        mTabHost.setOnTabChangedListener(this);
        mTabHost.setCurrentTab(0);
        TextView textview = (TextView) mTabHost.getTabWidget().getChildAt(0).findViewById(R.id.textview);
        textview.setTextColor(getResources().getColor(R.color.vivitar_one));

        // The dialogs are created here, once per activity. Later code calls isShowing on them
        // without creating them again.
        initDialogMustOAD();
        initDialogHaveOAD();
        initWomanSettingDialog();
    }

    private void initDialogMustOAD() {
        mOadMustDisalog = new AlertDialog.Builder(mContext).setTitle(mStringTitle)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(false)
                .setMessage(mStringContent)
                .setPositiveButton(mStringOk, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        startActivity(new Intent(mContext, OadActivity.class));
                    }
                })
                .create();
        mOadMustDisalog.setCanceledOnTouchOutside(false);
    }

    private void initDialogHaveOAD() {
        mOadHaveDisalog = new AlertDialog.Builder(mContext).setTitle(mStringTitle)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(false)
                .setMessage(mStringContent)
                .setPositiveButton(mStringOk, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        startActivity(new Intent(mContext, OadActivity.class));
                    }
                })
                .setNegativeButton(mStringNo, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        mOadHaveDisalog.dismiss();
                    }
                })
                .create();
        mOadHaveDisalog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the women-function reminder only when the watch flag is set, a user exists, their sex
     * is "F" and getWomen finds no WomenBean. A WomenBean is saved before showing, so a later call
     * that finds it shows nothing.
     */
    private void showWomenFunction() {
        // Dismisses a dialog that is already open so repeated calls do not stack.
        if (mWomenDialog != null && mWomenDialog.isShowing()) {
            mWomenDialog.dismiss();
        }
        if (!SpUtil.getBoolean(mContext, "fuction_have_connect_watch", false)) {
            Logger.t(TAG).e("没有连接过女性的表");
            return;
        }
        UserBean user = SqlHelperUtil.getUserbean();
        if (user == null) {
            Logger.t(TAG).e("用户有空");
            return;
        }
        String sex = user.getSex();
        if (TextUtils.isEmpty(sex)) {
            Logger.t(TAG).e("没有性别");
            return;
        }
        if (!TextUtils.equals(sex, "F")) {
            Logger.t(TAG).e("性别不为女");
            return;
        }

        Logger.t(TAG).e("显示dialog");
        WomenBean womanBean = SqlHelperUtil.getInstance(MainActivity.this).getWomen();
        // Tourists are stored under the fixed account "tourister"; signed-in users under their own
        // account.
        if (isTourist) {
            if (womanBean == null) {
                womanBean = new WomenBean();
                womanBean.setAccount("tourister");
                womanBean.save();
                if (mWomenDialog != null) {
                    Logger.t(TAG).e("mWomenDialog不为空，tourister");
                    mWomenDialog.show();
                }
                Logger.t(TAG).e("mWomenDialog为空，tourister");
            }
        } else {
            if (womanBean == null) {
                womanBean = new WomenBean();
                womanBean.setAccount(user.getAccount());
                womanBean.save();
                if (mWomenDialog != null) {
                    Logger.t(TAG).e("mWomenDialog不为空，用户");
                    mWomenDialog.show();
                }
                Logger.t(TAG).e("mWomenDialog为空,用户");
            }
        }

    }

    /**
     * Positive button opens the profile screen; negative only closes the dialog.
     */
    private void initWomanSettingDialog() {
        mWomenDialog = new AlertDialog.Builder(mContext).setTitle(mStringTitle)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(false)
                .setMessage(mWomanContent)
                .setPositiveButton(mStringOk, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        startActivity(new Intent(mContext, ProfileActivity.class));
                    }
                })
                .setNegativeButton(mStringNo, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        mWomenDialog.dismiss();
                    }
                })
                .create();
        mWomenDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onTabChanged(String tabId) {
        Logger.t(TAG).i("mTabHost.getTabWidget().getTabCount()=" + mTabHost.getTabWidget().getTabCount());
        Logger.t(TAG).i("mTabHost.getTabCount()=" + mTabHost.getCurrentTab());
        int count = mTabHost.getTabWidget().getTabCount();
        int cindex = mTabHost.getCurrentTab();
        for (int i = 0; i < count; i++) {
            TextView textview = (TextView) mTabHost.getTabWidget().getChildAt(i)
                    .findViewById(R.id.textview);
            textview.setTextColor(getResources().getColor(R.color.main_tab_tv_uncheck));
            if (i == cindex) {
                textview.setTextColor(getResources().getColor(R.color.vivitar_one));
            }
        }

    }

    /**
     * Inflates one tab indicator, using index to pick the icon and the title from the matching
     * arrays.
     */
    private View getTabItemView(int index, String[] tabTitles) {
        mLayoutInflater = LayoutInflater.from(this);
        View view = mLayoutInflater.inflate(R.layout.item_table_view, null);
        ImageView imageview = (ImageView) view.findViewById(R.id.imageview);
        imageview.setImageResource(mImageArray[index]);
        TextView textview = (TextView) view.findViewById(R.id.textview);
        textview.setText(tabTitles[index]);

        return view;
    }

    /**
     * Binds through the application context, so onDestroy must unbind through that same context.
     * It also starts the notification-collecting service.
     */
    private void bleServiceInit() {
        Logger.t(TAG).d("bleServiceInit");
        Intent bindIntent = new Intent(this, BluetoothService.class);
        bindstateble = getApplicationContext().bindService(bindIntent, mServiceBLEConnection, Context.BIND_AUTO_CREATE);

        startService(new Intent(this, MessageNotifiCollectService.class));
    }

    /**
     * Delegates unchanged; the Bluetooth bind above goes through the application context, not this
     * method.
     */
    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return super.bindService(service, conn, flags);
    }

    /**
     * mBleService is non-null only between onServiceConnected and onServiceDisconnected.
     */
    private ServiceConnection mServiceBLEConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder rawBinder) {
            mBleService = ((BluetoothService.LocalBinder) rawBinder).getService();
            registerBleClient = mBleService.initialize();
            // A failed initialize is answered by asking the user to switch Bluetooth on.
            if (!registerBleClient) {
                Logger.t(TAG).e("Unable to initialize Bluetooth");
                askOpenBle();
            }
        }

        public void onServiceDisconnected(ComponentName classname) {
            mBleService = null;
        }
    };

    /**
     * Stops the sport poll while paused; onResume builds a new executor and handler.
     */
    @Override
    protected void onPause() {
        Logger.t(TAG).i("onPause");
        super.onPause();
        MobclickAgent.onPageEnd(TAG_UMENT);
        MobclickAgent.onPause(this);
        if (mSportHandler != null) {
            mSportHandler = null;
        }
        if (scheduledSport != null) {
            scheduledSport.shutdown();
            scheduledSport = null;
        }

    }

    /**
     * Local receiver for app events and system receiver for adapter state changes; onDestroy
     * unregisters both.
     */
    private void registerBroadCast() {
        registerLocalBroadCaster();
        registerSysBroadCaster();
    }

    private void unRegisterBroadCast() {
        unRegisterLocalBroadCaster();
        unRegisterSysBroadCaster();
    }

    private void registerLocalBroadCaster() {
        LocalBroadcastManager.getInstance(this).registerReceiver(MainBleBroadCast, getFilter());

    }

    private void unRegisterLocalBroadCaster() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(MainBleBroadCast);
    }

    private void registerSysBroadCaster() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(BluetoothOpen, intentFilter);

    }

    private void unRegisterSysBroadCaster() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        unregisterReceiver(BluetoothOpen);
    }

    private void askOpenBle() {
        // A missing adapter or one that is switched off both lead to the system enable prompt,
        // whose result returns to onActivityResult.
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = null;
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }

        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_CODE);
        }
    }

    /**
     * Each action name must match the one the Bluetooth side broadcasts.
     */
    private IntentFilter getFilter() {
        IntentFilter fiter = new IntentFilter();
        fiter.addAction("bbc_connecting_device");
        fiter.addAction("bbc_connecting_device_success");
        fiter.addAction("bbc_disconnected_device_success");
        fiter.addAction("read_device_data_finish");
        fiter.addAction("bbc_check_pasword_fail");

        fiter.addAction("read_device_data_after_binder");
        fiter.addAction("find_phone_by_watch_operate");
        fiter.addAction("must_update_oad");
        fiter.addAction("have_connect_watch");

        return fiter;
    }

    /**
     * Each action is tested separately, so one intent runs only its own branch.
     */
    private final BroadcastReceiver MainBleBroadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (action.equals("bbc_connecting_device")) {
                Logger.t(TAG).i("发现服务了");
            }
            if (action.equals("bbc_connecting_device_success")) {
                Logger.t(TAG).i("连接上了");
                Toast.makeText(mContext, mConnectSucces, Toast.LENGTH_SHORT).show();
                if (mPassWordDialog.isShowing()) {
                    mPassWordDialog.dismiss();
                }
                // Only signed-in users report the firmware version; tourists still bind and read
                // locally.
                if (!isTourist) {
                    updateOADVersionAfterBinder();

                }
                // Stores the address as the user's device and starts a full read, then reports
                // device details if they changed.
                binderDevice(context);//绑定功能
                updateVersionAfterConnect();
            }
            if (action.equals("bbc_disconnected_device_success")) {
                isHandClickConnect=false;
                Logger.t(TAG).i("断开了");
                if (mPassWordDialog.isShowing()) {
                    mPassWordDialog.dismiss();
                }
                if (mOadHaveDisalog.isShowing()) {
                    mOadHaveDisalog.dismiss();
                }
                if (mOadMustDisalog.isShowing()) {
                    mOadMustDisalog.dismiss();
                }

            }

            if (action.equals("bbc_check_pasword_fail")) {
                // The dialog reopens on every password failure. The toast appears only when the
                // user typed the code, so an automatic attempt just prompts.
                if (!mPassWordDialog.isShowing()) {
                    mPassWordDialog.show();
                }
                if (mPassWordDialog.isShowing()&&isHandClickConnect) {
                    Toast.makeText(mContext, mPwdWrong, Toast.LENGTH_SHORT).show();
                }
            }
            if (action.equals("read_device_data_finish")) {
                if (have_connect_women_watch) {
                    showWomenFunction();
                }
                // Clearing the flag lets schedReadSport resume current-sport polling.
                isReadData = false;
                BindDataBean bdb = null;
                if (mBleService != null)
                    bdb = mBleService.getUseDataBean();


                // Uploads only for a bound device and a signed-in user, on a worker thread because
                // upload queries the database.
                if (bdb != null && bdb.isBind() && !isTourist) {//绑定成功才上传
                    Logger.t(TAG).i("读取上传 数据读取结束，上传吧");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            upload();
                        }
                    }).start();
                } else {
                    Logger.t(TAG).i("读取上传 数据读取结束，非绑定，不用上传");
                }

            }
            if (action.equals("read_device_data_after_binder")) {
                isReadData = true;
                mBleService.readData();
            }
            if (action.equals("must_update_oad")) {
                needUpdateOAD();
            }

            if (action.equals("find_phone_by_watch_operate")) {
                // Rings for about 3 seconds and vibrates so the phone can be found from the watch.
                PhoneRing();
                shackPhone();
            }

            if (action.equals("have_connect_watch")) {
                have_connect_women_watch = true;
            }
        }
    };


    /**
     * Every adapter state change reruns initBleService, which initializes only when the adapter is
     * on and the service is connected.
     */
    private final BroadcastReceiver BluetoothOpen = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                initBleService();
            }
        }

    };

    private void PhoneRing() {
        Logger.t(TAG).i("PhoneRing");
        // The player is stopped and released 3000 ms later through a Handler on the calling
        // thread's looper.
        final MediaPlayer mp = MediaPlayer.create(this, R.raw.findphone);
        mp.setLooping(false);
        mp.setVolume(0.8f, 0.8f);
        mp.start();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mp.stop();
                mp.release();
            }
        }, 3000);

    }

    private void shackPhone() {
        Vibrator vibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // Waits 100 ms, vibrates 10 ms, pauses 100 ms, then vibrates 1000 ms; -1 means the pattern
        // does not repeat.
        vibrator.vibrate(new long[]{100, 10, 100, 1000}, -1);
    }

    @Override
    protected void onResume() {

        super.onResume();
        Logger.t(TAG).i("onResume");
        scheduledReadSport();
        MobclickAgent.onPageStart(TAG_UMENT);
        MobclickAgent.onResume(this);
    }

    /**
     * Replaces any running executor with a new one. The first poll runs after 3 s and then every
     * SPORT_LOOP_TIME seconds, so at 3, 6, 9 s and so on.
     */
    private void scheduledReadSport() {
        mSportHandler = new SportHandler(mContext);
        if (null == scheduledSport) {
            scheduledSport = Executors.newSingleThreadScheduledExecutor();
        } else {
            scheduledSport.shutdown();
            scheduledSport = null;
            scheduledSport = Executors.newSingleThreadScheduledExecutor();
        }
        if (null != scheduledSport) {
            schedReadSport schedTask = new schedReadSport();
            scheduledSport.scheduleAtFixedRate(schedTask, 3, SPORT_LOOP_TIME, TimeUnit.SECONDS);
        }
    }

    /**
     * First run after 2 s, then every AUTH_LOOP_TIME seconds; onDestroy shuts this executor down
     * if it was created.
     */
    private void scheduedReadAuth() {
        scheduledAuth = Executors.newSingleThreadScheduledExecutor();
        scheduledAuth.scheduleAtFixedRate(new schedReadAuth(), 2, AUTH_LOOP_TIME, TimeUnit.SECONDS);
        mHttpServer = HttpUtil.getInstance().getSetServer();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result of the enable prompt rechecks the adapter; a refusal just logs that Bluetooth
        // is off.
        switch (requestCode) {
            case REQUEST_CODE:
                initBleService();
                break;

            default:
                break;
        }
    }

    private void initBleService() {

        BluetoothAdapter bluetoothAdapter = null;
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter.isEnabled() && mBleService != null) {
            Logger.t(TAG).i("蓝牙打开");
            mBleService.initialize();
        } else {
            Logger.t(TAG).i("蓝牙关闭");
        }
    }


    /**
     * Overwrites the user's UUID with the last connected address (default "none"); the old bound
     * address is only logged. It then marks the device bound and starts a full read.
     */
    private void binderDevice(Context context) {
        String connectAddress = SpUtil.getString(mContext, "ble_last_connect_address", "none");
        UserBean user = null;
        user = SqlHelperUtil.getUserbean();
        String bindAddres = "";
        if (user != null && !TextUtils.isEmpty(user.getUUID()))
            bindAddres = user.getUUID().trim();
        Logger.t(TAG).d("connectAddress=" + connectAddress);
        Logger.t(TAG).d("bindAddress=" + bindAddres);
        if (user != null) {
            user.setUUID(connectAddress);
            user.save();
        }
        SpUtil.saveBoolean(context, "ble_is_binder", true);//默认已经绑定
        isReadData = true;
        mBleService.readData();
    }


    /**
     * Called from BindClickListener for signed-in users. Success saves the address as UUID, marks
     * it bound and reads; a network error marks it unbound but still reads; 401 goes to login
     * without reading.
     */
    final void updateMAC(final String mac) {
        Subscriber<Response<TUserBean>> subscriber = new Subscriber<Response<TUserBean>>() {
            @Override
            public void onCompleted() {
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).d("update info onError");
                Toast.makeText(mContext, mStrBinderFail, Toast.LENGTH_SHORT).show();
                SpUtil.saveBoolean(mContext, "ble_is_binder", false);
                isReadData = true;
                mBleService.readData();
            }

            @Override
            public void onNext(Response<TUserBean> response) {
                if (response.isSuccessful()) {
                    Logger.t(TAG).d("update info success");
                    Toast.makeText(mContext, mStrBinderSuccess, Toast.LENGTH_SHORT).show();
                    UserBean user = SqlHelperUtil.getUserbean();
                    user.setUUID(mac);
                    user.save();
                    SpUtil.saveBoolean(mContext, "ble_is_binder", true);//默认已经绑定
                    isReadData = true;
                    mBleService.readData();
                } else if (response.code() == 401) {
                    Toast.makeText(mContext, mStrTokenUnuse, Toast.LENGTH_SHORT).show();
                    bakcTologin();

                }

            }
        };
        Map<String, String> map = new HashMap<>();
        map.put("UUID", mac);
        CHttpUtilCommon.getInstance().updatePersonInfo(map, subscriber);
    }

    /**
     * Reports the device number and firmware version to the user's server profile; success is only
     * logged, and 401 returns to login.
     */
    private void updateOADVersionAfterBinder() {
        String oadversion = SpUtil.getString(mContext, "info_oadverison", "00.01.01");
        Subscriber<Response<TUserBean>> subscriber = new Subscriber<Response<TUserBean>>() {
            @Override
            public void onCompleted() {
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).d("update oad version onError");
            }

            @Override
            public void onNext(Response<TUserBean> response) {
                if (response.isSuccessful()) {
                    Logger.t(TAG).d("update oad version success");
                } else if (response.code() == 401) {
                    Toast.makeText(mContext, mStrTokenUnuse, Toast.LENGTH_SHORT).show();
                    bakcTologin();

                }

            }
        };

        String devNumber = BleInfoUtil.getDeviceNumber(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("DevType", devNumber);
        map.put("DevVersion", oadversion);
        CHttpUtilCommon.getInstance().updatePersonInfo(map, subscriber);
    }


    /**
     * Builds a key of device number, address and test firmware version, such as
     * "14_address_00.01.01" with the defaults. It sends only when the key differs from the last
     * successful send and the DFU flag is off.
     */
    private void updateVersionAfterConnect() {
        Logger.t(TAG).d("updateVersionAfterConnect");
        String oadversion = SpUtil.getString(mContext, "info_oadverison_fortest", "00.01.01");
        String devNumber = BleInfoUtil.getDeviceNumber(mContext);
        String macAddress = SpUtil.getString(mContext, "ble_last_connect_address", "address");
        final String updateDeviceInfo = devNumber + "_" + macAddress + "_" + oadversion;
        String befUpdateInfo = SpUtil.getString(mContext, "update_device_info", "");
        boolean isdfu = SpUtil.getBoolean(mContext, "ble_is_dfulang", false);
        if (!updateDeviceInfo.equals(befUpdateInfo) && !isdfu) {
            Subscriber<Response<String>> subscriber = new Subscriber<Response<String>>() {
                @Override
                public void onCompleted() {
                    unsubscribe();
                }

                @Override
                public void onError(Throwable e) {
                    Logger.t(TAG).d("update oad version onError");
                }

                @Override
                public void onNext(Response<String> response) {
                    if (response.isSuccessful()) {
                        // The key is saved only on success, so a failed send is retried on the
                        // next connection.
                        SpUtil.saveString(mContext, "update_device_info", updateDeviceInfo);
                    }

                }
            };
            JsonObject object = new JsonObject();
            object.addProperty("Mac", macAddress);
            object.addProperty("DeviceNumber", devNumber);
            object.addProperty("VersionNumber", oadversion);
            object.addProperty("AppVersion", BaseUtil.getAppVersion(mContext));
            object.addProperty("PhoneSystem", "Android_" + "手机型号=" + Build.MODEL + "_手机版本=" + Build.VERSION.RELEASE + "_安卓版本=" + Build.VERSION.SDK_INT);
            HttpUtil.getInstance().updateVersionAfterConnect(object, subscriber);
        }
    }

    /**
     * Polls the current sport only while connected and while no full read is running.
     */
    private class schedReadSport implements Runnable {

        @Override
        public void run() {
            if (SpUtil.getBoolean(MainActivity.this.mContext, "ble_is_connect_device_success", false)) {
                if (isReadData == false) {
                    mSportHandler.readCurrentSport();
                }
            }
        }
    }


    /**
     * The subscriber's handlers show the expired-token toast and return to login on 401; other
     * failures are only logged.
     */
    private class schedReadAuth implements Runnable {
        @Override
        public void run() {
            Subscriber<Response<ResponseBody>> subscriber = new Subscriber<Response<ResponseBody>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Logger.t(TAG).e("schedRead err");
                }

                @Override
                public void onNext(Response<ResponseBody> response) {
                    if (!response.isSuccessful()) {
                        if (response.code() == 401) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mContext, mStrTokenUnuser, Toast.LENGTH_SHORT).show();
                                }
                            });
                            bakcTologin();
                        }
                    }

                }
            };
        }
    }

    /**
     * Clears the saved password, address and connected flag and sets the logout flag. It then
     * opens login in a cleared task and finishes this activity.
     */
    private void bakcTologin() {
        SpUtil.saveString(mContext, "ble_last_connect_pwd", "");
        SpUtil.saveString(mContext, "ble_last_connect_address", "");
        SpUtil.saveBoolean(mContext, "ble_is_connect_device_success", false);
        SpUtil.saveBoolean(MainActivity.this, "is_logginout", true);
        Intent intent = new Intent();

        intent.setClass(mContext, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        ((Activity) mContext).finish();
    }

    /**
     * Sends the user to the home screen instead of finishing, so the activity and its Bluetooth
     * binding stay alive.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * Closes and stops the Bluetooth service, unbinds only if the bind succeeded, shuts down the
     * auth poll and dismisses dialogs before unregistering the receivers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.t(TAG).e("destrotry");
        if (mBleService != null) {
            mBleService.bleClose();
            mBleService.stopSelf();
        }
        if (bindstateble) {
            getApplicationContext().unbindService(mServiceBLEConnection);
            bindstateble = false;
        }
        if (null != scheduledAuth) {
            scheduledAuth.shutdown();
            scheduledAuth = null;
        }
        if (mDisalog != null) {
            mDisalog.dismiss();
        }
        if (mOadMustDisalog != null) {
            mOadMustDisalog.dismiss();
        }
        if (mOadHaveDisalog != null) {
            mOadHaveDisalog.dismiss();
        }
        if (mWomenDialog != null) {
            mWomenDialog.dismiss();
        }
        unRegisterBroadCast();
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.connect_dialog_yes: {
                String pws = mEdit.getText().toString();
                // Exactly 4 digits are required. The dialog stays open until a connect-success or
                // disconnect broadcast closes it.
                if(pws.length() == 4) {
                    isHandClickConnect=true;
                    new PwdHandler(mContext).comfirmPassWord(pws);
                }else {
                    Toast.makeText(mContext,mStrPwdIllegal,Toast.LENGTH_SHORT).show();;
                }
                break;
            }
            case R.id.connect_dialog_no:
                // Asks the Bluetooth side to disconnect through a local broadcast before closing
                // the dialog.
                sendBroadCastToUSForDisConnect();
                mPassWordDialog.dismiss();
                break;


        }
    }

    private void sendBroadCastToUSForDisConnect() {
        Logger.t(TAG).d( "WANT_DISCONNECTING_DEVICE");
        Intent i = new Intent("bbc_want_disconnecting_device");
        i.putExtra("ble_optinon", "我想要断开设备");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(i);
    }

    /**
     * Appends the data with a date, time and millisecond stamp plus a blank line, but only when
     * external storage is mounted. Write errors are ignored.
     */
    private void writeFile(String path, String data) {
        String state = Environment.getExternalStorageState();//判断是否有SD卡
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        } else {
            File dirFile = new File(SputilVari.PATH);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File file = new File(path);
            try {
                long time = System.currentTimeMillis();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss||SSS");
                Date currentDate = new Date(time);
                String dateString = formatter.format(currentDate);
                PrintWriter pw;
                pw = new PrintWriter(new BufferedWriter(new FileWriter(file, true)));
                pw.println(dateString + ":-->" + data);
                pw.println();
                pw.close();
            } catch (Exception e) {
            }
        }
    }


    // 存储卡权限申请
    static final int RC_WRITE_EXTERNAL_STORAGE = 0x66;

    /**
     * checkPermiss
     */
    private void checkStoragePermiss() {
        // Runtime permission checks apply only above Android 5.1; earlier versions grant storage
        // access at install.
        if (!(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)) {
            return;
        }
        int selfPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (selfPermission == PackageManager.PERMISSION_DENIED) {
            Logger.t(TAG).i("requestPermission,存储权限没有被开启");
            requestPermission();
        }

    }

    /**
     * request Permission
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When the system asks for a rationale, the settings dialog is shown instead of a new
            // request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                settngStorage();
                Logger.t(TAG).i("requestPermission,权限被永久拒绝过");
            } else {
                Logger.t(TAG).i("requestPermission,请求权限");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_WRITE_EXTERNAL_STORAGE);
            }
        } else {
            Logger.t(TAG).i("requestPermission,权限被允许");
        }

    }

    //用户拒绝权限，提示设置
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case RC_WRITE_EXTERNAL_STORAGE: {
                Logger.t(TAG).i("onRequestPermissionsResult,MY_PERMISSIONS_REQUEST_READ_CONTACTS " );
                // Denial or an empty result array leads to the settings dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    settngStorage();
                }
                return;
            }
        }
    }

    /**
     * Builds a dialog that cannot be cancelled; its only button opens the app settings screen
     * through SettingUtil.
     */
    private void settngStorage() {
        String strContent = MainActivity.this.getResources().getString(R.string.please_storagte);
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).setTitle(mStringTitle)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(false)
                .setMessage(strContent)
                .setPositiveButton(mStringOk, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        new SettingUtil(MainActivity.this).toSettingUI();
                    }
                })
                .create();
        alertDialog.show();
    }
}
