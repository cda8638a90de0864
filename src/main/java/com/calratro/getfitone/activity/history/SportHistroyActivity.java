/*
 * Shows one day's step history: it reads the half-hour step records for the date given in the
 * "day" intent extra, drops today's records later than the current clock time, sorts them, and
 * fills a 48-slot bar chart, a per-record list, and the step, distance and calorie totals. The
 * left and right arrows move the date by one day and reload through getSportView, and the right
 * arrow stays disabled while today is shown. The step, distance and burn headers only change which
 * value the shared list adapter displays. mSportDateList is the list object that adapter holds, so
 * each reload clears and refills it in place. The share button captures the history layout to an
 * image file and opens a share dialog on it.
 */
package com.calratro.getfitone.activity.history;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.adapter.DividerItemDecoration;
import com.calratro.getfitone.adapter.HistorySportBaseAdapter;
import com.calratro.getfitone.adapter.LinearLayoutManager;
import com.calratro.getfitone.config.SputilVari;
import com.calratro.getfitone.modle.HalfHourRate;
import com.calratro.getfitone.modle.SportBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.ImageUtils;
import com.calratro.getfitone.util.LButil;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.util.SportUtil;
import com.calratro.getfitone.view.SportBarView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @description 历史数据界面
 */
public class SportHistroyActivity extends BaseActivity {

    private final static String TAG = SportHistroyActivity.class.getSimpleName();
    /**
     * Page label passed, together with this activity, to BaseActivity's two-argument onResume and
     * onPause.
     */
    private final static String TAG_UMENT = "运动主界面";
    private Context mContext = this;

    @BindView(R.id.history_sport_date)
    TextView mDateTv;
    @BindView(R.id.history_sport_state)
    TextView mState;
    @BindView(R.id.history_sport_sportview)
    SportBarView sportCustomView;
    @BindView(R.id.sleep_top_right)
    ImageView mDayRightImg;

    /**
     * Rows for the list, one map per half-hour record, with the keys "time", "value_step",
     * "value_dis" and "value_burn". The adapter is built on this same object, so the code only
     * clears it and adds to it and never replaces it.
     */
    private List<Map<String, String>> mSportDateList = new ArrayList<>();

    @BindView(R.id.history_sport_steps)
    TextView mStepTv;
    @BindView(R.id.history_sport_distances)
    TextView mDistanceTv;
    @BindView(R.id.history_sport_burneds)
    TextView mBurnTv;

    @BindView(R.id.history_sport_list)
    RecyclerView mSportList;

    public enum SportListItem {
        STEP, DISTANCE, BURN
    }

    /**
     * These defaults stay in place unless the stored user has a non-empty stature; then
     * setDefaultView replaces both from the user record. height feeds every distance and calorie
     * conversion, and targetStes feeds the goal message.
     */
    float height = 175;
    int targetStes = 10000;

    /**
     * The day shown, as a string. It is compared with equals against DateUtil.getToday() and
     * yesterDay, so it must be in the same format they produce.
     */
    String date;
    /**
     * Computed once in setDefaultView; onClickRight uses it to know when a forward step lands on
     * today.
     */
    String yesterDay;
    String mac;
    boolean isBinder;
    SportListItem sportType;
    HistorySportBaseAdapter sportListAdaper;

    ObjectAnimator sportObjectAnima;
    /**
     * Bar animation length in milliseconds; progress runs from 0 to 1 over this time.
     */
    final int DURATION_ANI_SPROT = 1000;

    @BindColor(R.color.vivitar_two)
    int sleepBackColor;
    @BindColor(R.color.vivitar_two)
    int stepSelectColor;
    @BindColor(R.color.history_sport_select_distance)
    int distanceSelectColor;
    @BindColor(R.color.history_sport_select_kcal)
    int kcalSelectColor;
    @BindColor(R.color.history_sport_burns_unselect)
    int UnSelectColor;

    @BindView(R.id.history_sport_layout)
    LinearLayout sporthistoryview;

    @BindString(R.string.head_title_history_sport)
    String mStrHeadTitle;

    @BindString(R.string.history_sport_steps)
    String mStrSteps;
    @BindString(R.string.history_sport_distances)
    String mStrdistance;
    @BindString(R.string.history_sport_burns)
    String mStrBurns;
    @BindString(R.string.history_sport_state)
    String mStringAimSport;
    @BindString(R.string.history_sport_state_comlepte)
    String mStringAimSportFinish;
    @BindString(R.string.fgm_home_step_unit)
    String unitStep;

