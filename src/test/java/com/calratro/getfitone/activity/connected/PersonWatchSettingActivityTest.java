/*
 * Exercises rows of the watch settings list after connecting. switchOn finds a row by its title,
 * marks it checked and calls the list's toggle callback. Each test then checks the frame the watch
 * got, the stored preference and that the row stays checked.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calratro.getfitone.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonWatchSettingActivityTest extends ConnectedWatch {
    /**
     * Each test sets this before calling switchOn, which reads its row list.
     */
    private PersonWatchSettingActivity activity;

    /** Switches a row on as the list's toggle does; -1 fails the test when the row was not built. */
    private int switchOn(String title) {
        for (int i = 0; i < activity.mConnectDataList.size(); i++) {
            if (activity.mConnectDataList.get(i).getContent0().equals(title)) {
                // The model is checked first. Then the callback runs and the looper idles, so the
                // frame and preference writes are done before the index is returned.
                activity.mConnectDataList.get(i).setCheck(true);
                activity.OnRecycleViewToggleClick(i, true);
                idle();
                return i;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void wearCheckNightTurnAndClockRowsAreBuiltAndSwitchTheWatch() {
        activity = Robolectric.buildActivity(PersonWatchSettingActivity.class).setup().get();
        // Three switches in turn; each idles, so each row's frame is sent before the next row is
        // switched.
        switchOn(activity.hour24);
        int nightTurn = switchOn(activity.nightTurnWirst);
        switchOn(activity.checkWear);

        assertEquals(1, watch.setting(0xAA)[1]);
        assertArrayEquals(new byte[] {(byte) 0xE2, 1}, lastReceived(0xE2));
        assertTrue(SpUtil.getBoolean(context, "is_night_trun_wrist", false));
        assertTrue(SpUtil.getBoolean(context, "is_open_check_wear", false));
        // The night-turn row is still checked after the check-wear switch that followed it.
        assertTrue(activity.mConnectDataList.get(nightTurn).isChecked());
    }

    @Test
    public void aWatchSettingGoesOutInTheWholeFrame() {
        activity = Robolectric.buildActivity(PersonWatchSettingActivity.class).setup().get();
        int row = switchOn(activity.fiveHeart);

        // The five-minute heart rate on, the stopwatch as the watch reported it: there, and off.
        byte[] frame = watch.setting(0xB8);
        // Index 4 is the row just switched. Index 9 shows the rest of the frame is not zeroed.
        assertEquals(1, frame[4]);
        assertEquals(2, frame[9]);
        assertTrue(SpUtil.getBoolean(context, "is_open_fuction_fiveminute_heart", false));
        assertTrue(activity.mConnectDataList.get(row).isChecked());
    }
}
