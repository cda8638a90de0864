/*
 * Home dashboard fragment that reads the selected day's steps, sleep, half-hourly heart rate and
 * step values, blood pressure and SpO2 history from SqlHelperUtil, then draws them into custom
 * views and an MPAndroidChart line chart. onCreateView inflates and binds the layout once, runs
 * initView and registers a LocalBroadcastManager receiver. onResume and the day tabs call
 * updateAllView, which first turns dayflag into the shared date string; every panel then reads
 * that field. Device broadcasts push connection state, live step counts and read progress into the
 * same views, and onDestroy unregisters the receiver. Preference flags decide which panels and
 * function tiles are visible, and taps open detection or history screens with the chosen day as
 * the "day" extra.
 */
package com.calratro.getfitone.activity.fragment;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.account.SettingPerWomenActivity;
import com.calratro.getfitone.activity.account.WomenDetailActivity;
import com.calratro.getfitone.activity.connected.BPDetectActivity;
import com.calratro.getfitone.activity.connected.FtgDetectActivity;
import com.calratro.getfitone.activity.connected.HeartDetectActivity;
import com.calratro.getfitone.activity.connected.SPDetectActivity;
import com.calratro.getfitone.activity.connected.ShowBackActivity;
import com.calratro.getfitone.activity.history.BPHistoryActivity;
import com.calratro.getfitone.activity.history.HeartHistoryActivity;
import com.calratro.getfitone.activity.history.HistoryActivity;
import com.calratro.getfitone.activity.history.SleepHistroyActivity;
import com.calratro.getfitone.activity.history.Spo2hHistoryActivity;
import com.calratro.getfitone.activity.history.SportHistroyActivity;
import com.calratro.getfitone.adapter.FuctionAdatper;
import com.calratro.getfitone.ble.BleScanActivity;
import com.calratro.getfitone.ble.readmanager.SportHandler;
import com.calratro.getfitone.modle.BPBean;
import com.calratro.getfitone.modle.HalfHourRate;
import com.calratro.getfitone.modle.SleepBean;
import com.calratro.getfitone.modle.SpohHistoryBean;
import com.calratro.getfitone.modle.SportBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.modle.WomenBean;
import com.calratro.getfitone.modle.WomenStatus;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.BleInfoUtil;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.util.Spo2hUtil;
import com.calratro.getfitone.view.BPView;
import com.calratro.getfitone.view.HeartRateView;
import com.calratro.getfitone.view.HomeCircleView;
import com.calratro.getfitone.view.MyGridView;
import com.calratro.getfitone.view.SleepCustomView;
import com.calratro.getfitone.view.SportBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnItemClickListener itself so the function grid routes taps through onItemClick. The
 * field date must be set before any set...View method runs, because each of them reads it
 * directly.
 */
public class HomeFragment extends Fragment implements AdapterView.OnItemClickListener{
    private Context mContext;
    private static final String TAG = "HomeFragment";
    /**
     * Page name passed to MobclickAgent.onPageStart in onResume and onPageEnd in onPause; both
     * calls must use the same string so the two events pair up.
     */
    private static final String TAG_UMENT = "数据面板主界面";
    private View homeRootView;
    /**
     * Built once in setAnimationProperty and restarted whenever a panel gets new data; each one
     * animates a progress property from 0 to 1 on its target view.
     */
    ObjectAnimator sportObjectAnima, homeObjecAnima, sleepObjectAnima,heartObjectAnima;
    /**
     * Used for the SpO2 chart's X animation. The animators built in setAnimationProperty use their
     * own local 1000 ms constant, and the heart animator uses DURATION_ANIMATION_HEART.
     */
    final int DURATION_ANIMATION = 1000;
    final int DURATION_ANIMATION_HEART = 1500;

    @BindView(R.id.head_tv_center)
    TextView mHomeHeadTv;
    @BindView(R.id.head_img_left)
    ImageView mHomeImgLeft;
    @BindView(R.id.head_img_right)
    ImageView mHomeImgRight;
    @BindView(R.id.fragment_home_head)
    RelativeLayout mHomeLeft;

    @BindView(R.id.fragment_home_maincircle)
    HomeCircleView homeCircleView;//里程碑
    @BindView(R.id.fragment_home_sportview)
    SportBarView sportBarView;//运动进度
    @BindView(R.id.fragment_home_sleepview)
    SleepCustomView homeSleepView;
    @BindView(R.id.fragment_home_spo2hview)
    LineChart mChartView;
    @BindView(R.id.fragment_home_spo2hview_nodata)
    TextView mChartViewNoData;
    @BindView(R.id.fragment_home_heartview)
    HeartRateView heartRateView;//心率进度
    @BindView(R.id.fragment_home_bpview)
    BPView bpView;//血压进度

    @BindView(R.id.fragment_home_tv_today)
    TextView todayTv;
    @BindView(R.id.fragment_home_tv_yesterday)
    TextView yestodayTv;
    @BindView(R.id.fragment_home_tv_beforeyesterday)
    TextView beforeyesterdayTv;

    @BindView(R.id.fragment_home_move0)
    ImageView moveImg0;
    @BindView(R.id.fragment_home_move1)
    ImageView moveImg1;
    @BindView(R.id.fragment_home_move2)
    ImageView moveImg2;

    @BindView(R.id.fragment_home_currnetStep)
    TextView currentStep;
    @BindView(R.id.fragment_home_currnetSleep)
    TextView currentSleep;
    @BindView(R.id.fragment_home_sleeptime)
    TextView sleepTimeTv;
    @BindView(R.id.fragment_home_lastlay_heart)
    LinearLayout mHeartLasterLay;//最后一次测量心率layout
    @BindView(R.id.fragment_home_lastlay_sport)
    LinearLayout mSporLasterLay;//最大运动量layout
    @BindView(R.id.fragment_home_lasterheart)
    TextView mLaterheartTv;//最后一次测量心率
    @BindView(R.id.fragment_home_lasterheart_time)
    TextView mLasterHeartTimeTv;//最后一次测量心率的时间
    @BindView(R.id.fragment_home_lastsport)
    TextView mLargestSprotTv;//最大运动量
    @BindView(R.id.fragment_home_lastlay_bp)
    LinearLayout mBPLasterLay;//最后一次测量血压layout

