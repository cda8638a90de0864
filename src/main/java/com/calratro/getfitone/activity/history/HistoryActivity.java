/*
 * Shows step, sleep and heart-rate history charts, plus a blood-pressure chart when a BP device
 * has been connected, for a week, month or year period picked on three tabs. initData reads the
 * stored account name, builds the bar animators, sets the BP view's visibility and fetches week
 * data. Each fetch cancels the previous subscriber and shows the progress bar. A successful
 * response has each non-empty list sorted and turned into value arrays and mm-dd labels for its
 * chart. The animators must exist before any response arrives, because the chart setters start
 * them.
 */
package com.calratro.getfitone.activity.history;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.modle.HistoryBean;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.view.HistoryBarView;
import com.calratro.getfitone.view.HistoryBpView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

import rx.Subscriber;

public class HistoryActivity extends BaseActivity {

    private static final String TAG = "HistoryActivity";
    /**
     * Page label handed to the base class's onResume/onPause overloads in the lifecycle methods
     * below.
     */
    private static final String TAG_UMENT = "历史数据展示主界面";
    @BindView(R.id.history_sportview)
    HistoryBarView mHistorySport;
    @BindView(R.id.history_sleepview)
    HistoryBarView mHistorySleep;
    @BindView(R.id.history_heartview)
    HistoryBarView mHistoryHeart;
    @BindView(R.id.history_bpview)
    HistoryBpView mHistoryBp;


    @BindView(R.id.history_type_week)
    TextView mTypeWeek;
    @BindView(R.id.history_type_month)
    TextView mTypeMonth;
    @BindView(R.id.history_type_year)
    TextView mTypeYear;

