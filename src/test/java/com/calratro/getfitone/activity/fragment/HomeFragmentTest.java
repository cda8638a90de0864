/*
 * Runs MainActivity with its Home tab against a local API server started by ApiAccount. A
 * StandInWatch holds today's and yesterday's steps and one night's sleep. Before connecting, the
 * tab shows the disconnected view, which leads to BleScanActivity. After MainActivityTest.connect,
 * the test waits for the read to end. It then checks today's steps, heart rate and sleep, the
 * history screens that the sleep and sport areas open with yesterday's date, the function grid,
 * and the switch to yesterday's steps.
 */
package com.calratro.getfitone.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calratro.getfitone.ApiAccount;
import com.calratro.getfitone.R;
import com.calratro.getfitone.Start;
import com.calratro.getfitone.activity.MainActivity;
import com.calratro.getfitone.activity.MainActivityTest;
import com.calratro.getfitone.activity.connected.FtgDetectActivity;
import com.calratro.getfitone.activity.connected.HeartDetectActivity;
import com.calratro.getfitone.activity.history.SleepHistroyActivity;
import com.calratro.getfitone.activity.history.SportHistroyActivity;
import com.calratro.getfitone.ble.BleScanActivity;
import com.calratro.getfitone.host.ApiServer;
import com.calratro.getfitone.host.StandInWatch;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.view.MyGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The Home tab as MainActivity opens it, filled from the stand-in watch's records. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // ApiAccount.start returns the running server, which tearDown stops.
        server = ApiAccount.start(app);
        StandInWatch watch = new StandInWatch(MainActivityTest.ADDRESS, "GetFit 1", "1234");
        // At midnight, so that today's reading lies in a half hour the app keeps at any time of day.
        watch.addStep(0, 0, 0, 1200, 80);
        // Yesterday at 10:00, 2500 steps; it shows only once the yesterday tab is chosen.
        watch.addStep(1, 10, 0, 2500, 90);
        // Yesterday at 23:00 for 450 minutes, that is 7.5 hours, so the night ends at 06:30.
        watch.addSleep(1, 23, 0, 450);
        // The service is bound and the user set up before MainActivity is built.
        Start.bindBluetoothService(app);
        MainActivityTest.user(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Runs the work MainActivity posted while starting, so the Home tab is laid out before a
        // test reads it.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // Takes the activity through pause, stop and destroy, then stops the server.
        controller.pause().stop().destroy();
        server.stop();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Clicks, runs the posted work, then pops the next activity the application saw started, so
     * starts made from fragments are seen too. It returns null if nothing was started.
     */
    private Intent tap(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void showsTheWatchsDaysAndOpensTheirHistory() {
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_home_disconnectview).getVisibility());
        assertEquals(BleScanActivity.class.getName(), tap(R.id.fragment_home_disconnectview).getComponent().getClassName());

        // Connects with the password the watch was built with, 1234.
        MainActivityTest.connect("1234");
        assertEquals(View.GONE, main.findViewById(R.id.fragment_home_disconnectview).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_home_readstate).getVisibility());
        // Waits until today's 1200 steps are shown and MainActivity.isReadData is false, meaning
        // the read of the watch's records is over.
        ApiAccount.waitFor(() -> "1200".equals(text(R.id.fragment_home_currnetStep)) && !MainActivity.isReadData);
        assertEquals(main.getString(R.string.home_fgm_endreading), text(R.id.fragment_home_readstate_tv));
        assertEquals("80bpm", text(R.id.fragment_home_lasterheart));
        // Last night's seven and a half hours, from 23:00 yesterday.
        assertEquals("7.5", text(R.id.fragment_home_currnetSleep));
        assertEquals("11:00 PM-06:30 AM", text(R.id.fragment_home_sleeptime));
        Intent sleep = tap(R.id.fragment_home_lay_sleep);
        assertEquals(SleepHistroyActivity.class.getName(), sleep.getComponent().getClassName());
        assertEquals(DateUtil.getYesterday(), sleep.getStringExtra("day"));
        // The watch's curve takes turns of half an hour, deep first: eight deep, seven light.
        SleepHistroyActivity night = Robolectric.buildActivity(SleepHistroyActivity.class, sleep).setup().get();
        // Eight deep and seven light half hours, 15 × 30 = 450 minutes, give 4.0 h and 3.5 h.
        assertEquals("Deep sleep: 4.0 h", ((TextView) night.findViewById(R.id.history_sleep_deep)).getText().toString());
        assertEquals("Light sleep: 3.5 h", ((TextView) night.findViewById(R.id.history_sleep_light)).getText().toString());

        // The watch has heart-rate measuring and fatigue, so the function grid leads to both.
        MyGridView grid = main.findViewById(R.id.fgm_homefunction_gridview);
        // Grid position 0 leads to heart-rate measuring and position 3 to fatigue.
        grid.performItemClick(null, 0, 0);
        assertEquals(HeartDetectActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        grid.performItemClick(null, 3, 0);
        assertEquals(FtgDetectActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // After the switch to yesterday, the step count and the sport history's day extra both
        // follow the chosen day.
        tap(R.id.fragment_home_tv_yesterday);
        assertEquals("2500", text(R.id.fragment_home_currnetStep));
        Intent sport = tap(R.id.fragment_home_lay_sport);
        assertEquals(SportHistroyActivity.class.getName(), sport.getComponent().getClassName());
        assertEquals(DateUtil.getYesterday(), sport.getStringExtra("day"));
    }
}
