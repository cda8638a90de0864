/*
 * Checks the screen-brightness screen. On opening it must send a 0xB1 frame and store the
 * automatic-brightness flag as on. After the toggle is turned off and a level is picked on the
 * seek bar, it must send a new 0xB1 frame, store the level and show the success toast.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calratro.getfitone.R;
import com.calratro.getfitone.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreenLightActivityTest extends ConnectedWatch {
    @Test
    public void automaticThenAChosenLevelReachTheWatchAndAreKept() {
        ScreenLightActivity activity = Robolectric.buildActivity(ScreenLightActivity.class).setup().get();
        idle();
        assertArrayEquals(new byte[] {(byte) 0xB1, 1, 22, 0, 7, 0, 2, 4}, Arrays.copyOf(watch.setting(0xB1), 8));
        assertTrue(SpUtil.getBoolean(context, "screenlight_autosetting", false));

        activity.mToggleScreenLight.setChecked(false);
        activity.mSeekBar.setProgress(10);
        // The listener is called directly, since setProgress alone does not end a touch.
        activity.onStopTrackingTouch(activity.mSeekBar);
        idle();
        assertArrayEquals(new byte[] {(byte) 0xB1, 1, 0, 0, 23, 59, 2, 2}, Arrays.copyOf(watch.setting(0xB1), 8));
        assertFalse(SpUtil.getBoolean(context, "screenlight_autosetting", true));
        // Progress 10 comes out as level 2, both as the frame's last byte and in the stored
        // screenlight_level.
        assertEquals(2, SpUtil.getInt(context, "screenlight_level", 0));
        assertEquals(context.getString(R.string.setting_nightturn_open_success), ShadowToast.getTextOfLatestToast());
    }
}
