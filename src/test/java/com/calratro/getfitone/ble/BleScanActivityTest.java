/*
 * Runs BleScanActivity with the bluetooth service bound and a StandInWatch advertising, and checks
 * that the scan list shows the watch. It taps the row to connect, then walks the PIN dialog
 * through a too-short PIN, a wrong PIN and the watch's own PIN. The right PIN marks the device
 * connected and starts MainActivity, whose manifest launch mode is also checked.
 */
package com.calratro.getfitone.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calratro.getfitone.R;
import com.calratro.getfitone.Start;
import com.calratro.getfitone.activity.MainActivity;
import com.calratro.getfitone.host.StandInWatch;
import com.calratro.getfitone.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Scanning for the stand-in watch and binding it: the list, connect, the automatic PIN, the PIN dialog. */
@RunWith(RobolectricTestRunner.class)
public class BleScanActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Types a PIN into the dialog, confirms it and lets one second of main-looper time pass, so
     * the check and its toast complete before the caller asserts.
     */
    private static void pin(Dialog dialog, String pin) {
        ((EditText) dialog.findViewById(R.id.conect_dialog_edit)).setText(pin);
        dialog.findViewById(R.id.connect_dialog_yes).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void findsTheWatchConnectsItAndAsksForItsPin() throws Exception {
        // The watch's PIN is 1234, the only one the dialog accepts in this test.
        StandInWatch watch = new StandInWatch("F0:13:C3:00:00:03", "GetFit 1", "1234");
        Start.bindBluetoothService(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        BleScanActivity scan = Robolectric.setupActivity(BleScanActivity.class);
        watch.advertise(-60);
        // Idling delivers the advertisement to the scan list.
        ShadowLooper.idleMainLooper();
        RecyclerView list = scan.findViewById(R.id.bleconnect_itemsRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        // Measuring and laying out the list creates the row view that the name check and the tap
        // need.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("GetFit 1", ((TextView) list.getChildAt(0).findViewById(R.id.ble_list_name)).getText().toString());

        list.getChildAt(0).performClick();
        // The service connects; 600 ms later the screen tries the default PIN, which this watch refuses.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("GetFit 1", SpUtil.getString(app, "ble_last_connect_name", ""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A two-digit PIN is rejected as illegal.
        pin(dialog, "12");
        assertEquals(scan.getString(R.string.ble_connect_pwd_illegal), ShadowToast.getTextOfLatestToast());
        // A four-digit PIN that the watch refuses gives the error toast instead, and the same
        // dialog takes the next try.
        pin(dialog, "4321");
        assertEquals(scan.getString(R.string.ble_connect_pwd_error), ShadowToast.getTextOfLatestToast());
        pin(dialog, "1234");
        // Only the watch's own PIN sets the connected flag and opens the main screen.
        assertTrue(SpUtil.getBoolean(app, "ble_is_connect_device_success", false));
        ComponentName main = shadowOf(app).getNextStartedActivity().getComponent();
        assertEquals(MainActivity.class.getName(), main.getClassName());
        // The running Home comes back (no second MainActivity whose onCreate would mark the watch disconnected).
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(main, 0).launchMode);
    }
}
