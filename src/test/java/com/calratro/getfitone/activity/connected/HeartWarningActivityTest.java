/*
 * Sets high and low heart rate limits and the warning switch, saves, and expects the limits and
 * switch state to reach the watch, be stored in preferences, and the screen to close.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;
import android.widget.ToggleButton;

import com.calratro.getfitone.R;
import com.calratro.getfitone.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeartWarningActivityTest extends ConnectedWatch {
    @Test
    public void sendsTheLimitsAndKeepsTheWatchReply() {
        HeartWarningActivity activity = Robolectric.buildActivity(HeartWarningActivity.class).setup().get();
        ((NumberPicker) activity.findViewById(R.id.heartwarning_high)).setValue(150);
        ((NumberPicker) activity.findViewById(R.id.heartwarning_low)).setValue(45);
        ((ToggleButton) activity.findViewById(R.id.heartwarning_toggle)).setChecked(true);
        activity.findViewById(R.id.heartwarning_but).performClick();
        idle();

        // 150 needs the byte cast because it exceeds 127 and is held as -106; 45 and 1 fit without
        // a cast.
        assertArrayEquals(new byte[] {(byte) 0xAC, (byte) 150, 45, 1}, watch.setting(0xAC));
        // The limits are stored as the same ints set on the pickers, 150 and 45, and the switch is
        // stored as a boolean.
        assertEquals(150, SpUtil.getInt(context, "heart_waring_highrate", 0));
        assertEquals(45, SpUtil.getInt(context, "heart_waring_lowrate", 0));
        assertTrue(SpUtil.getBoolean(context, "is_open_heart_waring", false));
        assertTrue(activity.isFinishing());
    }
}
