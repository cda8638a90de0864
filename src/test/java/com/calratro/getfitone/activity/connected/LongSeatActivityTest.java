package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calratro.getfitone.R;
import com.calratro.getfitone.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        assertEquals(1080, SpUtil.getInt(context, "long_seat_end_time", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesAnEndBeforeTheStartAndAWindowShorterThanTheInterval() {
        SpUtil.saveInt(context, "long_seat_start_time", 600);
        SpUtil.saveInt(context, "long_seat_end_time", 540);
        open().findViewById(R.id.longseat_but).performClick();
        assertEquals(context.getString(R.string.setting_longseat_timesetting_err2), ShadowToast.getTextOfLatestToast());

        SpUtil.saveInt(context, "long_seat_end_time", 630);
        open().findViewById(R.id.longseat_but).performClick();
        assertEquals(context.getString(R.string.setting_longseat_timesetting_err1), ShadowToast.getTextOfLatestToast());
        idle();
        assertNull(watch.setting(0xE1));
    }
}
