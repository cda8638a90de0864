/*
 * Shows the sleep recorded for one day, read from the local database, and lets the user step back
 * and forward one day at a time but not past today. initData reads the starting day from the
 * intent and calls getSleepView, which the two arrow handlers call again after moving date. Each
 * call combines every night filed under that day into totals, joins their curves into the custom
 * view and replays the fill animation. The right arrow's enabled state is the only thing that
 * keeps the user from stepping past today, so it must stay in step with date.
 */
package com.calratro.getfitone.activity.history;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.modle.SleepBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.view.SleepCustomView;

import java.util.Collections;
import java.util.List;

/**
 * One night of sleep: the nights filed under the "day" extra (a night belongs to the day it
 * started on), drawn as one curve, with fall-asleep and wake times, total, deep and light hours,
 * wakings and the sleep goal.
 */
public class SleepHistroyActivity extends BaseActivity {

    /**
     * Page tag that onResume and onPause hand to the base class.
     */
    private final static String TAG_UMENT = "睡眠主界面";
    private Context mContext = this;

    @BindView(R.id.history_sleep_date)
    TextView mDateTv;
    @BindView(R.id.history_sleep_sleepview)
    SleepCustomView sleepCustomView;
    @BindView(R.id.sleep_top_right)
    ImageView mDayRightImg;
    @BindView(R.id.history_sleep_time)
    TextView mSleepTimeTv;
    @BindView(R.id.history_sleep_all)
    TextView mAllTv;
    @BindView(R.id.history_sleep_deep)
    TextView mDeepTv;
    @BindView(R.id.history_sleep_light)
    TextView mLightTv;
    @BindView(R.id.history_sleep_wake)
    TextView mWakeTv;
    @BindView(R.id.history_sleep_state)
    TextView mState;

    @BindColor(R.color.vivitar_three)
    int sleepBackColor;
    @BindString(R.string.head_title_history_sleep)
    String mStrHeadTitle;
    @BindString(R.string.history_sleep_all)
    String mStrAll;
    @BindString(R.string.history_sleep_deep)
    String mStrDeep;
    @BindString(R.string.history_sleep_light)
    String mStrLight;
    @BindString(R.string.history_sleep_wake)
    String mStrWake;
    @BindString(R.string.history_sleep_state)
    String mStrGoal;