    @BindView(R.id.fragment_home_lasterbp)
    TextView mLaterBpTv; //血压值
    @BindView(R.id.fragment_home_lasterbp_time)
    TextView mLaterBpTimeTv;//血压测量时间
    @BindView(R.id.fragment_home_lay_heart)
    LinearLayout mLineartHeart;//心率layout
    @BindView(R.id.fragment_home_heartview_line)
    View mHeartLine;//心率bar

    @BindView(R.id.fragment_home_lay_bp)
    LinearLayout mBpLinerview;
    @BindView(R.id.fragment_home_bpview_line)
    View mBpviewLine;

    @BindView(R.id.fragment_home_lay_spo2h)
    LinearLayout mSpo2hLasterlayout;
    @BindView(R.id.fragment_home_spo2hview_line)
    View mSpo2hLine;

    @BindView(R.id.fragment_home_disconnectview)
    RelativeLayout mDisconnectView;

    @BindString(R.string.main_tab_home)
    String mStrHomeTitle;

    @BindString(R.string.home_fgm_endreading)
    String mEndReading;
    @BindString(R.string.home_fgm_isreading)
    String mIsReading;
    @BindString(R.string.fgm_home_block_bpm_laster)
    String mStrLaster;

    /**
     * Day string in DateUtil's format, read by every database query and by the history intents;
     * updateAllView and toHistoryView rewrite it from dayflag before using it.
     */
    private String date;
    /**
     * Tab codes 0, 1 and 2. toHistoryView switches on the same literal values, so changing them
     * here means changing its cases too.
     */
    public int today = 0;
    public int yesterday = 1;
    public int beforyesterday = 2;
    /**
     * Selected tab, kept across onResume so the chosen day survives leaving and returning to the
     * screen. date is recomputed from it, so a tab follows the calendar past midnight.
     */
    int dayflag = today;
    private boolean isBinder = true;
    private String account = "";
    private String mac = "";

    /**
     * Divisor for the inner step ring. It stays at 1000 until a UserBean supplies a goal, and it
     * keeps the last goal read if the user later comes back null.
     */
    float targetStep = 1000.0f;

    /**
     * Number of title taps that showdb needs; click is the running count and is reset to 0 in
     * every onResume.
     */
    final int ALL_CLICK_COUNT = 8;
    int click = 0;
    @BindColor(R.color.fragment_home_day_tv_seclet)
    int mColorSeclect;
    @BindColor(R.color.fragment_home_day_tv_unseclet)
    int mColorUnseclect;

    @BindView(R.id.fgm_home_functionlayout)
    LinearLayout mLayoutFunction;
    @BindView(R.id.fgm_home_bottom_wear_layout)
    RelativeLayout mLayoutWear;
    @BindView(R.id.fgm_homefunction_gridview)
    MyGridView mGridView;
    @BindView(R.id.fragment_home_function_line)
    View mFunctionLine;

    @BindView(R.id.fragment_home_readstate)
    LinearLayout mRelativelayoutReadState;
    @BindView(R.id.fragment_home_readstate_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.fragment_home_readstate_tv)
    TextView mReadStateTv;

    /**
     * This same list instance is handed to FuctionAdatper in setGridView, so getArrayList refills
     * it in place and notifyDataSetChanged is enough to redraw the grid. Each map holds a drawable
     * id, a string id and a position code that onItemClick reads.
     */
    List<Map<String, Integer>> mGridArraylist = new ArrayList<>();
    FuctionAdatper mFuctionAdapter;

    /**
     * Whether times are shown in 24-hour form; refreshed from the system setting at the start of
     * updateAllView and passed to the sport, heart and BP views.
     */
    boolean mModelIs24 = true;

