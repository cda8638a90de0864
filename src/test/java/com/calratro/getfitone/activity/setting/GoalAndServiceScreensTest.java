/*
 * Tests the step and sleep goal screens, WeChat Sport binding and feedback against the API server
 * replacement. Before each test the server is started and a local broadcast receiver is
 * registered. The receiver collects the "ble_cmd" bytes sent on "bbc_batter_server", so commands
 * meant for the watch can be read back. Goal tests turn the wheel, tap ok, wait for the screen to
 * finish, and compare the server profile, the local user row and the watch command. The feedback
 * test checks that empty text sends nothing, then checks the scaled picture the server received.
 */
package com.calratro.getfitone.activity.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calratro.getfitone.ApiAccount;
import com.calratro.getfitone.R;
import com.calratro.getfitone.host.ApiServer;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.view.wheelview.LoopView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The goal screens, WeChat Sport and feedback against the API server replacement. */
@RunWith(RobolectricTestRunner.class)
public class GoalAndServiceScreensTest {
    private static final String ACCOUNT = "ann@example.com";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by the receiver in the order the broadcasts arrive; the first entry is the first
     * command sent.
     */
    private final List<byte[]> toWatch = new ArrayList<>();
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiAccount.start(context);
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                toWatch.add(intent.getByteArrayExtra("ble_cmd"));
            }
        }, new IntentFilter("bbc_batter_server"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The profile is stored locally and the session is opened, so the goal screens have a user to
     * update on both sides.
     */
    private void storeUserAndLogIn() {
        UserBean user = new UserBean();
        user.setOnlyOne(true);
        user.setAccount(ACCOUNT);
        user.setSex("F");
        user.setStature("170");
        user.setWeight("60");
        user.setBirthDate("1990-05-01");
        user.save();
        ApiAccount.logIn(ACCOUNT);
    }

    private static <T extends Activity> T open(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the wheel rows rows below its centre. */
    private static void turn(LoopView wheel, int rows) {
        // Centre plus rows times the item height; with rows 2 the tap lands two rows below the
        // selected row.
        float y = wheel.getHeight() / 2f + rows * (float) ReflectionHelpers.getField(wheel, "mItemHeight");
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Down and up at the same time and place make a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void stepGoalIsSavedOnTheServerAndSentToTheWatch() {
        storeUserAndLogIn();
        // Marks the watch as connected, so saving the goal also sends it to the watch.
        SpUtil.saveBoolean(context, "ble_is_connect_device_success", true);
        SetSportGoalActivity activity = open(SetSportGoalActivity.class, "goalsport", "5000");
        // Two rows from 5000 reach 7000, so the step wheel moves in 1000-step rows.
        turn(activity.mGoalPick, 2);
        click(activity, R.id.setgoal_ok);
        ApiAccount.waitFor(activity::isFinishing);

        assertEquals("7000", ApiAccount.info().getTargetStep());
        assertEquals("7000", SqlHelperUtil.getUserbean().getTargetStep());
        byte[] person = toWatch.get(0);
        assertEquals((byte) 0xA3, person[0]);
        // The command starts with 0xA3, and bytes 5 and 6 hold the goal high byte first: 7000 is
        // 0x1B58, sent as 0x1B then 0x58.
        assertEquals(7000, (person[5] & 0xFF) << 8 | (person[6] & 0xFF));
    }

    @Test
    public void sleepGoalTurnsInHalfHoursAndIsSaved() {
        storeUserAndLogIn();
        SetSleepGoalActivity activity = open(SetSleepGoalActivity.class, "goalsleep", "7");
        // One row from 7 gives 7.5, so the sleep wheel moves in half hours.
        turn(activity.mGoalPick, 1);
        click(activity, R.id.setgoal_ok);
        ApiAccount.waitFor(activity::isFinishing);

        assertEquals("7.5", ApiAccount.info().getTargetSleepTime());
        assertEquals("7.5", SqlHelperUtil.getUserbean().getTargetSleepTime());
        assertEquals("Sleep goal saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWatchIsBoundToWechatSport() {
        // A watch address and device number are stored as if a watch had been connected before.
        SpUtil.saveString(context, "ble_last_connect_address", "AA:BB:CC:11:22:33");
        SpUtil.saveString(context, "info_devicenumber_form_connect", "14");
        WechatSportActivity activity = open(WechatSportActivity.class, "none", "");
        assertEquals("Bind to WeChat Sport", activity.mBinderTv.getText().toString());

        click(activity, R.id.wechatsport_binder);
        // Binding is done when the address is saved as the bound one, after which the label
        // changes.
        ApiAccount.waitFor(() -> "AA:BB:CC:11:22:33".equals(SpUtil.getString(context, "ble_last_binder_wechatsport", "")));
        assertEquals("Bound to WeChat Sport", activity.mBinderTv.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackNeedsTextAndSendsTheCompressedPicture() throws Exception {
        FeedbackActivity activity = open(FeedbackActivity.class, "none", "");
        // Sending with no text shows a prompt and makes no request.
        click(activity, R.id.feedback_ok);
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records.isEmpty());

        File picture = new File(context.getCacheDir(), "screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 3000 by 2000 PNG, large enough that the screen has to scale it down.
            Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(activity, R.id.feedback_img1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answers the picker with the file's Uri, as a gallery would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ApiAccount.waitFor(() -> "1/5".equals(activity.feedbackImgCount.getText().toString()));
        // The preview is 750 wide, a quarter of 3000.
        assertEquals(750, ((BitmapDrawable) activity.feedbackImg1.getDrawable()).getBitmap().getWidth());

        activity.mFeedbackContent.setText("The sleep chart stays empty");
        click(activity, R.id.feedback_ok);
        ApiAccount.waitFor(activity::isFinishing);
        JsonObject sent = JsonParser.parseString(server.records.get("feedback").get(0)).getAsJsonObject();
        assertEquals("The sleep chart stays empty", sent.get("Content").getAsString());
        byte[] icon = Base64.decode(sent.getAsJsonArray("Icons").get(0).getAsJsonObject().get("icon").getAsString(), Base64.DEFAULT);
        Bitmap sentPicture = BitmapFactory.decodeByteArray(icon, 0, icon.length);
        // The Base64 picture the server got decodes to 750 by 500, keeping the 3:2 shape of the
        // original.
        assertArrayEquals(new int[]{750, 500}, new int[]{sentPicture.getWidth(), sentPicture.getHeight()});
    }
}
