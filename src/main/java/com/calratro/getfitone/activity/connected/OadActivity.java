/*
 * Runs a firmware update of the paired band over Bluetooth LE. On start it asks the server for the
 * newest firmware record and shows it next to the locally stored version. The update button checks
 * Bluetooth, the connection flag, the version order and the cached zip's MD5. It downloads the zip
 * when the file is missing or its MD5 differs, then puts the band into its update state and hands
 * the zip to DfuService. DFU library callbacks drive the progress UI and fill mOadUpdateLog.
 * Errors retry a few times, after which the log is uploaded and a failure dialog ends the screen.
 * The stored last-connect address is cleared when a run starts and written back in onDestroy, so
 * reconnection resumes once the screen closes.
 */
package com.calratro.getfitone.activity.connected;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.activity.callback.OnDownLoadProgressListener;
import com.calratro.getfitone.ble.readmanager.BatteryHandler;
import com.calratro.getfitone.httputil.HttpUtil;
import com.calratro.getfitone.modle.OadBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.BleInfoUtil;
import com.calratro.getfitone.util.MD5;
import com.calratro.getfitone.util.SpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import no.nordicsemi.android.dfu.DfuLogListener;
import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;

/**
 * Implements LeScanCallback so that onLeScan receives the results of the scan started from
 * scanDfuService's timer; the activity itself is passed to both startLeScan and stopLeScan, so the
 * same instance must be used to stop it.
 */
public class OadActivity extends BaseActivity implements BluetoothAdapter.LeScanCallback {
    private static final String TAG = OadActivity.class.getSimpleName();
    /**
     * Page label passed to BaseActivity's onResume and onPause overloads.
     */
    private static final String TAG_UMENT = "固件升级界面";


    private Context mContext = this;
    Intent service;

    @BindView(R.id.oad_upload_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.oad_Uploading)
    TextView mTextUploading;

    @BindView(R.id.oad_upload_progress_gv)
    TextView mTextPercentage;

    @BindView(R.id.oad_netversion)
    TextView oadVersionNetTv;

    @BindView(R.id.oad_localversion)
    TextView oadVersionLocalTv;

    @BindView(R.id.oad_update)
    Button mUploadButton;

    @BindView(R.id.oad_descripe)
    TextView oadDescripe;

    /**
     * Set true when a run starts in scanDfuService; onDestroy uses it to decide whether to restore
     * auto-connect, and the Bluetooth-off receiver shows the failure dialog only while it is true.
     */
    boolean isDfuing = false;
    Handler mHanlder = new Handler();
    private Timer mScanTimer;
    /**
     * Read from the "ble_is_dfulang" preference; true makes scanDfuService target mAddress
     * directly after a disconnect broadcast, false makes it send the enter command and scan for
     * mAddressAddOne.
     */
    private boolean isDfuModle = false;
    /**
     * Set in enterOAD and not cleared in this class, so onLeScan starts the transfer at most once
     * even when the scan reports the same device repeatedly.
     */
    boolean isupload = false;


    // oad 过程中，如果失败，再次尝试的次数
    private int failCount = 0;

    @BindString(R.string.oad_download_success)
    String mDownSuccess;
    @BindString(R.string.oad_download_fail)
    String mStrDownloadFail;
    @BindString(R.string.oad_new_version)
    String mOadNewVersion;
    @BindString(R.string.oad_isnew)
    String mStrIsNews;
    @BindString(R.string.aboutus_isnew)
    String isNews;
    @BindString(R.string.command_network_err)
    String mSettingFail;
    @BindString(R.string.command_ble_disconnect_toast)
    String isNotConnected;
    @BindString(R.string.oad_isdowning)
    String mIsDowning;
    @BindString(R.string.head_title_oad)
    String mStrHeadTitle;
    @BindString(R.string.oad_button)
    String startOAD;
    @BindString(R.string.oad_tip_descripe)
    String mDescripe;
    @BindString(R.string.oad_dfu_update_fail)
    String mStringContent;
    @BindString(R.string.main_oad_dialog_title)
    String mStringTitle;
    @BindString(R.string.main_oad_dialog_ok)
    String mStringOk;

