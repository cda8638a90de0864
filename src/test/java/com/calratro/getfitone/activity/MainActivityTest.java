package com.calratro.getfitone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.calratro.getfitone.ApiAccount;
import com.calratro.getfitone.R;
import com.calratro.getfitone.Start;
import com.calratro.getfitone.activity.account.LoginActivity;
import com.calratro.getfitone.ble.readmanager.PwdHandler;
import com.calratro.getfitone.host.ApiServer;
import com.calratro.getfitone.host.StandInWatch;
import com.calratro.getfitone.modle.DateVersionDown;
import com.calratro.getfitone.modle.DateVersionUpload;
import com.calratro.getfitone.modle.LoginBean;
import com.calratro.getfitone.modle.SportBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.modle.WomenBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** MainActivity with the stand-in watch and the API server replacement, as the launch opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    public static final String ADDRESS = "F0:13:C3:00:00:02";
    private static final String ACCOUNT = "ann@example.com";
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;
    private StandInWatch watch;
    /**
     * Every controller that open() makes, kept so that tearDown can take each one through pause,
     * stop and destroy.
     */
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ApiAccount.start(app);
        // The watch's PIN 1234 is the one every test here passes to connect().
        watch = new StandInWatch(ADDRESS, "GetFit 1", "1234");
        // Day 0 is today, whose step count the first test waits to see as 1200; day 1, added in
        // some tests, is yesterday.
        watch.addStep(0, 9, 30, 1200, 80);
        // Bound before any screen opens, so a screen that binds the service gets this instance
        // from Robolectric.
        Start.bindBluetoothService(app);
    }

    /** Closes the screens, so their 3-second step polling does not outlive the test. */
    @After
    public void tearDown() {
        for (ActivityController<MainActivity> main : opened) {
            main.pause().stop().destroy();
        }
        server.stop();
    }

    private MainActivity open() {
        opened.add(Robolectric.buildActivity(MainActivity.class).setup());
        // Idling after setup runs what the screen posted while starting, before the test looks at
        // its views.
        ShadowLooper.idleMainLooper();
        return opened.get(opened.size() - 1).get();
    }

    /** A complete profile: a guest's, or with account the logged-in account's. */
    public static UserBean user(String account) {
        // A null account gives a guest profile under tourister with onlyOne off; any other account
        // is stored as the logged-in name with onlyOne on.
        boolean guest = account == null;
        SpUtil.saveBoolean(RuntimeEnvironment.getApplication(), "account_is_tourist", guest);
        SpUtil.saveString(RuntimeEnvironment.getApplication(), "info_account_name", guest ? "tourister" : account);
        UserBean user = new UserBean();
        user.setOnlyOne(!guest);
        user.setAccount(guest ? "tourister" : account);
        user.setSex("F");
        user.setBirthDate("1990-10-10");
        user.setSkinColor(3);
        user.setStature("165");
        user.setWeight("55");
        user.setTargetStep("10000");
        user.setTargetSleepTime("8.0");
        user.save();
        return user;
    }

    /** What the scan screen does: asks the service to connect, then gives the PIN. */
    public static void connect(String pin) {
        // LocalBroadcastManager delivers on the main looper, so the idle below lets the service
        // act on the connect request before the PIN is given.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(
                new Intent("bbc_want_connect_device").putExtra("ble_device_address", ADDRESS)
                        .putExtra("ble_device_name", "GetFit 1"));
        ShadowLooper.idleMainLooper();
        new PwdHandler(RuntimeEnvironment.getApplication()).comfirmPassWord(pin);
        // Idling runs what the PIN confirmation posted to the main thread.
        ShadowLooper.idleMainLooper();
    }

    private static void send(String action) {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent(action));
        ShadowLooper.idleMainLooper();
    }

    private int steps(String day) {
        SportBean sport = SqlHelperUtil.getInstance(app).getSport(day);
        // A day with no stored row counts as 0 steps, so waits can poll before the read has
        // written anything.
        return sport == null ? 0 : sport.getStepCount();
    }

    @Test
    public void hasThreeTabsAndBindsAndReadsTheWatchOnConnect() {
        user(null);
        MainActivity main = open();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"Home", main.getString(R.string.main_tab_fitness), "Settings"};
        for (int i = 0; i < 3; i++) {
            TextView title = tabs.getChildTabViewAt(i).findViewById(R.id.textview);
            assertEquals(titles[i], title.getText().toString());
        }
        assertNotNull(main.findViewById(R.id.fragment_home_maincircle));

        connect("1234");
        // The wait needs both today's 1200 and isReadData false, so the whole read has ended and
        // not just today's row.
        ApiAccount.waitFor(() -> steps(DateUtil.getToday()) == 1200 && !MainActivity.isReadData);
        assertEquals(ADDRESS, SqlHelperUtil.getUserbean().getUUID());
        assertTrue(SpUtil.getBoolean(app, "ble_is_binder", false));
        assertEquals(main.getString(R.string.connected_success), ShadowToast.getTextOfLatestToast());
        // A further idle lets the home screen refresh its step text from the stored 1200.
        ShadowLooper.idleMainLooper();
        assertEquals("1200", ((TextView) main.findViewById(R.id.fragment_home_currnetStep)).getText().toString());
    }

    @Test
    public void anAccountUploadsAfterAReadAndDownloadsOnTheNextStart() {
        ApiAccount.logIn(ACCOUNT);
        user(ACCOUNT);
        // Yesterday gets 1500 steps, so the read stores a past day that can be uploaded.
        watch.addStep(1, 9, 30, 1500, 80);
        open();
        connect("1234");
        ApiAccount.waitFor(() -> steps(DateUtil.getYesterday()) == 1500 && !MainActivity.isReadData);
        // The days go up on a worker thread; then the account starts on a phone without them.
        ApiAccount.waitFor(() -> !new Select().from(DateVersionUpload.class).execute().isEmpty());
        // With both tables emptied, the second open can only get yesterday's 1500 back from the
        // server.
        new Delete().from(SportBean.class).execute();
        new Delete().from(DateVersionDown.class).execute();

        open();
        ApiAccount.waitFor(() -> steps(DateUtil.getYesterday()) == 1500);
    }

    @Test
    public void anExpiredLogInGoesBackToLogIn() {
        user(ACCOUNT);
        LoginBean stale = new LoginBean();
        stale.setAccount(ACCOUNT);
        // A token saved without any log-in to the server, which the server refuses on the first
        // authorised request.
        stale.setAccessToken("token c3RhbGU=");
        stale.save();
        open();
        // Peeking leaves the intent queued, so the next line can still take and check it.
        ApiAccount.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SpUtil.getBoolean(app, "is_logginout", false));
    }

    @Test
    public void daysARefusedUploadCarriedAreNotMarkedAsSent() {
        user(ACCOUNT);
        LoginBean stale = new LoginBean();
        stale.setAccount(ACCOUNT);
        stale.setAccessToken("token c3RhbGU=");
        stale.save();
        watch.addStep(1, 9, 30, 1500, 80);
        open();
        // The refused token starts LoginActivity first; the connect still follows, so a read and
        // its upload happen with that token.
        ApiAccount.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        connect("1234");
        // The upload after the read is refused too. Its answer is handled on the main thread, so
        // once the screen has logged it, it has also done all else it does with it.
        ApiAccount.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("success=401")));
        // Both tables stay empty, so the refused upload's days are recorded neither as uploaded
        // nor as downloaded.
        assertTrue(new Select().from(DateVersionUpload.class).execute().isEmpty());
        assertTrue(new Select().from(DateVersionDown.class).execute().isEmpty());
    }

    @Test
    public void theWomenFindPhonePinAndFirmwarePrompts() {
        user(null);
        MainActivity main = open();
        connect("1234");
        // After the read, the one-time reminder of the women's functions the watch reported, with
        // the record that it was shown.
        ApiAccount.waitFor(() -> new Select().from(WomenBean.class).where("Accounts=?", "tourister").executeSingle() != null);
        AlertDialog women = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(women.isShowing());
        women.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // The wearer presses find-phone on the watch.
        List<MediaPlayer> rings = new ArrayList<>();
        // Every MediaPlayer made from here on gets a 5000 ms source and is collected, so the first
        // one can be checked for playing after find-phone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> rings.add(player));
        watch.findPhone();
        ShadowLooper.idleMainLooper();
        assertTrue(rings.get(0).isPlaying());
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());

        // A failed password check opens the PIN dialog, in which a two-digit entry is refused with
        // the illegal-PIN toast.
        send("bbc_check_pasword_fail");
        Dialog pin = ShadowDialog.getLatestDialog();
        assertTrue(pin.isShowing());
        ((EditText) pin.findViewById(R.id.conect_dialog_edit)).setText("12");
        pin.findViewById(R.id.connect_dialog_yes).performClick();
        assertEquals(main.getString(R.string.ble_connect_pwd_illegal), ShadowToast.getTextOfLatestToast());
        pin.findViewById(R.id.connect_dialog_no).performClick();
        // No also drops the connection, which closes the prompts.
        ShadowLooper.idleMainLooper();
        assertFalse(pin.isShowing());

        // With a device number and firmware version stored, the must-update broadcast shows a
        // firmware dialog whose negative button is not shown.
        SpUtil.saveString(app, "info_devicenumber_form_connect", "14");
        SpUtil.saveString(app, "info_oadverison", "00.06.22");
        send("must_update_oad");
        AlertDialog firmware = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(firmware.isShowing());
        assertFalse(firmware.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
    }
}