    /**
     * isOpenInch selects miles instead of km for distances. mModelIs24 selects 24-hour or 12-hour
     * time labels for both the chart and the list.
     */
    boolean isOpenInch = false;
    boolean mModelIs24 = true;

    @Override
    public View initVew() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_history_sport, null);

        return view;
    }

    @Override
    public void initData() {
        initHeadView(mStrHeadTitle);
        baseImgRight.setVisibility(View.INVISIBLE);
        baseImgRight.setImageResource(R.drawable.app_share);
        mHeadLayout.setBackgroundColor(sleepBackColor);
        sportCustomView.setNullPaintColor(getResources().getColor(R.color.white));
        isOpenInch = SpUtil.getBoolean(mContext, "is_open_fuction_inch", false);
        mModelIs24 = DateFormat.is24HourFormat(mContext);
        // The unit and clock flags and the animator must be set before setDefaultView, because it
        // loads and draws the first day with them.
        setPropertyAnimation();
        setDefaultView();

    }

    /**
     * 初始默认view
     */
    private void setDefaultView() {
        sportType = SportListItem.STEP;
        // The "day" extra must be present, because equals is called on date just below.
        date = getIntent().getStringExtra("day");

        yesterDay = DateUtil.getYesterday();

        mDateTv.setText(date);

        // When the screen opens on today there is no later day, so the forward arrow starts
        // disabled and grey.
        if (date.equals(DateUtil.getToday())) {
            mDayRightImg.setEnabled(false);
            mDayRightImg.setImageResource(R.drawable.healthrepo_see_right_gray);
        }

        isBinder = SpUtil.getBoolean(mContext, "ble_is_binder", true);
        mac = SpUtil.getString(mContext, "ble_last_connect_address", "");

        // Steps is the default selection, matching sportType above and the adapter built in
        // initRecyleView.
        mStepTv.setTextColor(stepSelectColor);
        mStepTitleTv.setTextColor(stepSelectColor);

        UserBean userbean = SqlHelperUtil.getUserbean();
        // 获取身高和目标步数
        if (userbean != null) {
            String stature = userbean.getStature();
            String targetStep = userbean.getTargetStep();
            // Height and target steps are both taken only when stature is non-empty; otherwise 175
            // and 10000 remain.
            if (!TextUtils.isEmpty(stature)) {
                height = BaseUtil.getFloatValue(stature);
                targetStes = BaseUtil.getInterValue(targetStep);

            }
        }
        // The adapter must exist before getSportView runs, because changeView calls
        // notifyDataSetChanged on it.
        initRecyleView();
        getSportView(date);
    }

    /**
     * 设置自定义view 动画
     */
    private void setPropertyAnimation() {
        // ObjectAnimator drives the view's "barAnimaProgress" property from 0 to 1, finding the
        // setter on SportBarView by that name.
        sportObjectAnima = ObjectAnimator.ofFloat(sportCustomView, "barAnimaProgress", 0, 1).setDuration(DURATION_ANI_SPROT);
        sportObjectAnima.setInterpolator(new AccelerateInterpolator());
    }

    /**
     * 初始化Recyle View
     */
    private void initRecyleView() {
        mSportList.setLayoutManager(new LinearLayoutManager(mContext));
        sportListAdaper = new HistorySportBaseAdapter(mContext, mSportDateList, sportType);
        mSportList.setHasFixedSize(true);
        mSportList.setAdapter(sportListAdaper);
        mSportList.addItemDecoration(new DividerItemDecoration(mContext, 1, true));

    }

    /**
     * 选择前一天
     */
    @OnClick(R.id.sleep_top_left)
    public void onClickLeft() {

        // Steps back one day. Leaving today re-enables the forward arrow if it was disabled.
        date = DateUtil.getOffsetDate(date, -1);
        if (mDayRightImg.isEnabled() == false) {
            mDayRightImg.setImageDrawable(getResources().getDrawable(R.drawable.healthrepo_see_right));
            mDayRightImg.setEnabled(true);
        }
        mDateTv.setText(date);
        getSportView(date);
    }

    /**
     * 选择后一天
     */
    @OnClick(R.id.sleep_top_right)
    public void onClickRight() {

        // The check runs before the step. If yesterday is shown, moving forward lands on today, so
        // the arrow is greyed now; for example, one click from yesterday shows today with the
        // arrow disabled.
        if (date.equals(yesterDay)) {
            mDayRightImg.setImageDrawable(getResources().getDrawable(R.drawable.healthrepo_see_right_gray));
            mDayRightImg.setEnabled(false);

        }
        date = DateUtil.getOffsetDate(date, +1);
        mDateTv.setText(date);
        getSportView(date);
    }

    // 切换列表 步数，kcal，距离
    @OnClick({
            R.id.history_sport_steps, R.id.history_sport_distances, R.id.history_sport_burneds
    })
    public void changeListView(View clickView) {
        int clickId = clickView.getId();
        // All three values and titles are reset to the unselected color, and then only the clicked
        // pair gets its own color.
        mStepTv.setTextColor(UnSelectColor);
        mDistanceTv.setTextColor(UnSelectColor);
        mBurnTv.setTextColor(UnSelectColor);

        mStepTitleTv.setTextColor(UnSelectColor);
        mDistanceTitleTv.setTextColor(UnSelectColor);
        mBurnTitleTv.setTextColor(UnSelectColor);
        switch (clickId) {
            case R.id.history_sport_steps:
                sportType = SportListItem.STEP;
                mStepTv.setTextColor(stepSelectColor);
                mStepTitleTv.setTextColor(stepSelectColor);

                break;
            case R.id.history_sport_distances:
                sportType = SportListItem.DISTANCE;
                mDistanceTv.setTextColor(distanceSelectColor);
                mDistanceTitleTv.setTextColor(distanceSelectColor);

                break;
            case R.id.history_sport_burneds:
                sportType = SportListItem.BURN;
                mBurnTv.setTextColor(kcalSelectColor);
                mBurnTitleTv.setTextColor(kcalSelectColor);

                break;

        }
        // The rows are not rebuilt; the adapter receives the new type and keeps sharing
        // mSportDateList.
        sportListAdaper.setDatatype(sportType);
    }

    /**
     * Records last read for the shown day. changeView removes later-than-now entries from this
     * same list and sorts it in place.
     */
    List<HalfHourRate> orginlist;

    private void getSportView(String date) {

        orginlist = SqlHelperUtil.getInstance(mContext).getHalfRate(date);

        changeView(orginlist);

    }

    private void changeView(List<HalfHourRate> list) {
        // The old rows are cleared first, so an empty day leaves the list empty.
        if (!mSportDateList.isEmpty()) mSportDateList.clear();
        if (list == null || list.isEmpty()) {
            setNullview();

        } else {
            if (date.equals(DateUtil.getToday())) {
                // 去掉当前时间之后的数据
                Iterator<HalfHourRate> it = list.iterator();
                // Current time in minutes since midnight, in the same units as getHMValue. For
                // example, at 14:05 the value is 845, so a record with a value of 870 is removed
                // and one with 840 stays.
                int totalnize = TimeBean.getSysHour() * 60 + TimeBean.getSysMiute();

                while (it.hasNext()) {
                    HalfHourRate temp = it.next();
                    int stepStep = temp.getTime().getHMValue();
                    if (stepStep > totalnize) it.remove();
                }
            }
            // Sorts by HalfHourRate's own compareTo, so list rows and accumulation follow that
            // order.
            Collections.sort(list);
            setSportView(list);
        }
        // Runs on every path, including the empty one, so the list matches the cleared or refilled
        // mSportDateList.
        sportListAdaper.notifyDataSetChanged();
    }

    private void setNullview() {
        // A null array draws an empty chart, and the totals are computed for zero steps.
        sportCustomView.setSportData(null, mModelIs24);
        setBurnView(0);
    }

    /**
     * Fills the three totals and the goal line from one step count. SportUtil derives distance and
     * kcal from it and height, in miles when isOpenInch is set and in km otherwise.
     */
    private void setBurnView(int allSport) {
        {
            int lastValue = allSport;
            mStepTv.setText(lastValue + "");

            if (isOpenInch) {
                double lbdata = LButil.kmToLBKM1(SportUtil.getDistance3(lastValue, height));
                mDistanceTv.setText(lbdata + "mile");
            } else {

                double lastDis = SportUtil.getDistance1(lastValue, height);
                mDistanceTv.setText(lastDis + "km");

            }
            mBurnTv.setText(SportUtil.getKcal0(lastValue, height, mContext) + "kcal");

            // Below target, the format string receives the remaining steps; for example, a target
            // of 10000 with 7200 walked gives 2800. If formatting fails, the error is printed and
            // the previous text stays.
            if (lastValue < targetStes) {
                try {

                    mState.setText(String.format(mStringAimSport, targetStes - lastValue));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mState.setText(mStringAimSportFinish);

            }
        }

    }

    /**
     * 设置Sport 条形图数据
     */
    private void setSportView(List<HalfHourRate> list) {

        if (list == null || list.isEmpty()) {

            sportCustomView.setSportData(null, mModelIs24);
        } else {
            int arrayLength = list.size();
            // 每半小时一格，共48格
            int[] sportSteps = new int[48];
            int allSport = 0;

            for (int i = 0; i < arrayLength; i++) {
                TimeBean timeBean = list.get(i).getTime();

                int totalnize = timeBean.getHMValue();
                int sport = list.get(i).getStepValue();

                allSport += sport;

                sportSteps[totalnize / 30] = sport;

                Map<String, String> mapTemp = new HashMap<String, String>();
                // The time label follows the system 24-hour setting read in initData.
                if (mModelIs24) {
                    mapTemp.put("time", timeBean.getColck());

                } else {
                    mapTemp.put("time", timeBean.getColck12());
                }

                mapTemp.put("value_step", sport + "");
                if (isOpenInch) {
                    double lbdata = LButil.kmToLBKM2(SportUtil.getDistance3(sport, height));
                    // Distances are rounded to two decimals by the "0.00" pattern; for example,
                    // 1.2 becomes "1.20".
                    mapTemp.put("value_dis", new DecimalFormat("0.00").format(lbdata).toString());
                } else {

                    double dis = SportUtil.getDistance2(sport, height);
                    mapTemp.put("value_dis", new DecimalFormat("0.00").format(dis).toString());

                }
                mapTemp.put("value_burn", "" + SportUtil.getKcal1(sport, height, mContext));

                mSportDateList.add(mapTemp);

            }
            // The chart receives the full array once, after the loop, and the animator then
            // replays the bars from progress 0.
            sportCustomView.setSportData(sportSteps, mModelIs24);

            Logger.t(TAG).i("all sport=" + allSport);
            sportObjectAnima.start();

            // For today, the total comes from the day's SportBean step count, or zero if there is
            // none, instead of the half-hour sum. Past days use allSport.
            if (date.equals(DateUtil.getToday())) {

                SportBean sportBean;
                sportBean = SqlHelperUtil.getInstance(mContext).getSport(date);
                if (sportBean == null) {
                    setBurnView(0);
                } else {
                    setBurnView(sportBean.getStepCount());
                }

            } else {

                setBurnView(allSport);
            }
        }

    }

    @BindView(R.id.history_sport_steps_title)
    TextView mStepTitleTv;
    @BindView(R.id.history_sport_distances_title)
    TextView mDistanceTitleTv;
    @BindView(R.id.history_sport_burneds_title)
    TextView mBurnTitleTv;

    /**
     * 截屏生分享界面
     */

    private long mPressedTime = 0;

    @OnClick(R.id.head_img_right)
    public void onClick() {
        Logger.t(TAG).e("Click Share");

        long mNowTime = System.currentTimeMillis();
        // Clicks within 2000 ms of the last accepted one are ignored, because mPressedTime changes
        // only when the share view opens.
        if ((mNowTime - mPressedTime) > 2000) {// 比较两次按键时间差
            showShareView();
            mPressedTime = mNowTime;
        }

    }

    private void showShareView() {
        // The layout is captured and written to SHARE_PNG_PATH. This is called from a click on the
        // UI thread, so runOnUiThread runs it at once and the file is written before the share
        // dialog opens. A failed write is only printed.
        runOnUiThread(new Runnable() {
            public void run() {
                Bitmap bitmap = null;

                bitmap = Bitmap.createBitmap(sporthistoryview.getWidth(), sporthistoryview.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);

                sporthistoryview.draw(canvas);

                try {

                    ImageUtils.saveImage(mContext, SputilVari.SHARE_PNG_PATH, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });

        // The share dialog is pointed at the same SHARE_PNG_PATH file written above.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setImagePath(SputilVari.SHARE_PNG_PATH);
        oks.show(mContext);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling a running animator stops further updates to the chart after the activity is
        // destroyed.
        if (sportObjectAnima.isRunning()) sportObjectAnima.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the standard lifecycle call, BaseActivity's overload receives this activity and
        // TAG_UMENT; onPause below does the same.
        super.onResume(SportHistroyActivity.this, TAG_UMENT);
    }

    @Override
    public void onPause() {
        super.onPause();
        super.onPause(SportHistroyActivity.this, TAG_UMENT);
    }
}
