/*
 * Opens the countdown screen, expects 00:00:00 before any default is set, then sets a default of
 * one minute thirty and expects it to be sent to the watch and shown along with a success toast.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.calratro.getfitone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CountdownActivityTest extends ConnectedWatch {
    @Test
    public void theWatchDefaultIsSetAndShownFromTheReply() {
        CountdownActivity activity = Robolectric.buildActivity(CountdownActivity.class).setup().get();
        idle();
        assertEquals("00:00:00", activity.mDefaultCountTimeTv.getText().toString());

        activity.onSettingDefault();
        activity.OnPopClickC(new String[] {"00", "01", "30"});
        idle();
        // 0 × 3600 + 1 × 60 + 30 = 90 seconds, and only the first seven bytes of the setting the
        // watch holds are compared.
        assertArrayEquals(new byte[] {(byte) 0xB2, 1, 0, 90, 0, 0, 0}, Arrays.copyOf(watch.setting(0xB2), 7));
        assertEquals("00:01:30", activity.mDefaultCountTimeTv.getText().toString());
        assertEquals(context.getString(R.string.command_setting_success), ShadowToast.getTextOfLatestToast());
    }
}