    /**
     * The day currently shown, in the same string form as the "day" extra; each arrow click moves
     * it by one day.
     */
    String date;
    /**
     * Computed once in initData; the right arrow compares against it to learn that its next step
     * lands on today.
     */
    String yesterDay;
    /**
     * Taken from the system 12/24-hour setting in initData, and used to choose between getColck
     * and getColck12 for the time range.
     */
    boolean mModelIs24 = true;
    ObjectAnimator sleepObjectAnima;

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_history_sleep, null);
    }

    @Override
    public void initData() {
        initHeadView(mStrHeadTitle);
        mHeadLayout.setBackgroundColor(sleepBackColor);
        sleepCustomView.setNullPaintColor(getResources().getColor(R.color.white));
        mModelIs24 = DateFormat.is24HourFormat(mContext);
        // Animates the view's sleepProgress property from 0 to 1 over 1000 ms, which requires
        // SleepCustomView to have a setSleepProgress(float) setter; it is restarted for each day
        // that has data.
        sleepObjectAnima = ObjectAnimator.ofFloat(sleepCustomView, "sleepProgress", 0, 1).setDuration(1000);
        sleepObjectAnima.setInterpolator(new AccelerateInterpolator());

        // The caller must supply a "day" extra, because a null date would throw on the equals call
        // below.
        date = getIntent().getStringExtra("day");
        yesterDay = DateUtil.getYesterday();
        // Opening on today disables and greys the right arrow at once, since there is no later day
        // to show.
        if (date.equals(DateUtil.getToday())) {
            mDayRightImg.setEnabled(false);
            mDayRightImg.setImageResource(R.drawable.healthrepo_see_right_gray);
        }
        mDateTv.setText(date);
        getSleepView(date);
    }

    @OnClick(R.id.sleep_top_left)
    public void onClickLeft() {
        // Stepping back always leaves a later day available, so the right arrow is re-enabled if
        // it was off.
        date = DateUtil.getOffsetDate(date, -1);
        if (!mDayRightImg.isEnabled()) {
            mDayRightImg.setImageDrawable(getResources().getDrawable(R.drawable.healthrepo_see_right));
            mDayRightImg.setEnabled(true);
        }
        mDateTv.setText(date);
        getSleepView(date);
    }

    @OnClick(R.id.sleep_top_right)
    public void onClickRight() {
        // This check runs before date moves: if the current day is yesterday, this step reaches
        // today, so the arrow is greyed and disabled to block the next click.
        if (date.equals(yesterDay)) {
            mDayRightImg.setImageDrawable(getResources().getDrawable(R.drawable.healthrepo_see_right_gray));
            mDayRightImg.setEnabled(false);
        }
        date = DateUtil.getOffsetDate(date, 1);
        mDateTv.setText(date);
        getSleepView(date);
    }

    private void getSleepView(String day) {
        // A day can hold several night records, and all of them are combined below.
        List<SleepBean> sleepList = SqlHelperUtil.getInstance(mContext).getSleepList(day);
        UserBean user = SqlHelperUtil.getUserbean();
        // With no stored user the goal text is left empty instead of failing; otherwise the stored
        // target hours fill the goal format string.
        mState.setText(user == null ? "" : String.format(mStrGoal, user.getTargetSleepTime()));
        int all = 0, deep = 0, light = 0, wake = 0;
        StringBuilder curve = new StringBuilder();
        // With no nights, the time range is cleared and the curve stays empty, and the totals
        // below still show zero.
        if (sleepList.isEmpty()) {
            mSleepTimeTv.setText("");
        } else {
            // Sorting by SleepBean's natural ordering is what lets the first element supply the
            // fall-asleep time and the last element supply the wake time.
            Collections.sort(sleepList);
            // Each night's curve is led by "2" and one more "2" closes it, as on the home screen.
            for (SleepBean sleep : sleepList) {
                curve.append("2").append(sleep.getSleepLine());
                // Durations are summed in minutes across every night of the day, and hours()
                // converts them only for display; wake counts are added as they are.
                all += sleep.getAllSleepTime();
                deep += sleep.getDeepSleepTime();
                light += sleep.getLowSleepTime();
                wake += sleep.getWakeCount();
            }
            // Closing marker: two nights with lines a and b give "2a2b2".
            curve.append("2");
            SleepBean first = sleepList.get(0);
            SleepBean last = sleepList.get(sleepList.size() - 1);
            // The range runs from the first night's fall-asleep clock to the last night's wake
            // clock, in 24- or 12-hour form.
            mSleepTimeTv.setText(mModelIs24
                    ? first.getSleepDown().getColck() + "-" + last.getSleepUp().getColck()
                    : first.getSleepDown().getColck12() + "-" + last.getSleepUp().getColck12());
        }
        sleepCustomView.setSleepCurve(curve.toString());
        mAllTv.setText(String.format(mStrAll, hours(all)));
        mDeepTv.setText(String.format(mStrDeep, hours(deep)));
        mLightTv.setText(String.format(mStrLight, hours(light)));
        mWakeTv.setText(String.format(mStrWake, wake));
        // The fill animation plays only when there is a curve to reveal.
        if (!sleepList.isEmpty()) {
            sleepObjectAnima.start();
        }
    }

    private String hours(int minutes) {
        // Divides minutes by 60.0 and keeps one decimal place through BaseUtil, so 450 minutes
        // shows as 7.5.
        return BaseUtil.getPositionDouble(minutes / 60.0, 1) + "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running animation is cancelled so it stops driving the view once the screen is
        // destroyed.
        if (sleepObjectAnima.isRunning()) sleepObjectAnima.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes this page's tag to the base class's two-argument onResume, and onPause does the
        // same with its counterpart.
        onResume(this, TAG_UMENT);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause(this, TAG_UMENT);
    }
}