    @BindString(R.string.oad_down_progress)
    String mStrupdateInfo;


    public final static int REQUEST_ENABLE_BT = 2;
    /**
     * The zip is always stored at this fixed path under the "hband" folder, so each download
     * overwrites the previous file and every MD5 check reads this one file.
     */
    public static final String dir_path = Environment.getExternalStorageDirectory() + File.separator + "hband" + File.separator;
    public final static String oad_path = dir_path + "hband.zip";
    private String oadLocalVerison;
    private String oadNetVerison;
    private String mAddressDelOne;
    /**
     * Set in scanDfuService to mAddressAddOne or mAddress depending on isDfuModle; onLeScan
     * compares scan results against it and each retry reuses it.
     */
    private String mScanAddress;//  当前需要连接该设备
    private String mAddressAddOne;
    /**
     * Last connected address read in initView; needAutoConnect writes it, possibly translated,
     * back to preferences after a run.
     */
    private String mAddress;
    private String mName;
    /**
     * Server firmware record; stays null until getNetOadVersion receives a non-null body with a
     * non-null version3, and downloadAndupdate refetches instead of proceeding while it is null.
     */
    OadBean.Version3Bean zipBean;

    private static final String PREFS_DEVICE_NAME = "no.nordicsemi.android.nrftoolbox.dfu.PREFS_DEVICE_NAME";
    BluetoothAdapter mBluetoothAdapter;
    BluetoothManager mBluetoothManager;


