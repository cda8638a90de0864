/*
 * Drives the popup pickers as a user would. Each popup's view is measured at 480 px wide and laid
 * out, its LoopView wheels are dragged or tapped with synthetic touch events, and OK is clicked.
 * The test class is itself the callback, so result holds the values from the last OK. The drags
 * assume that a fifth of a wheel's height is one row.
 */
package com.calratro.getfitone.view;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.callback.OnPopClickCallback;
import com.calratro.getfitone.modle.PopDataBean;
import com.calratro.getfitone.view.wheelview.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each picker family hands the wheels' values back through OnPopClickC when OK is pressed. */
@RunWith(RobolectricTestRunner.class)
public class PopTimeTest implements OnPopClickCallback {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set only by OnPopClickC; each test reads it right after clicking OK.
     */
    private String[] result;

    @Override
    public void OnPopClickC(String[] values) {
        result = values;
    }

    /**
     * Accepts a PopTime1, so each popup class passed to it is a PopTime1. Without layout the
     * wheels would have zero height, and drag distances derived from getHeight() would be zero.
     */
    private static View laidOut(PopTime1 pop) {
        View view = pop.getContentView();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 480, view.getMeasuredHeight());
        return view;
    }

    private static LoopView wheel(View view, int id) {
        return (LoopView) view.findViewById(id);
    }

    /** Drags the wheel by dy pixels and holds still before lifting, so no fling adds to it. */
    private static void drag(View wheel, float dy) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        // The move comes 500 ms after the down event and the up event 1000 ms later at the same
        // point, so the release has no speed left to fling with.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
    }

    private static List<String> list(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @Test
    public void draggedWheelValueComesBackOnOk() {
        List<PopDataBean> columns = new ArrayList<>();
        columns.add(new PopDataBean("40", list("30", "40", "50", "60", "70")));
        PopTime1 pop = new PopTime1(context, "howlong", columns, this);
        View view = laidOut(pop);
        LoopView wheel = wheel(view, R.id.poptime3_pick1);
        // Two rows up brings "60" to the centre.
        drag(wheel, -2.1f * wheel.getHeight() / 5);
        view.findViewById(R.id.pophead3_ok).performClick();
        assertArrayEquals(new String[]{"60"}, result);
    }

    @Test
    public void dateDayFollowsTheMonthsLength() {
        PopTime3 pop = new PopTime3(context, "birthday", new String[]{"2000", "01", "31"}, this);
        View view = laidOut(pop);
        LoopView month = wheel(view, R.id.poptime3_pick2);
        // Moves the month one row, from 01 to 02.
        drag(month, -1.1f * month.getHeight() / 5);
        view.findViewById(R.id.pophead3_ok).performClick();
        // February 2000 has 29 days, so day 31 becomes 29.
        assertArrayEquals(new String[]{"2000", "02", "29"}, result);
    }

    @Test
    public void sedentaryEndTimeStaysBetweenStartAndLastFullHour() {
        List<String> hours = new ArrayList<>();
        for (int h = 8; h <= 18; h++) {
            hours.add(h < 10 ? "0" + h : "" + h);
        }
        List<PopDataBean> columns = new ArrayList<>();
        columns.add(new PopDataBean("08", hours));
        columns.add(new PopDataBean("15", list("00", "15", "30", "45")));
        // The start is 10:30: the end can't be earlier.
        View view = laidOut(new PopTimeLongSeat24(context, "end", columns, 10, 30, this));
        view.findViewById(R.id.pophead3_ok).performClick();
        assertArrayEquals(new String[]{"10", "30"}, result);
        // At the last hour only the full hour is left.
        LoopView hour = wheel(view, R.id.poptime3_pick1);
        // Twenty rows is more than the eleven hours from 08 to 18; the expected result is 18 with
        // the minute forced to 00.
        drag(hour, -20f * hour.getHeight() / 5);
        view.findViewById(R.id.pophead3_ok).performClick();
        assertArrayEquals(new String[]{"18", "00"}, result);
    }

    @Test
    public void countdownTapOnARowChoosesIt() {
        PopTimeCountTime pop = new PopTimeCountTime(context, "time", new String[]{"00", "01", "30"},
                new String[]{"h", "min", "s"}, this);
        View view = laidOut(pop);
        LoopView seconds = wheel(view, R.id.poptime3_pick3);
        // A tap on the row below the centre.
        float y = seconds.getHeight() * 0.7f;
        long t = SystemClock.uptimeMillis();
        seconds.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Lifted after 50 ms at the same point: a tap, not a drag.
        seconds.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        view.findViewById(R.id.pophead3_ok).performClick();
        assertArrayEquals(new String[]{"00", "01", "31"}, result);
    }
}
