/*
 * Drives the two GPS recording screens end to end under Robolectric. Each run grants location
 * permission, opens a screen, starts the LocationService that the screen asked for, and taps
 * start. It then feeds fixes through the shadow LocationManager and checks what reached the
 * TravelDao, the distance text, the markers and the polyline. The helpers only work in order:
 * startRun comes before fix, and finish comes only after a run has started, because finish first
 * pauses by pulling down and then expects the done dialog. Most tests loop over both
 * Main2dActivity and RecordTravelActivity to show that they behave alike, and each test finds its
 * stored rows by the travelId the screen holds.
 */
package com.calratro.getfitone.activity.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.gps.service.LocationService;
import com.calratro.getfitone.activity.gps.sql.TravelDao;
import com.calratro.getfitone.config.SputilVari;
import com.calratro.getfitone.modle.Travel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Fixes fed to the platform reach the recording screens through LocationService and end as a saved run. */
@RunWith(RobolectricTestRunner.class)
public class RecordRunTest {
    /**
     * Application whose shadow grants permissions and reports the services started and the popup
     * windows shown.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every assertion on stored points and saved travels reads through this DAO.
     */
    private final TravelDao dao = TravelDao.getInstance();

    /** Opens the screen, runs the service it starts, and taps start. */
    private <T extends Activity> T startRun(Class<T> screen) {
        // Granted before setup, because the screen starts its service while it is being set up, as
        // the next lines check.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Robolectric only records the start request and runs no service. The service is therefore
        // built and created by hand from the same intent. Taking the intent also removes it, so a
        // second startRun in one test reads the request of its own screen.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(LocationService.class, service).create();
        // Start is tapped only once the service exists, so every fix fed after this is recorded
        // for the new run.
        activity.findViewById(R.id.rl_start_moving).performClick();
        return activity;
    }

