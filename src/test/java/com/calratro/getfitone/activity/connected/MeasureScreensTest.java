/*
 * Runs the heart rate, SpO2 and fatigue screens against a connected StandInWatch using the helpers
 * of WatchScreenTest. Readings are seeded on the watch, started with a button click and checked in
 * the views. SpO2 and fatigue readings are then saved through the dialog, listed by day and
 * deleted with a long press. Further tests cover leaving during a reading, the share picture being
 * written before the chooser opens on two screens, and an SpO2 reading refused while a blood
 * pressure measurement still runs.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ExpandableListView;

import com.activeandroid.query.Select;
import com.calratro.getfitone.R;
import com.calratro.getfitone.config.SputilVari;
import com.calratro.getfitone.modle.FtgBean;
import com.calratro.getfitone.modle.SPBean;
import com.calratro.getfitone.modle.TimeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The heart-rate, SpO2 and fatigue readings against the stand-in watch. */
@RunWith(RobolectricTestRunner.class)
public class MeasureScreensTest extends WatchScreenTest {

    @Test
    public void heartRateIsReadAndShown() {
        // The 76 seeded here is the value the centre text must show.
        watch.addStep(0, 8, 0, 500, 76);
        HeartDetectActivity activity = Robolectric.setupActivity(HeartDetectActivity.class);
        activity.findViewById(R.id.detect_start).performClick();
        idle();
        assertTrue(received(0xD0, 0x01));
        assertEquals("76", activity.mCenterText.getText().toString());
        assertEquals(context.getString(R.string.heartdetect_rate_noemal), activity.mStateText.getText().toString());
    }

    @Test
    public void spo2IsReadSavedListedAndDeleted() {
        watch.addSpo2(0, 7, 30, 96);
        // An older reading of 97 on an earlier date is saved first, so the list holds a second day
        // group.
        TimeBean earlier = new TimeBean(2020, 1, 2, 8, 0);
        earlier.save();
        new SPBean("ann@example.com", earlier, 97, 0, ADDRESS, false).save();
        ActivityController<SPDetectActivity> controller = Robolectric.buildActivity(SPDetectActivity.class).setup();
        SPDetectActivity activity = controller.get();
        activity.findViewById(R.id.sp_detect_but).performClick();
        idle();
        assertTrue(received(0x80, 0x01));
        assertEquals("96%", activity.mMiddleProgressTv.getText().toString());
        assertEquals(context.getString(R.string.sp_state_normal), activity.mBpState.getText().toString());

        // A second click on the same button is followed by the 0x80, 0x02 check and the save
        // dialog.
        activity.findViewById(R.id.sp_detect_but).performClick();
        idle();
        assertTrue(received(0x80, 0x02));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Filtering on 96 separates the new row from the older 97 one, and its address must be the
        // connected watch's.
        List<SPBean> saved = new Select().from(SPBean.class).where("Spvalues=?", 96).execute();
        assertEquals(1, saved.size());
        assertEquals(ADDRESS, saved.get(0).getBluetoothAddress());
        ExpandableListView list = activity.mSPExpandlist;
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // Holding today's reading deletes it; the earlier day's reading stays listed under its date.
        list.measure(0, 0);
        // Measuring and laying out the list give it positioned child views, so a long press at
        // flat position 1, the row after the first group header, can be resolved.
        list.layout(0, 0, 480, 800);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        assertEquals(97, new Select().from(SPBean.class).<SPBean>executeSingle().getSpvalue());
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        // Leaving the screen stops the watch again but offers the saved reading no second time.
        AlertDialog saveDialog = dialog();
        controller.pause().stop().destroy();
        assertSame(saveDialog, dialog());
    }

