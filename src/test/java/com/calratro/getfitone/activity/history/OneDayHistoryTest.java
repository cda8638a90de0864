/*
 * Covers the one-day history screens for sport, sleep, SpO2, heart rate and blood pressure. Before
 * each test a single user with a 10000-step goal and an 8.0 h sleep goal is stored. Each test
 * saves rows timed on 2024-03-31, opens a screen with that date in the "day" extra, and checks its
 * texts and lists. It then usually taps sleep_top_left to step back one day, where there are no
 * rows and the empty defaults must show. The last two tests restart a BPHistoryActivity to check
 * the date it returns to and that it keeps one list divider.
 */
package com.calratro.getfitone.activity.history;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.connected.HeartDetectActivity;
import com.calratro.getfitone.modle.BPBean;
import com.calratro.getfitone.modle.HalfHourRate;
import com.calratro.getfitone.modle.SleepBean;
import com.calratro.getfitone.modle.SpohHistoryBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The one-day screens read the rows stored for the "day" extra and step to the day before. */
@RunWith(RobolectricTestRunner.class)
public class OneDayHistoryTest {
    private static final String ACCOUNT = "ann@example.com";

    @Before
    public void storeUser() {
        // The goals stored here are what the sport and sleep screens compare their totals against.
        UserBean user = new UserBean();
        user.setOnlyOne(true);
        user.setAccount(ACCOUNT);
        user.setStature("175");
        user.setTargetStep("10000");
        user.setTargetSleepTime("8.0");
        user.save();
    }

    /**
     * Makes a time in 2024 and stores it before handing it to a record.
     */
    private static TimeBean time(int month, int day, int hour, int minute) {
        TimeBean time = new TimeBean(2024, month, day, hour, minute);
        time.save();
        return time;
    }

    private static <T extends Activity> T open(Class<T> type, String day) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("day", day);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idled so work the tap posts, such as reloading the new day, is done before asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sportDaySumsItsHalfHoursAgainstTheGoal() {
        // The fourth arguments, 1200 and 300, add up to the 1500 steps shown, and 10000 - 1500 =
        // 8500 steps to go.
        new HalfHourRate(ACCOUNT, time(3, 31, 8, 0), 70, 1200, 300, "AA:01", true).save();
        new HalfHourRate(ACCOUNT, time(3, 31, 18, 30), 90, 300, 900, "AA:01", true).save();

        SportHistroyActivity activity = open(SportHistroyActivity.class, "2024-03-31");
        assertEquals("1500", activity.mStepTv.getText().toString());
        assertEquals("8500 steps to go to your goal", activity.mState.getText().toString());
        assertEquals(2, activity.mSportList.getAdapter().getItemCount());

        click(activity, R.id.sleep_top_left);
        // One step back lands on 2024-03-30, which has no rows, so the steps read 0 and the list
        // is empty.
        assertEquals("2024-03-30", activity.mDateTv.getText().toString());
        assertEquals("0", activity.mStepTv.getText().toString());
        assertEquals(0, activity.mSportList.getAdapter().getItemCount());
    }

    @Test
    public void sleepNightJoinsItsSleepsAndShowsTheGoal() {
        // Both sleeps belong to the night opened as 03-31, even though they run into 04-01. Total
        // is 170 + 270 = 440 min, which is 7.3 h. Deep is 100 + 120 = 220 min and light is 70 +
        // 150 = 220 min; each is 3.67 h but shows 3.6, so the decimal is cut off, not rounded.
        // Wakes are 1 + 2 = 3.
        new SleepBean(ACCOUNT, 0, 3, 1, 100, 70, 170, "0101", time(3, 31, 23, 10), time(4, 1, 2, 0), "AA:01", true).save();
        new SleepBean(ACCOUNT, 0, 4, 2, 120, 150, 270, "1100", time(4, 1, 2, 30), time(4, 1, 7, 0), "AA:01", true).save();

        SleepHistroyActivity activity = open(SleepHistroyActivity.class, "2024-03-31");
        assertEquals("11:10 PM-07:00 AM", activity.mSleepTimeTv.getText().toString());
        assertEquals("Total sleep: 7.3 h", activity.mAllTv.getText().toString());
        assertEquals("Deep sleep: 3.6 h", activity.mDeepTv.getText().toString());
        assertEquals("Light sleep: 3.6 h", activity.mLightTv.getText().toString());
        assertEquals("Woke up 3 times", activity.mWakeTv.getText().toString());
        assertEquals("Goal: 8.0 h", activity.mState.getText().toString());

        click(activity, R.id.sleep_top_left);
        // With no sleep rows, the total reads zero and the time range is empty.
        assertEquals("Total sleep: 0.0 h", activity.mAllTv.getText().toString());
        assertEquals("", activity.mSleepTimeTv.getText().toString());
    }

