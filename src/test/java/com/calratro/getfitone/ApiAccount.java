/*
 * Prepares a test API server and signed-in accounts for tests. start stores the server's address
 * as the custom host and points the shared client at it, so start must run before logIn and info.
 * logIn registers the account, logs in, and saves the converted token. Every request goes through
 * await, which collects a callback result into a list and uses waitFor to run the main looper
 * until a value arrives.
 */
package com.calratro.getfitone;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calratro.getfitone.host.ApiServer;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.httputil.HttpUtil;
import com.calratro.getfitone.httputil.bean.TLoginBean;
import com.calratro.getfitone.httputil.bean.TUserBean;
import com.calratro.getfitone.modle.LoginBean;
import com.calratro.getfitone.util.Base64CoderUtil;
import com.calratro.getfitone.util.SpUtil;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import retrofit2.Response;
import rx.Subscriber;

/** Points the app at a fresh API server replacement and logs an account in there, keeping its token as LoginActivity does. */
public final class ApiAccount {
    private ApiAccount() {
    }

    public static ApiServer start(Context context) throws IOException {
        ApiServer server = new ApiServer();
        // The two preferences record the custom host for later reads, and changeApiBaseUrl
        // switches the shared client now.
        SpUtil.saveBoolean(context, "is_custom_service", true);
        SpUtil.saveString(context, "custom_service_host", server.baseUrl());
        CHttpUtilCommon.getInstance().changeApiBaseUrl(server.baseUrl());
        return server;
    }

    public static void logIn(String account) {
        Map<String, String> form = new HashMap<>();
        form.put("username", account);
        // Every account uses the same fixed password. The register result is never looked at; only
        // the login body is used.
        form.put("password", "pass1234");
        ApiAccount.<Response<String>>await(s -> HttpUtil.getInstance().register(account, form, s));
        TLoginBean token = ApiAccount.<Response<TLoginBean>>await(s -> HttpUtil.getInstance().login(account, form, s)).body();
        // The raw token is replaced by "token " plus its Base64 form, and the account name is set
        // before the bean is saved.
        token.setAccessToken("token " + Base64CoderUtil.encode(token.getAccessToken()));
        token.setAccount(account);
        LoginBean login = new LoginBean();
        login.setLoginBean(token);
        login.save();
    }

    /** The account's record as the server holds it. */
    public static TUserBean info() {
        return ApiAccount.<Response<TUserBean>>await(s -> CHttpUtilCommon.getInstance().getPersonInfo(s)).body();
    }

    /** Runs the main looper until done holds (the app's calls answer on other threads). */
    public static void waitFor(BooleanSupplier done) {
        // At most 500 rounds with 10 ms of sleep each, about five seconds plus the looper's work;
        // after that the assert below fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Idling the main looper lets callbacks posted to the main thread run.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt is turned into an unchecked exception, so callers need no throws
                // clause.
                throw new IllegalStateException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    public static <T> T await(Consumer<Subscriber<T>> call) {
        List<T> got = new ArrayList<>();
        call.accept(new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed call is wrapped in an AssertionError and thrown from onError.
                throw new AssertionError(e);
            }

            @Override
            public void onNext(T value) {
                got.add(value);
            }
        });
        // Only the first value is returned; any later onNext values are collected but ignored.
        waitFor(() -> !got.isEmpty());
        return got.get(0);
    }
}
