/*
 * Exercises LoginActivity against the ApiServer that ApiAccount starts before each test and that
 * is stopped after it, with the telephony shadow given a device id. submit fills the account and
 * password fields and presses log-in. The tests then wait for a toast or a started activity,
 * because the answer arrives later than the click. Results are read from shared preferences, the
 * stored LoginBean and the intents that the shadow application recorded.
 */
package com.calratro.getfitone.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.activeandroid.query.Select;
import com.calratro.getfitone.ApiAccount;
import com.calratro.getfitone.R;
import com.calratro.getfitone.host.ApiServer;
import com.calratro.getfitone.modle.LoginBean;
import com.calratro.getfitone.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Log-in, sign-up and the guest's way in, against the API server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String ACCOUNT = "ann@example.com";
    /**
     * The Robolectric application; its shadow records started activities and provides the
     * telephony service.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = ApiAccount.start(app);
        // The phone's IMEI, which the log-in form carries.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void submit(String account, String password) {
        ((EditText) login.findViewById(R.id.login_et_username)).setText(account);
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText(password);
        login.findViewById(R.id.login_but_login).performClick();
        // Idling the main looper runs the work the click posted before the caller checks anything.
        ShadowLooper.idleMainLooper();
    }

    private String toastAfter(String account, String password) {
        // Clearing toasts first means the wait below stops only on a toast raised by this submit,
        // not on one left from an earlier call.
        ShadowToast.reset();
        submit(account, password);
        ApiAccount.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private String started() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start;
        // with nothing started it returns null and this line throws.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signsUpLogsInAndCompletesTheProfile() {
        login = Robolectric.setupActivity(LoginActivity.class);
        // The sign-up link switches the same form, so the submit below registers the account
        // instead of logging in.
        login.findViewById(R.id.login_tv_signup).performClick();
        ShadowLooper.idleMainLooper();
        submit(ACCOUNT, "pass1234");
        // peek leaves the intent in place so that started() can still take it.
        ApiAccount.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(RegisterPerSkinColorActivity.class.getName(), started());
        assertEquals(ACCOUNT, SpUtil.getString(app, "info_account_name", ""));
        // The defaults are true, so these pass only if false was actually written.
        assertFalse(SpUtil.getBoolean(app, "account_is_tourist", true));
        assertFalse(SpUtil.getBoolean(app, "register_by_tourist", true));
        LoginBean saved = new Select().from(LoginBean.class).executeSingle();
        assertEquals("pass1234", saved.getPwd());
        assertTrue(saved.getAccessToken().startsWith("token "));
    }

    @Test
    public void refusesEmptyFieldsAWrongPasswordAndAnUnknownAccount() {
        // The account exists on the server before the screen opens, which separates the
        // wrong-password case from the unknown-account case.
        ApiAccount.logIn(ACCOUNT);
        login = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(login.getString(R.string.login_err_account_notnull), toastAfter("", "pass1234"));
        assertEquals(login.getString(R.string.login_err_pwd_notnull), toastAfter(ACCOUNT, ""));
        assertEquals(login.getString(R.string.login_fail_wrong_pwd), toastAfter(ACCOUNT, "wrong123"));
        assertEquals(login.getString(R.string.login_err_user_unexit), toastAfter("bob@example.com", "pass1234"));
        // None of the four refusals started another screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aGuestGoesStraightToRegistration() {
        login = Robolectric.setupActivity(LoginActivity.class);
        // The guest path makes no request, so the started screen is checked at once.
        login.findViewById(R.id.login_tv_signup_otherway).performClick();
        assertEquals(RegisterPerSkinColorActivity.class.getName(), started());
        assertEquals("tourister", SpUtil.getString(app, "info_account_name", ""));
        // The default is false here, so only a written true passes.
        assertTrue(SpUtil.getBoolean(app, "register_by_tourist", false));
    }
}
