/*
 * Drives BluetoothService through the local broadcasts the screens send, against a StandInWatch at
 * a fixed address and an ApiServer set as the custom host. It asserts on the broadcasts the
 * service sends back, on shared preferences and on the ActiveAndroid tables. setUp starts the
 * server, points the HTTP layer at it, creates the watch, starts and initializes the service, then
 * registers a receiver for seven reply actions; tearDown removes the receiver, destroys the
 * service and stops the server. connect sends the connect request, expects exactly the connecting
 * broadcast and then confirms a PIN through PwdHandler; every test starts with it.
 */
package com.calratro.getfitone.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.activeandroid.query.Select;
import com.calratro.getfitone.ble.readmanager.LongseatHanlder;
import com.calratro.getfitone.ble.readmanager.PwdHandler;
import com.calratro.getfitone.host.ApiServer;
import com.calratro.getfitone.host.StandInWatch;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.modle.BPBean;
import com.calratro.getfitone.modle.DrinkBean;
import com.calratro.getfitone.modle.SleepBean;
import com.calratro.getfitone.modle.SpohOriginalDailyBean;
import com.calratro.getfitone.modle.SportBean;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** BluetoothService against the stand-in watch, driven by the broadcasts the screens send. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothServiceTest {
    private static final String ADDRESS = "F0:13:C3:00:00:01";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * actions and replies are appended together, so an index into actions picks the matching
     * intent in replies.
     */
    private final List<String> actions = new ArrayList<>();
    private final List<Intent> replies = new ArrayList<>();
    private ApiServer server;
    private StandInWatch watch;
    private BluetoothService service;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            actions.add(intent.getAction());
            replies.add(intent);
        }
    };

    @Before
    public void setUp() throws Exception {
        // The service's device-number read asks the API server; the replacement stands in for it.
        server = new ApiServer();
        SpUtil.saveBoolean(context, "is_custom_service", true);
        SpUtil.saveString(context, "custom_service_host", server.baseUrl());
        CHttpUtilCommon.getInstance().changeApiBaseUrl(server.baseUrl());
        watch = new StandInWatch(ADDRESS, "GetFit 1", "1234");
        service = Robolectric.setupService(BluetoothService.class);
        // initialize must succeed before any broadcast is sent to the service.
        assertTrue(service.initialize());
        IntentFilter filter = new IntentFilter();
        for (String action : new String[] {"bbc_connecting_device", "bbc_connecting_device_success",
                "bbc_check_pasword_fail", "read_device_data_start", "read_device_data_finish", "long_seat_oprate",
                "bbc_disconnected_device_success"}) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    /** LocalBroadcastManager is a static singleton that outlives the test, and so would its receivers. */
    @After
    public void tearDown() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        service.onDestroy();
        server.stop();
    }

    /**
     * Requires actions to be empty on entry, because its first assertion expects the connecting
     * broadcast alone.
     */
    private void connect(String pin) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("bbc_want_connect_device")
                .putExtra("ble_device_address", ADDRESS).putExtra("ble_device_name", "GetFit 1"));
        // Idling lets the service handle the request and send its broadcast before the check.
        idle();
        assertEquals(List.of("bbc_connecting_device"), actions);
        new PwdHandler(context).comfirmPassWord(pin);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectsAndPassesThePinCheck() {
        connect("1234");
        assertTrue(actions.contains("bbc_connecting_device_success"));
        assertTrue(SpUtil.getBoolean(context, "ble_is_connect_device_success", false));
        assertEquals(ADDRESS, SpUtil.getString(context, "ble_last_connect_address", ""));
        assertEquals("1234", SpUtil.getString(context, "ble_last_connect_pwd", ""));
        // The version, data-day count and battery level are values the watch reports during
        // connect, and they are kept in preferences.
        assertEquals("00.01.03", SpUtil.getString(context, "info_oadverison", ""));
        assertEquals(3, SpUtil.getInt(context, "fuction_data_day", 0));
        assertEquals(4, SpUtil.getInt(context, "info_battery_level", -1));
    }

    @Test
    public void wrongPinIsRefused() {
        connect("4321");
        // The failed check has its own broadcast, and the connected flag stays false.
        assertTrue(actions.contains("bbc_check_pasword_fail"));
        assertFalse(actions.contains("bbc_connecting_device_success"));
        assertFalse(SpUtil.getBoolean(context, "ble_is_connect_device_success", false));
    }

    @Test
    public void disconnectsOnRequestAndReadsNothingThen() {
        connect("1234");
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("bbc_want_disconnecting_device"));
        idle();
        assertTrue(actions.contains("bbc_disconnected_device_success"));
        assertFalse(SpUtil.getBoolean(context, "ble_is_connect_device_success", true));

        // Cleared so that only what readData sends afterwards is compared.
        actions.clear();
        service.readData();
        idle();
        // While disconnected, readData still reports start and finish but nothing between them.
        assertEquals(List.of("read_device_data_start", "read_device_data_finish"), actions);
    }

    @Test
    public void readDataFillsTheDatabaseForSeveralDays() {
        // The day-one step records of 500 and 700 sum to the 1200 asserted for that day; the
        // single day-two record gives the 300 for the day before.
        watch.addStep(1, 9, 0, 500, 72);
        watch.addStep(1, 10, 5, 700, 80, 124, 82);
        watch.addStep(2, 8, 30, 300, 65);
        watch.addSleep(2, 23, 0, 420);
        watch.addSpo2(1, 3, 0, 97);
        // The sleep, oxygen and drink records each land in their own table with the values given
        // here.
        watch.addDrink(1, 20, 0, 90, 2, false);
        SpUtil.saveString(context, "info_account_name", "runner");
        SpUtil.saveBoolean(context, "ble_is_binder", true);
        connect("1234");
        // Connecting also sends broadcasts, so clearing leaves only those from readData.
        actions.clear();
        service.readData();
        idle();

        assertEquals(List.of("read_device_data_start", "read_device_data_finish"), actions);
        assertEquals(1200, stepsOn(DateUtil.getoffetday(-1)));
        assertEquals(300, stepsOn(DateUtil.getoffetday(-2)));
        List<SleepBean> sleeps = new Select().from(SleepBean.class).execute();
        assertEquals(1, sleeps.size());
        assertEquals(420, sleeps.get(0).getAllSleepTime());
        List<SpohOriginalDailyBean> oxygen = new Select().from(SpohOriginalDailyBean.class).execute();
        assertEquals(97, oxygen.get(0).getOxygenValue());
        List<DrinkBean> drinks = new Select().from(DrinkBean.class).execute();
        assertEquals(2, drinks.get(0).getDrinkLevel());
        assertFalse(drinks.get(0).getIsDrinkAllergy());
        // The blood pressure the watch kept with its 10:05 step record.
        List<BPBean> pressures = new Select().from(BPBean.class).execute();
        assertEquals(1, pressures.size());
        assertEquals(124, pressures.get(0).getHighValue());
        assertEquals(82, pressures.get(0).getLowValue());
        assertEquals("10:05", pressures.get(0).getTime().getColck());
    }

    @Test
    public void anOxygenReadingOfZeroIsStoredAsZero() {
        // A zero reading must reach the table as zero rather than be skipped.
        watch.addSpo2(1, 3, 0, 0);
        connect("1234");
        service.readData();
        idle();

        List<SpohOriginalDailyBean> oxygen = new Select().from(SpohOriginalDailyBean.class).execute();
        assertEquals(0, oxygen.get(0).getOxygenValue());
    }

    /**
     * Looks up the single SportBean row whose Dates column equals the given date string.
     */
    private static int stepsOn(String date) {
        SportBean sport = new Select().from(SportBean.class).where("Dates=?", date).executeSingle();
        return sport.getStepCount();
    }

    @Test
    public void sedentaryReminderReachesTheWatchAndItsReplyIsSaved() {
        connect("1234");
        // Sends a sedentary setting with start 600, end 1020 and interval 45 to the watch.
        new LongseatHanlder(context, 600, 1020, 45).openLongSeat();
        idle();

        // The watch's stored setting under head 0xE1 holds the interval at index 5.
        assertEquals(45, watch.setting(0xE1)[5]);
        // lastIndexOf picks the newest long_seat_oprate broadcast, whose intent sits at the same
        // index in replies.
        Intent reply = replies.get(actions.lastIndexOf("long_seat_oprate"));
        // The handler is built with zeros, so the 600, 1020 and 45 saved below can only come from
        // the reply frame.
        new LongseatHanlder(context, 0, 0, 0).handlerLongseat(reply.getByteArrayExtra("ble_cmd"), true);
        assertTrue(SpUtil.getBoolean(context, "is_open_longseat", false));
        assertEquals(600, SpUtil.getInt(context, "long_seat_start_time", 0));
        assertEquals(1020, SpUtil.getInt(context, "long_seat_end_time", 0));
        assertEquals(45, SpUtil.getInt(context, "long_seat_howlong_time", 0));
    }
}
