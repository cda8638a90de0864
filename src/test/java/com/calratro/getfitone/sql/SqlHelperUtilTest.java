/*
 * Checks which rows SqlHelperUtil returns for a day. A saved UserBean marks the bound account;
 * sleep() stores a night together with its two saved TimeBeans. The first test shows that the
 * result also depends on the connection, binding and last-address values in SpUtil. The second
 * shows how a repeated day is handled for steps and for sleep.
 */
package com.calratro.getfitone.sql;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.calratro.getfitone.modle.SleepBean;
import com.calratro.getfitone.modle.SportBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A day's rows stored and read back: the bound account's rows, or a connected unbound watch's. */
@RunWith(RobolectricTestRunner.class)
public class SqlHelperUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void storeAccount() {
        UserBean user = new UserBean();
        // The account is saved as the only user before each test, so bound rows stored under it
        // have an owner.
        user.setOnlyOne(true);
        user.setAccount("ann@example.com");
        user.save();
    }

    private static SleepBean sleep(String mac, boolean bound, int downHour, int quality) {
        // The night runs from 2024-03-31 at downHour:10 until 07:00 on 2024-04-01; both times are
        // saved before the SleepBean that refers to them.
        TimeBean down = new TimeBean(2024, 3, 31, downHour, 10);
        TimeBean up = new TimeBean(2024, 4, 1, 7, 0);
        down.save();
        up.save();
        SleepBean bean = new SleepBean("ann@example.com", 0, quality, 1, 200, 180, 380, "01", down, up, mac, bound);
        bean.save();
        return bean;
    }

    @Test
    public void readsTheBoundAccountOrTheConnectedUnboundWatch() {
        sleep("AA:01", true, 23, 4);
        sleep("BB:02", false, 22, 3);

        List<SleepBean> bound = SqlHelperUtil.getInstance(context).getSleepList("2024-03-31");
        // With no connection state stored, only the bound row comes back; the "23:10" and
        // "2024-04-01" checks show that both linked times are read back.
        assertEquals(1, bound.size());
        assertEquals("23:10", bound.get(0).getSleepDown().getColck());
        assertEquals("2024-04-01", bound.get(0).getSleepUp().getDateForDb());

        SpUtil.saveBoolean(context, "ble_is_connect_device_success", true);
        SpUtil.saveBoolean(context, "ble_is_binder", false);
        // Connected, not bound, and last address BB:02: now only the unbound watch's night is
        // returned.
        SpUtil.saveString(context, "ble_last_connect_address", "BB:02");
        List<SleepBean> unbound = SqlHelperUtil.getInstance(context).getSleepList("2024-03-31");
        assertEquals(1, unbound.size());
        assertEquals("BB:02", unbound.get(0).getBluetoothAddress());
    }

    @Test
    public void aRepeatedFlagReplacesOrKeepsByItsColumnsRule() {
        // A day's steps are replaced (SBFlags REPLACE); a night already stored is kept (SBFlags IGNORE).
        new SportBean("ann@example.com", new TimeBean(2024, 3, 31), 100, "AA:01", true).save();
        new SportBean("ann@example.com", new TimeBean(2024, 3, 31), 250, "AA:01", true).save();
        sleep("AA:01", true, 23, 4);
        sleep("AA:01", true, 23, 2);

        SqlHelperUtil sql = SqlHelperUtil.getInstance(context);
        // Two step counts for the same day and address leave the later one, 250.
        assertEquals(250, sql.getSport("2024-03-31").getStepCount());
        List<SleepBean> nights = sql.getSleepList("2024-03-31");
        assertEquals(1, nights.size());
        // The second night with quality 2 is dropped, so the first, with quality 4, remains.
        assertEquals(4, nights.get(0).getSleepQulity());
    }
}
