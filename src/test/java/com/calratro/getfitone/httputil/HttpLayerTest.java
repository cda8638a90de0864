/*
 * Calls the app's HTTP singletons, HttpUtil and CHttpUtilCommon, against an ApiServer started for
 * each test and stored as the custom host. It checks the responses, the server's records and the
 * local database. Each request is handed a Result subscriber, and call polls the main looper until
 * that subscriber reports done, because replies arrive on other threads. Tests that need a user
 * run registerAndLogIn first, which leaves a LoginBean holding the access token in the database.
 */
package com.calratro.getfitone.httputil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.calratro.getfitone.host.ApiServer;
import com.calratro.getfitone.httputil.bean.HealthDataBean;
import com.calratro.getfitone.httputil.bean.TLoginBean;
import com.calratro.getfitone.httputil.bean.TUserBean;
import com.calratro.getfitone.httputil.util.HttpDownHealth;
import com.calratro.getfitone.httputil.util.HttpUploadHealth;
import com.calratro.getfitone.modle.AppVersion;
import com.calratro.getfitone.modle.BPBean;
import com.calratro.getfitone.modle.BindDataBean;
import com.calratro.getfitone.modle.DateVersionDown;
import com.calratro.getfitone.modle.DrinkBean;
import com.calratro.getfitone.modle.HalfHourRate;
import com.calratro.getfitone.modle.HistoryBean;
import com.calratro.getfitone.modle.LoginBean;
import com.calratro.getfitone.modle.OadBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.modle.WechatSportBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.Base64CoderUtil;
import com.calratro.getfitone.util.BleInfoUtil;
import com.calratro.getfitone.util.SpUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Subscriber;