    @BindView(R.id.history_tab)
    LinearLayout mHistoryTable;
    @BindView(R.id.history_progress)
    ProgressBar mProgress;
    @BindString(R.string.head_title_history)
    String mStrHeadTitle;
    @BindString(R.string.command_network_err)
    String mNetworkErr;
    /**
     * The activity itself serves as the context for inflating, preferences and toasts.
     */
    private Context mContext = this;
    /**
     * Stays empty until initData reads the stored account name; every fetch sends it.
     */
    private String username = "";
    private static final String TYPE_MONTH = "month";
    private static final String TYPE_WEEK = "week";
    private static final String TYPE_YEAR = "year";
    /**
     * Starts as week, so the first fetch asks for week data; tab taps overwrite it.
     */
    private String selectType = TYPE_WEEK;
    /**
     * Subscriber of the request in flight, kept so the next fetch or onDestroy can unsubscribe it;
     * null before the first fetch.
     */
    private Subscriber<Response<HistoryBean>> mHistorySubscriber;


    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_history, null);
    }

    @Override
    public void initData() {
        initHeadView(mStrHeadTitle);

        // Must run before setDefaultView: the chart setters call start() on these animators, which
        // would be null otherwise.
        setAnimationProperty();
        // Read before setDefaultView because getData sends it; falls back to an empty string if
        // nothing is stored.
        username = SpUtil.getString(mContext, "info_account_name", "");
        setDefaultView();
    }


    /**
     * BP visibility is decided once here; tab taps do not re-check it.
     */
    private void setDefaultView() {
        bpLinerView();
        getData(selectType);
    }

    /**
     * Resets all three tab labels to the background color, then whitens the tapped one and swaps
     * the tab strip's left, middle or right background to match. An unknown id leaves selectType
     * unchanged and still refetches.
     */
    @OnClick({R.id.history_type_week, R.id.history_type_month, R.id.history_type_year})
    public void onTypeClick(View view) {
        int id = view.getId();
        mTypeWeek.setTextColor(getResources().getColor(R.color.app_background));
        mTypeMonth.setTextColor(getResources().getColor(R.color.app_background));
        mTypeYear.setTextColor(getResources().getColor(R.color.app_background));
        switch (id) {
            case R.id.history_type_week:
                selectType = TYPE_WEEK;
                mHistoryTable.setBackground(getResources().getDrawable(R.drawable.history_tab_left));
                mTypeWeek.setTextColor(getResources().getColor(R.color.white));

                break;
            case R.id.history_type_month:
                selectType = TYPE_MONTH;
                mTypeMonth.setTextColor(getResources().getColor(R.color.white));
                mHistoryTable.setBackground(getResources().getDrawable(R.drawable.history_tab_middle));

                break;
            case R.id.history_type_year:
                selectType = TYPE_YEAR;
                mHistoryTable.setBackground(getResources().getDrawable(R.drawable.history_tab_right));
                mTypeYear.setTextColor(getResources().getColor(R.color.white));

                break;

            default:
                break;
        }
        // Every tap refetches, even on the tab already selected. A fetch still running is
        // cancelled first.
        getData(selectType);
    }

    /**
     * Hides the progress bar only in onError or onNext; onCompleted leaves it alone.
     */
    private void getData(String type) {
        mProgress.setVisibility(View.VISIBLE);
        // Cancelling the old request keeps a late response for the previous period from redrawing
        // the charts over the new one.
        if (mHistorySubscriber != null) {
            mHistorySubscriber.unsubscribe();
        }
        Subscriber<Response<HistoryBean>> responseSubscriber = new Subscriber<Response<HistoryBean>>() {

            @Override
            public void onCompleted() {
                Logger.t(TAG).i("complete");
            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).i("err=" + e.getLocalizedMessage());
                Toast.makeText(mContext, mNetworkErr, Toast.LENGTH_LONG).show();
                mProgress.setVisibility(View.GONE);
            }

            @Override
            public void onNext(Response<HistoryBean> response) {
                Logger.t(TAG).i("next=" + String.valueOf(response.body()));
                // On a non-success status the charts keep their previous data and only a toast is
                // shown.
                if (response.isSuccessful()) {
                    setData(response.body());
                } else {
                    Toast.makeText(mContext, mNetworkErr, Toast.LENGTH_LONG).show();
                }
                // Runs in both branches, so the bar disappears whether or not the data was drawn.
                mProgress.setVisibility(View.GONE);
            }
        };
        // Stored before the request starts, so a tap or onDestroy that comes right away can still
        // cancel it.
        mHistorySubscriber = responseSubscriber;
        CHttpUtilCommon.getInstance().getHistoryData(username, type, responseSubscriber);
    }

    /**
     * 绘制数据
     *
     * @param body 历史数据对象
     */
    private void setData(HistoryBean body) {
        Logger.t(TAG).i("setData");
        // A missing body leaves every chart as it was; the caller still hides the progress bar.
        if (body == null) {
            return;
        }
        List<HistoryBean.SportHistoryBean> sportHistory = body.getSportHistory();
        // Null or empty series are skipped, so that chart keeps what it drew for the previously
        // selected period. Sorting is in place and uses the beans' own compareTo.
        if (sportHistory != null && !sportHistory.isEmpty()) {
            Collections.sort(sportHistory); //排序一下
            setHistorySport(sportHistory);
        }
        List<HistoryBean.SleepHistoryBean> sleepHistory = body.getSleepHistory();
        if (sleepHistory != null && !sleepHistory.isEmpty()) {
            Collections.sort(sleepHistory); //排序一下
            setHistorySleep(sleepHistory);
        }
        List<HistoryBean.HeartHistoryBean> heartHistory = body.getHeartHistory();
        if (heartHistory != null && !heartHistory.isEmpty()) {
            Collections.sort(heartHistory); //排序一下
            setHistoryheart(heartHistory);
        }
        List<HistoryBean.BloodHistoryBean> bloodHistory = body.getBloodHistory();
        if (bloodHistory != null && !bloodHistory.isEmpty()) {
            Collections.sort(bloodHistory); //排序一下
            setHistoryBp(bloodHistory);
        }

    }

    /**
     * 根据是否连接过血压设备显示或隐藏血压视图
     */
    private void bpLinerView() {
        // Defaults to false, so the BP view stays hidden until the connection flag has been saved;
        // setHistoryBp still fills it while hidden.
        boolean isHaveConnectBpDevice = SpUtil.getBoolean(mContext, "is_have_connect_bp_device", false);
        Logger.t(TAG).e("isHaveConnectBpDevice=" + isHaveConnectBpDevice);
        if (isHaveConnectBpDevice) {
            mHistoryBp.setVisibility(View.VISIBLE);
        } else {
            mHistoryBp.setVisibility(View.GONE);
        }
    }

    /**
     * 绘制步数历史数据
     *
     * @param sportHistory
     */
    private void setHistorySport(List<HistoryBean.SportHistoryBean> sportHistory) {
        String subreback = getResources().getString(R.string.fgm_home_steps);
        int size = sportHistory.size();
        float[] step = new float[size];
        String[] day = new String[size];
        // Index j pairs each value with its own date label, so both arrays keep the sorted order.
        for (int j = 0; j < size; j++) {
            step[j] = BaseUtil.getFloatValue(sportHistory.get(j).getStep());
            day[j] = getSubString(sportHistory.get(j).getDate());
        }
        Logger.t(TAG).i("setHistorySport,step=" + Arrays.toString(step));
        Logger.t(TAG).i("setHistorySport,day=" + Arrays.toString(day));
        mHistorySport.setData(step, day, subreback, HistoryBarView.HistoryViewItem.SPORT);
        sportObjectAnima.start();
    }

    /**
     * 绘制睡眠历史数据
     *
     * @param sleepList
     */
    private void setHistorySleep(List<HistoryBean.SleepHistoryBean> sleepList) {
        String subreback = getResources().getString(R.string.fgm_home_sleep);
        int size = sleepList.size();
        float[] sleep = new float[size];
        String[] day = new String[size];
        for (int j = 0; j < size; j++) {
            // Plots the sum of deep and light sleep per record; the next line then passes that sum
            // through BaseUtil.getPositionDouble with 1.
            sleep[j] = BaseUtil.getFloatValue(sleepList.get(j).getDeep()) + BaseUtil.getFloatValue(sleepList.get(j).getLight());
            sleep[j] = (float) BaseUtil.getPositionDouble(sleep[j], 1);
            day[j] = getSubString(sleepList.get(j).getDate());
        }
        mHistorySleep.setData(sleep, day, subreback, HistoryBarView.HistoryViewItem.SLEEP);
        sleepObjectAnima.start();
    }


    /**
     * 绘制心率历史数据
     *
     * @param heartList
     */
    private void setHistoryheart(List<HistoryBean.HeartHistoryBean> heartList) {
        // Same pattern as the step chart: one value and one mm-dd label per record.
        String subreback = getResources().getString(R.string.fgm_home_rate);
        int size = heartList.size();
        float[] heart = new float[size];
        String[] day = new String[size];
        for (int j = 0; j < size; j++) {
            heart[j] = BaseUtil.getFloatValue(heartList.get(j).getDayHeart());
            day[j] = getSubString(heartList.get(j).getDate());
        }
        mHistoryHeart.setData(heart, day, subreback, HistoryBarView.HistoryViewItem.HEART);
        heartObjecAnima.start();
    }

    /**
     * 绘制血压历史数据
     *
     * @param bloodHistory
     */
    private void setHistoryBp(List<HistoryBean.BloodHistoryBean> bloodHistory) {
        // Systolic and diastolic go in as ints, and unlike the three bar charts no animator runs
        // for this view.
        int size = bloodHistory.size();
        int[] bpHigh = new int[size];
        int[] bpLow = new int[size];
        String[] bpDate = new String[size];
        for (int j = 0; j < size; j++) {
            bpHigh[j] = BaseUtil.getInterValue(bloodHistory.get(j).getSystolic());
            bpLow[j] = BaseUtil.getInterValue(bloodHistory.get(j).getDiastolic());
            bpDate[j] = getSubString(bloodHistory.get(j).getDate());
        }
        Logger.t(TAG).i("bpHistory,bpHigh=" + Arrays.toString(bpHigh));
        Logger.t(TAG).i("bpHistory,bpLow=" + Arrays.toString(bpLow));
        Logger.t(TAG).i("bpHistory,bpDate=" + Arrays.toString(bpDate));
        mHistoryBp.setData(bpHigh, bpLow, bpDate);
    }

    /**
     * Each animator drives the view's barAnimaProgress property from 0 to 1, which ObjectAnimator
     * reaches through a setBarAnimaProgress setter on HistoryBarView. Restarting after setData
     * replays the bars from zero for each new period.
     */
    ObjectAnimator sportObjectAnima;
    ObjectAnimator heartObjecAnima;
    ObjectAnimator sleepObjectAnima;
    final int DURATION_ANIMATION =1000;
    /**
     * 初始化步数、心率、睡眠历史图表的动画
     */
    private void setAnimationProperty() {
        // The three charts use different easing: accelerate for steps, linear for heart rate,
        // accelerate-decelerate for sleep.
        sportObjectAnima = ObjectAnimator.ofFloat(mHistorySport, "barAnimaProgress", 0, 1)
                .setDuration(DURATION_ANIMATION);
        sportObjectAnima.setInterpolator(new AccelerateInterpolator());

        heartObjecAnima = ObjectAnimator.ofFloat(mHistoryHeart, "barAnimaProgress", 0, 1)
                .setDuration(DURATION_ANIMATION);
        heartObjecAnima.setInterpolator(new LinearInterpolator());

        sleepObjectAnima = ObjectAnimator.ofFloat(mHistorySleep, "barAnimaProgress", 0, 1)
                .setDuration(DURATION_ANIMATION);
        sleepObjectAnima.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * 日期不少于十位时截取：yyyy-mm-dd截取mm-dd，否则原样返回
     *
     * @param strDate 输入的yyyy-mm-dd日期
     * @return mm-dd或原字符串
     */
    private String getSubString(String strDate) {
        // Any string of ten or more characters is cut to indices 5 through 9, so text after the
        // day, such as a time, is dropped. A null date throws NullPointerException.
        if (strDate.length() >= 10) {
            return strDate.substring(5, 10);
        } else
            return strDate;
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

    @Override
    public void onDestroy() {
        // Unsubscribing before super keeps a late response from touching views or showing a toast
        // after the activity is torn down.
        if (mHistorySubscriber != null) {
            mHistorySubscriber.unsubscribe();
        }
        super.onDestroy();
    }
}
