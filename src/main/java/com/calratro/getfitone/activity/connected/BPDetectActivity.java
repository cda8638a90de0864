/*
 * Runs a blood pressure measurement screen. The start button checks a stored connection flag,
 * saves the chosen mode and asks BPHandler to begin a reading, while a local broadcast receiver
 * brings back results and waveform samples. "bp_oprate" payloads go through showSaveDialog, which
 * updates progress, detects a busy device, validates the systolic/diastolic pair and offers to
 * store it; "bp_adc" payloads of 20 bytes are appended to a scrolling line chart. When no real
 * progress is reported, a single-thread scheduler posts to mHandler every 1100 ms to advance a
 * simulated percentage. isDetecting, isStartProgress and progrss are shared state that
 * startDetectView and stopDetectView reset.
 */
package com.calratro.getfitone.activity.connected;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.ble.readmanager.BPHandler;
import com.calratro.getfitone.config.SputilVari;
import com.calratro.getfitone.modle.BPBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.ImageUtils;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.view.HomeCircleView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BPDetectActivity extends BaseActivity {
    private static final String TAG = "BPDetectActivity";
    private static final String TAG_UMENT = "血压测试界面";
    @BindView(R.id.bpdetect_model_normal)
    TextView mModleNormal;
    @BindView(R.id.bpdetect_model_private)
    TextView mModlePrivate;
    @BindView(R.id.bpdetect_states)
    TextView mBpState;
    @BindView(R.id.bpdetect_undetectview)
    ImageView mUnDetectView;
    @BindView(R.id.detect_start)
    ImageView mDetectButImage;
    @BindView(R.id.detect_notify)
    ToggleButton notify;
    @BindView(R.id.bp_adc_chart)
    LineChart mBpChart;//波形
    @BindView(R.id.bpdetect_circleview)
    HomeCircleView mCircleView;
    @BindView(R.id.middle_progress_tv)
    TextView mMiddleProgressTv;
    @BindString(R.string.dpdetect_bphigh)
    String mStrbphigh;
    @BindString(R.string.dpdetect_bplow)
    String mStrbplow;
    @BindString(R.string.dpdetect_bpnormal)
    String mStrbpnormal;
    @BindString(R.string.dpdetect_bpinvalit)
    String mStrinvalit;
    @BindString(R.string.dpdetect_test_invalit)
    String mStrTestInvalit;
    @BindString(R.string.dpdetect_clicktostart)
    String mStrClickToStart;
    @BindString(R.string.dpdetect_dialog_save_title)
    String mStrSaveTitle;
    @BindString(R.string.dpdetect_dialog_save_content)
    String mStrSaveContent;
    @BindString(R.string.dpdetect_dialog_save_no)
    String mStrSaveNo;
    @BindString(R.string.dpdetect_dialog_save_ok)
    String mStrSaveOk;
    @BindString(R.string.dpdetect_dialog_setting_title)
    String mStrSettingTitle;
    @BindString(R.string.dpdetect_dialog_setting_content)
    String mStrSettingContent;
    @BindString(R.string.dpdetect_dialog_setting_no)
    String mStrSettingNo;
    @BindString(R.string.dpdetect_dialog_setting_ok)
    String mStrSettingOk;
    @BindString(R.string.watch_is_busy)
    String mDeviceBusy;
    @BindString(R.string.command_ble_disconnect_toast)
    String mNeedConnectBLE;
    @BindString(R.string.head_title_bp_detect)
    String mStrHeadTitle;
    @BindColor(R.color.app_color_helper_four)
    int backgroundColor;
    @BindColor(R.color.white)
    int white;

    /**
     * Created lazily in startDetectView, then shut down and nulled in stopDetectView, so each
     * measurement gets a new executor for refreshProgress to schedule onto.
     */
    ScheduledExecutorService scheduledThreadPool;//进度线程池
    @BindView(R.id.detect_bp_layout)
    LinearLayout rootview;

    private Context mContext = this;
    /**
     * Current top of the left Y axis; AddADCEntry raises it whenever a sample exceeds it, so the
     * waveform is not clipped at the top.
     */
    private int highAdcValue = 1500;//峰值
    private int lowAdcValue = 0;//谷值
    /**
     * Time of the last accepted share click, used for the 2000 ms debounce in onClick.
     */
    private long mPressedTime = 0;//分享时间
    /**
     * Mode codes passed to BPHandler and persisted under "laster_bp_detect_model"; changeModelView
     * styles the two tabs from them.
     */
    private int modelNormal = 0;//正常模式
    private int modelPrivate = 1;//私人模式
    private int modelType = modelNormal; //模式
    private boolean isDetecting = false; //判断是否测试中,是否更改界面
    int progrss = 0;//进度
    /**
     * Ensures refreshProgress schedules the simulated progress task at most once per measurement;
     * start and stop both reset it.
     */
    boolean isStartProgress = false;//是否开启进度条
    /**
     * Created on the main thread, so messages sent from the scheduler thread by RefreshProgress
     * are handled on the UI thread. Each tick adds 2: the first tick fires at once (2%), 100% is
     * reached on the 50th tick after about 54 s, and the 51st tick (102) shows the invalid-test
     * toast and stops the test.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isDetecting) {//如果是检测状态,修改进度条
                progrss += 2;
                if (progrss <= 100) {
                    mCircleView.setInnerProgress(progrss / 100F);
                    mMiddleProgressTv.setText(progrss + "%");
                } else {
                    Toast.makeText(mContext, mStrTestInvalit, Toast.LENGTH_SHORT).show();
                    stopDetectView();
                }
            }
        }
    };
    //血压处理
    BPHandler mBPHander;

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_dpdetect, null);
    }

    @Override
    public void initData() {
        // Must exist before the receiver is registered, because a disconnect broadcast calls
        // stopDetectView, which uses it.
        mBPHander = new BPHandler(mContext);
        //广播注册
        registerLocalBroadCaster();
        //关闭睡眠模式
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //顶部标题
        initHeadView(mStrHeadTitle);
        baseImgRight.setVisibility(View.VISIBLE);
        baseImgRight.setImageResource(R.drawable.app_share);
        baseImgRight.setContentDescription(getString(R.string.gps_share));

        // Restores the mode used when a test was last toggled, defaulting to normal;
        // changeModelView below then styles the tabs to match.
        modelType = SpUtil.getInt(mContext,
                "laster_bp_detect_model", modelType);
        //初始化Echats
        setChartProperty();
        // By now setChartProperty has installed an empty LineData, which AddADCEntry reads from
        // the first waveform packet on.
        mHeadLayout.setBackgroundColor(backgroundColor);
        changeModelView();
        // A full outer ring with zero inner progress is the idle state that stopDetectView also
        // returns to.
        mCircleView.setCircleProgress(1);
        mCircleView.setDrawOutCircle(false);
        mCircleView.setInnerProgress(0);
        mBpState.setText(mStrClickToStart);
    }

    /**
     * Private mode is selected immediately; if either stored threshold is still the default "0", a
     * dialog asks to configure it, and declining reverts to normal mode.
     */
    @OnClick({R.id.bpdetect_model_normal, R.id.bpdetect_model_private})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.bpdetect_model_normal:
                modelType = modelNormal;
                changeModelView();
                break;
            case R.id.bpdetect_model_private:
                modelType = modelPrivate;
                String high = SpUtil.getString(mContext, "bp_setting_hight", "0");
                String low = SpUtil.getString(mContext, "bp_setting_low", "0");
                if (TextUtils.equals(high, "0") || TextUtils.equals(low, "0")) {
                    isSettingPrivateModel();
                }
                changeModelView();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (modelType == modelPrivate) {
            String high = SpUtil.getString(mContext, "bp_setting_hight", "0");
            String low = SpUtil.getString(mContext, "bp_setting_low", "0");
            if (TextUtils.equals(high, "0") || TextUtils.equals(low, "0")) {
                // 私人模式尚未设置
            }
        }
        onResume(this, TAG_UMENT);
    }

    /**
     * Not cancelable, so the user must choose: open BPSettingActivity to set thresholds, or fall
     * back to normal mode.
     */
    private void isSettingPrivateModel() {
        new AlertDialog.Builder(mContext)
                .setTitle(mStrSettingTitle)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(false)
                .setMessage(mStrSettingContent)
                .setPositiveButton(mStrSettingOk,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                startActivity(new Intent(mContext,
                                        BPSettingActivity.class));
                            }
                        })
                .setNegativeButton(mStrSettingNo,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                modelType = modelNormal;
                                changeModelView();
                            }
                        }).create().show();
    }

    /**
     * Only the values 0 and 1 restyle the tabs; any other value leaves them as they are.
     */
    private void changeModelView() {
        if (modelType == modelPrivate) {
            mModleNormal.setBackgroundResource(R.drawable.button_shape_left_normal);
            mModleNormal.setTextColor(white);
            mModlePrivate.setBackgroundResource(R.drawable.button_shape_right_press);
            mModlePrivate.setTextColor(backgroundColor);
        } else if (modelType == modelNormal) {
            mModleNormal.setBackgroundResource(R.drawable.button_shape_left_press);
            mModleNormal.setTextColor(backgroundColor);
            mModlePrivate.setBackgroundResource(R.drawable.button_shape_right_normal);
            mModlePrivate.setTextColor(white);
        }
    }

    @OnClick(R.id.detect_start)
    public void onClickDetect() {
        changeDetectView();
    }

    /**
     * Toggles a measurement. The stored connection flag is checked first, and when it is false the
     * method returns after the message whether or not a test is running.
     */
    private void changeDetectView() {
        boolean isConnect = SpUtil.getBoolean(mContext,
                "ble_is_connect_device_success", false);
        // 判断蓝牙是否已经连接
        if (!isConnect) {
            Toast.makeText(mContext, mNeedConnectBLE, Toast.LENGTH_SHORT).show();
            mBpState.setText(mNeedConnectBLE);
            return;
        }
        // Saving before the toggle makes initData restore the mode that was current at the last
        // start or stop.
        SpUtil.saveInt(mContext, "laster_bp_detect_model", modelType);
        if (isDetecting) {
            stopDetectView();
        } else {
            // The toggle's checked state is inverted: checked passes enableNotify = false to
            // BPHandler.
            if (notify.isChecked()) {
                startDetectView(false);
            } else {
                startDetectView(true);
            }
        }
    }

    /**
     * Marks the test as running, swaps the button to pause, locks the mode tabs and hides the idle
     * views, then asks BPHandler to read with the current mode.
     */
    private void startDetectView(boolean enableNotify) {
        Logger.t(TAG).i("start Detect");
        isDetecting = true;
        // Cleared so the first progress packet of this run can schedule the simulated-progress
        // task again.
        isStartProgress = false;
        mDetectButImage.setImageResource(R.drawable.detect_bp_pause);
        mDetectButImage.setContentDescription(getString(R.string.detect_stop));
        // 开启圆形进度条
        mCircleView.setVisibility(View.VISIBLE);
        // 开启波形线
        mBpChart.setVisibility(View.VISIBLE);
        mMiddleProgressTv.setVisibility(View.VISIBLE);
        mModleNormal.setEnabled(false);
        mModlePrivate.setEnabled(false);
        mBpState.setVisibility(View.GONE);
        mUnDetectView.setVisibility(View.GONE);
        mBPHander.readCurrentBp(modelType, enableNotify);
        progrss = 0;
        // Only creates the executor; nothing runs on it until refreshProgress schedules a task.
        if (scheduledThreadPool == null) {
            scheduledThreadPool = Executors.newSingleThreadScheduledExecutor();
        }
        mBpState.setText(mStrClickToStart);
        mBpChart.invalidate();
    }

    /**
     * Reverses startDetectView. Called on disconnect, when simulated progress passes 100%, from
     * showSaveDialog when a result or busy status arrives, and from onDestroy.
     */
    private void stopDetectView() {
        Logger.t(TAG).i("stop Detect");
        isDetecting = false;
        isStartProgress = false;
        mMiddleProgressTv.setText("0");
        mDetectButImage.setImageResource(R.drawable.detect_bp_start);
        mDetectButImage.setContentDescription(getString(R.string.gps_start));
        this.mBpChart.setVisibility(View.GONE);
        mBpState.setVisibility(View.VISIBLE);
        // The tabs are disabled while detecting, so modelType still holds the mode the reading was
        // started with.
        mBPHander.closeCurrentBp(modelType);
        mModleNormal.setEnabled(true);
        mModlePrivate.setEnabled(true);
        mCircleView.setInnerProgress(0);
        //进度线程池关闭
        if (scheduledThreadPool != null) {
            // shutdownNow cancels the repeating RefreshProgress task; nulling the field makes
            // startDetectView build a new executor next time.
            scheduledThreadPool.shutdownNow();
            scheduledThreadPool = null;
        }
        if (mBpChart != null) {
            mBpChart.moveViewToX(0);
            mBpChart.setData(mBpChart.getData());
            ((LineData) mBpChart.getData()).removeDataSet(0);
            mBpChart.fitScreen();
            mBpChart.notifyDataSetChanged();
            mBpChart.invalidate();
        }
        progrss = 0;
    }

    private void registerLocalBroadCaster() {
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mBPbroadCaster, getFilter());
    }

    private void unRegisterLocalBroadCaster() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBPbroadCaster);
    }

    /**
     * The three actions handled in mBPbroadCaster: disconnect, measurement status/result, and
     * waveform samples.
     */
    private IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("bbc_disconnected_device_success");
        filter.addAction("bp_oprate");
        filter.addAction("bp_adc");
        return filter;
    }

    /**
     * 显示是否要保存数据
     *
     * @param bp
     */
    public void showSaveDialog(byte[] bp) {
        // Payloads shorter than 5 bytes cannot hold the status field, so the test ends. Indexes
        // used below: 1 systolic, 2 diastolic, 3 progress, 4 device status, and 5, only when
        // present, the progress kind passed to refreshProgress.
        if (bp.length < 5) {
            stopDetectView();
            return;
        }
        final int[] bps = ConvertHelper.byte2HexToIntArr(bp);
        final int sbp = bps[1]; // 收缩压
        final int dbp = bps[2]; // 舒张压
        int progress = bps[3]; // 进度
        int status = bps[4]; // 状态
        //刷新进度条
        if (bp.length >= 6) {
            refreshProgress(bps[5], progress);
        }
        //设备在使用
        if (status == 1 || status == 2 || status == 4 || status == 5) {
            // Status 1, 2, 4 or 5 means the watch is busy, so the test stops with the busy
            // message; other statuses fall through.
            mMiddleProgressTv.setText("0");
            mBpState.setText(mDeviceBusy);
            stopDetectView();
            return;
        }
        //测试结果为0
        if (sbp == 0 && dbp == 0) {
            // 如果数据为非法数据，不弹出该dialog
            return;
        }
        // A zero pair has already returned without stopping, so progress packets keep arriving
        // while measuring; a non-zero pair ends the test here, before validation.
        stopDetectView();

        //测试结果不可用
        if (!isAngioVailt(sbp, dbp)) {
            // For example, 250/210 fails because the diastolic value is above 200. The test is
            // already stopped, so only the texts change.
            mMiddleProgressTv.setText("0");
            mBpState.setText(mStrTestInvalit);
            return;
        }
        // Reached only for a valid pair; the same pair is formatted into the dialog message as
        // "sbp/dbp".
        mMiddleProgressTv.setText(sbp + "/" + dbp);
        //显示保存对话框
        new AlertDialog.Builder(mContext)
                .setTitle(mStrSaveTitle)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(false)
                .setMessage(String.format(mStrSaveContent, bps[1] + "/" + bps[2]))
                .setPositiveButton(mStrSaveOk, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming stores the record and sets the classification text;
                        // declining, below, sets the text without storing.
                        saveTheBP(sbp, dbp);
                    }
                })
                .setNegativeButton(mStrSaveNo, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mBpState.setText(getState(sbp, dbp));
                    }
                }).create().show();
    }

    /**
     * 刷新进度条
     *
     * @param status   状态
     * @param progress 实际进度
     */
    private void refreshProgress(int status, int progress) {
        // Kind 1 carries real progress from the watch, and values above 100 are ignored. Kind 0
        // and any other value start the simulated counter in mHandler instead, only once per run
        // because of isStartProgress.
        if (status == 0) {
            Logger.t(TAG).i("接收到血压,返回假进度");
            if (!isStartProgress) {
                // Initial delay 0, so the first simulated tick arrives immediately, then one every
                // 1100 ms.
                scheduledThreadPool.scheduleAtFixedRate(new RefreshProgress(), 0, 1100,
                        TimeUnit.MILLISECONDS);
                isStartProgress = true;
            }
        } else if (status == 1) {
            if (progress <= 100) {
                Logger.t(TAG).i("接收到血压,返回真实");
                mCircleView.setInnerProgress(progress / 100F);
                mMiddleProgressTv.setText(progress + "%");
            }
        } else {
            Logger.t(TAG).i("接收到血压,返回假进度");
            if (!isStartProgress) {
                scheduledThreadPool.scheduleAtFixedRate(new RefreshProgress(), 0, 1100,
                        TimeUnit.MILLISECONDS);
                isStartProgress = true;
            }
        }
    }

    /**
     * 点击点定进行保存高低压
     *
     * @param sbp
     * @param dbp
     */
    private void saveTheBP(int sbp, int dbp) {
        // Record fields: the logged-in account, the last connected device address, and whether
        // that device is bound, read from preferences.
        String account = SqlHelperUtil.getUserbean().getAccount();
        String mac = SpUtil.getString(mContext, "ble_last_connect_address", "");
        boolean isMainDevice = SpUtil.getBoolean(mContext, "ble_is_binder", false);
        // The timestamp is taken when the user confirms, to the minute, not when the watch
        // finished measuring.
        TimeBean time = new TimeBean();
        time.setYear(TimeBean.getSysYear());
        time.setMonth(TimeBean.getSysMonth());
        time.setDay(TimeBean.getSysDay());
        time.setHour(TimeBean.getSysHour());
        time.setMinute(TimeBean.getSysMiute());
        BPBean bean = new BPBean(account, time, sbp, dbp, true, mac, isMainDevice);
        mBpState.setText(getState(sbp, dbp));
        // The TimeBean is saved before the BPBean that was built with it.
        time.save();
        bean.save();
    }

    /**
     * Maps BaseUtil.getBloodLevel's -1, 0 and 1 to low, normal and high text; any other value
     * gives the invalid-data text.
     */
    private String getState(int sbp, int dbp) {
        int state = BaseUtil.getBloodLevel(sbp, dbp);
        if (state == -1) {
            return mStrbplow;//低血压
        } else if (state == 1) {
            return mStrbphigh;//高血压
        } else if (state == 0) {
            return mStrbpnormal;//正常血压
        } else {
            return mStrinvalit;//非法数据
        }
    }

    //刷新波形
    private void AddADCEntry(int[] yValue) {
        // Appends each sample to data set 0, creating it on first use. Each x equals the set's
        // current entry count, so points stay contiguous from 0 after a reset.
        LineData data = mBpChart.getData();
        ILineDataSet set = data.getDataSetByIndex(0);
        if (set == null) {
            set = createSet();
            data.addDataSet(set);
        }
        for (int i = 0; i < yValue.length; i++) {
            // The axis maximum only grows, starting from 1500, to the largest sample seen.
            if (yValue[i] > highAdcValue) {
                highAdcValue = yValue[i];
                mBpChart.getAxisLeft().setAxisMaximum(highAdcValue);
            }
            if (yValue[i] < lowAdcValue) {
                lowAdcValue = yValue[i];
            }
            Logger.t(TAG).i("接收ADC," + "yValue[i]=" + yValue[i]);
            data.addEntry(new Entry(data.getDataSetByIndex(0).getEntryCount(), yValue[i]),
                    0);
        }
        // 让数据在界面上展示完整
        data.notifyDataChanged();
        // 让chart 重新绘制
        mBpChart.notifyDataSetChanged();
        // 设置，常量范围，只显示多少个数据的区域，覆盖上面的内容
        mBpChart.setVisibleXRangeMaximum(1024);
        // 移动多少获得真正好的视图
        mBpChart.moveViewToX(data.getEntryCount() - 256);
        // At most 1024 points are visible and the left edge moves to entryCount - 256; for
        // example, 2000 entries put the left edge at 1744.
        mBpChart.invalidate();
    }

    /**
     * A white cubic line without dots, values or highlighting, bound to the left axis whose
     * maximum AddADCEntry adjusts.
     */
    private LineDataSet createSet() {
        LineDataSet mDataSet;
        mDataSet = new LineDataSet(null, " ");
        mDataSet.setDrawCircles(false);
        mDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        mDataSet.setColor(Color.WHITE);
        mDataSet.setCubicIntensity(0.3F);
        mDataSet.setDrawValues(false);
        mDataSet.setHighlightEnabled(false);
        mDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        return mDataSet;
    }

    //初始化表单
    private void setChartProperty() {
        // Hides every axis line, label and grid, the border, legend and description, and disables
        // scaling, leaving only the waveform; the left axis starts at 0 to 1500.
        mBpChart.setDrawGridBackground(false);//背景不用划网格
        mBpChart.getDescription().setEnabled(false);//没有描述
        mBpChart.setNoDataText("");
        mBpChart.setScaleEnabled(false);
        mBpChart.setScaleYEnabled(false);
        //设置左Y轴
        mBpChart.getAxisLeft().setAxisMinimum(lowAdcValue);
        mBpChart.getAxisLeft().setAxisMaximum(highAdcValue);
        mBpChart.getAxisLeft().setDrawLabels(false);
        mBpChart.getAxisLeft().setDrawAxisLine(false);
        mBpChart.getAxisLeft().setDrawGridLines(false);
        //右Y轴
        mBpChart.getAxisRight().setDrawAxisLine(false);
        mBpChart.getAxisRight().setDrawLabels(false);
        mBpChart.getAxisRight().setDrawGridLines(false);
        //X轴
        mBpChart.getXAxis().setDrawAxisLine(false);
        mBpChart.getXAxis().setDrawLabels(false);
        mBpChart.getXAxis().setDrawGridLines(false);
        mBpChart.setDrawBorders(false);//禁止绘制图表边框的线
        mBpChart.getLegend().setEnabled(false);
        // 初始设置,设置LineData对象
        mBpChart.setData(new LineData());
    }

    /**
     * stopDetectView runs before unregistering, so BPHandler is told to close the reading and the
     * executor is shut down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopDetectView();
        unRegisterLocalBroadCaster();
    }

    @OnClick(R.id.head_img_right)
    public void onClick() {
        Logger.t(TAG).e("Click Share");
        long currentTimeMillis = System.currentTimeMillis();
        // 保证2秒内最多只进入一次
        if (currentTimeMillis - mPressedTime > 2000) {
            showShareView();
            mPressedTime = currentTimeMillis;
        }
    }

    /**
     * Draws the layout root into a bitmap of its size, saves it to the shared PNG path, then opens
     * the share sheet with that image. Errors while drawing or saving are only printed.
     */
    private void showShareView() {
        // This is called from a click on the UI thread, so runOnUiThread runs it at once and the
        // image is written before the share sheet reads the path.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = Bitmap.createBitmap(rootview.getWidth(), rootview.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas =new Canvas(bitmap);
                try {
                    rootview.draw(canvas);
                    ImageUtils.saveImage(mContext, SputilVari.SHARE_PNG_PATH, bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setImagePath(SputilVari.SHARE_PNG_PATH);
        oks.show(mContext);
    }

    /**
     * 判断是否测量有效
     *
     * @param sbp
     * @param dbp
     * @return
     */
    private boolean isAngioVailt(int sbp, int dbp) {
        // Accepts diastolic 20 to 200 and systolic 60 to 300, inclusive; for example, 120/80
        // passes, and 55/40 fails on the systolic value.
        if (dbp < 20 || dbp > 200) {
            return false;
        }
        if (sbp < 60 || sbp > 300) {
            return false;
        }
        return true;
    }

    /**
     * 页面不可见掉用
     */
    @Override
    public void onPause() {
        super.onPause();
        onPause(this, TAG_UMENT);
    }

    /**
     * Runs on the scheduler thread and only posts an empty message; all UI work happens in
     * mHandler.
     */
    class RefreshProgress implements Runnable {
        @Override
        public void run() {
            mHandler.sendMessage(Message.obtain());
        }
    }

    /**
     * The three action checks run in sequence without else, so each incoming intent is compared
     * against all three.
     */
    private final BroadcastReceiver mBPbroadCaster = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals("bbc_disconnected_device_success")) {
                Logger.t(TAG).i("断开了");
                BPDetectActivity.this.stopDetectView();
            }
            if (action.equals("bp_oprate")) {
                // Result packets are dropped when no test is running, so a reply arriving after
                // stop opens no dialog.
                if (isDetecting) {
                    // 血压读取/关闭返回值
                    byte[] value = intent.getByteArrayExtra("ble_cmd");
                    Logger.t(TAG).i("接收到血压=" + ConvertHelper.byte2HexForShow(value));
                    BPDetectActivity.this.showSaveDialog(value);
                }
            }
            if (action.equals("bp_adc")) {
                // 启动血压,返回波形点
                byte[] value = intent.getByteArrayExtra("ble_cmd");
                // Waveform packets must be exactly 20 bytes. They are decoded even when idle but
                // charted only while detecting.
                if (value.length != 20) {
                    return;
                }
                int[] valueTransForm = ConvertHelper.byte2HexForAdcTranslateIntArr(value);
                if (isDetecting) {
                    AddADCEntry(valueTransForm);
                }
            }
        }
    };
}
