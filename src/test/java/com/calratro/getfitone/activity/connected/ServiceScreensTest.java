/*
 * Opens the service screens without a watch. ShowBackActivity starts ShowDataActivity with the
 * view extra bp, which must list the one stored blood-pressure reading. It also starts
 * ShowSPUActivity, whose text must include the stored last-connect address.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.calratro.getfitone.R;
import com.calratro.getfitone.modle.BPBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The service screens: one table's rows and the stored settings. */
@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void showsATableAndTheSettings() {
        TimeBean time = new TimeBean(2024, 5, 6, 7, 8);
        // The time row is saved before the reading that refers to it.
        time.save();
        new BPBean("ann@example.com", time, 121, 79, true, "AA:BB:CC:11:22:33", false).save();
        // Stored so the settings screen has this value to show for the check below.
        SpUtil.saveString(context, "ble_last_connect_address", "AA:BB:CC:11:22:33");
        ShowBackActivity back = Robolectric.setupActivity(ShowBackActivity.class);

        back.findViewById(R.id.back_bpdb).performClick();
        // The started intent is passed to the next screen, so that screen sees the same extras it
        // would get in the app.
        Intent table = shadowOf(back).getNextStartedActivity();
        assertEquals("bp", table.getStringExtra("view"));
        ShowDataActivity data = Robolectric.buildActivity(ShowDataActivity.class, table).setup().get();
        assertEquals(1, data.RecyclerList.getAdapter().getItemCount());

        back.findViewById(R.id.back_spu).performClick();
        ShowSPUActivity settings = Robolectric.buildActivity(ShowSPUActivity.class,
                shadowOf(back).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) settings.findViewById(R.id.back_userinfo)).getText().toString().contains("AA:BB:CC:11:22:33"));
    }
}
