/*
 * Walks the registration screens through Robolectric, building each step from the Intent the
 * previous screen started. Extras such as skin colour, sex and birth date are carried forward that
 * way to the goal screen, whose done button saves the user and opens MainActivity. A guest's
 * profile is checked in the local UserBean, and an account's profile on the server through
 * ApiAccount. Wheel pickers are driven by touch events at computed heights, and the first test
 * connects a watch before reaching the women's stage step.
 */
package com.calratro.getfitone.activity.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.calratro.getfitone.ApiAccount;
import com.calratro.getfitone.R;
import com.calratro.getfitone.Start;
import com.calratro.getfitone.activity.MainActivity;
import com.calratro.getfitone.activity.MainActivityTest;
import com.calratro.getfitone.host.ApiServer;
import com.calratro.getfitone.host.StandInWatch;
import com.calratro.getfitone.httputil.bean.TUserBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.modle.WomenBean;
import com.calratro.getfitone.modle.WomenStatus;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.LButil;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.view.wheelview.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The registration steps: skin colour, sex and birth date, the women's stage, body data, goals. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps a control and returns the screen it starts, with the extras it passes. */
    private Intent tap(Activity from, int id, Class<?> expected) {
        from.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // Takes and removes the intent, so a later tap sees only what it starts itself.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T next(Activity from, int id, Class<T> expected) {
        // Builds the next screen from the intent actually started, so it gets exactly the extras
        // the previous screen passed.
        return Robolectric.buildActivity(expected, tap(from, id, expected)).setup().get();
    }

    /** Taps the wheel rows rows below its centre. */
    private static void turn(LoopView wheel, int rows) {
        // The centre plus rows times the wheel's private item height lands on that row; with
        // height 300 and item height 40, rows 3 gives y = 150 + 120 = 270, and negative rows tap
        // above the centre.
        float y = wheel.getHeight() / 2f + rows * (float) ReflectionHelpers.getField(wheel, "mItemHeight");
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and place make a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
    }

    private void guest() {
        // Writes the preference state that the guest way in leaves in LoginActivityTest, and saves
        // a matching guest UserBean.
        SpUtil.saveBoolean(app, "account_is_tourist", true);
        SpUtil.saveString(app, "info_account_name", "tourister");
        SpUtil.saveBoolean(app, "register_by_tourist", true);
        UserBean guest = new UserBean();
        guest.setOnlyOne(false);
        guest.setAccount("tourister");
        guest.save();
    }

    @Test
    public void aGuestWithAWatchGoesThroughEveryStepAndIsSavedHere() {
        guest();
        // A watch with the women's functions has connected once.
        new StandInWatch(MainActivityTest.ADDRESS, "GetFit 1", "1234");
        Start.bindBluetoothService(app);
        // Passes the same password "1234" that the watch above was created with.
        MainActivityTest.connect("1234");
        RegisterPerSkinColorActivity skin = Robolectric.setupActivity(RegisterPerSkinColorActivity.class);
        RegisterPerInfoActivity info = next(skin, R.id.registerskin_color_3, RegisterPerInfoActivity.class);
        // Female is picked so that the next step is the women's stage screen.
        info.findViewById(R.id.registerinfo_img_female).performClick();
        ShadowLooper.idleMainLooper();
        RegisterPerWomenActivity women = next(info, R.id.registerinfo_img_next, RegisterPerWomenActivity.class);
        // Tapping this stage both stores it, as checked next, and moves on to body data.
        RegisterPerDataActivity data = next(women, R.id.registerwomen_preing, RegisterPerDataActivity.class);
        WomenBean stage = SqlHelperUtil.getInstance(app).getWomen();
        assertEquals(WomenStatus.PREING.getValue(), stage.getWomenstatus());
        RegisterPerGoalActivity goal = next(data, R.id.registerdata_img_next, RegisterPerGoalActivity.class);
        // The skin colour chosen on the first screen still arrives as 3 after three hops.
        assertEquals(3, goal.getIntent().getIntExtra("registerinfo_person_skincolor", 0));
        tap(goal, R.id.registergoal_img_done, MainActivity.class);

        // Apart from skin colour, sex and stage, nothing was changed on these screens, so the
        // values below are the screens' defaults.
        UserBean user = SqlHelperUtil.getUserbean();
        assertEquals("F", user.getSex());
        assertEquals("1990-10-10", user.getBirthDate());
        assertEquals(3, user.getSkinColor());
        assertEquals("10000", user.getTargetStep());
        assertEquals("8.0", user.getTargetSleepTime());
        // 5 ft 9 in and 132.3 lb, the wheels' defaults.
        assertEquals(LButil.lbcmToCM(69) + "", user.getStature());
        assertEquals(LButil.lbkgToKG(132.3f) + "", user.getWeight());
    }

    @Test
    public void aShorterMonthKeepsAValidBirthDay() {
        guest();
        RegisterPerInfoActivity info = Robolectric.setupActivity(RegisterPerInfoActivity.class);
        LoopView days = info.findViewById(R.id.register_born_day);
        // Starting from the default day 10, seven taps of three rows each move the day 21 rows, to
        // 31.
        for (int i = 0; i < 7; i++) {
            turn(days, 3);
        }
        // Two turns of three months each take October back to April, which has only 30 days, so
        // the day is held to 30 and the expected date is 1990-04-30.
        turn(info.findViewById(R.id.register_born_month), -3);
        turn(info.findViewById(R.id.register_born_month), -3);
        info.findViewById(R.id.registerinfo_img_next).performClick();
        // Read without idling the looper, so this click must start the next screen directly.
        Intent data = shadowOf(app).getNextStartedActivity();
        assertEquals("1990-04-30", data.getStringExtra("registerinfo_person_born"));
    }

    @Test
    public void anAccountsGoalsAreSavedOnTheServer() throws Exception {
        ApiServer server = ApiAccount.start(app);
        // The account is logged in and not marked as a guest, so the goal screen saves to the
        // server as well.
        ApiAccount.logIn("ann@example.com");
        SpUtil.saveString(app, "info_account_name", "ann@example.com");
        SpUtil.saveBoolean(app, "register_by_tourist", false);
        UserBean user = new UserBean();
        user.setAccount("ann@example.com");
        user.setOnlyOne(true);
        user.save();
        // Building the goal screen straight from extras skips the earlier steps; weight and height
        // are strings and skin colour is an int.
        Intent intent = new Intent(app, RegisterPerGoalActivity.class)
                .putExtra("registerinfo_person_sex", "M").putExtra("registerinfo_person_born", "1985-02-03")
                .putExtra("registerinfo_person_weight", "70.0").putExtra("registerinfo_person_height", "180.0")
                .putExtra("registerinfo_person_skincolor", 2);
        RegisterPerGoalActivity goal = Robolectric.buildActivity(RegisterPerGoalActivity.class, intent).setup().get();
        goal.findViewById(R.id.registergoal_img_done).performClick();
        // The start comes later than the click, so the test waits for it instead of reading at
        // once.
        ApiAccount.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        TUserBean saved = ApiAccount.info();
        assertEquals("1985-02-03", saved.getBirthDate());
        // The server returns the skin colour as a string, though it was passed as the int 2.
        assertEquals("2", saved.getSkinColor());
        assertEquals("180.0", SqlHelperUtil.getUserbean().getStature());
        server.stop();
    }
}
