/*
 * Tests the cycle calendar with a logged-in account, a stored WomenBean and a StandInWatch,
 * connected through a BluetoothService that the setup creates and initializes. open stores the
 * stage and dates, starts WomenDetailActivity and turns its pager; tap pages to a day's month and
 * clicks that day's grid cell. Toggles and pop-up choices then change the stored record. The
 * changes are checked locally, in the 0x85 frames the watch received, and in the profile kept by
 * AccountServer.
 */
package com.calratro.getfitone.activity.account;

import static com.calratro.getfitone.activity.account.AccountServer.await;
import static com.calratro.getfitone.activity.account.AccountServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calratro.getfitone.ble.BluetoothService;
import com.calratro.getfitone.host.StandInWatch;
import com.calratro.getfitone.modle.CalendarDataBean;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The cycle calendar: period start and end and the day marks, saved, sent to the stand-in watch and the server. */
@RunWith(RobolectricTestRunner.class)
public class WomenDetailActivityTest {
    private static final String ACCOUNT = "ann@example.com";
    /**
     * Read once per test instance; every date in a test is an offset from it.
     */
    private final String today = DateUtil.getToday();
    private AccountServer server;
    private StandInWatch watch;
    private ServiceController<BluetoothService> bluetooth;

    @Before
    public void logInWithAWatch() throws Exception {
        server = new AccountServer();
        server.logIn(ACCOUNT);
        watch = new StandInWatch("C0:11:22:33:44:55", "Watch", "0000");
        // Stored as the last connection so that initialize connects to this watch with this
        // password.
        SpUtil.saveString(server.context, "ble_last_connect_address", watch.address);
        SpUtil.saveString(server.context, "ble_last_connect_pwd", "0000");
        // create runs only onCreate; initialize is then called directly and must return true
        // before the test waits for the connected flag.
        bluetooth = Robolectric.buildService(BluetoothService.class).create();
        assertTrue(bluetooth.get().initialize());
        await(() -> SpUtil.getBoolean(server.context, "ble_is_connect_device_success", false));
    }

    @After
    public void stop() {
        bluetooth.destroy();
        server.server.stop();
    }

    /** The n-th women's status frame (head 0x85) the watch got, once it has come. */
    private byte[] womenFrame(int n) throws InterruptedException {
        List<byte[]> frames = new ArrayList<>();
        await(() -> {
            // Refilled on each poll, so the count covers every frame received so far.
            frames.clear();
            // Iterates over a copy, so frames that arrive during the scan do not disturb the loop.
            for (byte[] frame : new ArrayList<>(watch.received)) {
                if (frame[0] == (byte) 0x85) {
                    frames.add(frame);
                }
            }
            return frames.size() >= n;
        });
        // n counts from 1, so womenFrame(2) is the second matching frame.
        return frames.get(n - 1);
    }

    private WomenDetailActivity open(int status, String lastPeriod, String dueDate) {
        store(status, lastPeriod, dueDate);
        WomenDetailActivity detail = Robolectric.setupActivity(WomenDetailActivity.class);
        // Moves the pager to its second page before any day is tapped.
        detail.mViewpager.setCurrentItem(1);
        return detail;
    }

    private static void store(int status, String lastPeriod, String dueDate) {
        WomenBean women = new WomenBean();
        women.setAccount(ACCOUNT);
        women.setWomenstatus(status);
        // Length 5 and interval 28 are the base for the tests' expected day counts and frame
        // values.
        women.setMenseLength("5");
        women.setMenesInterval("28");
        women.setMeneslasterday(lastPeriod);
        women.setExpecteday(dueDate);
        women.save();
    }

    private static CalendarDataBean cell(WomenDetailActivity detail, String date) {
        for (CalendarDataBean cell : detail.mCalendarData) {
            // Title cells carry no date and are skipped; days are matched by their yyyy-MM-dd
            // database form.
            if (!cell.isTitle() && cell.getTimeBean().getDateForDb().equals(date)) {
                return cell;
            }
        }
        return null;
    }

    /** Taps a day of the calendar, paging to its month first. */
    private static void tap(WomenDetailActivity detail, String date) {
        for (int tries = 0; tries < 3; tries++) {
            // indexOf(null) is -1, so a day that is not on the shown month falls through to
            // paging.
            int i = detail.mCalendarData.indexOf(cell(detail, date));
            if (i >= 0) {
                detail.mCalendarViewHolder.mGridView.performItemClick(null, i, i);
                return;
            }
            // Dates are yyyy-MM-dd strings, so comparing them as text orders them by day; earlier
            // days page left and the rest page right.
            click(date.compareTo(DateUtil.getToday()) < 0 ? detail.mCalendarViewHolder.mCalendarLetf
                    : detail.mCalendarViewHolder.mCalendarRight);
        }
        throw new AssertionError(date + " not in the calendar");
    }

