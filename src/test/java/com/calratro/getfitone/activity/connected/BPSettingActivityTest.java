/*
 * Opens the blood pressure settings screen as a first-time setup through the fistimesetting extra
 * and saves it. The test expects private mode to reach the watch, the model and both limits to be
 * stored as strings, and the screen to close.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calratro.getfitone.R;
import com.calratro.getfitone.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BPSettingActivityTest extends ConnectedWatch {
    @Test
    public void firstSettingSendsPrivateModeAndKeepsTheWatchReply() {
        Intent intent = new Intent(context, BPSettingActivity.class).putExtra("fistimesetting", true);
        BPSettingActivity activity = Robolectric.buildActivity(BPSettingActivity.class, intent).setup().get();
        activity.findViewById(R.id.bpsetting_but).performClick();
        idle();

        // The test enters no values, so 120 and 80 are the limits the screen starts with, and they
        // appear both in the frame and in the saved strings.
        assertArrayEquals(new byte[] {(byte) 0x91, 1, 120, 80, 0}, watch.setting(0x91));
        assertEquals("1", SpUtil.getString(context, "bp_setting_model", ""));
        assertEquals("120", SpUtil.getString(context, "bp_setting_hight", ""));
        assertEquals("80", SpUtil.getString(context, "bp_setting_low", ""));
        assertTrue(activity.isFinishing());
    }
}