    /**
     * Sends one fix at the given latitude, with longitude fixed at 120 and accuracy in metres,
     * then drains the main looper so the screen has handled it before the caller asserts. Tests
     * use 5 m for a good fix and 20 m or 40 m for a poor one.
     */
    private void fix(double latitude, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(120);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        // The client asks for a fix a second at most.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Set after the clock has moved on, so each fix is stamped one second later than the one
        // before it.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        // Delivers the simulated fix to the listeners.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A press at y 0 and a release at y 300 on the handle, which the screen reads as a downward
     * drag.
     */
    private static void pullDown(Activity activity) {
        View pull = activity.findViewById(R.id.tv_pull_up_btn);
        // The arguments are down time, event time, action, x, y and meta state.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 300, 0));
    }

    /**
     * Sends a full down and up pair to the decor view, so the activity's key handling sees what a
     * real press produces.
     */
    private static void press(Activity activity, int keyCode) {
        View decor = activity.getWindow().getDecorView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** Pulls the handle down to pause, taps done and answers the description dialog. */
    private void finish(Activity activity, boolean save) {
        // The done button is used only while the run is paused, so the run is paused first.
        pullDown(activity);
        activity.findViewById(R.id.btn_done).performClick();
        // The latest dialog is the description dialog that the done tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_descriptiom)).setText("Evening run");
        // btn_ok saves the run with its description, and btn_cancle discards it, as the cancel
        // test shows.
        dialog.findViewById(save ? R.id.btn_ok : R.id.btn_cancle).performClick();
    }

    /**
     * Three good fixes 0.0003 degrees apart give two steps of about 33 m each.
     */
    @Test
    public void fixesBecomeLocationPointsAndATravelWithTheirDistance() {
        Main2dActivity activity = startRun(Main2dActivity.class);
        fix(30.0, 5);
        fix(30.0003, 5);
        fix(30.0006, 5);
        String travelId = activity.travelId;
        // Every good fix is stored against the run's id.
        assertEquals(3, dao.getLoactionPoint(travelId).size());
        // The refresh is asked for directly, then the looper is idled so the new text is applied.
        activity.referSportInfo();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen shows two decimals, while the saved distance below is checked to within
        // 0.0005 km.
        assertEquals("0.06", ((TextView) activity.findViewById(R.id.tv_gongli)).getText().toString());

        finish(activity, true);

        List<Travel> travels = dao.getTravel(travelId);
        assertEquals(1, travels.size());
        // 0.0006 degrees of latitude at 30 degrees north is 66.5 m.
        assertEquals(0.0665, travels.get(0).getDistnce(), 0.0005);
        assertEquals("Evening run", travels.get(0).getDescription());
        // One polyline point for each stored fix.
        assertEquals(3, activity.mPolyline.getPoints().size());
    }

    /**
     * The third fix has 40 m accuracy, so it is left out of storage and it turns on the
     * weak-signal note.
     */
    @Test
    public void aPoorFixIsNotStoredAndCancelDiscardsTheRun() {
        Main2dActivity activity = startRun(Main2dActivity.class);
        fix(30.0, 5);
        fix(30.0003, 5);
        fix(30.0006, 40);
        String travelId = activity.travelId;
        assertEquals(2, dao.getLoactionPoint(travelId).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_gps_ruo_desc).getVisibility());

        finish(activity, false);

        // Cancelling removes both the points stored so far and the travel.
        assertEquals(0, dao.getLoactionPoint(travelId).size());
        assertEquals(0, dao.getTravel(travelId).size());
    }

    /**
     * The fix at 30.0020 is 0.0017 degrees, about 188 m, from 30.0003, so it is dropped. The fix
     * at 30.0006 is then measured from 30.0003, so the total stays at 0.0006 degrees, 66.5 m, as
     * in the first test.
     */
    @Test
    public void recordTravelDropsAJumpOf100mOrMore() {
        RecordTravelActivity activity = startRun(RecordTravelActivity.class);
        fix(30.0, 5);
        fix(30.0003, 5);
        fix(30.0020, 5);
        fix(30.0006, 5);
        String travelId = activity.travelId;

        finish(activity, true);

        assertEquals(3, dao.getLoactionPoint(travelId).size());
        assertEquals(0.0665, dao.getTravel(travelId).get(0).getDistnce(), 0.0005);
    }

    @Test
    public void aRunContinuedAfterBackCanEndAndANewOneStart() {
        for (Class<? extends Activity> screen : Arrays.asList(Main2dActivity.class, RecordTravelActivity.class)) {
            Activity activity = startRun(screen);
            // Back asks before ending the run, and cancel keeps the run going.
            activity.findViewById(R.id.title_back).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle).performClick();
            // With no distance yet, pulling down offers to end the run.
            pullDown(activity);
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_over_sport).performClick();

            // Start showing again means the screen is back at its idle state.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_start_moving).getVisibility());
        }
    }

    @Test
    public void doneLeavesTheScreenReadyForANewRun() {
        for (Class<? extends Activity> screen : Arrays.asList(Main2dActivity.class, RecordTravelActivity.class)) {
            Activity activity = startRun(screen);
            fix(30.0, 5);
            fix(30.0003, 5);
            finish(activity, true);
            View start = activity.findViewById(R.id.rl_start_moving);
            // After a saved run the start button is back, ready for another run.
            assertEquals(View.VISIBLE, start.getVisibility());

            // A run with one fix has no line drawn yet.
            start.performClick();
            fix(30.0, 5);
            finish(activity, false);
            // Discarding that short run also returns the screen to start.
            assertEquals(View.VISIBLE, start.getVisibility());
        }
    }

    @Test
    public void aSecondRunIsDrawnApartFromTheFirst() {
        // Poor fixes are drawn but add no distance, so pulling down offers to end the run.
        Main2dActivity main = startRun(Main2dActivity.class);
        // The two poor fixes are about 222 m apart. They are drawn, but they add no distance.
        fix(30.0, 20);
        fix(30.0020, 20);
        pullDown(main);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_over_sport).performClick();
        // A good fix first, so the second run starts without the weak-signal warning.
        fix(31.0, 5);
        main.findViewById(R.id.rl_start_moving).performClick();
        fix(31.0003, 5);
        fix(31.0006, 5);
        // The last marker placed sits at the second run's first fix after start, and the line
        // holds only that run's points and none of the first run's.
        List<Marker> markers = main.aMap.getMapScreenMarkers();
        assertEquals(new LatLng(31.0003, 120), markers.get(markers.size() - 1).getPosition());
        assertEquals(Arrays.asList(new LatLng(31.0003, 120), new LatLng(31.0006, 120)), main.mPolyline.getPoints());

        // A second screen in the same test. startRun reads this screen's own service request,
        // because the first one was already taken.
        RecordTravelActivity travel = startRun(RecordTravelActivity.class);
        fix(30.0, 5);
        fix(30.0003, 5);
        finish(travel, true);
        travel.findViewById(R.id.rl_start_moving).performClick();
        fix(32.0, 5);
        fix(32.0003, 5);
        // The line after done and a new start holds only the new run's two fixes.
        assertEquals(Arrays.asList(new LatLng(32.0, 120), new LatLng(32.0003, 120)), travel.mPolyline.getPoints());
    }

    @Test
    public void aVolumeKeyLeavesTheRunGoing() {
        Main2dActivity main = startRun(Main2dActivity.class);
        fix(30.0, 5);
        // Volume down is handled by the screen without ending or pausing the run, so the next fix
        // is still stored.
        press(main, KeyEvent.KEYCODE_VOLUME_DOWN);
        fix(30.0003, 5);
        assertEquals(2, dao.getLoactionPoint(main.travelId).size());

        RecordTravelActivity travel = startRun(RecordTravelActivity.class);
        fix(31.0, 5);
        press(travel, KeyEvent.KEYCODE_VOLUME_DOWN);
        fix(31.0003, 5);
        assertEquals(2, dao.getLoactionPoint(travel.travelId).size());
    }

    @Test
    public void theBackKeyAsksBeforeEndingARun() {
        for (Class<? extends Activity> screen : Arrays.asList(Main2dActivity.class, RecordTravelActivity.class)) {
            Activity activity = startRun(screen);
            press(activity, KeyEvent.KEYCODE_BACK);
            // Back does not close the screen at once.
            assertFalse(activity.isFinishing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(app.getString(R.string.gps_gps_over),
                    ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

            dialog.findViewById(R.id.btn_ok).performClick();
            // Confirming the dialog is what finishes the activity.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void shareSavesTheScreenBeforeTheChooserOpens() {
        // No run is started here; share works from the idle screen.
        Main2dActivity activity = Robolectric.buildActivity(Main2dActivity.class).setup().get();
        // The app's folder was fixed by the first test in this JVM; the phone's storage stays there.
        ShadowEnvironment.setExternalStorageDirectory(new File(SputilVari.PATH).getParentFile().toPath());
        File png = new File(SputilVari.SHARE_PNG_PATH);
        // Deleted first, so the length check proves the file was written by this tap.
        png.delete();

        activity.findViewById(R.id.head_gps_img_right).performClick();

        // Share opens a chooser, and the send intent is carried in its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(png.length() > 0);
    }
}