    private WomenBean women() {
        return SqlHelperUtil.getInstance(server.context).getWomen();
    }

    @Test
    public void periodEndAndStartAreSavedAndSent() throws Exception {
        String start = DateUtil.getOffsetDate(today, -12);
        WomenDetailActivity detail = open(2, start, null);
        assertEquals("Day 4 of the fertile window", detail.mWomenDetailStatusDayTv.getText().toString());

        // Two days into the period: it ended there, so it lasted three days.
        tap(detail, DateUtil.getOffsetDate(start, 2));
        assertEquals(View.VISIBLE, detail.mLayoutEnd.getVisibility());
        click(detail.mToggleHaveEnd);
        // Ending the period two days after its start stores a length of 3 in place of 5.
        assertEquals("3", women().getMenseLength());
        byte[] frame = womenFrame(1);
        assertEquals(1, frame[1]);
        // The frame carries the unchanged 28-day interval and the new length of 3.
        assertEquals(28, frame[6]);
        assertEquals(3, frame[7]);

        // Today a new period starts.
        tap(detail, today);
        assertEquals(View.VISIBLE, detail.mLayoutStart.getVisibility());
        click(detail.mToggleHaveStart);
        assertEquals(today, women().getMeneslasterday());
        // Byte 5 holds the start's day of the month; a start of "…-07" gives 7.
        assertEquals(Integer.parseInt(today.substring(8)), womenFrame(2)[5]);

        // Switched off on its start day, it asks when it started; not after today.
        tap(detail, today);
        click(detail.mToggleHaveStart);
        assertTrue(detail.popTime3.isShowing());
        // OnPopClickC gets the picked date as year, month and day parts, here tomorrow's.
        detail.OnPopClickC(DateUtil.getOffsetDate(today, 1).split("-"));
        assertEquals("The last period cannot start after today", ShadowToast.getTextOfLatestToast());
        // The refused date leaves the stored start at today.
        assertEquals(today, women().getMeneslasterday());
        String yesterday = DateUtil.getOffsetDate(today, -1);
        detail.OnPopClickC(yesterday.split("-"));
        assertEquals(yesterday, women().getMeneslasterday());
        // The server copy is updated later, so this polls; an IOException just counts as not there
        // yet.
        await(() -> {
            try {
                return server.info().has("LastMenstrualDate")
                        && yesterday.equals(server.info().get("LastMenstrualDate").getAsString());
            } catch (IOException e) {
                return false;
            }
        });
        // Stored stage 2 appears on the server as "1".
        assertEquals("1", server.info().get("StageOfLife").getAsString());

        tap(detail, DateUtil.getOffsetDate(today, 1));
        // A day after today shows a notice instead of toggles.
        assertEquals("This day is in the future", detail.mLayoutNoneTv.getText().toString());
    }

    @Test
    public void aStageChosenFromTheScreenShowsOnReturn() {
        store(0, DateUtil.getOffsetDate(today, -12), null);
        ActivityController<WomenDetailActivity> controller = Robolectric.buildActivity(WomenDetailActivity.class).setup();
        // With no stage it opens the stage list first; one is chosen there.
        WomenBean women = women();
        women.setWomenstatus(2);
        women.save();
        // Pausing and resuming has the screen read the stored stage again, now 2, as on return
        // from the stage list.
        controller.pause().resume();
        click(controller.get().baseImgRight);
        assertEquals("Day 4 of the fertile window", controller.get().mWomenDetailStatusDayTv.getText().toString());
    }

    @Test
    public void loveAndProtectionAreMarkedInPregnancy() {
        // Stage 4 with a due date 100 days ahead, so the first page shows 100 days left.
        WomenDetailActivity detail = open(4, today, DateUtil.getOffsetDate(today, 100));
        assertEquals("100", detail.mPageOneViewHolder.mPagerOneNumberTv.getText().toString());
        // Another day of this month chosen: today stays marked.
        tap(detail, DateUtil.getOffsetDate(today, today.endsWith("-01") ? 1 : -1));
        assertTrue(cell(detail, today).isSelected());
        tap(detail, today);
        assertEquals(View.VISIBLE, detail.mLayoutHaveSex.getVisibility());
        click(detail.mToggleHaveSex);
        assertEquals(View.VISIBLE, detail.mLayoutContraception.getVisibility());
        click(detail.mLayoutContraception);
        assertTrue(detail.mPopContraceWay.isShowing());
        // "Condom" is stored as contraception 1, checked below.
        detail.OnPopClickC(new String[]{"Condom"});
        // The month drawn again when the calendar reopens keeps them.
        Robolectric.setupActivity(WomenDetailActivity.class);
        // Reads the marks straight from the database, by today's date.
        CalendarDataBean marks = SqlHelperUtil.getInstance(detail).getCalendarDataBydate(today);
        assertTrue(marks.isHaveSex());
        assertEquals(1, marks.getContraception());
    }
}
