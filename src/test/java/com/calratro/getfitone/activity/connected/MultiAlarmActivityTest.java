/*
 * Drives the multi-alarm screens against the watch connected by ConnectedWatch. The list opens the
 * setting screen for a new alarm. Saving it must send a 0xB9 frame, store the alarm through
 * SqlHelperUtil and close the setting screen. Opening that alarm again from the list and deleting
 * it must remove its row. Each setting screen is built from the intent the list started, so it
 * gets the same extras the list put in.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.calratro.getfitone.R;
import com.calratro.getfitone.ble.readmanager.MultiAlarmHandler;
import com.calratro.getfitone.modle.MultiAlarmBean;
import com.calratro.getfitone.sql.SqlHelperUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MultiAlarmActivityTest extends ConnectedWatch {
    /**
     * Pops the intent the list last started and builds the setting screen from it. Call it right
     * after the click that starts the screen: Robolectric drops the intent once it is read, so a
     * second call without a new start gets null.
     */
    private MultiAlarmSettingActivity openSetting(MultiAlarmListActivity list) {
        Intent next = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(MultiAlarmSettingActivity.class, next).setup().get();
    }

    @Test
    public void theFirstAlarmIsAddedOnTheWatchAndListedThenDeleted() {
        // The first connection reads the alarm list once the watch has said it keeps one.
        assertEquals(MultiAlarmHandler.oprate_read, lastReceived(0xB9)[1]);
        MultiAlarmListActivity list = Robolectric.buildActivity(MultiAlarmListActivity.class).setup().get();
        list.baseImgRight.performClick();
        MultiAlarmSettingActivity setting = openSetting(list);
        TimePicker time = setting.findViewById(R.id.multialarm_time);
        time.setCurrentHour(7);
        time.setCurrentMinute(30);
        ((ToggleButton) setting.findViewById(R.id.multialarm_day1)).setChecked(true);
        setting.findViewById(R.id.multialarm_save).performClick();
        // Runs the save's posted work so the frame, the database row and the finish are all done
        // before the checks. The frame check below compares only the first 12 bytes, and
        // Arrays.copyOf pads with zeros if the frame is shorter.
        idle();

        // Set alarm 1 at 07:30, on, repeating on Monday (the mask's last bit), scene 0, no date.
        assertArrayEquals(new byte[] {(byte) 0xB9, 1, 1, 7, 30, 1, 1, 0, 0, 0, 0, 0}, Arrays.copyOf(lastReceived(0xB9), 12));
        MultiAlarmBean alarm = SqlHelperUtil.getInstance(context).getMultiAlarmbyId(1);
        // The flag joins the watch address and alarm number 1 with a hyphen.
        assertEquals(ADDRESS + "-1", alarm.getMAFlag());
        assertEquals(7, alarm.getAlarmHour());
        assertEquals(30, alarm.getAlarmMinute());
        // Only multialarm_day1 was checked, and it comes out as the last of seven characters.
        assertEquals("0000001", alarm.getRepeatStatus());
        assertTrue(alarm.isOpen());
        assertTrue(setting.isFinishing());
        // After one add the adapter reports two items; the new alarm is the one at position 1 that
        // the next click opens.
        assertEquals(2, list.mAlarmAdapter.getItemCount());

        list.OnRecycleViewClick(1);
        setting = openSetting(list);
        setting.findViewById(R.id.multialarm_delete).performClick();
        idle();
        // The delete acts on the alarm the screen was opened with. Once idle, id 1 has no row, and
        // the screen finishes.
        assertNull(SqlHelperUtil.getInstance(context).getMultiAlarmbyId(1));
        assertTrue(setting.isFinishing());
    }
}
