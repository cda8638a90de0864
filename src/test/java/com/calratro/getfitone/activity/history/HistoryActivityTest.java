/*
 * Starts the API server replacement, logs in, and uploads two days of step data. It then opens
 * HistoryActivity and reads the chart's values and labels by reflection. The month tab is checked
 * next. Last, the year tab is checked after the server has been stopped, so the request fails.
 */
package com.calratro.getfitone.activity.history;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.calratro.getfitone.ApiAccount;
import com.calratro.getfitone.host.ApiServer;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.util.SpUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Response;

/** The overview draws the server's week, then month totals as bars; a lost server shows the network error. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private static final String ACCOUNT = "ann@example.com";
    private final Context context = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private static void choose(HistoryActivity activity, View tab) {
        tab.performClick();
        // Loading finishes off the main thread, so the wait is on the progress view hiding. The
        // looper is then idled so the posted chart update is applied before reading.
        ApiAccount.waitFor(() -> activity.mProgress.getVisibility() == View.GONE);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void drawsTheWeeksThenTheMonthsFromTheServer() throws Exception {
        server = ApiAccount.start(context);
        ApiAccount.logIn(ACCOUNT);
        // The history screen is given the same account the server session uses.
        SpUtil.saveString(context, "info_account_name", ACCOUNT);
        // 2024-03-04 is a Monday and 2024-03-12 falls in the week that starts 2024-03-11. The week
        // bars are therefore 1000 and 200, labelled by week start, and March totals 1000 + 200 =
        // 1200.
        JsonArray days = JsonParser.parseString("["
                + "{'UUID':'m','Date':'2024-03-04','DataVersion':'1','Sport':{'Step':1000,'Cal':40,'Dis':0.7}},"
                + "{'UUID':'m','Date':'2024-03-12','DataVersion':'1','Sport':{'Step':200,'Cal':8,'Dis':0.1}}]")
                .getAsJsonArray();
        // Blocks until the upload callback answers, so the data is on the server before the screen
        // asks for it.
        ApiAccount.<Response<String>>await(s -> CHttpUtilCommon.getInstance().uploadMultHealthData(days, s));

        HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);
        ApiAccount.waitFor(() -> activity.mProgress.getVisibility() == View.GONE);
        // The third argument is the float delta, and 0 demands exact values.
        assertArrayEquals(new float[]{1000, 200}, ReflectionHelpers.getField(activity.mHistorySport, "mArray"), 0);
        assertArrayEquals(new String[]{"03-04", "03-11"}, ReflectionHelpers.getField(activity.mHistorySport, "mArrStr"));

        choose(activity, activity.mTypeMonth);
        assertArrayEquals(new float[]{1200}, ReflectionHelpers.getField(activity.mHistorySport, "mArray"), 0);

        // Stopped mid-test so the next request fails and the error toast appears.
        server.stop();
        choose(activity, activity.mTypeYear);
        assertEquals("Network error", ShadowToast.getTextOfLatestToast());
    }
}
