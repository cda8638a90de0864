/*
 * Tests the stage list and the settings screens it leads to for a logged-in account, on a new
 * AccountServer for each test. chooseStage lays out the list's RecyclerView, clicks a row, accepts
 * any confirming dialog and returns the started Intent. That Intent then builds the settings
 * screen, whose pop-up choices are fed through OnPopClickC before save. Tests check the stored
 * WomenBean and, where the screen saves remotely, poll the server profile until StageOfLife
 * matches; stored stages 2, 4 and 5 show there as "1", "3" and "4".
 */
package com.calratro.getfitone.activity.account;

import static com.calratro.getfitone.activity.account.AccountServer.await;
import static com.calratro.getfitone.activity.account.AccountServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.calratro.getfitone.R;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The stage list leads to the period, mother and pregnancy settings, saved here and on the server. */
@RunWith(RobolectricTestRunner.class)
public class WomenSettingsTest {
    private static final String ACCOUNT = "ann@example.com";
    private AccountServer server;

    @Before
    public void logIn() throws Exception {
        server = new AccountServer();
        server.logIn(ACCOUNT);
    }

    @After
    public void stop() {
        server.server.stop();
    }

    private WomenBean women() {
        return SqlHelperUtil.getInstance(server.context).getWomen();
    }

    /** Taps a stage row of the list and returns the screen it starts. */
    private Intent chooseStage(SettingPerWomenActivity list, int row) {
        RecyclerView rows = list.mSettingRecycleView;
        // A RecyclerView has no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        click(rows.findViewHolderForAdapterPosition(row).itemView);
        // Some rows ask for confirmation first, as when a mother's stage changes; a dialog is
        // accepted only if one is still showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        // Null when the row opens a pop-up instead of a screen, as in pregnancyTakesTheDueDate.
        return shadowOf(list).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void awaitServer(String key, String value) throws InterruptedException {
        // The server save comes later than the click, so this polls; an IOException while reading
        // counts as not yet.
        await(() -> {
            try {
                return server.info().has(key) && server.info().get(key).getAsString().equals(value);
            } catch (IOException e) {
                return false;
            }
        });
    }

    @Test
    public void periodTrackingIsSaved() throws Exception {
        SettingPerWomenActivity list = Robolectric.setupActivity(SettingPerWomenActivity.class);
        // A fresh account starts at stage 0.
        assertEquals(0, women().getWomenstatus());
        Intent next = chooseStage(list, 1);
        assertTrue(list.isFinishing());
        // Row 1 leads to the period settings with stage value 2, and the list finishes itself.
        assertEquals(2, next.getIntExtra("womenstatusvalue", 0));

        SettingPerMensesActivity menses = open(SettingPerMensesActivity.class, next);
        click(menses.findViewById(R.id.setting_menses_length));
        assertTrue(menses.mPopMenseLength.isShowing());
        // Length 6 is picked, while the interval stays at its default, which the check below shows
        // is 28.
        menses.OnPopClickC(new String[]{"6"});
        String last = DateUtil.getOffsetDate(DateUtil.getToday(), -10);
        click(menses.mMenesLasterMenesDay);
        menses.OnPopClickC(last.split("-"));
        click(menses.findViewById(R.id.menses_button_save));

        assertTrue(menses.isFinishing());
        WomenBean women = women();
        assertEquals(2, women.getWomenstatus());
        assertEquals("6", women.getMenseLength());
        assertEquals("28", women.getMenesInterval());
        assertEquals(last, women.getMeneslasterday());
        // Saving the period stage also turns on the calendar feature flag.
        assertTrue(SpUtil.getBoolean(server.context, "fuction_womendetail", false));
        awaitServer("StageOfLife", "1");
        assertEquals(last, server.info().get("LastMenstrualDate").getAsString());
        assertEquals("6", server.info().get("MenstrualLength").getAsString());
    }

    @Test
    public void periodsAreSavedWithNoStoredRecord() {
        SettingPerMensesActivity menses = open(SettingPerMensesActivity.class,
                new Intent(server.context, SettingPerMensesActivity.class).putExtra("womenstatusvalue", 2));
        click(menses.findViewById(R.id.menses_button_save));
        assertTrue(menses.isFinishing());
        assertEquals(2, women().getWomenstatus());
    }

    @Test
    public void aLastPeriodInTheFutureIsRefused() {
        SettingPerMensesActivity menses = open(SettingPerMensesActivity.class,
                chooseStage(Robolectric.setupActivity(SettingPerWomenActivity.class), 2));
        click(menses.mMenesLasterMenesDay);
        menses.OnPopClickC(DateUtil.getOffsetDate(DateUtil.getToday(), 1).split("-"));
        click(menses.findViewById(R.id.menses_button_save));
        assertEquals("The last period cannot start after today", ShadowToast.getTextOfLatestToast());
        assertFalse(menses.isFinishing());
        // Nothing was saved, so the stage is still 0.
        assertEquals(0, women().getWomenstatus());
    }

    @Test
    public void aMotherIsAskedBeforeTheStageChanges() throws Exception {
        // A stored stage-2 record means row 4 asks for confirmation first, which chooseStage
        // accepts.
        WomenBean women = new WomenBean();
        women.setAccount(ACCOUNT);
        women.setWomenstatus(2);
        women.setMeneslasterday(DateUtil.getOffsetDate(DateUtil.getToday(), -3));
        women.save();
        Intent next = chooseStage(Robolectric.setupActivity(SettingPerWomenActivity.class), 4);
        assertEquals(SettingMaMaMiActivity.class.getName(), next.getComponent().getClassName());

        SettingMaMaMiActivity mother = open(SettingMaMaMiActivity.class, next);
        String birthday = DateUtil.getOffsetDate(DateUtil.getToday(), -30);
        click(mother.findViewById(R.id.setting_mamami_bady_birthday));
        mother.OnPopClickC(birthday.split("-"));
        click(mother.findViewById(R.id.setting_mamami_bady_gendar));
        mother.OnPopClickC(new String[]{"Female"});
        click(mother.findViewById(R.id.mamimi_button_save));

        assertTrue(mother.isFinishing());
        assertEquals(5, women().getWomenstatus());
        // "Female" is stored as "F", and the stage becomes 5.
        assertEquals("F", women().getBabygender());
        assertEquals(birthday, women().getBabybirthday());
        awaitServer("StageOfLife", "4");
        assertEquals(birthday, server.info().get("ChildBirth").getAsString());
    }

    @Test
    public void pregnancyTakesTheDueDate() throws Exception {
        SettingPerWomenActivity list = Robolectric.setupActivity(SettingPerWomenActivity.class);
        // Row 3 opens a due-date pop-up instead of a screen, so no intent is started.
        assertNull(chooseStage(list, 3));
        PopupWindow due = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Accepting the pop-up unchanged takes its default due date, 280 days from today.
        click(due.getContentView().findViewById(R.id.pophead3_ok));

        String expected = DateUtil.getOffsetDate(DateUtil.getToday(), 280);
        assertTrue(list.isFinishing());
        assertEquals(4, women().getWomenstatus());
        assertEquals(expected, women().getExpecteday());
        // The calendar opens on the pregnancy, counting the days to the due date.
        WomenDetailActivity detail = Robolectric.setupActivity(WomenDetailActivity.class);
        // The calendar opened afterwards counts the 280 days to the stored due date.
        assertEquals("280", detail.mPageOneViewHolder.mPagerOneNumberTv.getText().toString());
        awaitServer("StageOfLife", "3");
        assertEquals(expected, server.info().get("ExpectedDateOfChild").getAsString());
    }
}
