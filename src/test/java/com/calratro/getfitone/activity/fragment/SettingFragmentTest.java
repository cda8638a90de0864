/*
 * Opens MainActivity on its third tab and finds the settings fragment by its Settings tag. It then
 * checks where the rows lead and which rows depend on a connected watch. ListRows finds a row in
 * the RecyclerView by its text; open clicks that row and returns the class of the activity it
 * started. The WeChat Sport and units rows appear only after MainActivityTest.connect. Logout goes
 * to LoginActivity with the logout flag stored.
 */
package com.calratro.getfitone.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TabWidget;

import androidx.recyclerview.widget.RecyclerView;

import com.calratro.getfitone.ListRows;
import com.calratro.getfitone.R;
import com.calratro.getfitone.Start;
import com.calratro.getfitone.activity.MainActivity;
import com.calratro.getfitone.activity.MainActivityTest;
import com.calratro.getfitone.activity.account.LoginActivity;
import com.calratro.getfitone.activity.connected.DEMOActivity;
import com.calratro.getfitone.activity.setting.FeedbackActivity;
import com.calratro.getfitone.activity.setting.WechatSportActivity;
import com.calratro.getfitone.ble.BleScanActivity;
import com.calratro.getfitone.host.StandInWatch;
import com.calratro.getfitone.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The Settings tab as MainActivity opens it: its rows and where they lead, units, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private SettingFragment settings;
    private RecyclerView rows;
    private StandInWatch watch;

    @Before
    public void openTheTab() {
        // Its password, 1234, is the one the tests pass to MainActivityTest.connect.
        watch = new StandInWatch(MainActivityTest.ADDRESS, "GetFit 1", "1234");
        Start.bindBluetoothService(app);
        MainActivityTest.user(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(2).performClick();
        ShadowLooper.idleMainLooper();
        settings = (SettingFragment) main.getSupportFragmentManager().findFragmentByTag("Settings");
        rows = settings.getView().findViewById(R.id.fragment_setting_list);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Takes a string resource, finds the row showing that text, clicks it and returns the class
     * name of the started activity. It reads from the application, so starts made from the
     * fragment are seen too.
     */
    private String open(int label) {
        ListRows.row(rows, settings.getString(label)).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsLeadToTheirScreensAndLogoutBackToLogIn() {
        assertEquals(BleScanActivity.class.getName(), open(R.string.fgm_setting_unconnect));
        // Rows can also be found by shown values; these two appear without a connection.
        assertNotNull(ListRows.row(rows, "10000"));
        assertNotNull(ListRows.row(rows, "8.0"));
        assertEquals(DEMOActivity.class.getName(), open(R.string.fgm_setting_content_aboutus));
        assertEquals(FeedbackActivity.class.getName(), open(R.string.setting_fragment_feedback));
        // Without a connected watch the WeChat Sport row is absent.
        assertNull(ListRows.row(rows, settings.getString(R.string.setting_fragment_wechatsport)));

        // The watch reports WeChat Sport when it connects.
        MainActivityTest.connect("1234");
        assertEquals(WechatSportActivity.class.getName(), open(R.string.setting_fragment_wechatsport));

        // Logout reacts to the row's own button, setting_list_but, not to a click on the row.
        ListRows.row(rows, settings.getString(R.string.fgm_setting_item_exit))
                .findViewById(R.id.setting_list_but).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SpUtil.getBoolean(app, "is_logginout", false));
    }

    @Test
    public void theUnitsRowOfAWatchThatOffersThemSetsItsUnit() {
        // The units row is missing before connecting. Once connected, it is labelled with the
        // current unit, kg.
        assertNull(ListRows.row(rows, settings.getString(R.string.pwsetting_milekm)));
        MainActivityTest.connect("1234");
        assertNotNull(ListRows.row(rows, settings.getString(R.string.settingfragment_kg)));

        // A menu item is built from a throwaway PopupMenu with group 0, id 0, order 2 and the inch
        // title. It is handed to onContextItemSelected as if picked from the context menu.
        Menu menu = new PopupMenu(app, rows).getMenu();
        settings.onContextItemSelected(menu.add(0, 0, 2, settings.getString(R.string.settingfragment_inch)));
        ShadowLooper.idleMainLooper();
        // The watch's 0xB8 frame then carries 2 at index 2, and the row's label becomes inch.
        assertEquals(2, watch.setting(0xB8)[2]);
        assertNotNull(ListRows.row(rows, settings.getString(R.string.settingfragment_inch)));
    }
}
