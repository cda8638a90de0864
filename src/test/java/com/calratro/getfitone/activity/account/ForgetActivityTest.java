/*
 * Drives ForgetActivity through Robolectric against a new AccountServer for each test, stopped
 * again after it, and opens the screen on the account given as the "account" extra. Each test
 * registers an account, asks for a code, reads the code the server keeps for an e-mail address or
 * the text the shadow SmsManager recorded for a phone, and submits a reset. A successful reset is
 * checked three ways: the activity finishes, the stored LoginBean holds the new password, and the
 * server answers "200" to the new password and "401" to the old one.
 */
package com.calratro.getfitone.activity.account;

import static com.calratro.getfitone.activity.account.AccountServer.await;
import static com.calratro.getfitone.activity.account.AccountServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.SmsManager;

import com.activeandroid.query.Select;
import com.calratro.getfitone.modle.LoginBean;
import com.calratro.getfitone.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A forgotten password is reset with a code sent by e-mail or SMS; then the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {
    private static final String MAIL = "ann@example.com";
    private static final String PHONE = "13812345678";
    /**
     * Created again in startServer, so no registered account or code carries over from one test to
     * the next.
     */
    private AccountServer server;
    private ActivityController<ForgetActivity> controller;
    private ForgetActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new AccountServer();
    }

    @After
    public void stop() {
        // controller is only set by open, which each test calls; the screen is destroyed before
        // the server it talks to is stopped.
        controller.destroy();
        server.server.stop();
    }

    private void open(String account) {
        // setup takes the activity through create, start and resume, so its views are ready for
        // clicks when open returns.
        controller = Robolectric.buildActivity(ForgetActivity.class,
                new Intent(server.context, ForgetActivity.class).putExtra("account", account)).setup();
        activity = controller.get();
    }

    private void getCode(String toast) throws InterruptedException {
        click(activity.forgetTvSecuritycode);
        // The code request answers later than the click, so this polls until the latest toast is
        // the expected text.
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Does not wait after the press, so callers either await the result or read a toast that is
     * already there.
     */
    private void reset(String code, String password) {
        activity.forgetEtSeucritycode.setText(code);
        activity.forgetEtPwd.setText(password);
        click(activity.findViewById(com.calratro.getfitone.R.id.forget_but_reset));
    }

    @Test
    public void byMailCode() throws Exception {
        server.register(MAIL, "pass1234");
        open(MAIL);
        getCode("Verification code sent");
        // Once a code is sent the account field is locked, which keeps the code tied to this
        // address.
        assertFalse(activity.forgetEtUsername.isEnabled());
        // The server keeps each e-mail code under its address, so the code is read from there.
        reset(server.server.emailCodes.get(MAIL), "newpass99");
        await(activity::isFinishing);
        assertEquals("Password reset", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass99", new Select().from(LoginBean.class).<LoginBean>executeSingle().getPwd());
        assertEquals("200", server.login(MAIL, "newpass99"));
        assertEquals("401", server.login(MAIL, "pass1234"));
    }

    @Test
    public void bySmsCodeAfterAWrongOne() throws Exception {
        server.register(PHONE, "pass1234");
        open(PHONE);
        click(activity.forgetTvSecuritycode);
        SmsManager sms = SmsManager.getDefault();
        await(() -> shadowOf(sms).getLastSentTextMessageParams() != null);
        assertEquals(PHONE, shadowOf(sms).getLastSentTextMessageParams().getDestinationAddress());
        // Removing every non-digit leaves only the code; a text such as "Code: 4821" gives "4821".
        String code = shadowOf(sms).getLastSentTextMessageParams().getText().replaceAll("\\D", "");

        // Picks a four-digit code that cannot be the real one: "2222" when the real one is "1111",
        // otherwise "1111".
        reset(code.equals("1111") ? "2222" : "1111", "newpass99");
        await(() -> "The verification code is wrong".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the screen open, so the second try on the same activity can still
        // succeed.
        assertFalse(activity.isFinishing());
        reset(code, "newpass99");
        await(activity::isFinishing);
        assertEquals("200", server.login(PHONE, "newpass99"));
    }

    @Test
    public void refusesABadAddressAWrongOrExpiredCodeAndAnUnknownAccount() throws Exception {
        server.register(MAIL, "pass1234");
        // This address has no dot after the "@" part and is not a phone number, so it fails the
        // format check.
        open("ann@example");
        click(activity.forgetTvSecuritycode);
        // Read at once without await, so this refusal is raised during the click itself.
        assertEquals("Not a valid e-mail address or phone number", ShadowToast.getTextOfLatestToast());

        activity.forgetEtUsername.setText("bob@example.com");
        // A well-formed address that was never registered gets its own refusal.
        getCode("No account with this name");

        activity.forgetEtUsername.setText(MAIL);
        getCode("Verification code sent");
        String code = server.server.emailCodes.get(MAIL);
        reset(code.equals("1111") ? "2222" : "1111", "newpass99");
        // Also read without waiting: a wrong code and, below, a too-short one are refused during
        // the click.
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        reset("123", "newpass99");
        assertEquals("The verification code has four digits", ShadowToast.getTextOfLatestToast());

        // 31 minutes later the code has expired.
        SpUtil.saveString(server.context, "register_time",
                new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() - 31 * 60000)));
        // The correct code is now refused because of its age alone.
        reset(code, "newpass99");
        assertEquals("The verification code has expired", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // "401" for the new password shows the server still holds the old one.
        assertEquals("401", server.login(MAIL, "newpass99"));
    }
}
