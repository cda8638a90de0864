/*
 * Opens the alarm screen with a connected watch, sets the second alarm to 6:45 and turns it on,
 * saves, and expects the alarm frame to reach the watch, the second alarm to be kept in
 * preferences and the screen to close.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.calratro.getfitone.R;
import com.calratro.getfitone.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest extends ConnectedWatch {
    @Test
    public void sendsTheThreeAlarmsAndKeepsTheWatchReply() {
        // The idle right after setup lets work posted while the screen opened run before the
        // pickers are changed.
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        idle();
        TimePicker second = activity.findViewById(R.id.alarm_time2);
        second.setCurrentHour(6);
        second.setCurrentMinute(45);
        ((ToggleButton) activity.findViewById(R.id.alarm_toggle2)).setChecked(true);
        activity.findViewById(R.id.alarm_but).performClick();
        idle();

        assertArrayEquals(new byte[] {(byte) 0xAB, 0, 0, 0, 6, 45, 1, 0, 0, 0, 1}, watch.setting(0xAB));
        // Alarm times are kept as minutes after midnight, so 6 × 60 + 45 = 405.
        assertEquals(405, SpUtil.getInt(context, "alarm_time_2", 0));
        assertTrue(SpUtil.getBoolean(context, "alarm_open_2", false));
        assertTrue(activity.isFinishing());
    }
}