    @Test
    public void spo2hNightAveragesByTenMinutesAndShowsASlotsReadings() {
        // The readings at 23:01 and 23:05 share the 23:00 ten-minute slot, and 02:30 forms a
        // second slot, so there are two list items. The day average is (96 + 93 + 98) / 3 = 95.67,
        // which shows as 95.
        new SpohHistoryBean("AA:01", true, ACCOUNT, time(3, 31, 23, 1), "2024-03-31", 96, 16, 0).save();
        new SpohHistoryBean("AA:01", true, ACCOUNT, time(3, 31, 23, 5), "2024-03-31", 93, 16, 0).save();
        new SpohHistoryBean("AA:01", true, ACCOUNT, time(3, 31, 2, 30), "2024-03-31", 98, 16, 0).save();

        Spo2hHistoryActivity activity = open(Spo2hHistoryActivity.class, "2024-03-31");
        assertEquals("今日平均血氧 95", activity.mAverage.getText().toString());
        assertEquals(2, activity.mSpo2hList.getAdapter().getItemCount());

        // The second row is the 23:00 slot. Its max is 96, its min is 93, and (96 + 93) / 2 = 94.5
        // shows as 94.
        activity.mSpo2hList.getChildAt(1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("max=96,min=93,ave=94",
                ((TextView) dialog.findViewById(R.id.diglog_average)).getText().toString());
    }

    @Test
    public void heartDaySortsItsHalfHoursIntoFiveBands() {
        // Five half hours, one for each motion value, land one in each band, so each band gets 1 /
        // 5 = 0.2.
        int[] motion = {100, 500, 1000, 2000, 5000};
        for (int i = 0; i < motion.length; i++) {
            new HalfHourRate(ACCOUNT, time(3, 31, 8 + i, 0), 70 + i, 100, motion[i], "AA:01", true).save();
        }
        // Saved before the screen opens; with it set, the start tap is checked to open
        // HeartDetectActivity.
        SpUtil.saveBoolean(RuntimeEnvironment.getApplication(), "is_have_fuction_heart_detect", true);

        HeartHistoryActivity activity = open(HeartHistoryActivity.class, "2024-03-31");
        assertEquals(5, activity.mHeartRateList.getAdapter().getItemCount());
        assertArrayEquals(new float[]{0.2f, 0.2f, 0.2f, 0.2f, 0.2f},
                ReflectionHelpers.getField(activity.mBlockPercent, "mProgressArr"), 0.001f);
        click(activity, R.id.history_heart_start);
        assertEquals(HeartDetectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(activity, R.id.sleep_top_left);
        // A day with no heart rows hides the band view.
        assertEquals(View.GONE, activity.mBlockView.getVisibility());
    }

    @Test
    public void bpDayShowsItsHighestAndLowestReading() {
        new BPBean(ACCOUNT, time(3, 31, 9, 0), 118, 76, false, "AA:01", true).save();
        new BPBean(ACCOUNT, time(3, 31, 13, 30), 135, 88, false, "AA:01", true).save();
        new BPBean(ACCOUNT, time(3, 31, 20, 0), 110, 70, false, "AA:01", true).save();

        BPHistoryActivity activity = open(BPHistoryActivity.class, "2024-03-31");
        // 135/88 at 13:30 is the highest reading, shown in 12-hour form, and 110/70 is the lowest.
        assertEquals("135/88", activity.mValueHight.getText().toString());
        assertEquals("01:30 PM", activity.mTimeHight.getText().toString());
        assertEquals("110/70", activity.mValueLow.getText().toString());
        assertEquals(3, activity.mBPList.getAdapter().getItemCount());

        click(activity, R.id.sleep_top_left);
        // With no readings, the placeholder value and text are shown.
        assertEquals("00/00", activity.mValueHight.getText().toString());
        assertEquals("No reading", activity.mTimeHight.getText().toString());
    }

    @Test
    public void bpDayCanStepForwardAfterComingBack() {
        // Opening yesterday means one step forward reaches today.
        String yesterday = DateUtil.getYesterday();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BPHistoryActivity.class).putExtra("day", yesterday);
        ActivityController<BPHistoryActivity> controller = Robolectric.buildActivity(BPHistoryActivity.class, intent).setup();
        BPHistoryActivity activity = controller.get();
        // checkedPerformClick fails the test unless the arrow is shown and enabled.
        shadowOf(activity.mDayRightImg).checkedPerformClick();
        assertEquals(DateUtil.getToday(), activity.mDateTv.getText().toString());

        // Leaving and coming back shows the opened day again, and the user can step forward from it.
        controller.pause().stop().restart().start().resume();
        assertEquals(yesterday, activity.mDateTv.getText().toString());
        shadowOf(activity.mDayRightImg).checkedPerformClick();
        assertEquals(DateUtil.getToday(), activity.mDateTv.getText().toString());
    }

    @Test
    public void bpDayDrawsOneDividerAfterComingBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BPHistoryActivity.class).putExtra("day", "2024-03-31");
        ActivityController<BPHistoryActivity> controller = Robolectric.buildActivity(BPHistoryActivity.class, intent).setup();
        // Two full restarts; the divider count must stay at one across them.
        controller.pause().stop().restart().start().resume();
        controller.pause().stop().restart().start().resume();
        assertEquals(1, controller.get().mBPList.getItemDecorationCount());
    }
}
