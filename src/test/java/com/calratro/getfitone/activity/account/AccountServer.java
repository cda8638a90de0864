/*
 * Gives account tests an API server replacement that HttpUtil talks to. The constructor stores the
 * server's URL as the app's custom host and also points CHttpUtilCommon's base URL at it. register
 * and login make their HttpUtil calls with rx Subscribers, and await idles the main looper until a
 * callback has stored its outcome. login keeps the access token from a successful answer. logIn
 * and info send that token, so a log-in has to succeed before either is used.
 */
package com.calratro.getfitone.activity.account;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.calratro.getfitone.host.ApiServer;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.httputil.HttpUtil;
import com.calratro.getfitone.httputil.bean.TLoginBean;
import com.calratro.getfitone.modle.LoginBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.util.Base64CoderUtil;
import com.calratro.getfitone.util.SpUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import retrofit2.Response;
import rx.Subscriber;

/** The API server replacement, set as the app's custom host, with accounts made through HttpUtil. */
class AccountServer {
    final Context context = RuntimeEnvironment.getApplication();
    final ApiServer server = new ApiServer();
    /**
     * Set only by a successful login; it is Base64-encoded each time it is stored or sent.
     */
    private String token;

    AccountServer() throws IOException {
        SpUtil.saveBoolean(context, "is_custom_service", true);
        SpUtil.saveString(context, "custom_service_host", server.baseUrl());
        // Besides the preferences, the HTTP client's base URL is changed directly, so HttpUtil
        // requests reach this server.
        CHttpUtilCommon.getInstance().changeApiBaseUrl(server.baseUrl());
    }

    /** Runs the main looper until done holds (HTTP answers and SMS events come from other threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of idling plus a 10 ms sleep, about five seconds, before giving up.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // A final idle and check catch a result that arrived during the last sleep; the assertion
        // fails the test on a timeout.
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /** A tap; idling lets the debouncing click listener take the next one. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The server's answer to a log-in, HTTP code or the message it fails with. */
    String login(String account, String password) throws InterruptedException {
        // A one-element array, so the anonymous Subscriber can hand its result back to this
        // method.
        final String[] result = new String[1];
        Map<String, String> form = new HashMap<>();
        form.put("password", password);
        HttpUtil.getInstance().login(account, form, new Subscriber<Response<TLoginBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                result[0] = e.getMessage();
            }

            @Override
            public void onNext(Response<TLoginBean> response) {
                // Every HTTP answer, error codes included, is recorded as its code in text, so 401
                // becomes "401"; only a 2xx answer also keeps the token.
                result[0] = "" + response.code();
                if (response.isSuccessful()) {
                    token = response.body().getAccessToken();
                }
            }
        });
        await(() -> result[0] != null);
        return result[0];
    }

    void register(String account, String password) throws InterruptedException {
        // Completion and error both end the wait, so register returns whether or not the server
        // accepted the account.
        final boolean[] done = new boolean[1];
        Map<String, String> form = new HashMap<>();
        form.put("password", password);
        HttpUtil.getInstance().register(account, form, new Subscriber<Response<String>>() {
            @Override
            public void onCompleted() {
                done[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                done[0] = true;
            }

            @Override
            public void onNext(Response<String> response) {
            }
        });
        await(() -> done[0]);
    }

    /** Registers and logs in, keeping the token and the user as LoginActivity does. */
    void logIn(String account) throws InterruptedException {
        register(account, "pass1234");
        login(account, "pass1234");
        LoginBean loginBean = new LoginBean();
        // The token is stored Base64-encoded behind a "token " prefix, the same form that info()
        // sends as its Authorization header.
        loginBean.setLoginBean(new TLoginBean(account, "1", "86400", "token " + Base64CoderUtil.encode(token), ""));
        loginBean.save();
        UserBean user = new UserBean();
        user.setOnlyOne(true);
        user.setAccount(account);
        user.save();
        // These preferences mark the app as logged in to this account rather than running as a
        // guest.
        SpUtil.saveString(context, "info_account_name", account);
        SpUtil.saveBoolean(context, "account_is_tourist", false);
    }

    /** What the server keeps of the logged-in account (its profile, women's fields included). */
    JsonObject info() throws IOException {
        // A plain connection to account/info, outside HttpUtil, authorised with the same encoded
        // token.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "account/info").openConnection();
        http.setRequestProperty("Authorization", "token " + Base64CoderUtil.encode(token));
        try {
            // Reads the whole body as UTF-8 and parses one JSON object; an error status makes
            // getInputStream throw an IOException.
            return JsonParser.parseString(new String(http.getInputStream().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            http.disconnect();
        }
    }
}
