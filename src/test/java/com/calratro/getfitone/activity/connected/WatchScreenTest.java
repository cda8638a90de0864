/*
 * Base for the connected-screen tests. Before each test it stores a signed-in user and starts
 * BluetoothService. It then asks the service by broadcast to connect to a StandInWatch and sends
 * the watch's password. Last, it clears the watch's record of received frames, so each test sees
 * only its own. Helpers run the main looper, look for a sent frame and fetch the latest dialog.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calratro.getfitone.ble.BluetoothService;
import com.calratro.getfitone.host.StandInWatch;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.util.SpUtil;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** A signed-in user whose phone is connected to the stand-in watch through BluetoothService. */
abstract class WatchScreenTest {
    static final String ADDRESS = "AA:BB:CC:11:22:33";
    final Context context = RuntimeEnvironment.getApplication();
    StandInWatch watch;

    @Before
    public void connectTheWatch() {
        UserBean user = new UserBean();
        user.setAccount("ann@example.com");
        user.setOnlyOne(true);
        user.save();
        // The watch is not paired with the account: readings are kept under its address.
        SpUtil.saveBoolean(context, "ble_is_binder", false);
        watch = new StandInWatch(ADDRESS, "GetFit 1", "0000");
        // The service is set up before the broadcasts so it can receive them. Each broadcast is
        // followed by idle, so it is handled before the next one and before the connection flag is
        // checked.
        Robolectric.setupService(BluetoothService.class);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("bbc_want_connect_device")
                .putExtra("ble_device_address", ADDRESS).putExtra("ble_device_name", "GetFit 1"));
        idle();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("bbc_want_password_check").putExtra("ble_pwd", "0000"));
        idle();
        assertTrue(SpUtil.getBoolean(context, "ble_is_connect_device_success", false));
        // Drops the frames sent while connecting, so subclass checks start from an empty record.
        watch.received.clear();
    }

    /**
     * Runs everything posted to the main looper so far; delayed tasks not yet due stay queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each int is narrowed to a byte, so 0xA2 fits. A frame counts only if it equals a received
     * frame in length and in every byte.
     */
    boolean received(int... frame) {
        byte[] bytes = new byte[frame.length];
        for (int i = 0; i < frame.length; i++) {
            bytes[i] = (byte) frame[i];
        }
        return watch.received.stream().anyMatch(f -> Arrays.equals(f, bytes));
    }

    /**
     * Casts the latest dialog shown; a dialog of another type gives a ClassCastException.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