    private static final String DATA_FILE_PATH  = "file_path";
    private static final String DATA_FILE_STREAM = "file_stream";
    private static final String DATA_DEVICE = "device";
    /**
     * Only assigned from the saved-state bundle in save, so on a fresh start it is null when
     * enterOAD passes it to setZip together with the path.
     */
    private Uri mFileStreamUri;
    private String mFilePath;

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_oad_custom, null);
    }

    /**
     * initView must run before getNetOadVersion because the response handler compares against
     * oadLocalVerison, which initView loads; the DFU listeners and the Bluetooth receiver
     * registered here are removed again in onDestroy.
     */
    @Override
    public void initData() {
        initHeadView(mStrHeadTitle);
        initView();//初始化ui，以及事件
        // Shows the new-version label with an empty value until the server response fills it.
        oadVersionNetTv.setText(String.format(mOadNewVersion,""));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持屏幕
        getNetOadVersion();
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
        DfuServiceListenerHelper.registerLogListener(this, mDfuLogListener);//添加升级日志
        registerSysBroadCaster();
    }

    /**
     * Paired with unRegisterSysBroadCaster in onDestroy; the receiver only reacts to adapter
     * on/off changes.
     */
    private void registerSysBroadCaster(){
        final IntentFilter bfilter = new IntentFilter();
        bfilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//监听手机蓝牙状态
        registerReceiver(BluetoothOpen,bfilter);//监听手机状态变化
    }

    /**
     * Empties the DFU log at the start of each run, on success and on destroy; retries inside one
     * run do not clear it, so the uploaded log covers every attempt of that run.
     */
    private void clearStringBuffer(){
        if(mOadUpdateLog.length()!=0){
            mOadUpdateLog.setLength(0);
        }
    }

    /**
     * Restores the zip path and stream Uri after recreation; on a first launch the bundle is null
     * and both fields keep their defaults.
     */
    @Override
    public void save(Bundle savedState) {
        if (savedState != null) {
            mFilePath = savedState.getString(DATA_FILE_PATH);
            mFileStreamUri = (Uri) savedState.getParcelable(DATA_FILE_STREAM);
        }
    }

    /**
     * Ends the activity when the phone lacks the BLE system feature.
     */
    private void isBLESupported() {
        final boolean supported = getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        if (!supported) {
            //BLE is not supported device.
            finish();
        }
    }

    /**
     * Besides answering whether Bluetooth is on, this caches mBluetoothManager and
     * mBluetoothAdapter, which the scan timer, onLeScan and onDestroy later use; it returns false
     * both when there is no adapter and when the adapter is disabled.
     */
    private boolean isBLEEnabled() {
        mBluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            return false;
        } else if (mBluetoothAdapter.isEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * Asks the system to turn Bluetooth on; downloadAndupdate returns right after this, so the
     * user has to tap the update button again once Bluetooth is enabled.
     */
    private void showBLEDialog() {
        final Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
    }



    /**
     * When no last-connect address is stored it returns before deriving the address variants and
     * loading the local version, leaving oadLocalVerison null; otherwise the local version
     * defaults to "00.01.01" when the preference is unset.
     */
    private void initView() {
        creatFile();
        mAddress = SpUtil.getString(mContext, "ble_last_connect_address", "");
        isDfuModle = SpUtil.getBoolean(mContext, "ble_is_dfulang", false);
        Logger.t(TAG).e("isDfuModle=" + isDfuModle);
        if(TextUtils.isEmpty(mAddress)){
            return;
        }
        mAddressAddOne = BaseUtil.TranslateBlueAddressAdd(mAddress);
        mAddressDelOne = BaseUtil.TranslateBlueAddressDelete(mAddress);
        oadLocalVerison = SpUtil.getString(mContext, "info_oadverison", "00.01.01");
        oadVersionLocalTv.setText(oadLocalVerison);
    }

    /**
     * 如果文件夹不存在，则创建
     */
    private void creatFile() {
        // mkdir creates only the last folder, which is enough because the parent is the external
        // storage root.
        File file = new File(dir_path);
        if (!file.exists()) {
            file.mkdir();
        }
    }


    /**
     * 获取网络最新的oad地址
     */
    private void getNetOadVersion() {
        // Handles three outcomes: a missing body or version3 record is treated as "already
        // newest", a valid record is stored and shown, and a failed HTTP response or a transport
        // error shows the network error toast.
        Subscriber<Response<OadBean>> subscriber = new Subscriber<Response<OadBean>>() {
            @Override
            public void onCompleted() {
                Logger.t(TAG).e("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).e("onError");
                Toast.makeText(mContext, mSettingFail, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Response<OadBean> response) {
                Logger.t(TAG).e("onNext");
                if (response.isSuccessful()) {
                    OadBean oadBean = response.body();
                    if (oadBean == null) {
                        oadDescripe.setText(mDescripe + isNews);
                        Toast.makeText(mContext, isNews, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    OadBean.Version3Bean bean = oadBean.getVersion3();

                    if(bean==null){
                        oadDescripe.setText(mDescripe + isNews);
                        Toast.makeText(mContext, isNews, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // zipBean is stored before the version comparison, so it is kept even when the
                    // device is already current; downloadAndupdate repeats the comparison before
                    // acting.
                    zipBean = bean;
                    oadVersionNetTv.setText(String.format(mOadNewVersion,zipBean.getNewVersion()));
                    oadDescripe.setText(mDescripe + zipBean.getDes());
                    //判断版本号，本地版本和网络版本
                    int localVersion = BaseUtil.VerisonStrTranInt(oadLocalVerison);
                    int netVersion = BaseUtil.VerisonStrTranInt(zipBean.getNewVersion());
                    if (localVersion >= netVersion) {
                        Logger.t(TAG).e("当前是最新版本");
                        Toast.makeText(mContext, isNews, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Logger.t(TAG).e("onNext else");
                    Toast.makeText(mContext, mSettingFail, Toast.LENGTH_SHORT).show();
                }

            }


        };
        String deviceType =  BleInfoUtil.getDeviceNumber(mContext);//设备类型
        String testVersion = SpUtil.getString(mContext, "info_oadverison_fortest", "00.00.00.00");//测试版本
        Map<String, String> params = new HashMap<>();
        params.put("type", "android");
        params.put("devicetype", deviceType);
        params.put("testVersion", testVersion);
        HttpUtil.getInstance().getOadVersion(params, subscriber);
    }


    //检查是否连接上，下载oad
    @OnClick(R.id.oad_update)
    public void downloadAndupdate() {

        // Gates run in order: BLE support, Bluetooth enabled, band connected, server record
        // present, version newer, zip present with a matching MD5; each failed gate either informs
        // the user or refetches and then returns without starting an update.
        isBLESupported();
        if (!isBLEEnabled()) {//判断手机蓝牙是否打开
            showBLEDialog();
            return;
        }

        // The connection state comes from a preference flag written elsewhere, not from a live
        // Bluetooth query.
        boolean isConnect = SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false);
        if (!isConnect) {
            Toast.makeText(mContext, isNotConnected, Toast.LENGTH_SHORT).show();
            return;
        }

        if (zipBean == null) {
            Logger.t(TAG).e("拿不到网络版本");
            // The refetch is asynchronous, so this tap ends here and the user taps again once the
            // record has arrived.
            getNetOadVersion();
            return;
        }

        oadNetVerison = zipBean.getNewVersion();
        if(TextUtils.isEmpty(oadNetVerison)){
            Logger.t(TAG).e("zipBean.getVersion() is null");
            getNetOadVersion();
            return;
        }

        //最后在检查版本号，再进行下载，更新操作
        int localVersion = BaseUtil.VerisonStrTranInt(oadLocalVerison);
        int netVersion = BaseUtil.VerisonStrTranInt(oadNetVerison);
        // An equal version also stops the update, so only a strictly newer server version
        // proceeds.
        if (localVersion >= netVersion) {
            Logger.t(TAG).e("当前是最新版本");
            Toast.makeText(mContext, mStrIsNews, Toast.LENGTH_SHORT).show();
            return;
        }

        File file1 = new File(oad_path);
        String newUrl = zipBean.getNewUrl();

        if (!file1.exists()) {
            Logger.t(TAG).e("文件不存在");
            downloadOad(newUrl);
            return;
        }

        // An empty expected MD5 triggers a refetch of the record rather than using the cached
        // file.
        String appmd5 = zipBean.getNewMD5() == null ? "" : zipBean.getNewMD5().toLowerCase();
        if(TextUtils.isEmpty(appmd5)){
            getNetOadVersion();
            return;
        }
        // Both digests are lowercased so a case difference alone does not force a new download.
        String md5 = MD5.md5sum(oad_path);
        md5=md5.toLowerCase();
        if (!appmd5.equals(md5)) {
            Logger.t(TAG).e("md5不一致，appmd5=" +appmd5+",md5="+md5);
            downloadOad(newUrl);
            return;
        }

        //以上条件都满足，就可以直接更新升级
        scanDfuService();
    }

    /**
     * 下载
     */
    public void downloadOad(String url) {
        // After writing the file it checks the MD5 again and starts the transfer only on a match;
        // on a mismatch the file stays on disk and the next tap downloads it again.
        Logger.t(TAG).e("downloadApp");
        Toast.makeText(mContext, mIsDowning, Toast.LENGTH_SHORT).show();
        creatFile();
        OnDownLoadProgressListener listener = new OnDownLoadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                // Integer percentage: for example, 524288 of 2097152 bytes gives 100 * 524288 /
                // 2097152 = 25.
                Logger.t(TAG).d("update, %d%% done\n", (100 * bytesRead) / contentLength);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Bytes are divided by 1024 twice to give megabytes, e.g. 1572864 bytes
                        // gives 1.5 before BaseUtil.getPositionDouble is applied with 2.
                        double readM = bytesRead / 1024.0 / 1024.0;
                        double mayM = contentLength / 1024.0 / 1024.0;
                        double position_readM = BaseUtil.getPositionDouble(readM, 2);
                        double position_mayM = BaseUtil.getPositionDouble(mayM, 2);
                        StringBuffer sb = new StringBuffer();
                        sb.append(bytesRead * 100L / contentLength);
                        sb.append("%(");
                        sb.append(position_readM);
                        sb.append("M/");
                        sb.append(position_mayM);
                        sb.append("M)");
                        String readSize = sb.toString();
                    }
                });
            }
        };
        final File file = new File(oad_path);

        // Raw Subscriber type; onNext receives the Retrofit response whose body is streamed to
        // oad_path.
        Subscriber subscriber = new Subscriber<Response<ResponseBody>>() {
            @Override
            public void onCompleted() {
                Logger.t(TAG).e("downloadApp,completed...");
            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).e("downloadApp,err...");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, mStrDownloadFail, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onNext(Response<ResponseBody> t) {
                Logger.t(TAG).e("downloadApp,writer...");
                // The body is written on the thread that delivers onNext, and only the MD5 check
                // and the toasts are posted to the UI thread; a failed write shows its own toast
                // inside writeResponseBodyToDisk.
                boolean success = writeResponseBodyToDisk(t.body(), file);
                if (success) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, mDownSuccess, Toast.LENGTH_SHORT).show();
                            //下载成功，还需要做md5校验

                            String appmd5 = zipBean.getNewMD5() == null ? "" : zipBean.getNewMD5().toLowerCase();
                            // Runs on the UI thread via runOnUiThread, so scanDfuService and its
                            // UI changes are started from the main thread.
                            String md5 = MD5.md5sum(oad_path);
                            md5=md5.toLowerCase();
                            if (appmd5.equals(md5)){
                                scanDfuService();
                            } else {
                                Toast.makeText(mContext, mStrDownloadFail, Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                    Logger.t(TAG).e("downloadApp,下载成功");

                }

            }
        };

        HttpUtil.getInstance().downloadFile(url, listener, subscriber);

    }

    /**
     * Copies the body to the file in 4 KB chunks, truncating any earlier content, and returns true
     * after the flush. An IOException during the copy returns false. Because the finally block
     * returns false when closing fails, that false replaces a true already produced by the try.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, File file) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            byte[] fileReader = new byte[4096];
            // Used only in the progress log; OkHttp reports -1 when the length is unknown.
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);
                fileSizeDownloaded += read;

                Logger.t(TAG).d("file download: " + fileSizeDownloaded + " of " + fileSize);
            }

            outputStream.flush();
            return true;
        } catch (final IOException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, mStrDownloadFail, Toast.LENGTH_SHORT).show();
                }
            });
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            Logger.t(TAG).e("file download,err: " + e.getMessage());
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (final IOException ee) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                Logger.t(TAG).e("file download,IOException,err: " + ee.getMessage());
                return false;
            }
        }
    }

    /**
     * 进入固件升级广播
     */
    private void scanDfuService() {
        Logger.t(TAG).e("可以uploadOad");
        clearStringBuffer();
        isDfuing = true;
        showProgressBar();
        SpUtil.saveString(mContext, "ble_last_connect_address", "");
        if (!isDfuModle) {//非dfu 模式
            mScanAddress = mAddressAddOne;
            Logger.t(TAG).e("固件升级广播,进入固件升级");
            BatteryHandler.enterOadCmd(mContext);
            mScanTimer  = new Timer();
            mScanTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Scan results go to onLeScan, which stops the scan and starts the transfer
                    // once the address matches.
                    mBluetoothAdapter.startLeScan(OadActivity.this);
                }
            },6000);
        } else {
            Logger.t(TAG).e("直接固件升级");
            mScanAddress = mAddress;
            //断开连接，然后在进入oad
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("bbc_want_disconnecting_device"));
            mScanTimer  = new Timer();
            mScanTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    enterOAD(mScanAddress);
                }
            },3000);
        }

    }



    /**
     * 进入oad
     *
     * @param address mac
     */
    private void enterOAD(String address) {
        // Set before starting so that later scan results cannot start a second transfer; the toast
        // is posted because this can run on the Timer thread.
        isupload = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(OadActivity.this, startOAD, Toast.LENGTH_SHORT).show();
            }
        });
        mName = SpUtil.getString(mContext, "ble_last_connect_name","None");
        mFilePath  = oad_path;
        // Passed to setKeepBond as false.
        final boolean restoreBond = false;
        final DfuServiceInitiator starter = new DfuServiceInitiator(address)
                .setDeviceName(mName)
                .setKeepBond(restoreBond);

        mFilePath  = oad_path;
        // Both the stream Uri and the path are handed to the initiator; the path is always
        // oad_path.
        starter.setZip(mFileStreamUri, mFilePath);
        // From Android 8 the service's progress notification needs its channel.
        DfuServiceInitiator.createDfuNotificationChannel(this);

        // DfuService performs the transfer; progress and log events come back through the
        // listeners registered in initData.
        starter.start(this, DfuService.class);
    }


    /**
     * Every DFU error lands here. Because failCount is incremented before the test against 5,
     * errors one to four each retry enterOAD on the same address, four retries in all. The fifth
     * error uploads the log and shows the failure dialog. The code argument is not read, and the
     * 300 ms sleep blocks the calling thread.
     */
    private void showErrorMessage(int code){
        failCount++;
        clearUI();
        Logger.t(TAG).e("showErrorMessage");
        try {
            Thread.currentThread();
            Thread.sleep(300);
        }catch (Exception e){}
        if(failCount<5) {
            Logger.t(TAG).e("再试一次=" + failCount);
            mOadUpdateLog.append("\n再试一次="+failCount);
            showProgressBar();
            enterOAD(mScanAddress);
        }else{
            updateOadLog();
            showOadFailDialog();
        }
    }


    /**
     * Not cancelable by back or outside touch; the only button finishes the activity, and
     * onDestroy then restores auto-connect because isDfuing is still true.
     */
    private void showOadFailDialog(){
        AlertDialog dialog =  new AlertDialog.Builder(mContext)
                .setTitle(mStringTitle)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(false)
                .setMessage(mStringContent)
                .setPositiveButton(mStringOk,
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                finish();
                            }
                        })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Records success through SqlHelperUtil.updateSuccessClearReadVersion for mAddress and
     * finishes; isDfuing is left true, so onDestroy still runs needAutoConnect.
     */
    private void showFileTransferSuccessMessage() {
        Logger.t(TAG).e("保存固件升级后的版本");
        clearUI();
        SqlHelperUtil.updateSuccessClearReadVersion(mAddress);
        Toast.makeText(this, R.string.oad_dfu_update_success, Toast.LENGTH_SHORT).show();
        if (service != null) {
            stopService(service);
        }
        clearStringBuffer();
        finish();
    }

    /**
     * Disables the update button so a second run cannot start while one is in progress; clearUI
     * re-enables it.
     */
    private void showProgressBar() {
        mUploadButton.setEnabled(false);
        mProgressBar.setIndeterminate(true);
        mProgressBar.setVisibility(View.VISIBLE);
        mTextPercentage.setVisibility(View.VISIBLE);
        mTextUploading.setVisibility(View.GONE);
    }


    private void clearUI() {
        mProgressBar.setVisibility(View.INVISIBLE);
        mTextPercentage.setVisibility(View.INVISIBLE);
        mTextUploading.setVisibility(View.GONE);
        mUploadButton.setEnabled(true);
    }

    /**
     * Order matters: the timer is cancelled so a pending scan or enterOAD does not fire after
     * destruction, scanning is stopped, and auto-connect is restored before the listeners and
     * receiver are removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearStringBuffer();
        if (service != null) {
            stopService(service);
        }
        if (mScanTimer != null) {
            mScanTimer.cancel();
        }
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {   //停止搜索
            mBluetoothAdapter.stopLeScan(this);
        }
        if(isDfuing){
            needAutoConnect();
        }
        isDfuing = false;
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);//取消监听
        DfuServiceListenerHelper.unregisterLogListener(this, mDfuLogListener);//取消监听
        unRegisterSysBroadCaster();

        finish();

    }

    private void unRegisterSysBroadCaster(){
        final IntentFilter bfilter = new IntentFilter();
        bfilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        unregisterReceiver(BluetoothOpen);
    }

    /**
     * In DFU mode the saved address is first passed through BaseUtil.TranslateBlueAddressDelete,
     * otherwise mAddress is saved as is; the broadcast then asks for a reconnect using that
     * address.
     */
    private void needAutoConnect(){
        String autoAddress = mAddress;
        if(isDfuModle){
            autoAddress = BaseUtil.TranslateBlueAddressDelete(autoAddress);
        }
        SpUtil.saveString(mContext, "ble_last_connect_address", autoAddress);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("auto_connect_device"));
    }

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

    /**
     * Matches by exact address string; scan results that arrive after stopLeScan are ignored
     * through the isupload check.
     */
    @Override
    public void onLeScan(BluetoothDevice bluetoothDevice, int i, byte[] bytes) {
        String address = bluetoothDevice.getAddress();
        Logger.t(TAG).e("address=" + address);
        if (address.equals(mScanAddress) && !isupload) {
            mScanAddress = address;
            mBluetoothAdapter.stopLeScan(this);
            enterOAD(mScanAddress);
        }
    }

    /**
     * Turning Bluetooth off during a run shows the blocking failure dialog; turning it on only
     * logs. The local mBluetoothManager shadows the field of the same name.
     */
    private final BroadcastReceiver BluetoothOpen = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                BluetoothManager mBluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
                if (mBluetoothManager.getAdapter().isEnabled()) {
                    Logger.t(TAG).i("蓝牙打开");
                } else {
                    Logger.t(TAG).i("蓝牙关闭");
                    if (isDfuing) {
                        showOadFailDialog();
                    }
                }
            }
        }
    };


    /**
     * Shared log of the current run, appended by the DFU listeners and by the retry path and
     * uploaded by updateOadLog after the final failure.
     */
    StringBuffer mOadUpdateLog = new StringBuffer();

    /**
     * Appends every message from the DFU library to the run log, which is later uploaded.
     */
    private final DfuLogListener mDfuLogListener = new DfuLogListener() {
        @Override
        public void onLogEvent(final String deviceAddress, final int level, final String message) {
            mOadUpdateLog.append("\n"+message);
            Logger.t(TAG).e("deviceAddress="+deviceAddress+",message="+message);
        }
    };

    /**
     * Maps DFU library stages to the progress bar and status text, and appends each stage to the
     * run log.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            mOadUpdateLog.append("\nmDfuProgressListener onDeviceConnecting");
            mProgressBar.setIndeterminate(true);
            mTextPercentage.setText(R.string.dfu_status_connecting);
            Logger.t(TAG).e("onDeviceConnecting");
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            mOadUpdateLog.append("\nmDfuProgressListener onDfuProcessStarting");
            mProgressBar.setIndeterminate(true);
            mTextPercentage.setText(R.string.dfu_status_starting);
            Logger.t(TAG).e("onDfuProcessStarting");
        }

        @Override
        public void onDfuProcessStarted(final String deviceAddress) {
            mOadUpdateLog.append("\nmDfuProgressListener onDfuProcessStarted");
            Logger.t(TAG).e("onDfuProcessStarted");
            super.onDfuProcessStarted(deviceAddress);
        }

        // Switches the bar to determinate mode and shows the percent through
        // R.string.oad_progress.
        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
            Logger.t(TAG).e("onProgressChanged-"+percent);
            super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal);
            mProgressBar.setIndeterminate(false);
            mProgressBar.setProgress(percent);
            mTextPercentage.setText(getString(R.string.oad_progress, percent));
            mProgressBar.setIndeterminate(false);
            mOadUpdateLog.append("\nmDfuProgressListener onProgressChanged="+percent);
        }

        @Override
        public void onDeviceConnected(final String deviceAddress) {
            super.onDeviceConnected(deviceAddress);
            mOadUpdateLog.append("\nmDfuProgressListener onDeviceConnected");//已经连接
        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            super.onEnablingDfuMode(deviceAddress);
            mOadUpdateLog.append("\nmDfuProgressListener onEnablingDfuMode");
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            mProgressBar.setIndeterminate(true);
            mOadUpdateLog.append("\nmDfuProgressListener onFirmwareValidating");
            mTextPercentage.setText(R.string.dfu_status_validating);
            super.onFirmwareValidating(deviceAddress);
            Logger.t(TAG).e("onFirmwareValidating");

        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            mOadUpdateLog.append("\nmDfuProgressListener onDeviceDisconnecting");
            mProgressBar.setIndeterminate(true);
            mTextPercentage.setText(R.string.dfu_status_disconnecting);
            super.onDeviceDisconnecting(deviceAddress);
            Logger.t(TAG).e("onDeviceDisconnecting");
        }

        @Override
        public void onDeviceDisconnected(final String deviceAddress) {
            mOadUpdateLog.append("\nmDfuProgressListener onDeviceDisconnected");
            super.onDeviceDisconnected(deviceAddress);
            Logger.t(TAG).e("onDeviceDisconnected");
        }

        // Success is shown after a 200 ms delay through a main-thread Handler, which also cancels
        // the service's notification.
        @Override
        public void onDfuCompleted(final String deviceAddress) {
            super.onDfuCompleted(deviceAddress);
            mOadUpdateLog.append("\nmDfuProgressListener onDfuCompleted");
            Logger.t(TAG).e("onDfuCompleted");
            mTextPercentage.setText(R.string.dfu_status_completed);
            Log.e(TAG, "固件升级结束");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showFileTransferSuccessMessage();
                    // cancel the DFU notification
                    final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.cancel(283);
                }
            }, 200);
        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            mOadUpdateLog.append("\nmDfuProgressListener onDfuAborted");
            Logger.t(TAG).e("onDfuAborted");
            super.onDfuAborted(deviceAddress);
        }

        // No distinction is made by error code or type; each one counts toward the retry limit in
        // showErrorMessage.
        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            mOadUpdateLog.append("\nmDfuProgressListener onError");
            Logger.t(TAG).e("onError="+error+",errorType="+errorType+",message="+message);
            super.onError(deviceAddress, error, errorType, message);
            showErrorMessage(0);
        }
    };


    /**
     * Builds a JSON report with the account, phone model and OS versions, app version, device
     * number, local and test firmware versions, MAC and the run log, then posts it. The subscriber
     * ignores every result, so an upload failure is silent.
     */
    private void updateOadLog(){
        JsonObject upload = new JsonObject();
        String testVersion = SpUtil.getString(mContext, "info_oadverison_fortest", "00.00.00.00");
        UserBean userBean = SqlHelperUtil.getUserbean();
        upload.addProperty("UserInfo",userBean!=null?userBean.getAccount():"");
        upload.addProperty("PhoneInfo","手机型号="+Build.MODEL+"_手机版本="+Build.VERSION.RELEASE+"_安卓版本="+Build.VERSION.SDK_INT);
        upload.addProperty("AppInfo",BaseUtil.getAppVersion(mContext));
        upload.addProperty("DeviceInfo","设备号="+BleInfoUtil.getDeviceNumber(mContext)+"_正式版本号="+oadLocalVerison+"_测试版本号="+testVersion+"_Mac="+mAddress);
        upload.addProperty("OadInfo",mOadUpdateLog.toString());
        Subscriber<Response<String>> subscriber = new Subscriber<Response<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<String> userInfoBeanResponse) {

            }
        };

        HttpUtil.getInstance().updateErrorOad(upload,subscriber);
    }



}
