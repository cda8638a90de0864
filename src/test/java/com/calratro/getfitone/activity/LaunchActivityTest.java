/*
 * Drives LaunchActivity in Robolectric against a local ApiServer that setUp starts and stores as
 * the app's custom host, and tearDown stops it after each test. Most tests launch through
 * launch(), which moves the main looper two seconds on so the delayed route posts its start. They
 * then take that start with next(). The cases cover the agreement gate, profile completeness, the
 * crash-log upload with the version check, the pending route across pause and destroy, and version
 * comparison.
 */
package com.calratro.getfitone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.calratro.getfitone.ApiAccount;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.account.RegisterPerSkinColorActivity;
import com.calratro.getfitone.activity.connected.DEMOActivity;
import com.calratro.getfitone.host.ApiServer;
import com.calratro.getfitone.modle.UserBean;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** The start: the launcher's checks and delayed routing, and the agreement that comes first. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
        // Both preferences are saved before any activity starts, so the app's requests reach this
        // test's server.
        SpUtil.saveBoolean(app, "is_custom_service", true);
        SpUtil.saveString(app, "custom_service_host", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Launches as the home screen does and lets the 2-second routing run. */
    private LaunchActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        // Advancing the looper's clock by two seconds runs the delayed route without any real
        // waiting.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return launch;
    }

    private Intent next() {
        // Robolectric removes the intent it returns here, so two calls in a row give two different
        // starts, or null once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theAgreementComesFirstAndAGuestThenRegisters() {
        // Reading it back with a default of true means the check passes only if the launch
        // actually writes false, not if it merely leaves the key unset.
        SpUtil.saveBoolean(app, "ble_is_connect_device_success", true);
        LaunchActivity launch = launch();
        assertFalse(SpUtil.getBoolean(app, "ble_is_connect_device_success", true));
        assertTrue(launch.isFinishing());
        Intent protocol = next();
        assertEquals(ProtocolActivity.class.getName(), protocol.getComponent().getClassName());

        // Built from the very intent the launcher sent, so the screen gets whatever that intent
        // carries.
        ProtocolActivity agreement = Robolectric.buildActivity(ProtocolActivity.class, protocol).setup().get();
        String text = ((TextView) agreement.findViewById(R.id.protocol_content)).getText().toString();
        assertTrue(text.contains("fitness watch"));
        agreement.findViewById(R.id.agree).performClick();
        assertTrue(SpUtil.getBoolean(app, "is_agree_protocol", false));
        assertTrue(SpUtil.getBoolean(app, "account_is_tourist", false));
        assertEquals(RegisterPerSkinColorActivity.class.getName(), next().getComponent().getClassName());
        // The guest row that agreeing leaves behind is looked up by the tourister account, and it
        // carries a height of 175.
        UserBean guest = new Select().from(UserBean.class).where("Accounts=?", "tourister").executeSingle();
        assertEquals("175", guest.getStature());
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void anIncompleteProfileRegistersACompleteOneOpensMain() {
        SpUtil.saveBoolean(app, "is_agree_protocol", true);
        launch();
        assertEquals(RegisterPerSkinColorActivity.class.getName(), next().getComponent().getClassName());

        UserBean guest = new Select().from(UserBean.class).where("Accounts=?", "tourister").executeSingle();
        // Filling in the birth date and skin colour turns the same guest row into a complete
        // profile, so the second launch routes to MainActivity instead of registration.
        guest.setBirthDate("1990-10-10");
        guest.setSkinColor(3);
        guest.save();
        launch();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void uploadsTheCrashLogAndOffersANewerVersion() throws Exception {
        // The crash log sits in the hband folder of external storage, and the wait below expects
        // the launch to have removed it.
        File log = new File(Environment.getExternalStorageDirectory(), "hband/crash.log");
        log.getParentFile().mkdirs();
        Files.writeString(log.toPath(), "java.lang.IllegalStateException");
        SpUtil.saveBoolean(app, "is_agree_protocol", true);
        SpUtil.saveString(app, "info_devicenumber_form_connect", "14");
        // The server offers version 1.0.1 with a download link, which the test expects the app to
        // store, flag as newer and offer in a dialog.
        server.setAppVersion("1.0.1", "http://example.com/app.apk");

        // Built without the launcher intent, and the test waits on the upload and version check
        // rather than on the route.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // The wait ends only once a dialog exists and the log file is gone, so both the upload and
        // the version answer have been handled.
        ApiAccount.waitFor(() -> ShadowDialog.getLatestDialog() != null && !log.exists());
        assertTrue(server.records.get("crash").get(0).contains("IllegalStateException"));
        assertTrue(SpUtil.getBoolean(app, "version_is_new_app", false));
        assertEquals("1.0.1", SpUtil.getString(app, "version_app", ""));
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets whatever the positive button posted run before next() reads the started
        // activity.
        ShadowLooper.idleMainLooper();
        Intent about = next();
        assertEquals(DEMOActivity.class.getName(), about.getComponent().getClassName());
        DEMOActivity screen = Robolectric.buildActivity(DEMOActivity.class, about).setup().get();
        assertEquals("About", screen.baseHeadTv.getText().toString());
    }

    @Test
    public void aRouteWaitsOutAPauseAndIsDroppedOnLeaving() {
        SpUtil.saveBoolean(app, "is_agree_protocol", true);
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        // The screen is paused and resumed before the delay ends. Exactly one start must follow,
        // and the second next() returning null shows the route was not posted twice.
        launch.pause().resume();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(RegisterPerSkinColorActivity.class.getName(), next().getComponent().getClassName());
        assertNull(next());

        // This launch is destroyed before its two seconds pass, so idling afterwards must start
        // nothing.
        Robolectric.buildActivity(LaunchActivity.class).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(next());
    }

    @Test
    public void aTenthPatchIsNewerThanTheNinth() {
        // With the installed version at 1.0.9 and the server offering 1.0.10, only a part-by-part
        // numeric comparison finds 10 above 9. Compared as text, "1.0.10" sorts before "1.0.9".
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.9";
        SpUtil.saveBoolean(app, "is_agree_protocol", true);
        SpUtil.saveString(app, "info_devicenumber_form_connect", "14");
        server.setAppVersion("1.0.10", "http://example.com/app.apk");

        Robolectric.buildActivity(LaunchActivity.class).setup();
        // Waits until version_app is stored, then checks the newer flag beside it.
        ApiAccount.waitFor(() -> !SpUtil.getString(app, "version_app", "").isEmpty());
        assertTrue(SpUtil.getBoolean(app, "version_is_new_app", false));
    }
}
