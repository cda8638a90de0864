/*
 * Base class that, before each test, connects BluetoothService to a StandInWatch with PIN 1234 and
 * asserts that the connection flag was stored, then destroys the service after the test.
 * Subclasses share watch, service and context, and use the idle and lastReceived helpers.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calratro.getfitone.ble.BluetoothService;
import com.calratro.getfitone.ble.readmanager.PwdHandler;
import com.calratro.getfitone.host.StandInWatch;
import com.calratro.getfitone.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The settings screens' tests run against the stand-in watch, connected through BluetoothService. */
public abstract class ConnectedWatch {
    static final String ADDRESS = "F0:13:C3:00:00:08";
    final Context context = RuntimeEnvironment.getApplication();
    StandInWatch watch;
    BluetoothService service;

    @Before
    public void connect() {
        watch = new StandInWatch(ADDRESS, "GetFit 1", "1234");
        service = Robolectric.setupService(BluetoothService.class);
        service.initialize();
        // The connect request goes out as a local broadcast and is handled on the idle that
        // follows. The PIN is confirmed only after that, and a second idle lets the confirmation
        // finish before the flag is checked.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("bbc_want_connect_device")
                .putExtra("ble_device_address", ADDRESS).putExtra("ble_device_name", "GetFit 1"));
        idle();
        new PwdHandler(context).comfirmPassWord("1234");
        idle();
        assertTrue(SpUtil.getBoolean(context, "ble_is_connect_device_success", false));
    }

    @After
    public void disconnect() {
        service.onDestroy();
    }

    /** The last frame with this head that the watch received. */
    byte[] lastReceived(int head) {
        for (int i = watch.received.size() - 1; i >= 0; i--) {
            // The head is cast to byte so heads above 0x7F, such as 0xAF, match the signed first
            // byte. The search starts from the newest frame and returns null when no frame
            // matches.
            if (watch.received.get(i)[0] == (byte) head) {
                return watch.received.get(i);
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