/** The app's HTTP calls against the API server replacement, stored as the custom host. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    private static final String ACCOUNT = "ann@example.com";
    private static final String MAC = "AA:BB:CC:11:22:33";
    private final Context context = RuntimeEnvironment.getApplication();
    private ApiServer server;

    /** Collects what a call delivers. */
    static class Result<T> extends Subscriber<T> {
        final List<T> values = new ArrayList<>();
        /**
         * error and done are volatile because the subscriber writes them on a delivery thread
         * while call reads them in its polling loop.
         */
        volatile Throwable error;
        volatile boolean done;

        @Override
        public void onNext(T value) {
            values.add(value);
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
        }

        @Override
        public void onCompleted() {
            done = true;
        }

        /**
         * Fails the test if the call ended in error, and otherwise returns the first delivered
         * value, throwing if nothing was delivered.
         */
        T first() {
            assertNull(error);
            return values.get(0);
        }
    }

    private static <T> Result<T> call(Consumer<Subscriber<T>> request) throws InterruptedException {
        return call(new Result<>(), request);
    }

    /**
     * Each round idles the main looper, so callbacks posted to the main thread run, and then
     * sleeps 10 ms. After up to 500 rounds, roughly five seconds, a call that has not finished
     * fails the assertion.
     */
    private static <T> Result<T> call(Result<T> result, Consumer<Subscriber<T>> request) throws InterruptedException {
        request.accept(result);
        for (int i = 0; i < 500 && !result.done; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(result.done);
        return result;
    }

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        // A fresh server for each test means no account or data carries over between tests.
        server = new ApiServer();
        SpUtil.saveBoolean(context, "is_custom_service", true);
        SpUtil.saveString(context, "custom_service_host", server.baseUrl());
        // As LaunchActivity and LoginActivity do on start.
        if (BleInfoUtil.isCustomHost(context)) {
            CHttpUtilCommon.getInstance().changeApiBaseUrl(SpUtil.getString(context, "custom_service_host", ""));
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Map<String, String> account(String password) {
        Map<String, String> map = new HashMap<>();
        map.put("username", ACCOUNT);
        map.put("password", password);
        return map;
    }

    /**
     * A login rejected with a response, such as one with a wrong password, arrives as a value
     * carrying the status code rather than as an error.
     */
    private static Result<Response<TLoginBean>> login(String password) throws InterruptedException {
        return call(s -> HttpUtil.getInstance().login(ACCOUNT, account(password), s));
    }

    /** Registers, logs in and keeps the token the way LoginActivity does. */
    private void registerAndLogIn() throws InterruptedException {
        // Registration answers 204 with no body.
        assertEquals(204, call((Subscriber<Response<String>> s) ->
                HttpUtil.getInstance().register(ACCOUNT, account("pass1234"), s)).first().code());
        TLoginBean token = login("pass1234").first().body();
        // The token is stored as "token " followed by its Base64 encoding, together with the
        // account and password.
        token.setAccessToken("token " + Base64CoderUtil.encode(token.getAccessToken()));
        token.setAccount(ACCOUNT);
        LoginBean loginBean = new LoginBean();
        loginBean.setLoginBean(token);
        loginBean.setPwd("pass1234");
        loginBean.save();
    }

    @Test
    public void registerThenLogInAndAWrongPasswordIsRefused() throws Exception {
        registerAndLogIn();
        Result<Response<String>> again = call(s -> HttpUtil.getInstance().register(ACCOUNT, account("other"), s));
        // A second registration for the same account is delivered as an error carrying the layer's
        // message.
        assertEquals("用户已经存在", again.error.getMessage());

        Response<TLoginBean> ok = login("pass1234").first();
        assertEquals(200, ok.code());
        assertTrue(ok.body().getAccessToken().length() > 0);
        // A wrong password comes back as a 401 response value, while an unknown user comes back as
        // an error.
        assertEquals(401, login("wrong").first().code());
        Result<Response<TLoginBean>> unknown = call(s -> HttpUtil.getInstance().login("bob@example.com",
                account("pass1234"), s));
        assertEquals("用户不存在", unknown.error.getMessage());

        // With the server stopped the request cannot connect, which gives the layer's
        // network-error message.
        server.stop();
        Result<Response<String>> offline = call(s -> HttpUtil.getInstance().register(ACCOUNT, account("x"), s));
        assertEquals("网络请求错误", offline.error.getMessage());
    }

    @Test
    public void aForgottenPasswordIsReplaced() throws Exception {
        registerAndLogIn();
        assertEquals("true", call((Subscriber<Response<String>> s) ->
                HttpUtil.getInstance().isPersonExit(ACCOUNT, s)).first().body());
        Map<String, String> mail = new HashMap<>();
        mail.put("useremail", ACCOUNT);
        mail.put("vericode", "4711");
        // The server records the verification code the app sends, so the test can read it back
        // from emailCodes.
        assertEquals("true", call((Subscriber<Response<String>> s) ->
                CHttpUtilCommon.getInstance().sendEmailCode(mail, s)).first().body());
        assertEquals("4711", server.emailCodes.get(ACCOUNT));

        Map<String, String> reset = new HashMap<>();
        reset.put("username", ACCOUNT);
        reset.put("NewPassword", "newpass99");
        assertTrue(call((Subscriber<Response<String>> s) ->
                CHttpUtilCommon.getInstance().forgetPwd(reset, s)).first().isSuccessful());
        // After the reset the old password gets 401 and only the new one logs in.
        assertEquals(401, login("pass1234").first().code());
        assertEquals(200, login("newpass99").first().code());
    }

    @Test
    public void updatedPersonInfoComesBack() throws Exception {
        registerAndLogIn();
        Map<String, String> fields = new HashMap<>();
        fields.put("BirthDate", "1990-05-01");
        fields.put("Stature", "168");
        fields.put("targetSleepTime", "8");
        // The updated fields, including targetSleepTime, come back from the following profile read
        // as the same strings.
        assertEquals(200, call((Subscriber<Response<TUserBean>> s) ->
                CHttpUtilCommon.getInstance().updatePersonInfo(fields, s)).first().code());

        TUserBean user = call((Subscriber<Response<TUserBean>> s) ->
                CHttpUtilCommon.getInstance().getPersonInfo(s)).first().body();
        assertEquals(ACCOUNT, user.getAccount());
        assertEquals("1990-05-01", user.getBirthDate());
        assertEquals("168", user.getStature());
        assertEquals("8", user.getTargetSleepTime());
    }

    @Test
    public void withoutATokenTheServerAnswers401() throws Exception {
        registerAndLogIn();
        // Deleting the stored LoginBean rows removes the token that the requests would send.
        new Delete().from(LoginBean.class).execute();
        assertEquals(401, call((Subscriber<Response<TUserBean>> s) ->
                CHttpUtilCommon.getInstance().getPersonInfo(s)).first().code());
        Result<Response<HealthDataBean>> download = call(s -> CHttpUtilCommon.getInstance()
                .downloadHealthData(ACCOUNT, new HashMap<>(), new ArrayList<>(), s));
        // The download still delivers exactly one value, the 401 response, rather than an error.
        assertEquals(1, download.values.size());
        assertEquals(401, download.first().code());
    }

    @Test
    public void aDayUploadedComesBackIntoTheDatabase() throws Exception {
        registerAndLogIn();
        // The saved user row and the BindDataBean passed to the upload builder tie the day's
        // records to this account and MAC.
        UserBean user = new UserBean();
        user.setOnlyOne(true);
        user.setAccount(ACCOUNT);
        user.setStature("170");
        user.save();
        BindDataBean bind = new BindDataBean();
        bind.setAccount(ACCOUNT);
        bind.setBluetoothAddress(MAC);
        bind.setBind(true);
        LocalDate date = LocalDate.now().minusDays(3);
        String day = date.toString();
        // Each row gives the hour and minute of a record, 08:00 or 08:05, plus two values for it.
        // The last values, 300 and 200, add up to the 500 steps the downloaded day must show.
        int[][] rates = {{8, 0, 72, 300}, {8, 5, 75, 200}};
        for (int[] rate : rates) {
            TimeBean time = new TimeBean(date.getYear(), date.getMonthValue(), date.getDayOfMonth(), rate[0], rate[1]);
            time.save();
            new HalfHourRate(ACCOUNT, time, rate[2], rate[3], 20, MAC, true).save();
        }
        TimeBean bpTime = new TimeBean(date.getYear(), date.getMonthValue(), date.getDayOfMonth(), 9, 0);
        bpTime.save();
        new BPBean(ACCOUNT, bpTime, 120, 80, false, MAC, true).save();
        TimeBean drinkStart = new TimeBean(date.getYear(), date.getMonthValue(), date.getDayOfMonth(), 20, 0);
        TimeBean drinkEnd = new TimeBean(date.getYear(), date.getMonthValue(), date.getDayOfMonth(), 22, 30);
        drinkStart.save();
        drinkEnd.save();
        new DrinkBean(MAC, day, true, ACCOUNT, drinkStart, drinkEnd, 2, false).save();

        JsonArray days = new JsonArray();
        // Builds one day's upload JSON with data version "2", the version the download later
        // records as held.
        days.add(new HttpUploadHealth(bind, day, "00.01.01.00-14", "2", null, false, false).getUploadString());
        assertEquals(200, call((Subscriber<Response<String>> s) ->
                CHttpUtilCommon.getInstance().uploadMultHealthData(days, s)).first().code());
        // The local rows are deleted so that everything asserted below must come from the
        // download.
        new Delete().from(HalfHourRate.class).execute();
        new Delete().from(BPBean.class).execute();
        new Delete().from(DrinkBean.class).execute();

        Map<String, String> params = new HashMap<>();
        params.put("UserName", ACCOUNT);
        // A 30-day window includes the day three days back.
        params.put("Days", "30");
        Result<Response<HealthDataBean>> download = call(s -> CHttpUtilCommon.getInstance()
                .downloadHealthData(ACCOUNT, params, new ArrayList<>(), s));
        assertEquals(1, download.values.size());
        // saveToSQL writes the downloaded day into the local tables that are read below.
        new HttpDownHealth(download.first().body(), ACCOUNT, MAC).saveToSQL();

        SqlHelperUtil sql = SqlHelperUtil.getInstance(context);
        assertEquals(500, sql.getSport(day).getStepCount());
        assertEquals(2, new Select().from(HalfHourRate.class).where("Dates=?", day).execute().size());
        assertEquals(120, sql.getBP(day).get(0).getHighValue());
        List<DrinkBean> drinks = new Select().from(DrinkBean.class).where("Dates=?", day).execute();
        assertEquals(1, drinks.size());
        // The drink record's end time, 22:30, comes back as its wakeup time.
        assertEquals("22:30", drinks.get(0).getDrinkWakeupTime().getColck());

        // Now that version 2 of the day is held, a second download skips it.
        List<DateVersionDown> held = new Select().from(DateVersionDown.class).execute();
        assertEquals("2", held.get(0).getVersion());
        // Passing the held versions makes the server skip that day, so nothing is delivered.
        assertTrue(call((Subscriber<Response<HealthDataBean>> s) -> CHttpUtilCommon.getInstance()
                .downloadHealthData(ACCOUNT, params, held, s)).values.isEmpty());
    }

    @Test
    public void historySumsTheStoredDaysByWeek() throws Exception {
        registerAndLogIn();
        // The first two days fall in one week and the third in the following week, and only the
        // first two carry blood pressure readings.
        JsonArray days = JsonParser.parseString("["
                + "{'UUID':'m','Date':'2024-03-04','DataVersion':'1','Sport':{'Step':1000,'Cal':40,'Dis':0.7},"
                + "'Bloods':[{'Time':'09:00','systolic':120,'diastolic':80,'isManual':false}]},"
                + "{'UUID':'m','Date':'2024-03-06','DataVersion':'1','Sport':{'Step':500,'Cal':20,'Dis':0.3},"
                + "'Bloods':[{'Time':'09:00','systolic':130,'diastolic':90,'isManual':false}]},"
                + "{'UUID':'m','Date':'2024-03-12','DataVersion':'1','Sport':{'Step':200,'Cal':8,'Dis':0.1}}]")
                .getAsJsonArray();
        // The upload result is not checked; the history queries below show whether the days
        // arrived.
        call((Subscriber<Response<String>> s) -> CHttpUtilCommon.getInstance().uploadMultHealthData(days, s));

        HistoryBean week = call((Subscriber<Response<HistoryBean>> s) ->
                CHttpUtilCommon.getInstance().getHistoryData(ACCOUNT, "week", s)).first().body();
        // Weekly history gives two entries. The first has 1000 + 500 = 1500 steps, and its
        // systolic values 120 and 130 average to 125.
        assertEquals(2, week.getSportHistory().size());
        assertEquals("2024-03-04", week.getSportHistory().get(0).getDate());
        assertEquals("1500", week.getSportHistory().get(0).getStep());
        assertEquals("125", week.getBloodHistory().get(0).getSystolic());
        HistoryBean year = call((Subscriber<Response<HistoryBean>> s) ->
                CHttpUtilCommon.getInstance().getHistoryData(ACCOUNT, "year", s)).first().body();
        // Yearly history puts all three days in one entry: 1000 + 500 + 200 = 1700 steps.
        assertEquals("1700", year.getSportHistory().get(0).getStep());
    }

    @Test
    public void firmwareIsDownloadedWithProgress() throws Exception {
        // Filling with (byte) i repeats a 256-value cycle across 20000 bytes, so a lost or
        // reordered chunk changes the array.
        byte[] firmware = new byte[20000];
        for (int i = 0; i < firmware.length; i++) {
            firmware[i] = (byte) i;
        }
        // Registers firmware version 00.02.00 for device type 14, the type the query below asks
        // for.
        server.setOadVersion("14", "00.02.00", firmware);
        Map<String, String> params = new HashMap<>();
        params.put("type", "android");
        params.put("devicetype", "14");
        OadBean.Version3Bean latest = call((Subscriber<Response<OadBean>> s) ->
                HttpUtil.getInstance().getOadVersion(params, s)).first().body().getVersion3();
        assertEquals("00.02.00", latest.getNewVersion());

        // progress[0] keeps the last read count, and progress[1] gets the total length only on the
        // call flagged done.
        long[] progress = new long[2];
        List<byte[]> file = new ArrayList<>();
        // Like OadActivity, the body is read in onNext, on the download thread.
        Result<Response<ResponseBody>> download = new Result<Response<ResponseBody>>() {
            @Override
            public void onNext(Response<ResponseBody> response) {
                try {
                    file.add(response.body().bytes());
                } catch (IOException e) {
                    // A failed body read is reported through onError, which also marks the call
                    // done.
                    onError(e);
                }
            }
        };
        call(download, s -> HttpUtil.getInstance().downloadFile(latest.getNewUrl(), (read, length, done) -> {
            progress[0] = read;
            progress[1] = done ? length : 0;
        }, s));
        assertArrayEquals(firmware, file.get(0));
        // Both values equal 20000 only if the final progress callback saw all bytes and was
        // flagged done.
        assertEquals(firmware.length, progress[0]);
        assertEquals(firmware.length, progress[1]);
    }

    @Test
    public void theAppVersionIsTheOneTheServerHolds() throws Exception {
        Response<AppVersion> none = call((Subscriber<Response<AppVersion>> s) ->
                HttpUtil.getInstance().getAppVersion(s, "14", "1.0.0")).first();
        // Before the server holds a version, the body comes back with a null version rather than
        // as an error.
        assertNull(none.body().getVersion());
        server.setAppVersion("1.0.2", "http://127.0.0.1/app.apk");
        assertEquals("1.0.2", call((Subscriber<Response<AppVersion>> s) ->
                HttpUtil.getInstance().getAppVersion(s, "14", "1.0.0")).first().body().getVersion());
    }

    @Test
    public void feedbackIsRecorded() throws Exception {
        JsonObject feedback = new JsonObject();
        feedback.addProperty("Content", "The strap is loose");
        assertTrue(call((Subscriber<Response<String>> s) ->
                HttpUtil.getInstance().feedback(feedback, s)).first().isSuccessful());
        // The server keeps each feedback request's text under the "feedback" key.
        assertTrue(server.records.get("feedback").get(0).contains("The strap is loose"));
    }

    @Test
    public void wechatBindingAnswersFromTheMac() throws Exception {
        JsonObject params = new JsonObject();
        params.addProperty("mac", "aabbcc112233");
        params.addProperty("deviceNumber", "14");
        // The first binding of a MAC answers errcode 0, a second binding of the same MAC answers a
        // different code, and a malformed MAC answers another. All three arrive as normal
        // responses.
        assertEquals(0, call((Subscriber<Response<WechatSportBean>> s) ->
                HttpUtil.getInstance().binderWechatSport(params, s)).first().body().getErrcode());
        assertEquals(10005, call((Subscriber<Response<WechatSportBean>> s) ->
                HttpUtil.getInstance().binderWechatSport(params, s)).first().body().getErrcode());
        params.addProperty("mac", "AA:BB");
        assertEquals(40013, call((Subscriber<Response<WechatSportBean>> s) ->
                HttpUtil.getInstance().binderWechatSport(params, s)).first().body().getErrcode());
    }
}
