/*
 * Drives ProfileActivity under Robolectric against an API server that is started before each test
 * and stopped after it. It follows an edited profile from the screen to the server, the local
 * database and the frames broadcast for the watch. The @Before receiver keeps each broadcast
 * "ble_cmd" frame in toWatch under its first byte, so the assertions read the newest frame for a
 * given head. Each test seeds the local user with storeUser before the activity is set up, and
 * click drains the main looper after every tap so that dialogs and popups exist before the next
 * step. The other tests cover a tourist account that stays local and an avatar that goes through
 * pick, crop, upload and reload.
 */
package com.calratro.getfitone.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calratro.getfitone.ApiAccount;
import com.calratro.getfitone.R;
import com.calratro.getfitone.host.ApiServer;
import com.calratro.getfitone.httputil.bean.TUserBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.modle.WomenBean;
import com.calratro.getfitone.modle.WomenStatus;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.view.wheelview.LoopView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.Year;
import java.util.HashMap;
import java.util.Map;

/** The profile, edited with its dialog and pickers, goes to the server and then to the watch. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    private static final String ACCOUNT = "ann@example.com";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Only the latest frame per head byte is kept, because a later frame with the same head
     * replaces the earlier one.
     */
    private final Map<Byte, byte[]> toWatch = new HashMap<>();
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiAccount.start(context);
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                byte[] frame = intent.getByteArrayExtra("ble_cmd");
                // Keys each frame by its first byte; the assertions then index into the stored
                // array by position.
                toWatch.put(frame[0], frame);
            }
        }, new IntentFilter("bbc_batter_server"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Stores a single user row with fixed values in which only the birth date varies, so one test
     * can pass today's date. The stature of 170 is the value the height wheel starts from in the
     * first test.
     */
    private static void storeUser(String birthDate) {
        UserBean user = new UserBean();
        user.setOnlyOne(true);
        user.setAccount(ACCOUNT);
        user.setNickname("Ann");
        user.setSex("F");
        user.setBirthDate(birthDate);
        user.setStature("170");
        user.setWeight("60");
        user.setSkinColor(2);
        user.save();
    }

    /**
     * performClick runs the click listener at once, but work it posts to the main looper, such as
     * showing a dialog or popup, waits until idle() drains the queue.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editedProfileIsSavedOnTheServerThenSentToTheWatch() {
        storeUser("1990-05-01");
        // A women record in MENES status for the same account, together with sex "F", is the state
        // in which the woman section is expected to be visible and its toggle checked.
        WomenBean women = new WomenBean();
        women.setAccount(ACCOUNT);
        women.setWomenstatus(WomenStatus.MENES.getValue());
        women.save();
        ApiAccount.logIn(ACCOUNT);
        SpUtil.saveString(context, "info_account_name", ACCOUNT);
        // These flags mark a watch as connected and the skin function as present, the state in
        // which the saved profile is expected to reach the broadcast for the watch.
        SpUtil.saveBoolean(context, "fuction_have_connect_watch", true);
        SpUtil.saveBoolean(context, "ble_is_connect_device_success", true);
        SpUtil.saveBoolean(context, "fuction_skin", true);
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        assertEquals(View.VISIBLE, activity.mWomanLayout.getVisibility());
        assertTrue(activity.mToggleButton.isChecked());

        click(activity.findViewById(R.id.profile_nickname));
        // The nickname dialog is the one the click just showed, read back as the newest dialog.
        Dialog nickname = ShadowDialog.getLatestDialog();
        ((EditText) nickname.findViewById(R.id.conect_dialog_edit)).setText("Annie");
        click(nickname.findViewById(R.id.connect_dialog_yes));
        click(activity.findViewById(R.id.profile_height));
        LoopView height = activity.popTime1.getContentView().findViewById(R.id.poptime3_pick1);
        // A tap two item heights below the wheel's vertical centre lands two rows past the current
        // value. With a 300 px view and 40 px items, y = 150 + 80 = 230, and 170 becomes the
        // asserted 172. mItemHeight is read by reflection because the test has no other access to
        // it.
        float y = height.getHeight() / 2f + 2 * (float) ReflectionHelpers.getField(height, "mItemHeight");
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and spot make a tap, not a drag.
        height.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        height.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        click(activity.popTime1.getContentView().findViewById(R.id.pophead3_ok));
        assertEquals("172cm", activity.contentHeight.getText().toString());
        click(activity.findViewById(R.id.profile_birthday));
        // Calls the birthday callback directly with year, month and day strings, bypassing the
        // picker wheels.
        activity.OnPopClickC(new String[]{"1980", "05", "01"});

        click(activity.findViewById(R.id.profile_but));
        // Saving goes through the server asynchronously, so the test waits for the activity to
        // finish before reading the results.
        ApiAccount.waitFor(activity::isFinishing);
        TUserBean saved = ApiAccount.info();
        assertEquals("Annie", saved.getNickname());
        assertEquals("172", saved.getStature());
        assertEquals("172", SqlHelperUtil.getUserbean().getStature());

        // Advancing the paused main looper by 300 ms runs work posted with delays up to that long,
        // which the frame checks below depend on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // & 0xFF reads the byte as unsigned: 172 is held as the signed byte -84.
        assertEquals(172, toWatch.get((byte) 0xA3)[1] & 0xFF);
        // Compares with the calendar-year difference from 1980, so the expected value grows each
        // year and the month and day play no part.
        assertEquals(Year.now().getValue() - 1980, toWatch.get((byte) 0xA3)[3]);
        assertEquals(1, toWatch.get((byte) 0xB8)[11]);
        assertEquals(1, toWatch.get((byte) 0x85)[1]);
    }

    @Test
    public void aTouristsProfileIsKeptHereButNotABirthdayFromToday() {
        // A birthday of today is refused with the toast asserted below, and the activity stays
        // open.
        storeUser(DateUtil.getToday());
        UserBean tourist = SqlHelperUtil.getUserbean();
        // Clearing onlyOne on the stored row, together with setting account_is_tourist, puts the
        // screen into tourist handling.
        tourist.setOnlyOne(false);
        tourist.save();
        SpUtil.saveBoolean(context, "account_is_tourist", true);
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        click(activity.findViewById(R.id.profile_but));
        assertEquals("This day is in the future", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        click(activity.findViewById(R.id.profile_birthday));
        // What the date picker hands back on OK.
        activity.OnPopClickC(new String[]{"1990", "05", "01"});
        click(activity.findViewById(R.id.profile_but));
        assertTrue(activity.isFinishing());
        assertEquals("1990-05-01", SqlHelperUtil.getUserbean().getBirthDate());
        // No request reached the server, so a tourist's save stays in the local database.
        assertTrue(server.records.isEmpty());
    }

    @Test
    public void aPickedAndCroppedAvatarIsUploaded() {
        storeUser("1990-05-01");
        ApiAccount.logIn(ACCOUNT);
        // The bitmap is solid red, so any pixel checked after the round trip must be red.
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        click(activity.findViewById(R.id.profile_headicon));
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(choice.getContentView().findViewById(R.id.pickPhotoBtn));
        // The pick result carries a content URI, and the crop request is the next activity the
        // screen starts.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result hands the bitmap back in the "data" extra.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", picture));

        // The upload is asynchronous, and the success toast marks its end.
        ApiAccount.waitFor(() -> "Photo updated".equals(ShadowToast.getTextOfLatestToast()));
        String icon = ApiAccount.info().getIcon();
        // The icon address must be the same on the server and in the local row, because the
        // reopened screen loads from it.
        assertFalse(icon.isEmpty());
        assertEquals(icon, SqlHelperUtil.getUserbean().getIcon());

        // Opened again, the profile shows the picture that the image loader fetched from that address.
        ProfileActivity again = Robolectric.setupActivity(ProfileActivity.class);
        // The image loader works in the background, so the test waits for the head icon to receive
        // a drawable.
        ApiAccount.waitFor(() -> again.mHeadIcon.getDrawable() != null);
        // The memory cache is keyed by image URI, so the first cached bitmap for the icon address
        // is the one the loader decoded.
        Bitmap fetched = MemoryCacheUtils.findCachedBitmapsForImageUri(icon,
                ImageLoader.getInstance().getMemoryCache()).get(0);
        assertEquals(Color.RED, fetched.getPixel(0, 0));
    }
}