    public HomeFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.t(TAG).d("HomeFragment creat view");
        // The host activity, stored on every call and used by all database and preference reads
        // below.
        mContext = getActivity();
        // The root view is inflated, bound and wired only the first time. Later calls, such as
        // when the view is recreated, reuse it, so the receiver is registered once per fragment
        // instance.
        if (homeRootView == null) {
            homeRootView = inflater.inflate(R.layout.fragment_home, null);
            ButterKnife.bind(this, homeRootView);
            initView();
            registerLocalBroadCaster();
        }
        // A reused root may still be attached to the container from its last creation. A View can
        // have only one parent, so it is detached before being returned; adding it again while
        // attached would throw.
        ViewGroup parent = (ViewGroup) homeRootView.getParent();
        if (parent != null) {
            parent.removeView(homeRootView);
        }
        return homeRootView;
    }

    private void initView() {

        // Order matters. getDefault sets date, and the animators and chart data must exist before
        // updateAllView runs in onResume. setGridView creates the adapter that showBottomView
        // later notifies.
        initHeadView();
        getDefault();
        setAnimationProperty();
        setChartView();
        setGridView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG_UMENT);
        Logger.t(TAG).d("HomeFragment onResume");
        // Every resume rereads the database and preferences, so data synced while another screen
        // was open shows up here.
        updateAllView();
        click = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG_UMENT);
    }

    private void setChartView() {
        mChartView.setDrawGridBackground(false);
        mChartView.getDescription().setEnabled(false);
        // enable touch gestures
        mChartView.setTouchEnabled(true);
        // enable dragging, disable scaling
        mChartView.setDragEnabled(true);
        mChartView.setScaleEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        mChartView.setPinchZoom(false);

        // Plays the X reveal once at setup; updateChartView replays it on each refresh.
        mChartView.animateX(DURATION_ANIMATION);

        setXview();
        setYview();

        // get the legend
        Legend l = mChartView.getLegend();
        l.setForm(Legend.LegendForm.NONE);
        l.setYOffset(-5f);

        // An empty LineData is installed up front so updateChartView can call getData and add a
        // data set without a null check.
        LineData data =new LineData();
        mChartView.setData(data);
    }

    private void setXview() {

        XAxis xAxis = mChartView.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(8f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(6, true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setCenterAxisLabels(false);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                //每天分钟从00:00-23:59,0表示00:00.1index为10min,递增1
                // 22:00是此时间的历史数据绘图最左侧的时间，60为小数据的总量
                final int zero = 22 * 60;
                // Each x step is 10 minutes counted from 22:00, wrapped into one day. x=6 gives
                // 60+1320=1380, which is 23:00, and x=12 gives 1440 % 1440 = 0, which is 00:00.
                // This is the inverse of the index math in updateChartView.
                int index = ((int) value * 10 + zero) % (24 * 60);
                return DateUtil.getSpo2hTimeString(index, mModelIs24);
            }
        });
    }

    private void setYview() {

        // Dashed reference line at 94 on the SpO2 scale, with a blank label so only the line
        // shows.
        LimitLine ll = new LimitLine(94f, " ");
        ll.setLineWidth(1f);
        ll.enableDashedLine(10f, 1f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll.setTextSize(10f);
        ll.setTextColor(Color.RED);

        YAxis leftAxis = mChartView.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(ll);
        // The axis is fixed from 88 to 100. Five forced labels therefore fall at 88, 91, 94, 97
        // and 100, although labels are not drawn.
        leftAxis.setAxisMaximum(100.0f);
        leftAxis.setLabelCount(5, true);
        leftAxis.setAxisMinimum(88.0f);
        leftAxis.setGranularity(2.0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setGridColor(Color.WHITE);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setDrawLimitLinesBehindData(false);

        YAxis rightAxis = mChartView.getAxisRight();
        // Only the left axis is used for scaling, and its line, grid and labels are off, so the
        // chart shows just the curve and the limit line.
        rightAxis.setEnabled(false);
    }

    /**
     * Builds a fresh styled data set with no entries. updateChartView adds one on each refresh
     * after removing the old one, so the styles here apply to every redraw.
     */
    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, "");
        set.setDrawIcons(false);
        set.setColor(mContext.getResources().getColor(R.color.app_color_helper_sp));
        set.setCircleColor(Color.WHITE);
        set.setDrawCircles(false);
        set.setCubicIntensity(0.2f);
        set.setDrawHighlightIndicators(false);
        set.setHighlightLineWidth(2f);
        // Cubic Bézier smoothing at intensity 0.2 joins the 10-minute points into a curve. Values
        // and circles are off, so only the line is drawn.
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setLineWidth(2f);
        set.setCircleRadius(1f);
        set.setDrawCircleHole(false);
        set.setFormLineWidth(1f);
        set.setDrawValues(false);
        set.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set.setFormSize(8f);
        return set;
    }

    private void setAnimationProperty() {
        final int ANIMATION_DURTION = 1000;
        // ObjectAnimator drives these properties by reflection, so each view needs a public setter
        // matching the name, for example setBarAnimaProgress on SportBarView. If a name and its
        // setter drift apart, the animation has no effect.
        sportObjectAnima = ObjectAnimator.ofFloat(sportBarView, "barAnimaProgress", 0.0f, 1.0f).setDuration(ANIMATION_DURTION);
        sportObjectAnima.setInterpolator(new AccelerateInterpolator());

        homeObjecAnima = ObjectAnimator.ofFloat(homeCircleView, "circleProgress", 0.0f, 1.0f).setDuration(ANIMATION_DURTION);
        homeObjecAnima.setInterpolator(new LinearInterpolator());

        sleepObjectAnima = ObjectAnimator.ofFloat(homeSleepView, "sleepProgress", 0f, 1.0f).setDuration(ANIMATION_DURTION);
        sleepObjectAnima.setInterpolator(new AccelerateDecelerateInterpolator());

        // The heart curve animates over 1500 ms, longer than the other three panels at 1000 ms.
        heartObjectAnima = ObjectAnimator.ofFloat(heartRateView, "heartProgress", 0f, 1.0f).setDuration(DURATION_ANIMATION_HEART);
        heartObjectAnima.setInterpolator(new AccelerateDecelerateInterpolator());

    }

    private void updateAllView() {
        // dayflag is turned into a date each time instead of reusing the stored date, so the today
        // tab moves to the new day after midnight.
        if (dayflag == today) {
            date = DateUtil.getToday();
        } else if (dayflag == yesterday) {
            date = DateUtil.getOffsetDate(DateUtil.getToday(), -1);
        } else if (dayflag == beforyesterday) {
            date = DateUtil.getOffsetDate(DateUtil.getToday(), -2);
        }
        mModelIs24 = DateFormat.is24HourFormat(mContext);
        // Panels refresh in this order. setHeartView also fills the sport bar from the same
        // half-hour records, and showConnectStateView calls setStepCircleView again.
        setStepCircleView();
        setSleepView();
        setHeartView();
        bpLinerView();
        setBpView();
        showConnectStateView();
        showHeartView();
        showBottomView();
        // The SpO2 panel and its divider are hidden on every refresh.
        dismisschartView();
    }

    private void getDefault() {
        // Start on today; dayflag also starts at today, so the two agree before the first
        // updateAllView.
        date = DateUtil.getToday();
        isBinder = SpUtil.getBoolean(mContext, "ble_is_binder", true);
        account = SpUtil.getString(mContext, "info_account_name", "");
        mac = SpUtil.getString(mContext, "ble_last_connect_pwd", "");
    }

    private void initHeadView() {
        mHomeLeft.setBackgroundColor(getResources().getColor(R.color.vivitar_one));
        mHomeImgLeft.setVisibility(View.GONE);
        mHomeHeadTv.setText(mStrHomeTitle);
        // Tourists keep the history icon set but INVISIBLE, so it still takes layout space and
        // receives no taps.
        boolean isTourist =  SpUtil.getBoolean(mContext, "account_is_tourist", false);
        if (isTourist){
            mHomeImgRight.setImageResource(R.drawable.fgm_home_history);
            mHomeImgRight.setVisibility(View.INVISIBLE);
        }else {
            mHomeImgRight.setImageResource(R.drawable.fgm_home_history);
            mHomeImgRight.setContentDescription(getString(R.string.head_title_history));
            mHomeImgRight.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.head_tv_center)
    public void showdb() {
        // The screen opens only on the exact eighth tap. Further taps keep counting past 8 and do
        // nothing until onResume resets the counter.
        click++;
        if (click == ALL_CLICK_COUNT) {
            Intent intent = new Intent(mContext, ShowBackActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.head_img_right)
    public void showHistory() {
        Intent intent = new Intent(mContext, HistoryActivity.class);
        startActivity(intent);
    }

    private void setStepCircleView() {
        Logger.t(TAG).d("setStepCircleView");
        // Sport totals for the selected date. With no row, the ring and the text fall back to 0
        // and no animation runs.
        SportBean sportbean = SqlHelperUtil.getInstance(mContext).getSport(date);
        if (sportbean == null) {
            Logger.t(TAG).d("sport is null");
            currentStep.setText("0");
            homeCircleView.setInnerProgress(0);
            return;
        }
        int countStep = sportbean.getStepCount();
        currentStep.setText(countStep + "");
        if (sportbean != null) {
            UserBean user = SqlHelperUtil.getUserbean();
            String targetStr;
            if (user != null) {
                targetStr = user.getTargetStep();
                // The goal comes from the user's stored string; BaseUtil.getFloatValue turns it
                // into the divisor.
                targetStep = BaseUtil.getFloatValue(targetStr);
            }
            // Ratio of steps to goal: 6500 steps against a 10000 goal gives 0.65. The value is not
            // clamped here, so steps above the goal give more than 1.
            float progress = (float) countStep / targetStep;
            Logger.t(TAG).d("countStep=" + countStep + ",targetStep=" + targetStep + "运动进度=" + progress);
            homeCircleView.setInnerProgress(progress);
            // Replays the ring's circleProgress animation from 0 to 1 after the new value is set.
            homeObjecAnima.start();
        }
    }

    private void setSleepCircleView(List<SleepBean> sleepBeansList) {
        // Missing or empty sleep data shows 0 hours and clears the outer ring.
        if (sleepBeansList == null || sleepBeansList.isEmpty()) {
            Logger.t(TAG).d("sleep is null");
            currentSleep.setText("0");
            homeCircleView.setOutProgress(0);
            return;
        }
        float sumSleep = 0f;
        // getAllSleepTime is summed as minutes, which is why the total is divided by 60 for
        // display and the hour goal is multiplied by 60.
        for (int i = 0; i < sleepBeansList.size(); i++) {
            int sleep = sleepBeansList.get(i).getAllSleepTime();
            Logger.t(TAG).d("sleep," + sleep);
            sumSleep = sumSleep + sleep;
        }
        final int scale = 1;
        final float poistion = 60.0f;
        UserBean user = SqlHelperUtil.getUserbean();
        // Hours with one decimal: 450 minutes becomes 7.5.
        currentSleep.setText(BaseUtil.getPositionDouble(sumSleep / poistion, scale) + "");
        if (user == null) {
            return;
        }
        // An hour goal of 8 becomes 480 minutes. A zero or negative goal returns before the
        // division and leaves the outer ring at its previous value.
        float targetSleep = BaseUtil.getFloatValue(user.getTargetSleepTime()) * 60f;

        if (targetSleep <= 0)
            return;
        // 450 minutes against 480 gives 0.9375 for the outer ring.
        float sleepProgress = sumSleep / targetSleep;
        Logger.t(TAG).d("sumSleep=" + sumSleep + ",targetSleep=" + targetSleep + "运动进度=" + sleepProgress);
        homeCircleView.setOutProgress(sleepProgress);
    }

    private void setSleepView() {
        boolean mModelIs24 = DateFormat.is24HourFormat(mContext);
        // Sleep is looked up one day before the selected date. toHistoryView passes the same
        // offset to the sleep history screen, so both refer to the same night.
        String date1 = DateUtil.getOffsetDate(date, -1);
        List<SleepBean> sleeplist = SqlHelperUtil.getInstance(mContext).getSleepList(date1);
        setSleepCircleView(sleeplist);
        if (sleeplist == null || sleeplist.isEmpty()) {
            Logger.t(TAG).d("no sleep");
            homeSleepView.setSleepCurve("");
            sleepTimeTv.setText("");
            return;
        }
        Logger.t(TAG).d("have,spp=" + sleeplist.size());
        // Sorting uses SleepBean's own ordering. The first element supplies the fall-asleep time,
        // and the loop below leaves upTime at the last element's wake time.
        if (sleeplist.size() > 1)
            Collections.sort(sleeplist);

        String downTime, upTime;
        if (mModelIs24) {
            downTime = sleeplist.get(0).getSleepDown().getColck();
            upTime = sleeplist.get(0).getSleepUp().getColck();
        } else {
            downTime = sleeplist.get(0).getSleepDown().getColck12();
            upTime = sleeplist.get(0).getSleepUp().getColck12();
        }
        // Builds the curve code by putting "2" before each record's sleep line and one more at the
        // end. Two records give "2" + line1 + "2" + line2 + "2", which SleepCustomView receives as
        // one string.
        StringBuffer sleepBuffer = new StringBuffer();
        for (int i = 0; i < sleeplist.size(); i++) {
            sleepBuffer.append("2");
            sleepBuffer.append(sleeplist.get(i).getSleepLine());
            if (mModelIs24) {
                upTime = sleeplist.get(i).getSleepUp().getColck();
            } else {
                upTime = sleeplist.get(i).getSleepUp().getColck12();
            }
        }
        sleepBuffer.append("2");
        String sleepCurveCode = sleepBuffer.toString();
        homeSleepView.setSleepCurve(sleepCurveCode);
        // Shown as the first record's fall-asleep time to the last record's wake time, in 12- or
        // 24-hour form per the local setting.
        sleepTimeTv.setText(downTime + "-" + upTime);
        sleepObjectAnima.start();
    }

    /**
     * Called from setHeartView with the same half-hour records, which carry both a rate and a step
     * value.
     */
    private void setSportView(List<HalfHourRate> halfHourRatesSport) {
        if (halfHourRatesSport == null || halfHourRatesSport.isEmpty()) {
            mLargestSprotTv.setText(0 + "");
            sportBarView.setSportData(null, mModelIs24);
            mSporLasterLay.setVisibility(View.GONE);
            return;
        } else {
            mSporLasterLay.setVisibility(View.VISIBLE);
        }

        // 48 half-hour slots cover a day, and getHMValue / 30 picks the slot, so a value of 870
        // lands in slot 29. This treats the value as minutes since midnight. Two records in the
        // same slot keep the later one in list order.
        final int temp = 48;
        int stepCount = 0;
        int[] sportRate = new int[temp];
        for (int i = 0, max = halfHourRatesSport.size(); i < max; i++) {
            final int m = 30;
            int time = halfHourRatesSport.get(i).getTime().getHMValue();
            int step = halfHourRatesSport.get(i).getStepValue();
            // Tracks the largest single half-hour step value, shown as the peak activity text
            // rather than a daily total.
            if (step > stepCount)
                stepCount = step;

            sportRate[time / m] = step;
        }
        sportBarView.setSportData(sportRate, mModelIs24);
        mLargestSprotTv.setText(stepCount + "");
        sportObjectAnima.start();
    }

    private void setHeartView() {
        List<HalfHourRate> halfHourRates = SqlHelperUtil.getInstance(mContext).getHalfRate(date);
        setSportView(halfHourRates);
        if (halfHourRates == null || halfHourRates.isEmpty()) {
            heartRateView.setHeartData(null, mModelIs24);
            mHeartLasterLay.setVisibility(View.GONE);
            return;
        }
        // Same slotting as setSportView: minutes divided by 30 give one of 48 half-hour slots.
        final int m = 30; //一小时30*2=60
        mHeartLasterLay.setVisibility(View.VISIBLE);
        int lastestRate = 0;
        int temp = halfHourRates.size();
        String lastestTime = "";
        // one slot per half hour of the day
        int[] halfHourRatesData = new int[48];
        for (int i = 0; i < temp; i++) {
            int time = halfHourRates.get(i).getTime().getHMValue() / m;
            halfHourRatesData[time] = halfHourRates.get(i).getRate();
            // The latest rate and time come from the last record in list order with a nonzero
            // rate. Zero-rate records still fill their slot but do not move the latest reading.
            if (halfHourRatesData[time] != 0) {
                lastestRate = halfHourRatesData[time];
                if (mModelIs24) {
                    lastestTime = halfHourRates.get(i).getTime().getColck();
                } else {
                    lastestTime = halfHourRates.get(i).getTime().getColck12();
                }
            }
        }
        Logger.t(TAG).i("heart,date=" + date + "-" + Arrays.toString(halfHourRatesData));
        heartRateView.setHeartData(halfHourRatesData, mModelIs24);
        mLaterheartTv.setText(lastestRate + "bpm");
        mLasterHeartTimeTv.setText(mStrLaster + lastestTime);
        heartObjectAnima.start();
    }

    private void setBpView() {
        // Line drawing is turned off before data is set. With no readings, the view gets nulls and
        // the latest-reading row is hidden.
        bpView.isDrawLine(false);
        List<BPBean> bpBeansList = SqlHelperUtil.getInstance(mContext).getBP(date);
        if (bpBeansList == null || bpBeansList.isEmpty()) {
            bpView.setBPdata(null, null, null);
            mBPLasterLay.setVisibility(View.GONE);
            return;
        } else {
            mBPLasterLay.setVisibility(View.VISIBLE);
        }
        // Sorted by BPBean's ordering, then all three arrays are reversed together, so index i
        // still pairs a high value, a low value and a time. The element that sorting put first
        // ends at the last index, which feeds the last-reading texts.
        Collections.sort(bpBeansList);
        int[] highValue = new int[bpBeansList.size()];
        int[] lowValue = new int[bpBeansList.size()];
        String[] time = new String[bpBeansList.size()];
        for (int i = 0; i < highValue.length; i++) {
            highValue[i] = bpBeansList.get(i).getHighValue();
            lowValue[i] = bpBeansList.get(i).getLowValue();
            if (mModelIs24) {
                time[i] = bpBeansList.get(i).getTime().getColck();
            } else {
                time[i] = bpBeansList.get(i).getTime().getColck12();
            }
        }
        BaseUtil.reverseInt(highValue);
        BaseUtil.reverseInt(lowValue);
        BaseUtil.reverseStr(time);
        bpView.setBPdata(highValue, lowValue, time);
        // The early return above guarantees at least one reading, so length - 1 is never negative.
        mLaterBpTimeTv.setText(mStrLaster + time[time.length - 1]);
        mLaterBpTv.setText(highValue[highValue.length - 1] + "/" + lowValue[lowValue.length - 1] + "mmhg");
    }

    private void bpLinerView() {
        // The BP panel and its divider appear only after preferences record that a BP device has
        // been connected.
        boolean isHaveConnectBpDevice = SpUtil.getBoolean(mContext, "is_have_connect_bp_device", false);
        Logger.t(TAG).e("isHaveConnectBpDevice=" + isHaveConnectBpDevice);
        if (isHaveConnectBpDevice) {
            mBpLinerview.setVisibility(View.VISIBLE);
            mBpviewLine.setVisibility(View.VISIBLE);
        } else {
            mBpLinerview.setVisibility(View.GONE);
            mBpviewLine.setVisibility(View.GONE);
        }
    }


    private void showConnectStateView() {
        // Connection state comes from a stored flag, not from the broadcast itself, so connect and
        // disconnect broadcasts both just rerun this method. When disconnected, the read-progress
        // row is hidden as well.
        boolean isConnect = SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false);
        if (isConnect) {
            //若连接成功 怎不显示没有连接上的传感器 layout
            mDisconnectView.setVisibility(View.GONE);
        } else {
            mRelativelayoutReadState.setVisibility(View.GONE);
            mDisconnectView.setVisibility(View.VISIBLE);
        }
        // Also refreshes the step ring, which is why connection broadcasts update the steps too.
        setStepCircleView();
    }

    private void showHeartView() {
        boolean isShowHeartDetect = BleInfoUtil.isShowHeartDetect(mContext);
        if (isShowHeartDetect) {
            mLineartHeart.setVisibility(View.VISIBLE);
            mHeartLine.setVisibility(View.VISIBLE);
        } else {
            mLineartHeart.setVisibility(View.GONE);
            mHeartLine.setVisibility(View.GONE);
        }
    }

    private void showBottomView() {
        // More than 4 tiles wrap into 3 columns, so 5 tiles make rows of 3 and 2. Four or fewer
        // sit in one row with one column each.
        int size = getArrayList();
        if (size > 4) {
            mGridView.setNumColumns(3);
        } else {
            mGridView.setNumColumns(size);
        }
        mFuctionAdapter.notifyDataSetChanged();
        Logger.t(TAG).i("show bottom view,update data");
        // When the function tiles are shown, a flag is stored recording that they have been
        // displayed, and mLayoutWear is hidden in their place.
        boolean isShowNewView = BleInfoUtil.isShowNewView(mContext);
        if (isShowNewView) {
            SpUtil.saveBoolean(mContext, "is_have_show_bottom_view", true);
            mFunctionLine.setVisibility(View.VISIBLE);
            mLayoutFunction.setVisibility(View.VISIBLE);
            mLayoutWear.setVisibility(View.GONE);
        } else {
            mFunctionLine.setVisibility(View.GONE);
            mLayoutFunction.setVisibility(View.GONE);
            mLayoutWear.setVisibility(View.VISIBLE);
        }
    }

    private void dismisschartView() {
        mSpo2hLasterlayout.setVisibility(View.GONE);
        mSpo2hLine.setVisibility(View.GONE);
    }

    private void showChartView() {
        // SpO2 panel visibility follows the "fuction_sp" flag. When the flag is off, the method
        // returns before querying the database.
        boolean isShowSp = SpUtil.getBoolean(mContext, "fuction_sp", false);
        if (isShowSp) {
            mSpo2hLasterlayout.setVisibility(View.VISIBLE);
            mSpo2hLine.setVisibility(View.VISIBLE);
        } else {
            mSpo2hLasterlayout.setVisibility(View.GONE);
            mSpo2hLine.setVisibility(View.GONE);
        }
        if (!isShowSp) {
            return;
        }
        List<SpohHistoryBean> dateList = SqlHelperUtil.getInstance(mContext).getSpohHistoryListTenTest(date);
        // Spo2hUtil turns the stored history rows into maps with "value" and "time" keys, which
        // updateChartView reads.
        Spo2hUtil spo2hUtil = new Spo2hUtil(dateList);
        List<Map<String, Float>> list = spo2hUtil.getChartData();
        updateChartView(list);

    }

    private void updateChartView(List<Map<String, Float>> list) {
        // An empty list shows the no-data text instead of the chart.
        if (list != null && !list.isEmpty()) {
            mChartView.setVisibility(View.VISIBLE);
            mChartViewNoData.setVisibility(View.GONE);
        } else {
            mChartView.setVisibility(View.GONE);
            mChartViewNoData.setVisibility(View.VISIBLE);
        }

        LineData data = mChartView.getData();
        // The previous data set at index 0 is removed and replaced by a fresh one, so repeated
        // refreshes do not stack lines.
        ILineDataSet set = data.getDataSetByIndex(0);
        if (set != null) {
            data.removeDataSet(0);
        }
        set =createSet();
        data.addDataSet(set);


        // Slots are 10 minutes each, starting at 22:00. Only indexes below 60 are filled, which
        // covers 22:00 through 07:59; readings outside that window are dropped.
        float[] points1 = new float[61];
        float[] pointsTime = new float[61];
        for (int i = 0; i < list.size(); i++) {
            float spValue = list.get(i).get("value");
            float timevalue = list.get(i).get("time");

            //每天分钟从00:00-23:59,0表示00:00.1index为10min,递增1
            // 22:00是此时间的历史数据绘图最左侧的时间，60为小数据的总量
            final int zero = 22 * 60;
            // Shift the minute of day so 22:00 becomes 0, wrap past midnight, then divide by 10.
            // 22:30 (1350) gives (1350+1440-1320)%1440/10 = 3, and 01:00 (60) gives 180/10 = 18.
            int index = ((int) timevalue + 24 * 60 - zero) % (24 * 60) / 10;//获取计算后位于X轴哪一位，每10分钟为最小单位

            if (index < 60) {
                // 0 marks an empty slot. A slot with several readings keeps the lowest value
                // together with its own time.
                if (points1[index] == 0.0f) {
                    points1[index] = spValue;
                    pointsTime[index] = timevalue;
                } else {
                    if (spValue < points1[index]) {
                        points1[index] = spValue;
                        pointsTime[index] = timevalue;
                    }
                }
            }
        }

        for (int i = 0; i < points1.length; i++) {
            // Empty slots and values below 1 are skipped, so the line connects only slots that
            // hold a reading.
            if (points1[i] < 1) {

                continue;
            }
            Entry entry = new Entry(i, points1[i]);
            // The raw minute of day travels with each entry as its data object.
            entry.setData(pointsTime[i]);
            data.addEntry(entry, 0);
        }

        int max = 60;
        int min = 0;
        // min and max are the first and last filled slots. Used as x-axis margins, they keep the
        // axis spanning 0 to 60: readings in slots 3 to 18 give spaceMin 3 and spaceMax 42. With
        // no readings, min stays 0 and max stays 60, so spaceMax is 0.
        for (int i = 0; i < points1.length; i++) {
            if (points1[i] > 1) {
                min = i;
                break;
            }
        }
        for (int i = points1.length - 1; i > 0; i--) {
            if (points1[i] > 1) {
                max = i;
                break;
            }
        }
        Logger.t(TAG).i("max=" + max + ",min=" + min);
        mChartView.getXAxis().setSpaceMin(min);
        // A single filled slot makes min equal max; spaceMax is then 0 instead of 60 minus that
        // slot.
        if (min == max)
            mChartView.getXAxis().setSpaceMax(0);
        else
            mChartView.getXAxis().setSpaceMax(60 - max);

        // The data is set again and every layer is notified so the new entries are measured and
        // drawn. The view is then zoomed back to fit, and the X animation replays.
        mChartView.setData(data);

        data.notifyDataChanged();

        mChartView.animateX(DURATION_ANIMATION);
        mChartView.fitScreen();
        mChartView.notifyDataSetChanged();
        mChartView.invalidate();
    }

    private void setGridView() {
        // The adapter shares mGridArraylist; the list stays empty until showBottomView calls
        // getArrayList.
        mFuctionAdapter = new FuctionAdatper(mContext, mGridArraylist);
        mGridView.setOnItemClickListener(this);
        mGridView.setAdapter(mFuctionAdapter);
    }

    /**
     * Rebuilds the tile list from preference flags in a fixed order (heart, BP, SpO2, ftg, women
     * detail) and returns its size. The women tile needs both its own flag and the connected-watch
     * flag.
     */
    private int getArrayList() {
        boolean isShowFunctionHeart = SpUtil.getBoolean(mContext, "is_have_fuction_heart_detect", false);
        boolean isShowBp = SpUtil.getBoolean(mContext, "fuction_bp", false);
        boolean isShowSp = SpUtil.getBoolean(mContext, "fuction_sp", false);
        boolean isShowFtg = SpUtil.getBoolean(mContext, "fuction_ftg", false);
        boolean isShowWomenDetail = SpUtil.getBoolean(mContext, "fuction_womendetail", false);
        boolean isHaveConnectWatch = SpUtil.getBoolean(mContext, "fuction_have_connect_watch", false);

        // Cleared in place rather than replaced, because the adapter holds this same list.
        if (mGridArraylist != null && !mGridArraylist.isEmpty())
            mGridArraylist.clear();

        if (isShowFunctionHeart) {
            Map<String, Integer> map = new HashMap<>();
            map.put("imageid", R.drawable.fgm_home_function_heart);
            map.put("wordid", R.string.fgm_home_heart);
            // The position value is a fixed code per function, independent of where the tile ends
            // up in the grid.
            map.put("position", 0);
            mGridArraylist.add(map);
        }

        if (isShowBp) {
            Map<String, Integer> map = new HashMap<>();
            map.put("imageid", R.drawable.fgm_home_function_bp);
            map.put("wordid", R.string.fgm_home_bp);
            map.put("position", 1);
            mGridArraylist.add(map);
        }

        if (isShowSp) {
            Map<String, Integer> map = new HashMap<>();
            map.put("imageid", R.drawable.fgm_home_function_sp);
            map.put("wordid", R.string.fgm_home_spo2h);
            map.put("position", 2);
            mGridArraylist.add(map);
        }

        if (isShowFtg) {
            Map<String, Integer> map = new HashMap<>();
            map.put("imageid", R.drawable.fgm_home_function_ftg);
            map.put("wordid", R.string.head_title_ftg_detect);
            map.put("position", 3);
            mGridArraylist.add(map);
        }

        if (isShowWomenDetail && isHaveConnectWatch) {
            Map<String, Integer> map = new HashMap<>();
            map.put("imageid", R.drawable.fgm_home_function_women);
            map.put("wordid", R.string.head_title_women);
            map.put("position", 4);
            mGridArraylist.add(map);
        }
        Logger.t(TAG).i("mGridArraylist.size()=" + mGridArraylist.size());
        return mGridArraylist.size();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = null;
        // The grid index is mapped back to the function code because hidden tiles shift positions.
        // With only the BP and ftg tiles shown, grid index 1 holds code 3.
        int positiontemp = mGridArraylist.get(position).get("position");
        switch (positiontemp) {
            case 0:
                intent = new Intent(mContext, HeartDetectActivity.class);
                break;

            case 1:
                intent = new Intent(mContext, BPDetectActivity.class);
                break;

            case 2:
                intent = new Intent(mContext, SPDetectActivity.class);
                break;

            case 3:
                intent = new Intent(mContext, FtgDetectActivity.class);
                break;

            case 4:
                // The women tile opens the settings screen when no stored record exists or its
                // status is NONE, and the detail screen otherwise.
                WomenBean womenBean = SqlHelperUtil.getInstance(mContext).getWomen();
                WomenStatus womenStatus = WomenStatus.NONE;
                if (womenBean != null) {
                    womenStatus = WomenStatus.getStatusByValue(womenBean.getWomenstatus());
                }
                if (womenStatus == WomenStatus.NONE) {
                    intent = new Intent(mContext, SettingPerWomenActivity.class);
                } else {
                    intent = new Intent(mContext, WomenDetailActivity.class);
                }
                break;
        }

        startActivity(intent);
    }

    @OnClick({R.id.fragment_home_tv_today, R.id.fragment_home_tv_yesterday, R.id.fragment_home_tv_beforeyesterday})
    public void onClickEvent(View view) {

        // Every tab is reset to the unselected colour with its marker image hidden, then the
        // tapped one is highlighted.
        todayTv.setTextColor(mColorUnseclect);
        yestodayTv.setTextColor(mColorUnseclect);
        beforeyesterdayTv.setTextColor(mColorUnseclect);
        moveImg0.setVisibility(View.INVISIBLE);
        moveImg1.setVisibility(View.INVISIBLE);
        moveImg2.setVisibility(View.INVISIBLE);

        switch (view.getId()) {
            case R.id.fragment_home_tv_today:
                todayTv.setTextColor(mColorSeclect);
                moveImg0.setVisibility(View.VISIBLE);
                date = DateUtil.getToday();
                dayflag = today;
                break;
            case R.id.fragment_home_tv_yesterday:
                yestodayTv.setTextColor(mColorSeclect);
                moveImg1.setVisibility(View.VISIBLE);
                date = DateUtil.getOffsetDate(DateUtil.getToday(), -1);
                dayflag = yesterday;
                break;
            case R.id.fragment_home_tv_beforeyesterday:
                beforeyesterdayTv.setTextColor(mColorSeclect);
                moveImg2.setVisibility(View.VISIBLE);
                date = DateUtil.getOffsetDate(DateUtil.getToday(), -2);
                dayflag = beforyesterday;
                break;
            default:
                break;
        }
        updateAllView();
    }

    @OnClick(R.id.fragment_home_disconnectview)
    public void disconnect() {
        // Tapping the not-connected banner opens the BLE scan screen.
        Intent intent = new Intent(mContext, BleScanActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.fragment_home_lay_sport, R.id.fragment_home_lay_sleep, R.id.fragment_home_lay_bp,
            R.id.fragment_home_lay_heart, R.id.fragment_home_lay_spo2h, R.id.fragment_home_spo2hview})
    public void toHistoryView(View view) {
        // date is recomputed from dayflag before the intents are built, so a history screen opened
        // after midnight gets the current calendar day for the tab.
        switch (dayflag) {
            case 0: // today
                date = DateUtil.getToday();
                break;
            case 1: // yesterday
                date = DateUtil.getOffsetDate(DateUtil.getToday(), -1);
                break;
            case 2: // the day before yesterday
                date = DateUtil.getOffsetDate(DateUtil.getToday(), -2);
                break;
        }
        switch (view.getId()) {
            case R.id.fragment_home_lay_sport:
                Intent intent4 = new Intent(mContext, SportHistroyActivity.class);
                intent4.putExtra("day", date);
                startActivity(intent4);
                break;
            case R.id.fragment_home_lay_sleep:
                Intent intent3 = new Intent(mContext, SleepHistroyActivity.class);
                intent3.putExtra("day", DateUtil.getOffsetDate(date, -1));//取昨天的睡眠
                startActivity(intent3);
                break;
            case R.id.fragment_home_lay_bp:
                Intent intent2 = new Intent(mContext, BPHistoryActivity.class);
                intent2.putExtra("day", date);
                startActivity(intent2);
                break;
            case R.id.fragment_home_lay_heart:
                Intent intent1 = new Intent(mContext, HeartHistoryActivity.class);
                intent1.putExtra("day", date);
                startActivity(intent1);
                break;
            case R.id.fragment_home_lay_spo2h:
            case R.id.fragment_home_spo2hview:
                Intent intent5 = new Intent(mContext, Spo2hHistoryActivity.class);
                intent5.putExtra("day", date);
                startActivity(intent5);
                break;
        }
    }

    private void registerLocalBroadCaster() {
        Logger.t(TAG).i("注册监听");
        // Registered through the activity context taken in onCreateView; onDestroy unregisters the
        // same receiver object.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(homeFragment, getFilter());
    }

    private void unRegisterLocalBroadCaster() {
        Logger.t(TAG).i("取消监听");
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(homeFragment);
    }

    /**
     * Actions match the string checks in the receiver. An action added here without a branch there
     * is delivered but ignored.
     */
    private IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("bbc_connecting_device_success");
        filter.addAction("bbc_disconnected_device_success");
        filter.addAction("original_date_update");
        filter.addAction("read_current_sport_oprate");
        filter.addAction("read_device_data_start");
        filter.addAction("read_device_data_finish");
        return filter;
    }

    private void saveSport(int step) {
        // Stores the given step count against the system's current date and the last connected
        // address, tagged with the user's account. Without a stored user, nothing is saved. The
        // TimeBean is saved before the SportBean built from it.
        TimeBean tb = new TimeBean(TimeBean.getSysYear(), TimeBean.getSysMonth(), TimeBean.getSysDay());
        boolean isBind = SpUtil.getBoolean(mContext, "ble_is_binder", false);
        String lastDevice = SpUtil.getString(mContext, "ble_last_connect_address", "");
        UserBean user = SqlHelperUtil.getUserbean();
        if (user == null) {
            return;
        }
        String mAccount = user.getAccount();
        SportBean sb = new SportBean(mAccount, tb, step, lastDevice, isBind);
        tb.save();
        sb.save();

    }

    /**
     * LocalBroadcastManager delivers on the main thread, so this receiver can touch views
     * directly. Each action is checked independently.
     */
    private final BroadcastReceiver homeFragment = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("bbc_connecting_device_success")) {
                Logger.t(TAG).i("连接上了");
                showConnectStateView();
            }
            if (action.equals("bbc_disconnected_device_success")) {
                Logger.t(TAG).i("断开了");
                showConnectStateView();
            }
            if (action.equals("original_date_update")) {
                updateAllView();
            }

            if (action.equals("read_current_sport_oprate")) {
                Logger.t(TAG).i("读取到当天的计步");
                // The raw command bytes are decoded by SportHandler into a step count, which is
                // stored for today whatever tab is selected.
                byte[] step = intent.getByteArrayExtra("ble_cmd");
                int stepvalue = SportHandler.getSportByValue(step);
                saveSport(stepvalue);

                // The ring and text change only while today is on screen, since the value belongs
                // to today. Progress is steps over goal, for example 3000/10000 = 0.3, with no
                // animation restart.
                if (dayflag == today) {
                    currentStep.setText(stepvalue + "");
                    UserBean user = SqlHelperUtil.getUserbean();
                    String targetStr;
                    if (user != null) {
                        targetStr = user.getTargetStep();
                        targetStep = BaseUtil.getFloatValue(targetStr);
                    }
                    float progress = stepvalue / targetStep;
                    homeCircleView.setInnerProgress(progress);
                }
            }

            if (action.equals("read_device_data_start")) {
                Logger.t(TAG).i("数据读取开始");
                mRelativelayoutReadState.setVisibility(View.VISIBLE);
                mReadStateTv.setText(mIsReading);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            if (action.equals("read_device_data_finish")) {
                Logger.t(TAG).i("数据读取结束");
                mReadStateTv.setText(mEndReading);
                mProgressBar.setVisibility(View.GONE);
                // After a finished read, the status text stays for 2000 ms, then the whole
                // read-state row is hidden. The Handler posts to the looper of the thread running
                // onReceive.
                Handler handler = new Handler();
                final int delayMillis = 2000;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRelativelayoutReadState.setVisibility(View.GONE);
                    }
                }, delayMillis);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregister only if onCreateView got far enough to inflate and register, matching the
        // one-time registration there.
        if (homeRootView != null) {
            unRegisterLocalBroadCaster();
        }
        super.onDestroy();
    }
}
