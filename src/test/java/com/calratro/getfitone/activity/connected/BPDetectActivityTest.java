/*
 * Drives the blood pressure screen against a connected StandInWatch through the helpers of
 * WatchScreenTest. One test runs a full reading: the start click, the two-second wait for the
 * result, then saving it to the database through the dialog. The other test shows that private
 * mode changes the start frame only once both of its limits are stored in preferences.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.activeandroid.query.Select;
import com.calratro.getfitone.R;
import com.calratro.getfitone.modle.BPBean;
import com.calratro.getfitone.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** Blood pressure against the stand-in watch: the waveform, the result, saving it, and private mode. */
@RunWith(RobolectricTestRunner.class)
public class BPDetectActivityTest extends WatchScreenTest {

    @Test
    public void measuresDrawsTheWaveformAndSaves() {
        BPDetectActivity activity = Robolectric.setupActivity(BPDetectActivity.class);
        activity.findViewById(R.id.detect_start).performClick();
        idle();
        assertTrue(received(0x90, 0x01, 0x00));
        // Right after the start click and one idle, the chart's first data set already holds 20
        // entries, before any clock time is advanced.
        assertEquals(20, activity.mBpChart.getData().getDataSetByIndex(0).getEntryCount());

        // Advancing the main looper's clock by two seconds runs the timed work that the 0x90,
        // 0x00, 0x00 check and the 118/76 text depend on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(received(0x90, 0x00, 0x00));
        assertEquals("118/76", activity.mMiddleProgressTv.getText().toString());
        // The saved-row checks follow the positive button of the dialog, so the one row must carry
        // high 118 and low 76.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        List<BPBean> saved = new Select().from(BPBean.class).execute();
        assertEquals(1, saved.size());
        assertEquals(118, saved.get(0).getHighValue());
        assertEquals(76, saved.get(0).getLowValue());
        assertEquals(context.getString(R.string.dpdetect_bpnormal), activity.mBpState.getText().toString());
    }

    @Test
    public void privateModeNeedsItsLimitsFirst() {
        BPDetectActivity activity = Robolectric.setupActivity(BPDetectActivity.class);
        activity.findViewById(R.id.bpdetect_model_private).performClick();
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        activity.findViewById(R.id.detect_start).performClick();
        idle();
        assertTrue(received(0x90, 0x01, 0x00));
        // The start button is pressed a second time here, while no private-mode limits are stored
        // yet.
        activity.findViewById(R.id.detect_start).performClick();
        idle();

        // With both limits stored, the next start sends 0x01 where the earlier start sent 0x00,
        // and the mode is remembered as 1.
        SpUtil.saveString(context, "bp_setting_hight", "125");
        SpUtil.saveString(context, "bp_setting_low", "82");
        activity.findViewById(R.id.bpdetect_model_private).performClick();
        idle();
        activity.findViewById(R.id.detect_start).performClick();
        idle();
        assertTrue(received(0x90, 0x01, 0x01));
        assertEquals(1, SpUtil.getInt(context, "laster_bp_detect_model", 0));
    }
}