    @Test
    public void fatigueIsReadSavedListedAndDeleted() {
        // The fatigue level the watch reports is set directly on the watch object.
        watch.fatigue = 3;
        ActivityController<FtgDetectActivity> controller = Robolectric.buildActivity(FtgDetectActivity.class).setup();
        FtgDetectActivity activity = controller.get();
        activity.findViewById(R.id.ftg_detect_but).performClick();
        idle();
        assertTrue(received(0x81, 0x01));
        // The level ends the reading: the watch is told to stop and the save dialog opens.
        assertTrue(received(0x81, 0x02));
        assertEquals("100%", activity.mMiddleProgressTv.getText().toString());
        assertEquals(context.getString(R.string.ftg_level_3), activity.mFtgState.getText().toString());
        assertEquals(context.getString(R.string.ftg_level_tip_3), activity.mFtgStateTip.getText().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // One saved row with level 3 shows that the dialog stored the level the watch reported.
        List<FtgBean> saved = new Select().from(FtgBean.class).execute();
        assertEquals(1, saved.size());
        assertEquals(3, saved.get(0).getLevel());

        ExpandableListView list = activity.mSPExpandlist;
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        assertTrue(new Select().from(FtgBean.class).execute().isEmpty());
        // With only one reading, deleting it leaves no day group at all.
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());

        // Share: the screen's picture is saved and handed to the share chooser. The app's folder was
        // fixed by the first test in this JVM; the phone's storage stays where it was, as on a phone.
        ShadowEnvironment.setExternalStorageDirectory(new File(SputilVari.PATH).getParentFile().toPath());
        activity.findViewById(R.id.head_img_right).performClick();
        // The started activity is the chooser, which carries the send intent in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://com.calratro.getfitone.fileprovider/hband/share.png",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // File.length gives 0 for a missing file, so a positive length shows the picture was
        // written.
        assertTrue(new File(SputilVari.SHARE_PNG_PATH).length() > 0);
    }

    @Test
    public void leavingDuringARunOffersNoSaveDialog() {
        watch.addSpo2(0, 7, 30, 96);
        ActivityController<SPDetectActivity> controller = Robolectric.buildActivity(SPDetectActivity.class).setup();
        SPDetectActivity activity = controller.get();
        activity.findViewById(R.id.sp_detect_but).performClick();
        idle();
        assertEquals("96%", activity.mMiddleProgressTv.getText().toString());
        // The user goes back while the reading still runs: the watch is stopped and no dialog opens
        // on the closed screen.
        activity.findViewById(R.id.head_img_backlayout).performClick();
        // Pausing, stopping and destroying the controller after the back click, then idling, lets
        // any work posted by the screen run, so a late dialog would be seen.
        controller.pause().stop().destroy();
        idle();
        assertTrue(received(0x80, 0x02));
        assertNull(dialog());
    }

    @Test
    public void shareSavesThePictureBeforeTheChooserOpens() {
        ShadowEnvironment.setExternalStorageDirectory(new File(SputilVari.PATH).getParentFile().toPath());
        for (Class<? extends Activity> screen : Arrays.asList(BPDetectActivity.class, SPDetectActivity.class)) {
            Activity activity = Robolectric.setupActivity(screen);
            // Deleting the picture before each click makes the length check prove that this screen
            // wrote it.
            new File(SputilVari.SHARE_PNG_PATH).delete();
            activity.findViewById(R.id.head_img_right).performClick();
            assertTrue(new File(SputilVari.SHARE_PNG_PATH).length() > 0);
            Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
        }
    }

    @Test
    public void aBusyWatchStopsTheReading() {
        // The watch is measuring blood pressure (watch state 1) when the SpO2 reading starts.
        Robolectric.setupActivity(BPDetectActivity.class).findViewById(R.id.detect_start).performClick();
        idle();
        // The blood pressure screen is never finished here, so its measurement is still running
        // when the SpO2 screen starts.
        SPDetectActivity activity = Robolectric.setupActivity(SPDetectActivity.class);
        activity.findViewById(R.id.sp_detect_but).performClick();
        idle();
        // The state text shows the busy message in place of a reading, and the 0x80, 0x02 check
        // passes.
        assertEquals(context.getString(R.string.watch_is_busy), activity.mBpState.getText().toString());
        assertTrue(received(0x80, 0x02));
    }
}
