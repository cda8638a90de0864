/*
 * Exercises the device hub screen with a connected watch and a guest account created by open. The
 * hub's header, battery icon and rows are checked first, then a row click that starts the message
 * settings screen. Pairing through the account row must store the watch address on the user, set
 * the bound flag and send a local broadcast asking for the data to be read again. The disconnect
 * row must send a final frame and clear the connection preferences, and a pairing refused by a
 * local ApiServer must leave the bound flag false.
 */
package com.calratro.getfitone.activity.connected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calratro.getfitone.ListRows;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.MainActivity;
import com.calratro.getfitone.host.ApiServer;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The device hub of a connected stand-in watch: its header, the rows its features give, pairing and disconnect. */
@RunWith(RobolectricTestRunner.class)
public class BleConnectSuccessTest extends ConnectedWatch {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Stores the name the header shows and the guest flag, and saves a user row with the tourister
     * account, all before the activity starts so they exist while it is created.
     */
    private BleConnectSuccess open() {
        SpUtil.saveString(app, "ble_last_connect_name", "GetFit 1");
        SpUtil.saveBoolean(app, "account_is_tourist", true);
        UserBean guest = new UserBean();
        guest.setAccount("tourister");
        guest.save();
        return Robolectric.setupActivity(BleConnectSuccess.class);
    }

    @Test
    public void showsTheWatchAndOpensTheRowsItsFeaturesGive() {
        BleConnectSuccess hub = open();
        String header = hub.mBCSDeviceNameTv.getText().toString();
        // The header is the stored name, then the address in parentheses, then after a bracket the
        // device number as kept in preferences; only that prefix is compared.
        assertTrue(header, header.startsWith("GetFit 1(" + ADDRESS + ")[" + SpUtil.getString(app, "info_devicenumber", "")));
        assertEquals(R.drawable.fgm_setting_battery_whith4,
                shadowOf(((ImageView) hub.findViewById(R.id.bleconnect_success_battery)).getDrawable()).getCreatedFromResId());
        RecyclerView rows = hub.findViewById(R.id.bleconnect_success_list);
        assertNotNull(ListRows.row(rows, hub.getString(R.string.night_turn)));

        ListRows.row(rows, hub.getString(R.string.bleconnected_item_messageSetting)).performClick();
        assertEquals(MessageSettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pairsTheGuestWithTheWatchThenDisconnects() {
        MainActivity.isReadData = false;
        BleConnectSuccess hub = open();
        // A one-element array lets the anonymous receiver record the broadcast, since it can only
        // capture effectively final locals.
        boolean[] readAgain = new boolean[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                readAgain[0] = true;
            }
        }, new IntentFilter("read_device_data_after_binder"));
        RecyclerView rows = hub.findViewById(R.id.bleconnect_success_list);
        ListRows.row(rows, hub.getString(R.string.bleconnected_item_pairaccount))
                .findViewById(R.id.item_connnect_toggle).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ADDRESS, SqlHelperUtil.getUserbean().getUUID());
        assertTrue(SpUtil.getBoolean(app, "ble_is_binder", false));
        assertTrue(readAgain[0]);

        ListRows.row(rows, hub.getString(R.string.bleconnected_item_button))
                .findViewById(R.id.setting_list_but).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(hub.isFinishing());
        // The last frame the watch received starts with 0xAF; the byte cast is needed because Java
        // bytes are signed.
        assertEquals((byte) 0xAF, watch.received.get(watch.received.size() - 1)[0]);
        // Defaults opposite to the expected values, true and "?", make both checks pass only if a
        // value was actually stored.
        assertFalse(SpUtil.getBoolean(app, "ble_is_connect_device_success", true));
        assertEquals("", SpUtil.getString(app, "ble_last_connect_address", "?"));
    }

    @Test
    public void aPairingTheServerRefusesIsNotKept() throws Exception {
        // Without a token the server answers 401.
        ApiServer server = new ApiServer();
        CHttpUtilCommon.getInstance().changeApiBaseUrl(server.baseUrl());
        MainActivity.isReadData = false;
        // The same user, now signed in rather than a guest.
        open().finish();
        SpUtil.saveBoolean(app, "account_is_tourist", false);
        BleConnectSuccess hub = Robolectric.setupActivity(BleConnectSuccess.class);
        RecyclerView rows = hub.findViewById(R.id.bleconnect_success_list);
        ListRows.row(rows, hub.getString(R.string.bleconnected_item_pairaccount))
                .findViewById(R.id.item_connnect_toggle).performClick();
        // Polls up to 500 times, 10 ms apart, giving the server's answer about five seconds to be
        // handled on the main looper; the loop ends early once the bound flag reads false.
        for (int i = 0; i < 500 && SpUtil.getBoolean(app, "ble_is_binder", false); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        server.stop();
        // With true as the default, this passes only if false was stored.
        assertFalse(SpUtil.getBoolean(app, "ble_is_binder", true));
    }
}
