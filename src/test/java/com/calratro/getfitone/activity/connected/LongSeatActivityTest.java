/*
 * Tests the long-seat reminder screen in three ways. The default window is sent and stored on
 * save. Windows that end before they start, or that are shorter than the interval, are refused
 * with a toast and nothing is sent. A twelve-hour end picker turned to 6 PM gives the same frame
 * as the default. The turn helper moves a wheel in the time popup by whole rows using raw touch
 * events.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.calratro.getfitone.R;
import com.calratro.getfitone.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LongSeatActivityTest extends ConnectedWatch {
    private LongSeatActivity open() {
        return Robolectric.buildActivity(LongSeatActivity.class).setup().get();
    }

    @Test
    public void sendsTheWindowAndKeepsTheWatchReply() {
        LongSeatActivity activity = open();
        activity.findViewById(R.id.longseat_but).performClick();
        idle();

        assertArrayEquals(new byte[] {(byte) 0xE1, 8, 0, 18, 0, 60, 1}, watch.setting(0xE1));
        assertTrue(SpUtil.getBoolean(context, "is_open_longseat", false));
        // The end is stored as minutes after midnight: 18 × 60 = 1080.
        assertEquals(1080, SpUtil.getInt(context, "long_seat_end_time", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesAnEndBeforeTheStartAndAWindowShorterThanTheInterval() {
        // 600 and 540 are 10:00 and 9:00 in minutes, an end before the start; the second screen
        // uses 630, 10:30, which leaves a window of only 30 minutes.
        SpUtil.saveInt(context, "long_seat_start_time", 600);
        SpUtil.saveInt(context, "long_seat_end_time", 540);
        open().findViewById(R.id.longseat_but).performClick();
        assertEquals(context.getString(R.string.setting_longseat_timesetting_err2), ShadowToast.getTextOfLatestToast());

        SpUtil.saveInt(context, "long_seat_end_time", 630);
        open().findViewById(R.id.longseat_but).performClick();
        assertEquals(context.getString(R.string.setting_longseat_timesetting_err1), ShadowToast.getTextOfLatestToast());
        idle();
        // After both refusals and an idle, the watch holds nothing under 0xE1.
        assertNull(watch.setting(0xE1));
    }

    /** Drags the wheel on by this many rows and holds still before lifting. */
    private static void turn(View wheel, int rows) {
        // A negative y drags upward by the given rows plus a tenth of one; with a row height of 40
        // and rows 5, y is -204. The 1000 ms between the move and the lift is the hold.
        float y = -(rows + 0.1f) * (float) ReflectionHelpers.getField(wheel, "mItemHeight");
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void twelveHourEndPickerTurnsToTheAfternoonUpToTheEndHour() {
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "12");
        // 11 × 60 + 15 = 675, an end of 11:15 set before the popup opens.
        SpUtil.saveInt(context, "long_seat_end_time", 11 * 60 + 15);
        LongSeatActivity activity = open();
        activity.findViewById(R.id.longseat_item2).performClick();
        View pop = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // PM lists 01 to 06 and 12; at 06, the end hour, only the full hour is left.
        turn(pop.findViewById(R.id.poptime3_pick3), 1);
        turn(pop.findViewById(R.id.poptime3_pick1), 5);
        pop.findViewById(R.id.pophead3_ok).performClick();
        assertEquals("06:00PM", activity.mEndTimetv.getText().toString());
        idle();
        activity.findViewById(R.id.longseat_but).performClick();
        idle();
        // The expected frame is the same one the first test expects for the default window.
        assertArrayEquals(new byte[] {(byte) 0xE1, 8, 0, 18, 0, 60, 1}, watch.setting(0xE1));
    }
}
