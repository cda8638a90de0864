/*
 * Checks the night-turn screen. It must stay open after reading the watch's current window. On
 * save it must send a 0xAA frame with the toggle and both times, store them in shared preferences
 * as minutes since midnight, and close.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.calratro.getfitone.R;
import com.calratro.getfitone.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NightTurnActivityTest extends ConnectedWatch {
    @Test
    public void readsTheWatchThenSendsTheWindowAndKeepsTheReply() {
        NightTurnActivity activity = Robolectric.buildActivity(NightTurnActivity.class).setup().get();
        // Lets the read of the watch's setting finish first; the screen must still be open
        // afterwards.
        idle();
        assertFalse(activity.isFinishing());
        TimePicker start = activity.findViewById(R.id.nightturn_start);
        start.setCurrentHour(22);
        start.setCurrentMinute(30);
        TimePicker end = activity.findViewById(R.id.nightturn_end);
        end.setCurrentHour(7);
        end.setCurrentMinute(0);
        ((ToggleButton) activity.findViewById(R.id.nightturn_toggle)).setChecked(true);
        activity.findViewById(R.id.nightturn_but).performClick();
        idle();

        // The frame holds the on flag 1, then start 22:30 and end 07:00 as hour and minute bytes.
        assertArrayEquals(new byte[] {(byte) 0xAA, 1, 22, 30, 7, 0}, Arrays.copyOf(watch.setting(0xAA), 6));
        assertTrue(SpUtil.getBoolean(context, "is_night_trun_wrist", false));
        // Times are kept as minutes since midnight: 22 × 60 + 30 = 1350 for the start and 7 × 60 =
        // 420 for the end.
        assertEquals(1350, SpUtil.getInt(context, "night_turn_start_time", 0));
        assertEquals(420, SpUtil.getInt(context, "night_turn_end_time", 0));
        assertTrue(activity.isFinishing());
    }
}
